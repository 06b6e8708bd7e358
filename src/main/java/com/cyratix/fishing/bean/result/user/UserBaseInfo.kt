package com.cyratix.fishing.bean.result.user

/**
 * Employee base record.
 */
data class UserBaseInfo(
    val fullname: String? = null,
    val mobile: String? = null,
    val photo: String? = null,
    val selfIntroduction: String? = null,
    val qwUserId: String? = null,
    val popularIdentityCode: String? = null
)
