package com.cyratix.fishing.helper.script

/**
 * Arguments of the page's getRequest/postRequest/appRequest: url (a path on the main host or a
 * full address), method (GET, POST, PUT or PATCH; appRequest only) and params (query for GET,
 * JSON body otherwise). params is Map<String, *> so that WebAction's Gson reads it with
 * DataTypeAdapter (whole numbers stay whole).
 */
data class JsParamBean(
    val url: String? = null,
    val method: String? = null,
    val params: Map<String, *>? = null
)
