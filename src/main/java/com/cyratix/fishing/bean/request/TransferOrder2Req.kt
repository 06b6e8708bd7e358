/*
 * Bundles an optional DoNextParam and BizData; both default to null.
 */
package com.cyratix.fishing.bean.request

class TransferOrder2Req(
    val doNextParam: DoNextParam? = null,//待办数据
    val bizData: BizData? = null//业务数据
)
