package com.cyratix.fishing.bean.result.sign

/**
 * Projects near a location: those already signed in today and those that can be signed.
 */
data class SignResult(
    val signedInList: List<SignList>? = null,
    val signableList: List<SignList>? = null
)
