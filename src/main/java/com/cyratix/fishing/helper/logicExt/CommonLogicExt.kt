/*
 * Extension helpers shared across the app's screens: they style text and tags, turn server result
 * wrappers into loading-view states, route to web, Flutter, uni-app or scheme targets, and upload
 * or compress files. Uploads compress each path with Luban, post them concurrently through Kotlin
 * flows and reassemble the returned values in input order. Most navigation helpers pass their
 * payload under the bundle key "data" to a fragment hosted in FragmentContainerActivity. The
 * environment switcher writes new settings to CommonStore, refreshes HostConfig and rebuilds the
 * services, then relaunches MainActivity for logout.
 */
package com.cyratix.fishing.helper.logicExt

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.PaintDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.OptionFile
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.bean.request.ReqVersion
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.result.base.BaseListBean
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.bean.result.common.VersionDto
import com.cyratix.fishing.bean.result.grid.HouseUserInfo
import com.cyratix.fishing.bean.result.user.UserBaseInfo
import com.cyratix.fishing.component.UserRefreshEvent
import com.cyratix.fishing.bean.transfer.TransHouseInfo
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.convertClassEntity
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.image.getFileCacheDir
import com.cyratix.fishing.helper.imgPreview.ImageBean
import com.cyratix.fishing.helper.imgPreview.ImageBeanDto
import com.cyratix.fishing.helper.network.HostConfig
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.permission.requestSingleCamera
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.helper.uni.startUniApp
import com.cyratix.fishing.ui.activity.DownloadActivity
import com.cyratix.fishing.ui.base.BaseActivity
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.common.CommonBuildingFragment
import com.cyratix.fishing.ui.fragment.common.ImagePreviewMainFragment
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.fishing.ui.fragment.grid.house.HouseChooseFragment
import com.cyratix.fishing.widget.biz.CustomPayHead
import com.cyratix.fishing.widget.load.DefLoadingView
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.property.unilibrary.OulaUniModuleEngine
import com.torravik.common.ext.dial
import com.torravik.common.ext.dp2px
import com.torravik.common.ext.getAlphaColor
import com.torravik.common.ext.getResColor
import com.torravik.common.ext.getVersionCode
import com.torravik.common.ext.inputPassword
import com.torravik.common.helper.load.SimpleUiLoadAction
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import top.zibin.luban.Luban

fun TextView.setSpecColorBg(color: Int, radius: Float) {
    // The text takes the full colour and the background a rounded fill from getAlphaColor(color,
    // 0.06f), so tag text and background share one hue.
    setTextColor(color)
    val bg = PaintDrawable(getAlphaColor(color, 0.06f))
    bg.setCornerRadius(radius)
    background = bg
}

fun TextView.setStateColorBg(state: Int) {
    val cornerRadius = context.resources.getDimension(R.dimen.small_round_txt)
    // State 1 maps to colorMainTheme and 2 to colorTheme2. Every other value, including 0 and
    // negatives, falls to colorTheme3.
    val color = when(state) {
        1 -> context.getResColor(R.color.colorMainTheme)
        2 -> context.getResColor(R.color.colorTheme2)
        else -> context.getResColor(R.color.colorTheme3)
    }
    setSpecColorBg(color, cornerRadius)
}

/** 处理网络请求结果 **/
inline fun <T> DefLoadingView.handleResult(result: BaseBean<T>, ignoreNull: Boolean = true, onSuccess: (T) -> Unit) {
    // When state is true, onSuccess always runs first with the value cast to T. Only after that is
    // the value checked: null with ignoreNull true reports onError, while null with ignoreNull
    // false reports onOK. When state is false, the server message is used, or the default text if
    // it is null.
    if (result.state) {
        val dto = result.value
        onSuccess.invoke(result.value as T)
        if (dto == null && ignoreNull)
            onError(AppException("数据异常"))
        else onOK()
    } else onError(AppException(result.message ?: "服务异常"))
}
inline fun <T> DefLoadingView.handleResultList(result: BaseListBean<T>, ignoreNull: Boolean = true, action: (List<T>) -> Unit) {
    // Same flow as handleResult, but a null list with ignoreNull reports onError() without an
    // exception.
    if (result.state) {
        val dto = result.value
        action.invoke(result.value as List<T>)
        if (dto == null && ignoreNull)
            onError()
        else onOK()
    } else onError(AppException(result.message ?: "服务异常"))
}

/**
 * 处理拨打电话
 * @param phone 电话号码
 */
fun Fragment.onCallPhone(phone: List<String>) {
    requireContext().confirmDialPhone(phone)
}

fun Context.confirmDialPhone(phoneList: List<String>) {
    // Blank entries are dropped and only the first remaining number is offered. For example, ["",
    // " ", "123", "456"] shows a confirm dialog for "123" only.
    val p = phoneList.filter { it.isNotBlank() }
    if (p.isEmpty()) { "无可拨打电话".toastMessage();return }
    val firstPhone = p[0]
    AlertDialog.Builder(this).apply {
        setTitle("确认拨打 $firstPhone ?")
        setNegativeButton("取消", null)
        setPositiveButton("确定") { _, _ ->
            dial(firstPhone)
        }
    }.create().show()
}

/** 注册返回事件 **/
fun Fragment.registerHouseChooseBack(needEvent: () -> Boolean = { true }) {
    // The callback is bound to this fragment's lifecycle, so it is removed when the fragment is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling the callback before calling onBackPressed lets the dispatcher skip it and
            // run the next handler or default back handling. If it stayed enabled, the call would
            // re-enter this method.
            isEnabled = false
            if (needEvent()) {
                CoroutineBus.getInstance().send(HouseChooseFragment.PopBackEvent())
            }
            requireActivity().onBackPressed()
        }
    })
}

fun <B : ViewBinding> BaseFragment<B>.requestQRScan(callback: (String) -> Unit) {
    // The callback runs only when the camera permission is granted and the scan succeeds. A denial
    // does nothing, and a scan error is only logged.
    mRxPermission.requestSingleCamera(requireContext()) { res ->
        if (res.granted) {
            mRxQr.requestQR().subscribe({
                callback.invoke(it.result)
            }, {
                Timber.e(it, "==>error")
            })
        }
    }
}

/** 扫码并打开对应路由 **/
fun <B : ViewBinding> BaseFragment<B>.handleQrScan() {
    requestQRScan { content ->
        Timber.d("==> $content")
        // Only content that converts to a non-null AppRouter is opened; any other scanned text is
        // ignored apart from the debug log.
        val router = content.convertClassEntity(AppRouter::class.java)
        if (router != null) {
            openRouter(router)
        }
    }
}

fun CustomPayHead.setUserInfo(info: TransHouseInfo, list: List<HouseUserInfo>, type: Int) {
    val symbol = type.getPaySymbol()
    changeSymbol(symbol)
    val houseTxt = info.houseDescription
    // Only the first user in the list is shown. An empty list or null fields become defString()
    // defaults rather than null.
    val user = list.firstOrNull()
    val name = user?.ownerName.defString()
    val phone = user?.cellphone.defString()
    setHouseInfo(houseTxt, name, phone)
}

/**
 * Pay type 1 maps to the _2 icon and 2 to the _3 icon. Any other value falls to the _1 icon.
 */
fun Int.getPaySymbol(): Int = when(this) {
    1 -> R.mipmap.ic_grid_pay_2
    2 -> R.mipmap.ic_grid_pay_3
    else -> R.mipmap.ic_grid_pay_1
}

fun Context.getUrlBitmap(pic: String): Bitmap {
    // submit().get() blocks the calling thread until Glide finishes loading. Any exception during
    // loading falls back to the launcher icon bitmap, so this function never returns null.
    val futureTarget = Glide.with(this).asBitmap()
        .load(pic)
        .submit()
    return try {
        futureTarget.get()
    } catch (ex: Exception) {
        Timber.d("==>get picture error")
        getAppIconBitmap()
    }
}

/** 表单标题显示特殊符号 **/
fun TextView.setFormTitle(value: String?, required: Boolean = false) {
    // A required field gets "*" appended, styled by setWarnEnd. For example, ("Name", true) gives
    // "Name*" with only the star coloured.
    setWarnEnd(value, if (required) "*" else "")
}

fun TextView.setWarnEnd(value: String?, warnString: String?) {
    val origin = value ?: ""
    val ssb = SpannableStringBuilder()
    ssb.append("$origin")
    // A null or blank warnString leaves the text plain with no span. A null value still shows the
    // warning alone, because value falls back to empty text.
    if (warnString != null && warnString.isNotBlank()) {
        val foregroundColorSpan = ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.colorTheme2, null))
        // The span starts at the end of the original text, so only the appended warning is
        // coloured.
        val spInt = ssb.length
        ssb.append(warnString)
        ssb.setSpan(foregroundColorSpan, spInt, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    text = SpannedString(ssb)
}

fun String.getWarnCH(context: Context, colorRes: Int = R.color.colorTheme2): CharSequence {
    val ssb = SpannableStringBuilder()
    val foregroundColorSpan = ForegroundColorSpan(ResourcesCompat.getColor(context.resources, colorRes, null))
    // The builder is empty here, so spInt is 0 and the span covers the whole receiver string.
    val spInt = ssb.length
    ssb.append(this)
    ssb.setSpan(foregroundColorSpan, spInt, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(ssb)
}

fun Context.getAppIconBitmap(): Bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher, BitmapFactory.Options())

fun BaseStateBean.toastErrMessage() {
    (this.message ?: "请求异常").toastMessage()
}

fun Fragment.redirectWeb(url: String) {
    // Only URLs starting with "http" (which includes "https") open the web page. Anything else,
    // including the empty string openApplet may pass, does nothing.
    if (url.startsWith("http")) {
        val args = bundleOf("data" to TransferWebInfo(url))
        startAct(FragmentContainerActivity::class.java, WebFragment::class.java, this, args)
    }
}

/** 处理flutter跳转路由 **/
fun redirectFlutter(router: AppRouter?) {
    if (router == null) return
    try {
        val arguments: MutableMap<String, Any> = mutableMapOf()
        // The map is serialised to a JSON string and parsed back into a fastjson JSONObject, which
        // is the type passed to FlutterBoost as arguments. It carries the router params plus host,
        // proxy and login info.
        arguments["params"] = router.params ?: { }
        val appInfo: MutableMap<String, Any?> = mutableMapOf()
        appInfo["host"] = HostConfig.getHost()
        appInfo["proxy"] = CommonStore.appProxy
        appInfo["userInfo"] = AppInfo.loginInfo ?: { }
        arguments["appInfo"] = appInfo
        Log.d("redirectFlutter router=>", JSON.toJSONString(router))
        Log.d("redirectFlutter arguments=>", arguments.keys.toString())
        val options = FlutterBoostRouteOptions.Builder()
            .pageName(router.innerLinkPath)
            .arguments(JSONObject.parseObject(JSON.toJSONString(arguments)))
            .build()
        // Any exception while building or opening the route is logged and shown as a failure toast
        // instead of being thrown to the caller.
        FlutterBoost.instance().open(options)
    } catch (e: Exception) {
        Log.d("redirectFlutter =>", e.toString())
        "跳转失败".toastMessage()
    }
}

/** 处理uniApp原生跳转路由 **/
fun Context.redirectUni(moduleParam: Any, outLinkPath: String) {
    // This overload and the two below swallow every exception from startUniApp and only print its
    // stack trace, so callers get no failure signal.
    try {
        this.startUniApp(moduleParam, outLinkPath)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun BaseFragment<*>.redirectUni(moduleParam: Any, outLinkPath: String) {
    try {
        this.startUniApp(moduleParam, outLinkPath)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Activity.redirectUni(moduleParam: Any, outLinkPath: String) {
    try {
        this.startUniApp(moduleParam, outLinkPath)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Activity.redirectWeb(info: TransferWebInfo) {
    val args = bundleOf("data" to info)
    startAct(FragmentContainerActivity::class.java, WebFragment::class.java, this, args)
}

fun BaseFragment<*>.checkBaseActivity(action: (BaseActivity<*>) -> Unit) {
    (requireActivity() as? BaseActivity<*>)?.apply {
        action(this)
    }
}

fun BaseFragment<*>.openScheme(schemeUrl: String, intentAction: (Intent) -> Unit = { }) {
    requireContext().openScheme(schemeUrl, intentAction)
}

fun Context.openScheme(schemeUrl: String, intentAction: (Intent) -> Unit = { }) {
    // intentAction runs before startActivity, so callers can add extras to the intent that is
    // launched.
    this.checkSchemeIntent(schemeUrl) {
        intentAction(it)
        startActivity(it)
    }
}

fun Context.checkSchemeIntent(schemeUrl: String, action: (Intent) -> Unit) {
    val uri = Uri.parse(schemeUrl)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // resolveActivity checks that some activity can handle the ACTION_VIEW URI. If none can, a
    // toast is shown and no intent is started.
    if (packageManager.resolveActivity(intent, 0) != null) {
        action(intent)
    } else "不支持打开".toastMessage()
}

fun BaseFragment<*>.openApplet(info: AppletInfo) {
    // Flags are tested in order H5, origin, Flutter, uni, so the first true flag wins if several
    // are set. A missing path becomes an empty string.
    when {
        info.isH5 -> { redirectWeb(info.outLinkPath ?: "") }
        // For native schemes, the applet's router is attached as a Serializable extra under "data"
        // on the view intent.
        info.isOrigin -> { openScheme(info.innerLinkPath ?: "") { intent ->
            intent.putExtra("data", info.toRouter() as Serializable)
        } }
        info.isFlutter -> { redirectFlutter(AppRouter(params = info.moduleParam, innerLinkPath = info.innerLinkPath)) }
        info.isUni -> { redirectUni(info.moduleParam ?: "", info.outLinkPath ?: "") }
        else -> Timber.d("==>invalid type")
    }
}

fun Fragment.previewImage(imageInfo: ImageBeanDto) {
    startAct(
        FragmentContainerActivity::class.java, ImagePreviewMainFragment::class.java,
        this, bundleOf("data" to imageInfo)
    )
}

fun Activity.previewImage(imageInfo: ImageBeanDto) {
    startAct(
        FragmentContainerActivity::class.java, ImagePreviewMainFragment::class.java,
        this, bundleOf("data" to imageInfo)
    )
}

suspend fun uploadFile(context: Context, fileList: List<String>): Flow<String> {
    // An empty list emits "[]" at once without any network call.
    if (fileList.isEmpty()) return flow {
        emit("[]")
    }
    return flow {
        // flatMapMerge runs the per-file upload flows concurrently, so results arrive in
        // completion order. Sorting by the original index restores input order. For example,
        // uploads finishing as 2, 0, 1 are joined as values 0, 1, 2 into "[v0,v1,v2]", with the
        // values not quoted. A null value throws through the !! operator.
        val r = fileList.withIndex().asFlow().flatMapMerge { getUploadFlow(context, it.index, it.value) }.toList()
        emit(r.sortedBy {
            it.index
        }.joinToString(",", "[", "]") { it.value.value!! })
    }
}

suspend fun uploadFileHost(context: Context, fileList: List<String>, type: String = ""): Flow<String> {
    if (fileList.isEmpty()) return flow {
        emit("[]")
    }
    return flow {
        // Same as uploadFile, but each file goes through getUploadFlowHost with the given type.
        val r = fileList.withIndex().asFlow().flatMapMerge { getUploadFlowHost(context, it.index, it.value, type) }.toList()
        emit(r.sortedBy {
            it.index
        }.joinToString(",", "[", "]") { it.value.value!! })
    }
}

fun getUploadFlowHost(context: Context, index: Int, path: String, type: String = ""): Flow<IndexedValue<StringDto>> {
    // Compression runs eagerly when this function is called, on the collector's thread, not inside
    // flowOn(Dispatchers.IO). Only the network call is moved to IO.
    val file = context.getCompressFile(path)
    val body = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody())
    // Only the exact type "sunshine" uses the sunshine service; every other value, including the
    // default empty string, uses woApiService.
    return if (type == "sunshine") {
        flow {
            val result = ServiceFactory.sunShineApiService.uploadFile(body)
            // A response flagged noAuth becomes an AppNoAuthException inside the flow, before the
            // result is wrapped with its index.
            if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
            emit(result)
        }.flowOn(Dispatchers.IO).composeDeny(true).map { t ->
            IndexedValue(index, t)
        }
    } else {
        flow {
            val result = ServiceFactory.woApiService.uploadFile(body)
            if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
            emit(result)
        }.flowOn(Dispatchers.IO).composeDeny(true).map { t ->
            IndexedValue(index, t)
        }
    }
}

suspend fun optionUploadFile(context: Context, fileList: List<OptionFile>): Flow<String> {
    if (fileList.isEmpty()) return flow {
        emit("[]")
    }
    return flow {
        // Same merge-and-sort as uploadFile, taking each path from the OptionFile's path field.
        val r = fileList.withIndex().asFlow().flatMapMerge { getUploadFlow(context, it.index, it.value.path) }.toList()
        emit(r.sortedBy {
            it.index
        }.joinToString(",", "[", "]") { it.value.value!! })
    }
}

fun getUploadFlow(context: Context, index: Int, path: String): Flow<IndexedValue<StringDto>> {
    val file = context.getCompressFile(path)
    val body = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody())
    // The flow produces one result, paired with the caller's index so the merged list can be
    // re-sorted into input order.
    return flow {
        val result = ServiceFactory.woApiService.uploadFile(body)
        if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
        emit(result)
    }.flowOn(Dispatchers.IO).composeDeny(true).map { t ->
        IndexedValue(index, t)
    }
}

fun Fragment.getShareBitmap(imgPath: String, action: (Bitmap) -> Unit) {
    // The loading view is created lazily, inside the coroutine, the first time show() is called.
    val mLoadAction by lazy { SimpleUiLoadAction(requireContext()) }
    lifecycleScope.launch {
        mLoadAction.show()
        // The blocking Glide get() runs on IO through flowOn. The catch and collect steps run in
        // lifecycleScope, so both action and the loading-view calls run there too.
        flow {
            emit(Glide.with(requireContext())
                .asBitmap()
                .load(imgPath)
                .submit()
                .get())
        }.flowOn(Dispatchers.IO).catch {
            // On failure, action is never called and the loading view is told about the error
            // instead.
            mLoadAction.error(it)
        }.collect {
            // action runs before complete(), so the loading view stays up while the bitmap is
            // being used.
            action(it)
            mLoadAction.complete()
        }
    }
}

fun Context.getCompressFile(filePath: String): File {
    // Luban compresses synchronously into the file cache directory. first() throws if Luban
    // returns no file.
    return Luban.with(this)
        .load(filePath)
        .setTargetDir(getFileCacheDir().absolutePath)
        .get()
        .first()
}

fun BaseFragment<*>.redirectPrivacy() {
    val args = bundleOf("data" to TransferWebInfo("https://docs.example/media/app/privacy.html"))
    startAct(FragmentContainerActivity::class.java, WebFragment::class.java, this, args)
}

fun Fragment.redirectUserAgreement() {
    val args = bundleOf("data" to TransferWebInfo("https://docs.example/media/app/user_policy.html"))
    startAct(FragmentContainerActivity::class.java, WebFragment::class.java, this, args)
}

fun BaseFragment<*>.registerUserInfo(action: (UserBaseInfo) -> Unit) {
    lifecycleScope.launch {
        // drop(1) skips the first element the bus delivers to this collector. After that, only
        // UserRefreshEvent items pass, and each is unwrapped to its user.
        CoroutineBus.getInstance().mBus
            .drop(1)
            .filter { it is UserRefreshEvent }
            .map { (it as UserRefreshEvent).user }
            .flowOn(Dispatchers.Main).collect {
                action(it)
            }
    }
}

fun BaseFragment<*>.previewUser() {
    // The user's photo path comes from getPhotoPath, which accepts a null photo, and is previewed
    // as a single-image list.
    val info = AppInfo.userBaseInfo?.photo.getPhotoPath()
    previewImage(ImageBeanDto(listOf(
        ImageBean(info)
    )))
}

fun View.registerPwdOpen(editTxt: EditText) {
    setOnClickListener {
        // The selected state is toggled, and inputPassword gets its inverse, so the field is in
        // password mode exactly when the view is not selected.
        isSelected = !isSelected
        editTxt.inputPassword(!isSelected)
    }
}

fun TextView.changeTxtRequired() {
    // Rebuilds the title from the current text with the required marker. Calling it twice appends
    // a second marker.
    setFormTitle(text.toString(), true)
}

fun Context.redirectUserLogout() {
    val intent = Intent(this, MainActivity::class.java)
    // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity. The custom
    // action is how the launched activity can tell a logout launch apart.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setAction("action_logout")
    startActivity(intent)
}

fun Fragment.redirectBuilding(title: String) {
    val args = bundleOf(
        "data" to title
    )
    startAct(FragmentContainerActivity::class.java, CommonBuildingFragment::class.java, this, args)
}

/** 检查App版本 **/
suspend fun Context.checkAppVersion(): VersionDto {
    // The installed version code is sent as a string and the server result is returned as-is.
    val req = ReqVersion(getVersionCode().toString())
    return ServiceFactory.apiService.versionCheck(req)
}

/** 获取缓存大小 **/
fun Context.getCacheLen(): Long {
    // The total is the Glide photo cache, counted only when it exists as a directory, plus the app
    // file cache.
    val photo = Glide.getPhotoCacheDir(this)
    val photoLen = if (photo != null && photo.exists() && photo.isDirectory)
        photo.getDirSize()
    else 0L
    return photoLen + getFileCacheDir().getDirSize()
}
private fun File.getDirSize(): Long {
    // Sizes add up recursively. A directory that cannot be listed counts as 0, and a plain file
    // counts as its length.
    if (isDirectory) {
        var res = 0L
        for (file in listFiles() ?: emptyArray()) {
            res += file.getDirSize()
        }
        return res
    } else return length()
}

/** 递归删除文件 **/
fun File.removeChildFile() {
    // Only regular files are deleted. Directories, including this one, are walked but left in
    // place, so the tree stays with empty folders.
    if (this.isDirectory) {
        this.listFiles()?.forEach { file ->
            file.removeChildFile()
        }
    } else this.delete()
}

/** 确认框: [msg] with 取消 and [sureText], which runs [action] **/
fun Context.onEnsureAlert(msg: CharSequence, sureText: CharSequence, action: () -> Unit) =
    onEnsureAlert(message = msg, positiveString = sureText, positiveCallback = action)

fun Context.onEnsureAlert(
    message: CharSequence = "",
    negativeString: CharSequence = "取消",
    negativeCallback: () -> Unit = { },
    positiveString: CharSequence = "确定",
    positiveCallback: () -> Unit = { }
) {
    // Both buttons close the dialog and then call their own callbacks. The negative callback does
    // nothing by default.
    AlertDialog.Builder(this)
        .setMessage(message)
        .setNegativeButton(negativeString) { _, _ -> negativeCallback() }
        .setPositiveButton(positiveString) { _, _ -> positiveCallback() }
        .create().show()
}

fun Context.alertMessage(
    message: CharSequence = "",
    btnString: CharSequence = "知道了",
    btnCallback: () -> Unit = { }
): Dialog {
    // The shown dialog is returned so the caller can dismiss it or listen to it.
    val dialog = AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(btnString) { _, _ -> btnCallback() }
        .create()
    dialog.show()
    return dialog
}

/** 对话Dialog方式修改请求环境 **/
fun Fragment.changeRequestEnv() {
    // The text field is pre-filled with the current proxy and sent back as the new proxy when the
    // user confirms.
    val edit = EditText(requireContext())
    Log.d("changeRequestEnv", CommonStore.appProxy)
    edit.setText(CommonStore.appProxy)
    var dialog: AlertDialog? = null
    val index = HostConfig.getEnvIndex()
    // If the current environment is not in VALID_ENV, no dialog is shown.
    if (index == -1) return
    val curEnv = HostConfig.VALID_ENV[index]
    val envNames = HostConfig.VALID_ENV.map { it.name }
    // The list preselects the current environment. The chosen row is read from the dialog's list
    // view only on confirm, so the click handler just logs.
    dialog = AlertDialog.Builder(requireContext())
        .setTitle("当前环境: ${curEnv.name}")
        .setView(edit)
        .setSingleChoiceItems(envNames.toTypedArray(), index) { dialog, which ->
            Timber.d("==>select index: $which")
        }
        .setNegativeButton("取消") { _, _ -> }
        .setPositiveButton("确定") { _, _ ->
            val select = (dialog as? AlertDialog)?.listView?.checkedItemPosition ?: -1
            // The outer dialog variable is assigned before show(), so it is set by the time the
            // button is clicked.
            requireContext().onEnvSelect(select, edit.text.toString().defString(""))
        }
        .create()
    dialog.show()
}

private fun Context.onEnvSelect(position: Int, proxy: String) {
    val nextEnv = HostConfig.VALID_ENV[position]
    // 修改
    if (nextEnv.value != HostConfig.getEnv() || proxy != CommonStore.appProxy) {
        // The store is written first, then HostConfig is refreshed. The uni-app environment and
        // the rebuilt services then use the refreshed HostConfig, and the user is sent through
        // logout.
        CommonStore.resetAppEnv(nextEnv.value)
        CommonStore.resetAppProxy(proxy)
        HostConfig.refreshEnv()
        OulaUniModuleEngine.getInstance().setEnvironment(HostConfig.getUniEnv())
        ServiceFactory.resetService()
        "修改成功".toastMessage()
        redirectUserLogout()
    }
}

fun TextView.setTagCover(color: Int, radius: Float, alpha: Float = 0.06f) {
    setTextColor(color)
    // Same as setSpecColorBg, except the background alpha can be set by the caller.
    val bg = PaintDrawable(getAlphaColor(color, alpha))
    bg.setCornerRadius(radius)
    background = bg
}

fun TextView.setPNTagCover(positive: Boolean = true) {
    // A 50dp corner radius gives a pill shape for normal tag heights. Positive uses the main theme
    // colour, negative uses colorTheme2.
    setTagCover(context.getResColor(if (positive) R.color.colorMainTheme else R.color.colorTheme2), context.dp2px(50f).toFloat())
}

fun Context.handleVersionResult(result: VersionDto, toastError: Boolean = false, action: (Boolean) -> Unit = { }) {
    if (result.state) {
        val version = result.value
        // A null value counts as no new version, so the !! below only runs when version is
        // non-null.
        val hasVersion = version?.hasNewVersion == true
        if (hasVersion) {
            DownloadActivity.startSelf(this, version!!)
        }
        // On success, the flag is stored and action is called whether or not an update exists. On
        // failure, action is never called, and a toast is shown only when toastError is true.
        CommonStore.updateHasVersion(hasVersion)
        action(hasVersion)
    } else if (toastError) {
        result.toastErrMessage()
    }
}
