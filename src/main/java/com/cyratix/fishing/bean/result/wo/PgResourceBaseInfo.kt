package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * typeKey : Vp_資源大類代碼
 * id : F-DRILL
 * name : 鑽孔機
 */
data class PgResourceBaseInfo(
    val children: List<PgResourceBaseInfoChildren>?,
    val id: String?,
    val name: String?,
    val typeKey: String
) : Serializable
