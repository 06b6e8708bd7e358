package com.cyratix.fishing.bean.request

/**
 * Every field defaults to null except btnType, which stays true unless passed.
 */
class BizData (
    val newDeadline:String? = null,
    val taskId:String? = null,
    val handle_user:String? = null,
    val handle_user_id:String? = null,
    val synergy_handle_user:String? = null,
    val transferRemark:String? = null,
    val dealline: String? = null,
    val btnType:Boolean? = true,
)
