/*
 * Opens the target described by an AppRouter. Depending on the router's flags, this is a scheme
 * link for H5 or native pages, a uni mini-program, or a Flutter page. A toast is shown when there
 * is no router or no flag matches.
 */
package com.cyratix.fishing.helper.logicExt

import android.content.Context
import android.content.Intent
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.award.AppRouterParams
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.wo.UniParamProcessor
import com.cyratix.fishing.ui.base.BaseFragment
import java.io.Serializable

/**
 * requireContext throws if the fragment is not attached.
 */
fun BaseFragment<*>.openRouter(router: AppRouter?) = requireContext().openRouter(router)

/**业务跳转 跳转项目H5、app内跳转、小程序*/
fun Context.openRouter(router: AppRouter?) {
    if (null == router) {
        toastMessage("未配置相关入口")
        return
    }

    // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity Context, and the whole router
    // goes along under "data".
    val actionFn: (Intent.() -> Unit) = {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra("data", router as Serializable)
    }

    // The flags are checked in this order, so H5 or origin wins when several are set.
    if (router.isH5 || router.isOrigin) {
        openScheme(router.innerLinkPath ?: "", actionFn)
    } else if (router.isUni) {
        val appId = (router.params as Map<String, Any>)["appId"].toString()
        redirectUni(UniParamProcessor.handData2(router.params, appId), router.outLinkPath ?: "")
    } else if (router.isFlutter) {
        redirectFlutter(router)
    } else {
        toastMessage("不支持的跳转方式")
    }

}

/**业务跳转 相关详情页*/
fun BaseFragment<*>.redirectOrderHandleDetail(path: String, params: AppRouterParams) {

}
