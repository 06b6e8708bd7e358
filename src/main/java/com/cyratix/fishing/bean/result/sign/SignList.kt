package com.cyratix.fishing.bean.result.sign

/**
 * A project to sign in at, or a sign-in record. type "1" is a location sign-in, others a photo
 * sign-in.
 */
data class SignList(
    val id: String? = null,
    val ucOrgId: String? = null,
    val orgId: String? = null,
    val projectName: String? = null,
    val demName: String? = null,
    val type: String? = null,
    val address: String? = null,
    val creationTime: String? = null
)
