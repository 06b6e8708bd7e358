/*
 * Extension helpers that set the shared request headers and bearer token held by ServiceFactory,
 * and start third-party SDKs after privacy consent. initUser resets the headers first and then
 * installs a token only when AppInfo holds a login. userLogout clears the stored user and sets the
 * token to an empty string.
 */
package com.cyratix.fishing.helper.user

import android.app.Application
import android.content.Context
import com.amap.api.maps.MapsInitializer
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.flutter.FlutterEngine
import com.cyratix.fishing.helper.init.CrashHandlerHelper
import com.cyratix.fishing.helper.network.HostConfig
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.push.PushConfig
import com.cyratix.fishing.helper.share.TPConfig
import com.cyratix.webview.X5Web
import com.property.unilibrary.OulaUniModuleEngine
import com.torravik.common.ext.getPackage

fun Context.getDefHead(): Map<String, String> {
  return buildMap {
    put("x-req-source", "zhly")
    put("x-app-os", "android")
    put("x-app-channel", "inner")
    // The version header is the installed package's versionCode as text, for example 12 becomes
    // "12".
    put("x-app-version", getPackage().versionCode.toString())

    put("api-response-handler", "true")
  }
}

fun Context.resetReqHead() {
  val reqHead = getDefHead()
  ServiceFactory.resetHead(reqHead)
}

fun Context.initUser() {
  resetReqHead()

  val loginInfo = AppInfo.loginInfo
  if (loginInfo != null) {
    // A null token becomes "Bearer " with nothing after it.
    resetBearerToken(loginInfo.token.orEmpty())
  }
}

fun Context.resetBearerToken(token: String) {
  val bearerToken = "Bearer $token"
  ServiceFactory.resetToken(bearerToken)
}

fun Context.userLogout() {
  AppInfo.clearUser()
  ServiceFactory.resetToken("")
}

/**
 * 确认用户隐私协议，千万不要随便修改
 */
fun Application.initPolicy() {
  //x5
  X5Web.init(this, false)

  //三方
  TPConfig.initWx(this)

  //Push
  PushConfig.init(this)

  //CrashHandler
  CrashHandlerHelper.init(this)

  //uni
  OulaUniModuleEngine.getInstance().ininOulaUni(this, HostConfig.getUniEnv())

  // The map SDK is told that its privacy notice was shown and agreed to.
  MapsInitializer.updatePrivacyShow(this, true, true)
  MapsInitializer.updatePrivacyAgree(this, true)

  //flutter
  FlutterEngine.init(this)
}
