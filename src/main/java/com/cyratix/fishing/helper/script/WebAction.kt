/*
 * Exposes native actions to a web page through the DSBridge JavaScript bridge. Synchronous methods
 * return a value directly, and asynchronous ones answer by calling complete on their
 * CompletionHandler. Request and upload calls parse the page's JSON argument with mGson and run a
 * network flow on the IO dispatcher inside the fragment's lifecycle scope. Results and error
 * messages go back to the page through toJsonObject. Page-control actions such as closing or
 * sharing run only when the host fragment is a WebFragment.
 */
package com.cyratix.fishing.helper.script

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.ext.base64ToFile
import com.cyratix.fishing.helper.image.getImageCache
import com.cyratix.fishing.helper.image.selectNumPhoto
import com.cyratix.fishing.helper.logicExt.requestQRScan
import com.cyratix.fishing.helper.permission.requestCamera
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

@Suppress("FunctionName", "unused")
class WebAction(
    private val fragment: Fragment, private val mRxPermissions: RxPermissions, private val paramString: String = ""
) {

    /**
     * Registers DataTypeAdapter for Map<String, Any>, so maps of that exact type are read and
     * written through it instead of Gson's default handling.
     */
    private val mGson = GsonBuilder().registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, DataTypeAdapter()).create()

    companion object {

        const val METHOD_GET = "GET"
        const val METHOD_POST = "POST"

        const val METHOD_PUT = "PUT"
        const val METHOD_PATCH = "PATCH"

        // handleRequest accepts only these four methods, so a page asking for anything else, such
        // as DELETE, is rejected.
        private val VALID_METHOD = setOf(METHOD_GET, METHOD_POST, METHOD_PUT, METHOD_PATCH)

    }

    /**
     * A null becomes an empty JSONObject, and a String passes through unchanged, so error messages
     * reach the page as plain text. Any other value is serialized by mGson and reparsed, so it
     * must produce a JSON object.
     */
    fun toJsonObject(value: Any?): Any = when (value) {
        null -> JSONObject()
        is String -> value
        else -> JSONObject(mGson.toJson(value))
    }


    /**
     * Does nothing when the fragment is not a WebFragment, and in that case the handler passed by
     * the caller is never completed.
     */
    internal fun executeOnWeb(action: WebFragment.() -> Unit) {
        fragment.also {
            if (it is WebFragment) {
                action(it)
            }
        }
    }

    /**
     * 获取网页外部加载参数
     */
    @JavascriptInterface
    fun appParams(args: Any): Any {
        // Returns an empty string when paramString is empty or does not parse as a JSON object;
        // otherwise a new JSONObject is built on every call.
        var params: Any = ""
        if (paramString.isNotEmpty()) {
            params = try {
                Timber.d("==>appParams: $paramString")
                JSONObject(paramString)
            } catch (_: Exception) {
                ""
            }
        }

        return params
    }

    /**
     * 获取当前用户信息
     */
    @JavascriptInterface
    fun getUserInfo(args: Any): Any {
        val userInfo = AppInfo.userInfo
        if (userInfo != null) {
            // Copies the selected identity onto the user info before serialization, so it appears
            // inside detailInfo.
            userInfo.selectedUserIdentity = AppInfo.selectUserIdentity
            val userData = mapOf(
                "detailInfo" to userInfo, "baseInfo" to (AppInfo.userBaseInfo ?: Any())
            )
            return toJsonObject(userData)
        }

        // Gson writes a bare Any() as {}, so a page with no logged-in user receives an empty
        // object.
        return toJsonObject(Any())
    }

    /**
     * 点击关闭按钮，结束当前 Fragment
     */
    @JavascriptInterface
    fun appGoBack(args: Any, handler: CompletionHandler<String>) = executeOnWeb {
        // The handler is not completed before the activity finishes.
        activity?.finish()
    }


    /**
     * 完成用户信息修改
     *
     */
    @JavascriptInterface
    fun finishUserEdit(args: Any, handler: CompletionHandler<String>) = executeOnWeb {
        // The result is set before finish so that it is delivered to the activity that started
        // this one.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }


    /**
     * 请求网络接口 自动可以完成全局异常处理
     */
    @JavascriptInterface
    fun getRequest(args: Any, handler: CompletionHandler<Any>) = handleRequest(args, handler, METHOD_GET)

    /**
     * 请求网络接口 自动可以完成全局异常处理
     */
    @JavascriptInterface
    fun postRequest(args: Any, handler: CompletionHandler<Any>) = handleRequest(args, handler, METHOD_POST)

    /**
     * 请求网络接口 自动可以完成全局异常处理
     */
    @JavascriptInterface
    fun appRequest(args: Any, handler: CompletionHandler<Any>) = handleRequest(args, handler)

    private fun handleRequest(params: Any, handler: CompletionHandler<Any>, type: String = "") {
        val bean = mGson.fromJson(params.toString(), JsParamBean::class.java)
        val url = bean.url
        if (url.isNullOrBlank()) {
            handler.complete("url 参数有误")
            return
        }

        // A method fixed by the caller wins. getRequest passes GET even if the page sent "post".
        // appRequest passes "", so the page's "patch" becomes PATCH, while "delete" becomes "" and
        // fails the check below.
        var requestMethod = bean.method?.uppercase().orEmpty()
        if (VALID_METHOD.contains(type)) {
            requestMethod = type
        } else if (!VALID_METHOD.contains(requestMethod)) {
            requestMethod = ""
        }

        if (requestMethod.isEmpty()) {
            handler.complete("请求 method 有误")
            return
        }

        fragment.lifecycleScope.launch {
            simpleNOSpecRequest(requestMethod, bean).flowOn(Dispatchers.IO).catch {
                // A failure is reported through the same handler as a success, carrying the
                // exception message, or an empty object when that message is null.
                handler.complete(toJsonObject(it.message))
            }.collect {
                handler.complete(toJsonObject(it))
            }
        }
    }

    /**
     * 展示相册选择图片
     */
    @JavascriptInterface
    fun showPhotoAlbum(args: Any, handler: CompletionHandler<Any>) {
        // Runs the permission request on the main dispatcher rather than on the bridge's calling
        // thread. On the granted path this method does not complete the handler.
        MainScope().launch {
            mRxPermissions.requestCamera(fragment.requireContext()) { (granted) ->
                if (granted) {
                    selectPhoto()
                } else {
                    handler.complete("")
                }
            }
        }
    }

    internal fun selectPhoto() {
        fragment.selectNumPhoto(1001, 1)
    }


    /**
     * 上传图片
     */
    @JavascriptInterface
    fun appUploadImage(args: Any, handler: CompletionHandler<Any>) {
        val bean = mGson.fromJson(args.toString(), JsUploadParamBean::class.java)
        val url = bean.url
        if (url.isNullOrBlank()) {
            handler.complete("url error")
            return
        }

        val params = bean.params
        if (params == null) {
            handler.complete("image url error")
            return
        }

        val image = params.image

        if (image == null) {
            handler.complete("image data is null")
            return
        }

        // The timestamp-based name keeps one upload's temp file from overwriting another's.
        val tempFile = fragment.requireContext().getImageCache("${System.currentTimeMillis()}.jpg")

        val fileName = tempFile.absolutePath
        // The page's base64 image is decoded into the temp file before the multipart part reads
        // from it.
        base64ToFile(image, fileName)
        // Sends the file under the form field "file", named "temp.jpg" unless the page supplies a
        // name.
        val body = MultipartBody.Part.createFormData(
            "file",
            params.name ?: "temp.jpg",
            tempFile.asRequestBody()
        )


        fragment.lifecycleScope.launch {
            simpleNOSpecRequest(bean, body).flowOn(Dispatchers.IO).catch {
                // The temp file is deleted on failure as well as on success, so no decoded image
                // is left in the cache.
                tempFile.delete()
                handler.complete(toJsonObject(it.message))
            }
                .collect {
                    // 完成之后删除
                    tempFile.delete()
                    handler.complete(toJsonObject(it))
                }
        }
    }

    /**
     * 打开扫一扫界面，完成扫码后返回扫描结果
     *
     */
    @JavascriptInterface
    fun appShowScanVC(args: Any, handler: CompletionHandler<Any>) {
        MainScope().launch {
            (fragment as BaseFragment<*>).requestQRScan {
                Timber.d("==>scan result: $it")
                // The scan result is passed to the page as is, without conversion by toJsonObject.
                handler.complete(it)
            }
        }
    }

    @JavascriptInterface
    fun appShareToWechat(args: Any, handler: CompletionHandler<Any>) {
        // Sharing is delegated to the WebFragment on the main dispatcher and is skipped for any
        // other host fragment.
        MainScope().launch {
            executeOnWeb { shareToWechat(args, handler) }
        }
    }

}
