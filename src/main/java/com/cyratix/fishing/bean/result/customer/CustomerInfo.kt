package com.cyratix.fishing.bean.result.customer

import java.io.Serializable

/**
 * A customer (owner or resident). The check states are "1" once verified; the applying flags are
 * true while a verification waits for approval.
 */
data class CustomerInfo(
    val id: String? = null,
    val name: String? = null,
    val gender: String? = null,
    val cellphone: String? = null,
    val cellphone2: String? = null,
    val cellphone3: String? = null,
    val birthdate: String? = null,
    val kind: String? = null,
    val maritalState: String? = null,
    val education: String? = null,
    val isRecceptBill: String? = null,
    val telephone: String? = null,
    val wechat: String? = null,
    val qq: String? = null,
    val email: String? = null,
    val country: String? = null,
    val homeTown: String? = null,
    val nationality: String? = null,
    val householdLocation: String? = null,
    val credentialsType: String? = null,
    val credentialsNo: String? = null,
    val commAddress: String? = null,
    val idCheckState: String? = null,
    val phoneCheckState: String? = null,
    val idCheckApplying: Boolean? = null,
    val phoneCheckApplying: Boolean? = null
) : Serializable
