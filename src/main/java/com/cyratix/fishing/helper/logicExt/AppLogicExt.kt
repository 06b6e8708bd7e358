/*
 * refreshUser, checkVersion and checkUniVersion each start CoreService with their own action flag
 * and swallow any failure to start it, so callers never see an exception. The other functions are
 * plain forwarders or fixed lookups: chart colours picked by index from a four-entry palette, a
 * constant axis colour, and a bold typeface for numbers.
 */
package com.cyratix.fishing.helper.logicExt

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.component.CoreService
import com.cyratix.fishing.helper.const_.WebCommonUrl
import timber.log.Timber

//================================================================================
// 后台任务 (CoreService)
//================================================================================

private fun Context.startCoreService(action: String) {
    // On failure the action is only logged at debug level, and the caller gets no sign that it did
    // not run.
    try {
        startService(Intent(this, CoreService::class.java).setAction(action))
    } catch (e: Exception) {
        // a background start may be refused by the system; the next foreground start retries
        Timber.d("==>start core service error: ${e.message}")
    }
}

/** 刷新登录用户信息 **/
fun Context.refreshUser() = startCoreService(CoreService.FLAG_REFRESH_USER)

@JvmName("refreshUserOf")
fun refreshUser(context: Context) = context.refreshUser()

/** 检查App版本 **/
fun checkVersion(context: Context) = context.startCoreService(CoreService.FLAG_CHECK_VERSION)

/** 检查小程序版本 **/
fun checkUniVersion(context: Context) = context.startCoreService(CoreService.FLAG_CHECK_UNI_VERSION)

//================================================================================
// 通用
//================================================================================

fun toastErrMessage(bean: BaseStateBean) = bean.toastErrMessage()

/** [getCompressFile] as a plain call, context first. */
fun getCompressFile(context: Context, filePath: String) = context.getCompressFile(filePath)

/** 激励规则说明页 **/
fun Fragment.redirectWebExcitation() = redirectWeb(WebCommonUrl.EXCITATION_URL)

/**
 * Renamed for the same reason as refreshUserOf: the receiver form already compiles to
 * redirectWebExcitation(Fragment).
 */
@JvmName("redirectWebExcitationOf")
fun redirectWebExcitation(fragment: Fragment) = fragment.redirectWebExcitation()

//================================================================================
// 图表
//================================================================================

/** Series colours of the web charts (hex strings), by series index **/
private val CHART_TYPE_COLORS = listOf("#2E7BFF", "#FF9F2E", "#28C48C", "#F5574D")

/**
 * floorMod keeps the index in 0..3 even for negative types. Type 5 gives index 1 (#FF9F2E) and
 * type -1 gives index 3 (#F5574D), whereas -1 % 4 would be -1 and throw.
 */
fun Context.getChartTypeColor(type: Int): String = CHART_TYPE_COLORS[Math.floorMod(type, CHART_TYPE_COLORS.size)]

/**
 * Renamed because the receiver form already compiles to getChartTypeColor(Context, int).
 */
@JvmName("chartTypeColorOf")
fun getChartTypeColor(context: Context, type: Int): String = context.getChartTypeColor(type)

/** Axis / label colour of the web charts **/
fun getChartTxtColor(context: Context): String = "#666666"

/** 数字字体 **/
fun Paint.numFont(context: Context) {
    // Replaces this Paint's typeface with bold system sans-serif, so text measured or drawn with
    // it afterwards uses the bold widths.
    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
}
