package com.cyratix.fishing.bean.request

/**
 * A feedback from the user; images is the uploaded image list.
 */
class ReqFeedback(
    val content: String,
    val images: String? = null
)
