package com.cyratix.fishing.component.sdk

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.network.HostConfig
import com.cyratix.fishing.helper.user.getDefHead
import com.torravik.library.common.context.GlobalContext
import com.torravik.library.network.task.TaskException
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Blocking calls for the Java screens that run on WorkTask threads. Every answer follows the
 * server contract {"code", "message", "data"}: code 200 gives data, anything else throws a
 * TaskException with the message (code "401" for a missing or stale login).
 */
class FishingSDK private constructor() {

    companion object {
        private val INSTANCE by lazy { FishingSDK() }

        @JvmStatic
        fun getInstance(): FishingSDK = INSTANCE
    }

    private val mClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** Uploads one file; returns the stored file's description (the answer's data). */
    @Throws(TaskException::class)
    fun uploadPics(file: File): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody())
            .build()
        val data = execute(newRequest("workOrder/api/app/v1/uploadFile").post(body).build())
        return data?.toString().orEmpty()
    }

    /** Whether the distribution id of the given type is closed: {"value": true|false}. */
    @Throws(TaskException::class)
    fun checkDistributeIsClosed(id: String, type: String): JSONObject {
        val url = (HostConfig.getHost() + "workOrder/api/app/v1/checkDistributeIsClosed").toHttpUrl()
            .newBuilder().addQueryParameter("id", id).addQueryParameter("type", type).build()
        val data = execute(authorized(Request.Builder().url(url)).get().build())
        return JSONObject().fluentPut("value", data)
    }

    /** The owner (customer) record of uid, as sent by the server. */
    @Throws(TaskException::class)
    fun customerInfo(uid: String): JSONObject {
        val data = execute(newRequest("mdm-center/api/mdm/v1/owner/get/$uid").get().build())
        return data as? JSONObject ?: JSONObject()
    }

    //======================================================================================
    // 请求
    //======================================================================================

    private fun newRequest(path: String): Request.Builder =
        authorized(Request.Builder().url(HostConfig.getHost() + path))

    /** The app's default headers and the login token, as the Retrofit services send them. */
    private fun authorized(builder: Request.Builder): Request.Builder = builder.apply {
        GlobalContext.getInstance().getDefHead().forEach { (k, v) -> header(k, v) }
        AppInfo.getLoginInfo()?.token?.takeIf { it.isNotEmpty() }?.let { header("Authorization", "Bearer $it") }
    }

    private fun execute(request: Request): Any? {
        val text = try {
            mClient.newCall(request).execute().use { it.body?.string().orEmpty() }
        } catch (e: Exception) {
            throw TaskException("网络异常，请稍后重试", e)
        }
        val json = try {
            JSON.parseObject(text)
        } catch (e: Exception) {
            null
        } ?: throw TaskException("数据异常")
        val code = json.getIntValue("code")
        if (code == 401) throw TaskException("401", json.getString("message") ?: "登录已失效")
        if (code != 200) throw TaskException(code.toString(), json.getString("message") ?: "操作失败")
        return json["data"]
    }
}
