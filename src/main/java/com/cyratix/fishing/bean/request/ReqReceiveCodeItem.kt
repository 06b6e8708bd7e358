package com.cyratix.fishing.bean.request

import java.io.Serializable

/**
 * Open and Serializable, so any subclass fields must also be Serializable.
 */
open class ReqReceiveCodeItem(
    val feeMoney: String,//缴费金额，单位：元
    val businessType: Int, //业务类型： 850 HC    840 报等保     830：市政项目    820：供暖月缴      810：供暖季缴
    val feeId: String,//缴费标识id
    val itemId: String,//收费项目id、业务id：表收费标识
    val paymentItemsName: String? = null //收费项目名称，非必填
) : Serializable
