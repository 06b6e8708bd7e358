package com.cyratix.fishing.helper.script

import com.cyratix.fishing.helper.network.ServiceFactory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.ResponseBody

//======================================================================================
// Free-form requests of the web pages (WebAction): the answer goes back to the page as is
//======================================================================================

private val mapType = object : TypeToken<Map<String, Any>>() {}.type

private val mNoSpecGson = GsonBuilder().registerTypeAdapter(mapType, DataTypeAdapter()).create()

private fun ResponseBody.toAnswer(): Map<String, Any> = use {
    mNoSpecGson.fromJson<Map<String, Any>>(it.charStream(), mapType) ?: emptyMap()
}

/**
 * Sends bean.params to bean.url with [method] (GET: as query, otherwise as JSON body).
 */
fun simpleNOSpecRequest(method: String, bean: JsParamBean): Flow<Map<String, Any>> = flow {
    val api = ServiceFactory.noSpecApiService
    val url = bean.url.orEmpty()
    // Null values are left out (Gson leaves them out of a body too).
    val params = bean.params.orEmpty().mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
    val body = when (method) {
        WebAction.METHOD_GET -> api.get(url, params)
        WebAction.METHOD_PUT -> api.put(url, params)
        WebAction.METHOD_PATCH -> api.patch(url, params)
        else -> api.post(url, params)
    }
    emit(body.toAnswer())
}

/**
 * Uploads [file] to bean.url as multipart form data.
 */
fun simpleNOSpecRequest(bean: JsUploadParamBean, file: MultipartBody.Part): Flow<Map<String, Any>> = flow {
    val body = ServiceFactory.noSpecApiService.upload(bean.url.orEmpty(), file)
    emit(body.toAnswer())
}
