/*
 * Extension functions on Context and RxPermissions that check Android runtime permissions, explain
 * each missing one in a policy dialog, and then ask the system for them. Each public request
 * function passes a fixed permission array to requestPermission. That function skips every dialog
 * when all permissions are held. Otherwise it shows popPolicySetting first and calls
 * requestEachCombined only if the user accepts. The result always reaches the caller as a
 * PermissionResult, and a permanent denial can also lead to redirectPermissionSetting.
 */
package com.cyratix.fishing.helper.permission

import android.Manifest
import android.content.Context
import android.text.SpannedString
import androidx.appcompat.app.AlertDialog
import com.allen.android.lib.rom.RomUtils
import com.cyratix.fishing.R
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * PM_RELATE_INFO has an entry only for the fine-location permission, so the policy dialog lists
 * location once for this pair.
 */
val PM_SINGLE_LOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

private val PM_RW = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
private val PM_CAMERA = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
private val PM_SINGLE_CAMERA = arrayOf(Manifest.permission.CAMERA)
private val PM_PHONE_STORAGE = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
/**
 * Short labels used by redirectSetting and getDenyCommon to list denied permissions.
 */
private val PM_DESCRIPTION = mapOf(
    Manifest.permission.CAMERA to "相机",
    Manifest.permission.READ_PHONE_STATE to "读取手机状态",
    Manifest.permission.WRITE_EXTERNAL_STORAGE to "写入外部存储空间",
    Manifest.permission.READ_EXTERNAL_STORAGE to "读取外部存储空间",
)
/**
 * Per-permission title (name) and policy text resource (descId), read only by popPolicySetting to
 * build its message.
 */
private val PM_RELATE_INFO = mapOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionInfo("存储", R.string.policy_storage_desc),
    Manifest.permission.CAMERA to PermissionInfo("摄像头", R.string.policy_photo_desc),
    Manifest.permission.READ_PHONE_STATE to PermissionInfo("设备信息", R.string.policy_phone_desc),
    Manifest.permission.ACCESS_FINE_LOCATION to PermissionInfo("位置信息", R.string.policy_position_information)
)

/**
 * 去App设置去手动开权限dialog
 *
 * @param denyList    无权限
 */
fun Context.redirectSetting(
    denyList: List<String>,
    denyString: CharSequence = "知道了",
    accessString: CharSequence = "去设置",
    resultAction: (Boolean) -> Unit = { },
) {
    val str = buildString {
        append("请在设置-应用-当前应用-权限管理中开启以下权限:")
        // The "\n" prefix starts the list on a new line, e.g. [CAMERA, READ_PHONE_STATE] gives
        // "\n--相机\n--读取手机状态".
        append(denyList.joinToString("\n", "\n") { "--${PM_DESCRIPTION[it]}" })
        append("\n\n")
        append("否则无法使用当前功能")
    }
    AlertDialog.Builder(this)
        .setMessage(str)
        .setNegativeButton(denyString) { _, _ -> resultAction(false) }
        .setPositiveButton(accessString) { _, _ ->
            redirectPermissionSetting()
            // True means only that the user chose to go to settings, not that any permission is
            // now granted.
            resultAction(true)
        }
        .setOnCancelListener { resultAction(false) }
        .create().show()
}

/**
 * @param name 需要的权限列表如：arr1和arr2权限 类型字符串(Manifest.permission.WRITE_EXTERNAL_STORAGE + "," + Manifest.permission.CAMERA)
 * @return 返回未获得的权限列表
 */
fun RxPermissions.getNoPermit(name: String): List<String> {
    // The name is split on commas and trimmed, so "a, b" checks "a" and "b" and keeps only those
    // not granted.
    return name.split(",").map(String::trim).filterNot(this::isGranted)
}

/**
 * 获取存储卡读写权限
 *
 * @param action 回调结果 包含:
 *      granted
 *      profiled
 *      noPermit 无权限结果
 */
fun RxPermissions.requestStorage(context: Context, redirectSetting: () -> Boolean = { true }, action: (PermissionResult) -> Unit) {
    requestPermission(context, PM_RW, redirectSetting, action)
}

/**
 * 获取定位权限
 *
 * @param action 回调结果 包含:
 *      granted
 *      profiled
 *      noPermit 无权限结果
 */
fun RxPermissions.requestPosition(context: Context, redirectSetting: () -> Boolean = { true }, action: (PermissionResult) -> Unit) {
    requestPermission(context, PM_SINGLE_LOCATION, redirectSetting, action)
}

/**
 * 获取相机权限
 *
 * @param action 回调结果 包含:
 *      granted
 *      profiled
 *      noPermit 无权限结果
 */
fun RxPermissions.requestSingleCamera(context: Context, redirectSetting: () -> Boolean = { true }, action: (PermissionResult) -> Unit) {
    requestPermission(context, PM_SINGLE_CAMERA, redirectSetting, action)
}

/**
 * 获取相机及存储卡读写权限
 *
 * @param action 回调结果 包含:
 *      granted
 *      profiled
 *      noPermit 无权限结果
 */
fun RxPermissions.requestCamera(context: Context, redirectSetting: () -> Boolean = { true }, action: (PermissionResult) -> Unit) {
    requestPermission(context, PM_CAMERA, redirectSetting, action)
}

/**
 * 获取手机状态及存储卡写权限
 *
 * @param action 回调结果 包含:
 *      granted
 *      profiled
 *      noPermit 无权限结果
 */
fun RxPermissions.requestPhoneStorage(context: Context, redirectSetting: () -> Boolean = { true }, action: (PermissionResult) -> Unit) {
    requestPermission(context, PM_PHONE_STORAGE, redirectSetting, action)
}

/**
 * @param action            回调结果 包含:
 *      granted
 *      profiled
 *      noPermit 无权限结果
 */
private fun RxPermissions.requestPermission(
    context: Context,
    permissArray: Array<String>,
    redirectSetting: () -> Boolean = { true },
    action: (PermissionResult) -> Unit
) {
    val realSet = permissArray
    // When nothing is missing, the callback runs at once and no dialog is shown.
    if (realSet.all(this::isGranted)) {
        action(PermissionResult(true))
    } else {
        // Only the missing permissions are shown in the policy dialog and requested, so
        // already-held ones are never asked again.
        val needGrantArray = realSet.filter { !isGranted(it) }.toTypedArray()
        context.popPolicySetting(needGrantArray) {
            if (it) {
                // requestEachCombined emits one combined Permission whose name joins the requested
                // names with commas, and getNoPermit splits that name again.
                requestEachCombined(*needGrantArray)
                    .subscribe { permission ->
                        if (permission.granted) {
                            action(PermissionResult(true, isAfterGrant = true))
                        } else {
                            // The missing list is worked out again from the combined name, so
                            // permissions granted in this round are left out.
                            action(PermissionResult(false, getNoPermit(permission.name), true))
                            //未能获取权限原因 被禁止且不再询问
                            if (!permission.shouldShowRequestPermissionRationale && redirectSetting()) {
                                context.redirectPermissionSetting()
                            }
                        }
                    }
            } else {
                // The user declined the policy dialog, so no system prompt was shown and every
                // missing permission is reported.
                action(PermissionResult(false, needGrantArray.toList()))
            }
        }
    }
}

/**
 * Read storage is dropped because the write-storage entry already explains storage, and
 * permissions with no PM_RELATE_INFO entry are skipped.
 */
fun Context.popPolicySetting(permissionArray: Array<String>, action: (Boolean) -> Unit) {
    val pContent = buildString {
        append(permissionArray
            .filterNot { it == Manifest.permission.READ_EXTERNAL_STORAGE }
            .filter { PM_RELATE_INFO[it] != null }
            .joinToString("\n\n", transform = { permission ->
                PM_RELATE_INFO[permission]?.run { "$name\n${getString(R.string.app_name)}${getString(descId)}" } ?: ""
            })
        )
        append("\n")
        // This sentence is always appended, even when the filtered list is empty.
        append("拒绝或取消授权不影响使用其它服务")
    }.let { SpannedString(it) }
    AlertDialog.Builder(this)
        .setTitle("${getString(R.string.app_name)}提供服务时需要申请以下权限")
        .setMessage(pContent)
        .setNegativeButton("取消") { _, _ -> action(false) }
        .setPositiveButton("去打开") { _, _ -> action(true) }
        .setOnCancelListener { action(false) }
        .create().show()
}

/**
 * 跳转到应用详情设置页
 */
fun Context.redirectPermissionSetting() {
    RomUtils.getAppDetailSettingIntent(this)
}

fun getDenyCommon(denyList: List<String>): String {
    // For [CAMERA], the result is "请允许访问\n--相机".
    return denyList.joinToString("\n", "请允许访问\n", transform = { "--${PM_DESCRIPTION[it]}" })
}
