package com.cyratix.fishing.bean.result.wo

/**
 * A company customer account, picked on the company complaint form: its department and
 * customer class. pageId is the form page that asked for it.
 */
data class NeoAccountUserDtO(
    val accountId: String? = null,
    val accountName: String = "",
    val ownerName: String? = null,
    val phone: String? = null,
    val dimDepart: String? = null,
    val customerClassId: String? = null,
    val className: String? = null,
    var pageId: String? = null
)
