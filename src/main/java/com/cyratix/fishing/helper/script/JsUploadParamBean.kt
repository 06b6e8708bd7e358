package com.cyratix.fishing.helper.script

/**
 * Arguments of the page's appUploadImage: the upload url and the image as base64 with its file
 * name.
 */
data class JsUploadParamBean(
    val url: String? = null,
    val params: JsUploadImage? = null
)

data class JsUploadImage(
    val image: String? = null,
    val name: String? = null
)
