package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.transfer.TransProcInfo

/**
 * An equipment check record. isUnusual is "1" when the check found a fault.
 */
data class WOPropertyECListInfo(
    val id: String? = null,
    val checkRecordCode: String? = null,
    val checkName: String? = null,
    val massifName: String? = null,
    val resourceName: String? = null,
    val createName: String? = null,
    val createTime: String? = null,
    val isUnusual: String? = null
) {
    /**
     * The record opens by its id, which is both the instance and the order id here.
     */
    fun toTransInfo(editable: Boolean, procKey: String): TransProcInfo =
        TransProcInfo(procKey, id ?: "", "", id ?: "", editable = editable)
}
