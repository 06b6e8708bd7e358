package com.cyratix.fishing.bean.request

/**
 * Changes the user's photo (a media path).
 */
class ReqUserModify(
    val photo: String
)
