/*
 * Extensions that connect screens to the uni mini-program engine singleton. They send events to
 * it, react to its task-state event, launch mini-programs and unpack wgt packages.
 * handleUniVersionResult takes the result of checkUniAppVersion and queues a download through
 * DownloadService for each mini-program the engine reports as outdated.
 */
package com.cyratix.fishing.helper.uni

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.cyratix.fishing.bean.result.common.VersionUniDto
import com.cyratix.fishing.component.DownloadService
import com.cyratix.fishing.helper.compat.PermissionCompat
import com.cyratix.fishing.helper.download.DownloadBean
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.toJsonString
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.property.unilibrary.OulaUniModuleEngine
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.mm.opensdk.utils.Log

fun Fragment.sendUniMPReDidTranEvent(key: String, value: Any? = null) {

    // A null value becomes an empty JSONObject, so the engine always receives an object payload.
    OulaUniModuleEngine.getInstance().sendUniMPEvent(key, value ?: JSONObject())
}

fun BaseListFragment<*, *>.setOnUniMPEventCallBack() {
    // 监听消息
    OulaUniModuleEngine.getInstance()
        .setOnUniMPEventCallBack { module, type, data ->
            when (type) {
                "ifmTaskStateChanged" -> {
                    resetAndRefresh()
                }
            }
        }
}

fun Fragment.startUniApp(params: Any,outLinkPath:String) {
    RxPermissions(this).run {
        // Launch waits for the storage permission and nothing starts if it is denied; inside run,
        // requireContext still resolves to the fragment.
        PermissionCompat.requestStorage(this, this@startUniApp.requireContext(), {}) { (granted) ->
            if (granted) {
                    OulaUniModuleEngine
                    .getInstance()
                    .startUniApp(requireContext(),outLinkPath, params)
            }
        }
    }
}

/**
 * Starts directly, without the storage permission request made by the Fragment and Activity
 * versions.
 */
fun Context.startUniApp(params: Any, outLinkPath: String) {
    OulaUniModuleEngine
        .getInstance()
        .startUniApp(this, outLinkPath, params)
}

fun Activity.startUniApp(params: Any,outLinkPath:String) {
    // The receiver must be a FragmentActivity; any other Activity makes this cast throw.
    RxPermissions(this as FragmentActivity).run {
        PermissionCompat.requestStorage(this, this@startUniApp, {}) { (granted) ->
            if (granted) {
                OulaUniModuleEngine
                    .getInstance()
                    .startUniApp(this@startUniApp, outLinkPath, params)
            }
        }
    }
}

/**
 * 解压Wgt
 */
suspend fun decompressWgt(context: Context, appId: String, filePath: String) {
     OulaUniModuleEngine.getInstance().decompressWgt(context,appId,filePath)
}

suspend fun Context.checkUniAppVersion(): VersionUniDto {
    return ServiceFactory.getApiService().versionUniCheck("zhly")
}

suspend fun Context.handleUniVersionResult(
    result: VersionUniDto,
    toastError: Boolean = false,
    action: (Boolean) -> Unit = { }
) {

    if (result.state) {
        result.value?.forEach {
            Log.d("返回的个小程序数据", it.toJsonString())
            // A download happens only when the engine returns exactly true; false or null skips
            // the mini-program.
            val state = OulaUniModuleEngine.getInstance().checkUniVersion(it.versionNo,it.appId,this)
            if (state==true) {
                it.apply {
                    // The package is saved in the external cache directory, or under an empty path
                    // if that is unavailable, with the appId as its file name. The bean reaches
                    // DownloadService inside a Bundle under the key data.
                    DownloadBean(
                        url = "$url",
                        path = externalCacheDir?.absolutePath ?: "",
                        fileName = "$appId"
                    ).let { bean ->
                        Bundle().apply {
                            putSerializable("data", bean)
                        }
                    }.run {
                        DownloadService.downloadUni(this@handleUniVersionResult, this)
                    }

                }
            }
        }
    } else {
        // A failed check stays silent unless the caller asked for a toast.
        if (toastError) {
            result.toastErrMessage()
        }
    }

}
