/*
 * Resolves work-order keys to screens and opens them. Order handling looks the procKey up in
 * WOHandleTarget.M_TARGET, list icons use WOListTarget.M_TARGET, and new-order keys use
 * M_ADD_TARGET. The type of each WORedirectType then chooses between a native fragment, a web
 * fragment and a uni mini program, and an unknown key only shows a toast. Routes first turn the
 * path into a procKey through WORedirectAdapter.M_WO_MAP and convert the router params, then
 * follow the same openWOHandle path as redirectWOHandle. The delay, close and forward helpers open
 * their fragment directly with the TransferWODelay under "data".
 */
package com.cyratix.fishing.helper.logicExt.wo

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.award.AppRouterParams
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.redirectUni
import com.cyratix.fishing.helper.logicExt.router.WORedirectAdapter
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.WOCloseFragment
import com.cyratix.fishing.ui.fragment.wo.common.WODelayFragment
import com.cyratix.fishing.ui.fragment.wo.common.WOForwardFragment
import com.cyratix.fishing.ui.fragment.wo.property.dj.WOPropertyDjFragment
import com.google.gson.Gson
import timber.log.Timber

/**
 * Where a work-order key leads.
 * type 0: native screen [clazz] with the flow info under "data";
 * type 1: web page [clazz] (WebFragment) at [url];
 * type 2: uni mini program at path [url] of app [appId].
 */
class WORedirectType(
    val clazz: Class<out Fragment>,
    val type: Int = 0,
    val url: String = "",
    val appId: String = "",
)

//================================================================================
// 工单处理跳转
//================================================================================

/** 打开工单处理页(按 procKey 查 WOHandleTarget) **/
@JvmName("redirectWOHandleOf")
fun Fragment.redirectWOHandle(info: TransProcInfo) = redirectWOHandle(this, info)

/**
 * The fragment is the start origin and its context is used for uni launches; requireContext throws
 * if the fragment is not attached.
 */
fun redirectWOHandle(context: Fragment, pidInfo: TransProcInfo) =
    openWOHandle(context, context.requireContext(), pidInfo)

/**
 * 待处理路由 (HomeRouterHandler "/xxxOrderDeal"): the route gives the flow key
 * (WORedirectAdapter), the router params the order; it opens editable.
 */
fun FragmentActivity.redirectWODeal(path: String, router: AppRouter?) {
    /**
     * An unknown path and params that cannot be converted both end in the same toast, and nothing
     * is opened.
     */
    val procKey = WORedirectAdapter.M_WO_MAP[path]
    val params = router?.params.toRouterParams()
    if (procKey == null || params == null) {
        toastMessage("工单信息有误")
        return
    }
    /**
     * Missing ids become empty strings instead of stopping the redirect, and orders opened from a
     * route are always editable.
     */
    val info = TransProcInfo(
        procKey, params.procInstId.orEmpty(), params.taskId.orEmpty(), params.oid.orEmpty(), editable = true
    )
    /**
     * The activity serves as both the start origin and the context.
     */
    openWOHandle(this, this, info)
}

/**
 * from is typed Any so that either a Fragment or an Activity can be the origin; it is passed both
 * as the receiver and as an argument of startAct.
 */
private fun openWOHandle(from: Any, context: Context, pidInfo: TransProcInfo) {
    val target = WOHandleTarget.M_TARGET[pidInfo.procKey]
    // Logging happens before the null check, so unsupported keys are logged as well, with a null
    // target name.
    Timber.d("==>redirect wo handle: ${pidInfo.procKey}, target: ${target?.clazz?.simpleName}")
    if (target == null) {
        toastMessage("暂不支持该类型工单")
        return
    }
    // Type 0 and any value other than 1 or 2 fall through to the native screen, with the
    // TransProcInfo under "data".
    when (target.type) {
        // For web targets, WebUrlProcessor builds the argument bundle from the target and the
        // order info.
        1 -> from.startAct(
            FragmentContainerActivity::class.java, target.clazz, from,
            WebUrlProcessor.handUrl(target, pidInfo)
        )
        // For uni targets, UniParamProcessor builds both the launch data and the page url from the
        // target and the order.
        2 -> context.redirectUni(
            UniParamProcessor.handData(target, pidInfo),
            UniParamProcessor.handUrl(target, pidInfo).toString()
        )
        else -> from.startAct(
            FragmentContainerActivity::class.java, target.clazz, from,
            bundleOf("data" to pidInfo)
        )
    }
}

//================================================================================
// 工单列表跳转
//================================================================================

/** 打开工单列表(按图标 key 查 WOListTarget) **/
fun Fragment.redirectWOList(key: String) {
    // List targets carry no order info; web lists get only the target's fixed url.
    val target = WOListTarget.M_TARGET[key]
    if (target == null) {
        toastMessage("暂未开放")
        return
    }
    when (target.type) {
        1 -> startAct(
            FragmentContainerActivity::class.java, target.clazz, this,
            bundleOf("data" to TransferWebInfo(target.url))
        )
        // Uni lists use the one-argument handData and pass target.url unchanged.
        2 -> requireContext().redirectUni(UniParamProcessor.handData(target), target.url)
        else -> startAct(FragmentContainerActivity::class.java, target.clazz, this)
    }
}

//================================================================================
// 新建工单跳转
//================================================================================

/** 新建工单入口, key 为页面标记 **/
private val M_ADD_TARGET = mapOf(
    "wo_property_dj" to WORedirectType(WOPropertyDjFragment::class.java),   // 设备点检
)

/**
 * The entry's type is never read here, so every new-order target opens as a native screen with no
 * arguments; any key other than wo_property_dj gives the toast.
 */
fun Fragment.redirectWO(key: String) {
    val target = M_ADD_TARGET[key]
    if (target == null) {
        toastMessage("暂未开放")
        return
    }
    startAct(FragmentContainerActivity::class.java, target.clazz, this)
}

//================================================================================
// 路由参数
//================================================================================

/**
 * Router params as AppRouterParams: an AppRouterParams stays as it is, a map (params parsed from
 * a route's JSON) is converted by its keys; null or anything else gives null.
 */
fun Any?.toRouterParams(): AppRouterParams? = when (this) {
    is AppRouterParams -> this
    is Map<*, *> -> try {
        // The map is serialised back to JSON and parsed into AppRouterParams, so its keys must
        // match the field names as Gson maps them; any Gson failure is logged and gives null.
        Gson().run { fromJson(toJson(this@toRouterParams), AppRouterParams::class.java) }
    } catch (e: Exception) {
        Timber.d("==>router params error: ${e.message}")
        null
    }
    else -> null
}

//================================================================================
// 工单操作: 延期 / 关闭 / 转派
//================================================================================

fun redirectDelayHandle(fragment: Fragment, info: TransferWODelay) = fragment.startAct(
    FragmentContainerActivity::class.java, WODelayFragment::class.java, fragment,
    bundleOf("data" to info, "id" to info.businessKey, "instId" to info.businessId, "taskId" to info.taskId)
)

/**
 * Unlike redirectDelayHandle, which also passes separate id, instId and taskId entries, this
 * passes only "data".
 */
fun redirectCloseHandle(fragment: Fragment, info: TransferWODelay) = fragment.startAct(
    FragmentContainerActivity::class.java, WOCloseFragment::class.java, fragment, bundleOf("data" to info)
)

/**
 * Passes only "data", the same as redirectCloseHandle.
 */
fun redirectForwardHandle(fragment: Fragment, info: TransferWODelay) = fragment.startAct(
    FragmentContainerActivity::class.java, WOForwardFragment::class.java, fragment, bundleOf("data" to info)
)
