package com.cyratix.fishing.bean.request

/**
 * Adds a customer to a house (houseId) or edits one (id); the names follow the customer record.
 * confirmApply is true only when the user confirmed a resubmit.
 */
class ReqCustomerEdit(
    val name: String,
    val gender: String?,
    val cellphone: String?,
    val birthdate: String?,
    val houseId: String?,
    val id: String?,
    val divideId: String?,
    val kind: String?,
    val maritalState: String?,
    val education: String?,
    val isRecceptBill: String?,
    val telephone: String?,
    val cellphone2: String?,
    val cellphone3: String?,
    val wechat: String?,
    val qq: String?,
    val email: String?,
    val country: String?,
    val homeTown: String?,
    val nationality: String?,
    val householdLocation: String?,
    val credentialsType: String?,
    val credentialsNo: String?,
    val commAddress: String?,
    val captcha: String? = null,
    val ocrId: String? = null,
    val confirmApply: Boolean? = null
) {
    /** 1: the customer is a person. */
    var clientType: Int? = null
}
