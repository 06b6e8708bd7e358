package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * name : DLL
 * id : 5
 * typeId : F
 * key : F-DLL
 * text : DLL
 * children : []
 * parentId : F
 * sn : 1
 * pkVal : F-DLL
 */
data class PgOrderTypeInfo(
    val children: List<Any>?,
    val id: String,
    val key: String?,
    val name: String?,
    val open: String?,
    val parentId: String?,
    val pkVal: String?,
    val sn: Int?,
    val text: String?,
    val typeId: String?
) : Serializable
