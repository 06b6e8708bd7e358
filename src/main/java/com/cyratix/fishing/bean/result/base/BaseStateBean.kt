package com.cyratix.fishing.bean.result.base

/**
 * Status part of every API answer: {"code": 200, "message": "..."}.
 * code 200 is success, 401 means a missing or stale token.
 */
abstract class BaseStateBean(
    val code: Int = 0,
    val message: String? = null
) {
    val state: Boolean
        get() = code == 200

    val noAuth: Boolean
        get() = code == 401
}
