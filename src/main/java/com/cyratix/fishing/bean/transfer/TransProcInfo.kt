package com.cyratix.fishing.bean.transfer

import java.io.Serializable

/**
 * The work order flow a handling page opens: the process key, the process instance and the
 * extra key and value of the flow (the task id and the order id). editAble: the page may edit;
 * isPreview: opened for viewing only.
 */
class TransProcInfo(
    procDefKey: String,
    val procInstId: String,
    extKey: String = "",
    extValue: String = "",
    val isPreview: Boolean = false,
    editable: Boolean = false
) : Serializable {

    val procKey: String = procDefKey

    val taskId: String = extKey

    val oid: String = extValue

    val editAble: Boolean = editable
}
