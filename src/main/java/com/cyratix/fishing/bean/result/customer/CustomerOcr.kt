package com.cyratix.fishing.bean.result.customer

/**
 * Fields read from a photographed identity document.
 */
data class CustomerOcr(
    val ocrId: String? = null,
    val credentialsType: String? = null,
    val name: String? = null,
    val gender: String? = null,
    val credentialsNo: String? = null,
    val nationality: String? = null,
    val birthdate: String? = null,
    val householdLocation: String? = null,
    val homeTown: String? = null,
    val country: String? = null
)
