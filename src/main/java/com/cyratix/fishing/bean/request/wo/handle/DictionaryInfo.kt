package com.cyratix.fishing.bean.request.wo.handle

/**
 * A dictionary entry: the shown name, its id and its key.
 */
data class DictionaryInfo(
    val id: String = "",
    val name: String = "",
    val key: String = ""
)
