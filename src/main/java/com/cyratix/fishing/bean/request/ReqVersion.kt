/*
 * Request whose osVersion default reads Build.VERSION.SDK_INT each time an instance is built
 * without one.
 */
package com.cyratix.fishing.bean.request

import android.os.Build

class ReqVersion(
    val version: String,// 版本号
    val osVersion: String = Build.VERSION.SDK_INT.toString(),// 系统版本,安卓9 版本号28
    val type: String = "0",// 设备类型
    val appCode: String = "zhly", // 应用编码
) {

}
