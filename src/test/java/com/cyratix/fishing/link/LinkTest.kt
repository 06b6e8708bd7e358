/*
 * Drives the app end to end under Robolectric through AppDriver, covering deep links, routes, web
 * pages, Flutter and mini-program pages, push, updates, scanning and knowledge files. Each test
 * logs in, then pushes something into the app: an intent, a broadcast, a bridge call, a channel
 * message or a camera frame. It then reads what the app produced: the next started intent, the
 * fragment class under "f_tag", toasts, dialogs and rows in the backend store. Before each test
 * the driver is reset, permissions are granted and FileProvider's cached roots are cleared. After
 * each test, pending requests settle and only the rows keyed by NEW_VERSION and UNI_APP are
 * removed. Route checks follow one order: trigger, take the started intent with next, and launch
 * that intent through LinkForwardActivity to see the screen it maps to.
 */
package com.cyratix.fishing.link

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.media.MediaPlayer
import android.os.Environment
import androidx.core.content.FileProvider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.content.pm.PackageInfo
import com.tencent.wework.api.WWAPIFactory
import com.cyratix.fishing.ui.fragment.wo.common.WOForwardFragment
import cn.bingoogolapple.qrcode.core.QRCodeView
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowEnvironment
import androidx.appcompat.app.AlertDialog
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.cyratix.backend.Json
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.component.CoreService
import com.cyratix.fishing.component.DownloadService
import com.cyratix.fishing.helper.const_.Consts
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.push.PopupPushActivity
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.bean.result.sign.SignList
import com.cyratix.fishing.ui.activity.DownloadActivity
import com.cyratix.fishing.ui.activity.LinkForwardActivity
import com.cyratix.fishing.ui.activity.MyFlutterBoostActivity
import com.cyratix.fishing.ui.activity.QrScanActivity
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.fishing.ui.fragment.wo.approve.WOApproveMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.knowledge.KnowledgeListFragment
import com.cyratix.fishing.ui.fragment.wo.list.regular.WOPropertyRegularMainFragment
import com.cyratix.fishing.ui.fragment.wo.property.dj.WOPropertyDjFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.idlefish.flutterboost.FlutterBoost
import com.property.unilibrary.OulaUniModuleEngine
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** Deep links, web pages and their bridge, Flutter and uni pages, push, app update, QR scan, knowledge files. */
@RunWith(RobolectricTestRunner::class)
class LinkTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * A getter rather than a stored value, so every access asks AppDriver again and sees the
     * backend created by the latest reset.
     */
    private val backend get() = AppDriver.backend()
    private val store get() = backend.store()

    @Before
    fun reset() {
        AppDriver.reset()
        // Granted up front so the scan screen and the knowledge download run without a runtime
        // permission request in the middle of a test.
        shadowOf(AppDriver.app()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // FileProvider keeps each authority's roots for the process; each test has new app dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun restore() = store.change {
        // Removes only rows matched by the constants the tests insert with, so any other seeded
        // versions and mini-programs stay for the next test.
        store.remove("appVersions") { Json.integer(it, "versionCode") == NEW_VERSION }
        store.remove("uniPrograms") { Json.str(it, "appId") == UNI_APP }
    }

    //======================================================================================
    // Jobs
    //======================================================================================

    @Test
    fun deepLinksAndRoutesOpenTheirScreens() {
        val main = AppDriver.login("zhangwei")
        // a link from outside the app
        val link = AppDriver.launch(LinkForwardActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("LYSmart://workOrder/approveList")))
        assertEquals(WOApproveMainFragment::class.java, fragmentOf(next(link)))

        // 我的 > 我的工单 > 定期工作: an original_type entry with a "/" route
        val history = openMy(main, "我的工单")
        assertTrue(ScreenDump.clickText(history, "定期工作"))
        // The menu entry starts an intent whose data is a bare "/" route, not a full URI; the next
        // line checks that form exactly.
        val route = next(history)
        assertEquals("/planOrderList", route.dataString)
        // The same intent is replayed into LinkForwardActivity, which resolves the route to a
        // fragment class carried under "f_tag".
        assertEquals(WOPropertyRegularMainFragment::class.java, fragmentOf(next(AppDriver.launch(LinkForwardActivity::class.java, route))))

        // openRouter by module type
        main.openRouter(AppRouter(moduleType = "h5_type", innerLinkPath = "/webView", outLinkPath = "http://127.0.0.1/a.html"))
        // openRouter only starts an intent on main; relaying it through LinkForwardActivity is
        // what turns h5_type into the web screen.
        val web = next(AppDriver.launch(LinkForwardActivity::class.java, next(main)))
        assertEquals(WebFragment::class.java, fragmentOf(web))
        main.openRouter(AppRouter(moduleType = "flutter_type", innerLinkPath = "workOrder/detail"))
        assertEquals(MyFlutterBoostActivity::class.java.name, next(main).component?.className)
        // Counting before the call lets drop(starts) isolate this call's requests; single() then
        // fails if the route started no mini-program or more than one.
        val starts = OulaUniModuleEngine.getInstance().startRequests.size
        main.openRouter(AppRouter(moduleType = "applets_type", outLinkPath = "pages/index", params = mapOf("appId" to UNI_APP)))
        assertEquals("pages/index", OulaUniModuleEngine.getInstance().startRequests.drop(starts).single().path)
        main.openRouter(AppRouter(moduleType = "other_type"))
        // A moduleType outside the handled set starts nothing and only shows this toast.
        assertTrue(toasted("不支持的跳转方式"))
    }

    @Test
    fun webPageCallsTheBridge() {
        val main = AppDriver.login("zhangwei")
        val page = backend.files().save("bridge.html", PAGE.toByteArray(), null)
        // Pages saved in the backend's file store are served under its "media/" prefix plus the
        // stored path.
        val url = backend.url() + "media/" + Json.str(page, "path")
        main.openRouter(AppRouter(moduleType = "h5_type", innerLinkPath = "/webView", outLinkPath = url, params = mapOf("orderId" to "wo9")))
        val screen = AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, next(main)))
        val web = WebPage(screen)
        assertEquals(url, web.loadedUrl())

        // appParams returns the params given to AppRouter, so the orderId put in above comes back
        // to the page.
        assertEquals("wo9", JSONObject(web.call("appParams")).getString("orderId"))
        assertEquals("张伟", JSONObject(web.call("getUserInfo")).getJSONObject("detailInfo").getString("fullname"))

        // A relative url is sent to the app's own backend; a code of 200 in the answer shows the
        // call went through and was answered.
        val versions = web.callAsync("getRequest", """{"url":"appcenter/api/appcenter/v1/appVersionManage/getUniProgramList","params":{"appCode":"zhly"}}""")
        assertTrue(versions, versions.contains("\"code\":200"))
        // a call to another host gets neither the user's token nor the app's headers
        val other = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        var sent: Headers? = null
        other.createContext("/") { ex ->
            sent = ex.requestHeaders
            // Length 2 matches the two bytes of "{}" written next.
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("{}".toByteArray()) }
        }
        other.start()
        try {
            web.callAsync("getRequest", """{"url":"http://localhost:${other.address.port}/info"}""")
            // callAsync waits for the page's answer, which comes after this handler has run, so
            // sent is set by now unless the request never arrived.
            assertNull(sent!!.getFirst("Authorization"))
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound for later
            // tests.
            other.stop(0)
        }
        val before = store.list("feedbacks").size
        val posted = web.callAsync("postRequest", """{"url":"appcenter/api/appcenter/v1/feedback/addForApp","params":{"content":"网页反馈"}}""")
        assertTrue(posted, posted.contains("提交成功"))
        assertEquals("网页反馈", Json.str(store.list("feedbacks").last(), "content"))
        // Counting before and after shows the post added exactly one feedback row rather than
        // reusing an existing one.
        assertEquals(before + 1, store.list("feedbacks").size)
        val bad = web.callAsync("appRequest", """{"url":"appcenter/api/appConf/v1/appbbConf/isUp","method":"DELETE"}""")
        // An unsupported method is refused by the bridge itself with this message.
        assertTrue(bad, bad.contains("请求 method 有误"))

        // NO_WRAP keeps the base64 on one line, so it can sit inside the JSON string literals
        // below.
        val image = android.util.Base64.encodeToString(jpeg(), android.util.Base64.NO_WRAP)
        val uploaded = web.callAsync("appUploadImage", """{"url":"workOrder/api/app/v1/uploadFile","params":{"image":"$image","name":"page.jpg"}}""")
        assertTrue(uploaded, uploaded.contains("page.jpg"))
        // The upload lands in the backend's files table under the name the page gave.
        assertEquals("page.jpg", Json.str(store.list("files").last(), "name"))

        // No answer is awaited: the page's callback would only run once a picture is chosen, so
        // the test checks the picker intent instead.
        web.callAsync("showPhotoAlbum", "{}", answered = false)
        AppDriver.idle()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).nextStartedActivityForResult?.intent?.action)

        val shared = web.callAsync("appShareToWechat", """{"shareType":"text","params":{"text":"hi"}}""")
        // With WeChat not installed, the share answers false and the toast explains why.
        assertTrue(shared, shared.contains("false"))
        assertTrue(toasted("未安装微信"))
        // an image goes to WeChat through the app's file provider
        AppDriver.installApp("com.tencent.mm", AppDriver.wechatSignature())
        val imageShared = web.callAsync("appShareToWechat", """{"shareType":1,"params":{"imageData":"$image"}}""")
        assertTrue(imageShared, imageShared.contains("true"))
        val wx = next(screen)
        assertEquals("com.tencent.mm", wx.component?.packageName)
        // The image is handed over as a content URI of the app's own FileProvider authority, not
        // as a raw file path.
        assertTrue(wx.getStringExtra("_wximageobject_imagePath")!!.startsWith("content://${Consts.FILE_PROVIDER}/"))

        web.callAsync("appShowScanVC", "{}", answered = false)
        AppDriver.idle()
        val scan = AppDriver.follow(screen) as QrScanActivity
        // The scanned text goes back to the waiting page as the callback's argument, which
        // lastAnswer then holds.
        scanFrame(scan, qrFrame("LYSmart://scan/abc"))
        AppDriver.waitUntil { web.lastAnswer().contains("LYSmart://scan/abc") }

        web.call("appGoBack")
        AppDriver.idle()
        // appGoBack finishes the hosting screen when the page has no history to go back through.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun flutterPageAnswersItsChannelAndSendsEvents() {
        val main = AppDriver.login("zhangwei")
        main.openRouter(AppRouter(moduleType = "flutter_type", innerLinkPath = "workOrder/detail", params = mapOf("id" to "wo1")))
        val page = AppDriver.follow(main) as MyFlutterBoostActivity
        assertTrue(ScreenDump.texts(page).contains("workOrder/detail"))

        val answers = mutableListOf<String>()
        // Records each channel reply as "ok:" or "error:" plus its text, so successes and failures
        // can be told apart by prefix.
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers.add("ok:$result") }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { answers.add("error:$errorMessage") }
        }
        val messenger = page.flutterEngine.dartExecutor.binaryMessenger
        // The first call runs before any sign-in is stored, so the platform side answers with an
        // error.
        assertTrue(messenger.invokeFromDart("flutter_platform", "get_signed_list", null, result))
        assertEquals("error:请先去签到", answers.last())
        // signed in today (the sign-in screen stores this)
        CommonStore.setStoreSignedInfo(listOf(SignList(address = "一号楼")), AppExt.dateFmt5.format(java.util.Date()))
        messenger.invokeFromDart("flutter_platform", "get_signed_list", null, result)
        assertTrue(answers.last(), answers.last().startsWith("ok:") && answers.last().contains("一号楼"))
        messenger.invokeFromDart("flutter_platform", "nothing", null, result)
        // Method names the handler does not know get this error rather than notImplemented.
        assertEquals("error:未注册方法", answers.last())

        // the home to-do tab listens for refresh_transfer: it reloads its list
        val requests = backendLog { FlutterBoost.instance().sendEventToNative("refresh_transfer", mapOf()) }
        assertTrue(requests.toString(), requests.isNotEmpty())
    }

    @Test
    fun uniProgramIsDownloadedUnpackedAndStarted() {
        // A .wgt package here is a zip whose manifest.json carries the mini-program's id.
        val wgt = backend.files().save("$UNI_APP.wgt", zip("manifest.json" to """{"id":"$UNI_APP"}"""), null)
        store.insert("uniPrograms", Json.of("appCode", "zhly", "appId", UNI_APP, "versionNo", "1.0.1",
            "url", backend.url() + "media/" + Json.str(wgt, "path")), null)
        val main = AppDriver.login("zhangwei")
        runService(CoreService.FLAG_CHECK_UNI_VERSION)
        // peek leaves the service intent queued, so runDownload below can still take it.
        AppDriver.waitUntil { shadowOf(AppDriver.app()).peekNextStartedService()?.action == DownloadService.FLAG_DOWNLOAD_UNI }
        runDownload(DownloadService.FLAG_DOWNLOAD_UNI)
        // The package is unpacked under filesDir/apps/<appId>/www, and its manifest file appearing
        // marks the end of the unpack.
        val unpacked = File(main.filesDir, "apps/$UNI_APP/www/manifest.json")
        AppDriver.waitUntil { unpacked.isFile }

        val starts = OulaUniModuleEngine.getInstance().startRequests.size
        main.openRouter(AppRouter(moduleType = "applets_type", outLinkPath = "pages/index", params = mapOf("appId" to UNI_APP)))
        // Exactly one new start request shows the unpacked program was launched once.
        assertEquals(1, OulaUniModuleEngine.getInstance().startRequests.size - starts)

        // events of the running mini-program reach the app's receiver; answers go back to its messenger
        val answers = mutableListOf<Bundle>()
        // Replies from the app arrive as Messages whose obj is a Bundle; the Handler on the main
        // looper collects them for the waits below.
        val messenger = Messenger(Handler(Looper.getMainLooper()) { answers.add(it.obj as Bundle); true })
        // The binder travels inside the event bundle under the event's own name, which is how the
        // app finds where to reply.
        uniEvent("unimpEventScanVC", Bundle().apply { putBinder("unimpEventScanVC", messenger.binder) })
        val scan = AppDriver.follow(main) as QrScanActivity
        scanFrame(scan, qrFrame("房屋A-101"))
        AppDriver.waitUntil { answers.isNotEmpty() }
        // The reply carries the scanned text under the same key as the event.
        assertEquals("房屋A-101", answers.removeAt(0).getString("unimpEventScanVC"))

        val doc = File(main.cacheDir, "表计读数.xlsx").apply { writeText("report") }
        uniEvent("unimpEventUploadfile", Bundle().apply { putString("FilePath", doc.path); putBinder("unimpEventUploadfile", messenger.binder) })
        AppDriver.waitUntil { answers.isNotEmpty() }
        assertTrue(answers.removeAt(0).getString("unimpEventUploadfile").orEmpty().contains("表计读数.xlsx"))
        // The file is uploaded to the backend, and the reply names it.
        assertEquals("表计读数.xlsx", Json.str(store.list("files").last(), "name"))

        uniEvent("toTran", """{"ID_":"k1","PROC_INST_ID_":"p1","taskId":"t1"}""")
        // A toTran event opens the forward screen straight from the app context, not from an
        // activity.
        assertEquals(WOForwardFragment::class.java, fragmentOf(shadowOf(AppDriver.app()).nextStartedActivity))

        // Registers the work-messaging client as installed so the mini-app request is sent rather
        // than refused.
        shadowOf(AppDriver.app().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.wework" })
        val sent = WWAPIFactory.getSentMessages().size
        uniEvent("open_WX_Mini_App", """{"platformType":1,"userName":"gh_1","path":"pages/pay","title":"缴费"}""")
        AppDriver.waitUntil { WWAPIFactory.getSentMessages().size > sent }
    }

    @Test
    fun pushBindsTheAccountAndOpensRoutes() {
        val main = AppDriver.login("zhangwei")
        // Login binds the user's id as the push alias.
        assertTrue(PushServiceFactory.getCloudPushService().aliases.contains("u1001"))

        val players = mutableListOf<MediaPlayer>()
        // Every media source reports a 1000 ms length, so the shadow player can be prepared
        // without a real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        notify(MessageReceiver.ACTION_RECEIVE, """{"type":"wo"}""")
        // the order sound starts once the player reports it is prepared
        val sound = players.single()
        // The player only starts on the prepared callback, so that callback has to run before
        // isPlaying turns true.
        shadowOf(sound).invokePreparedListener()
        assertTrue(sound.isPlaying)

        notify(MessageReceiver.ACTION_NOTIFICATION_OPENED, ROUTE_APPROVE)
        val link = shadowOf(AppDriver.app()).nextStartedActivity
        // Opening the notification starts the route's link itself; it is then checked by replaying
        // it through LinkForwardActivity.
        assertEquals("LYSmart://workOrder/approveList", link.dataString)
        assertEquals(WOApproveMainFragment::class.java, fragmentOf(next(AppDriver.launch(LinkForwardActivity::class.java, link))))

        val popup = AppDriver.launch(PopupPushActivity::class.java, Intent()
            .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, JSONObject().put("bizData", ROUTE_APPROVE).toString()))
        // The popup finishes at once and hands over to MainActivity, which then opens the same
        // link.
        assertTrue(popup.isFinishing)
        val again = AppDriver.launch(MainActivity::class.java, next(popup))
        assertEquals("LYSmart://workOrder/approveList", next(again).dataString)
    }

    @Test
    fun newAppVersionDownloadsThenPromptsInstall() {
        // Bytes 0..255 repeat over 2048 bytes, so the saved file's length shows the whole body was
        // written.
        val apk = backend.files().save("app.apk", ByteArray(2048) { it.toByte() }, null)
        store.insert("appVersions", Json.of("appCode", "zhly", "type", "0", "versionCode", NEW_VERSION, "version", "9.9.0",
            "url", backend.url() + "media/" + Json.str(apk, "path"), "content", "新功能"), null)
        val main = AppDriver.login("zhangwei")
        runService(CoreService.FLAG_CHECK_VERSION)
        // The prompt may be started from the service's application context or from the main
        // screen, so the wait checks both.
        AppDriver.waitUntil { shadowOf(main).peekNextStartedActivity() != null || shadowOf(AppDriver.app()).peekNextStartedActivity() != null }
        val prompt = AppDriver.launch(DownloadActivity::class.java, shadowOf(AppDriver.app()).nextStartedActivity ?: next(main))
        assertTrue(ScreenDump.texts(prompt).contains("发现新版本 9.9.0"))
        assertTrue(ScreenDump.clickText(prompt, "下载更新"))
        // Choosing the download closes the prompt and leaves the work to DownloadService.
        assertTrue(prompt.isFinishing)
        runDownload(DownloadService.FLAG_DOWNLOAD_APK)
        AppDriver.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The APK is saved in cacheDir/apk, and single() fails if there is none or more than one.
        val saved = File(prompt.cacheDir, "apk").listFiles().orEmpty().single { it.name.endsWith(".apk") }
        assertEquals(2048L, saved.length())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("免流量安装", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        val install = shadowOf(AppDriver.app()).nextStartedActivity
        // The install intent is typed as an APK so a package installer can handle it.
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun scannedCodeReachesTheScreenThatAsked() {
        val main = AppDriver.login("zhangwei")
        val history = openMy(main, "我的工单")
        assertTrue(ScreenDump.clickText(history, "设备点检"))
        val list = AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, next(history)))
        // The list's scan menu item opens the scanner for a result.
        shadowOf(list).clickMenuItem(R.id.scan)
        AppDriver.idle()
        val scan = AppDriver.follow(list) as QrScanActivity
        scanFrame(scan, qrFrame("""{"params":{"oid":"ec7"}}"""))
        AppDriver.waitUntil { scan.isFinishing }
        val detail = next(list)
        assertEquals(WOPropertyDjFragment::class.java, fragmentOf(detail))
        // The oid inside the scanned JSON reaches the detail screen as the "data" string of its
        // "data_tag" bundle.
        assertEquals("ec7", detail.getBundleExtra("data_tag")?.getString("data"))
    }

    @Test
    fun knowledgeFilesListDownloadAndOpen() {
        val main = AppDriver.login("zhangwei")
        val list = openMy(main, "共享知识")
        assertEquals(KnowledgeListFragment::class.java, fragmentOf(list.intent))
        AppDriver.waitUntil { ScreenDump.texts(list).contains("物业管理制度") }
        assertTrue(ScreenDump.texts(list).contains("消防演练方案"))
        // Registers the shadow external storage directory so the download has a place to write.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        assertTrue(ScreenDump.clickText(list, "物业管理制度"))
        AppDriver.waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val open = next(list)
        assertEquals(Intent.ACTION_VIEW, open.action)
        // the file is downloaded under its address's name and handed to a viewer
        val saved = File(Environment.getExternalStorageDirectory(), open.data!!.lastPathSegment!!)
        assertTrue(saved.name.endsWith(".docx"))
        assertEquals("第一章 总则", saved.readText())

        val titled = openMy(main, "知识管理")
        // A second entry opens the same list screen under a different title.
        assertTrue(ScreenDump.texts(titled).contains("文件知识库"))
    }

    //======================================================================================
    // Rules
    //======================================================================================

    @Test
    fun unknownRouteOpensNothing() {
        val main = AppDriver.login("zhangwei")
        val link = AppDriver.launch(LinkForwardActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("LYSmart://nowhere/page")))
        // An unmatched link closes the forwarder without starting anything.
        assertTrue(link.isFinishing)
        assertNull(shadowOf(link).nextStartedActivity)
        main.openRouter(AppRouter(moduleType = "original_type", innerLinkPath = "https://other.example/x"))
        // original_type only opens app routes; an outside https address is refused with a toast.
        assertTrue(toasted("不支持打开"))
    }

    @Test
    fun imageWithoutACodeKeepsScanning() {
        AppDriver.login("zhangwei")
        val scan = AppDriver.launch(QrScanActivity::class.java)
        scanFrame(scan, IntArray(FRAME * FRAME) { Color.WHITE })
        // Gives the decoder, which runs off the main thread, time to finish on the blank frame
        // before checking that the screen stayed open.
        Thread.sleep(300)
        AppDriver.idle()
        assertTrue(!scan.isFinishing)
        scanFrame(scan, qrFrame("second"))
        AppDriver.waitUntil { scan.isFinishing }
    }

    //======================================================================================
    // Helpers
    //======================================================================================

    /** The web page's side of the bridge: calls _dsbridge as the page's script does and reads the answers. */
    private class WebPage(screen: Activity) {
        /**
         * The SDK WebView wraps a platform WebView; under Robolectric its inner view is the
         * platform one, which holds the shadow's state.
         */
        private val view = screen.findViewById<com.tencent.smtt.sdk.WebView>(R.id.webview)
        private val system = view.view as android.webkit.WebView
        /**
         * The object the app registered under "_dsbridge" as a JavaScript interface; the test
         * calls it just as page script would.
         */
        private val bridge = shadowOf(system).getJavascriptInterface("_dsbridge")
        /**
         * Counts async calls so each callback name is unique: dscb1, dscb2 and so on.
         */
        private var callbacks = 0

        fun loadedUrl(): String? = shadowOf(system).lastLoadedUrl

        /** A synchronous call: the method's value. */
        fun call(method: String, args: String = "{}"): String {
            // Arguments are wrapped as {"data": args}; code 0 means success, and data comes back
            // as JSON text or a plain value.
            val reply = JSONObject(invoke(method, JSONObject().put("data", JSONObject(args)).toString()))
            assertEquals(0, reply.getInt("code"))
            return reply.get("data").toString()
        }

        /** An asynchronous call: the value the app hands to the page's callback. */
        fun callAsync(method: String, args: String, answered: Boolean = true): String {
            // For example, the third async call is named "dscb3", and the app answers by
            // evaluating "window.dscb3(...)".
            val name = "dscb${++callbacks}"
            invoke(method, JSONObject().put("data", JSONObject(args)).put("_dscbstub", name).toString())
            if (!answered) return ""
            // Waiting for this call's own callback name keeps an earlier answer from being taken
            // for this one.
            AppDriver.waitUntil { lastAnswer().contains("window.$name(") }
            return lastAnswer()
        }

        /**
         * JSON escapes slashes as "\/"; undoing that lets checks like the scanned URI match as
         * written.
         */
        fun lastAnswer(): String = shadowOf(system).lastEvaluatedJavascript.orEmpty().replace("\\/", "/")

        private fun invoke(method: String, args: String): String {
            // getJavascriptInterface returns a plain Object, so the call method is found by
            // reflection on its runtime class.
            val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            return call.invoke(bridge, method, args) as String
        }
    }

    private fun openMy(main: MainActivity, entry: String): Activity {
        assertTrue(ScreenDump.clickText(main, "我的"))
        // The entries of the 我的 tab appear only after it loads, so clicking before this wait could
        // miss them.
        AppDriver.waitUntil { ScreenDump.texts(main).contains(entry) }
        assertTrue(ScreenDump.clickText(main, entry))
        // Every entry goes through LinkForwardActivity; follow then returns the screen it finally
        // opened.
        return AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, next(main)))
    }

    private fun toasted(text: String) = ShadowToast.showedToast(text)

    /**
     * Consumes the next started intent, so two calls return two different intents; it throws when
     * nothing was started.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity ?: error("nothing started")

    /**
     * The forwarding screens carry the target fragment's class in "f_tag".
     */
    private fun fragmentOf(intent: Intent) = intent.getSerializableExtra("f_tag")

    private fun runService(action: String) {
        val app = shadowOf(AppDriver.app())
        // Drains every queued service intent, stopping at null, and keeps the last one with the
        // action; it throws when none matches, and the other intents are discarded.
        val intent = generateSequence { app.nextStartedService }.last { it.action == action }
        // startId 1 with no flags, as for a first start, runs the command on the test thread.
        Robolectric.buildService(CoreService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Same draining as runService, but for DownloadService, whose actions the app starts
     * separately.
     */
    private fun runDownload(action: String) {
        val app = shadowOf(AppDriver.app())
        val intent = generateSequence { app.nextStartedService }.last { it.action == action }
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
    }

    private fun notify(action: String, extraMap: String) {
        // Addressed to the app's own package, with the extras the push receiver reads: type, title
        // and the extra map.
        AppDriver.app().sendBroadcast(Intent(action).setPackage(AppDriver.app().packageName)
            .putExtra(MessageReceiver.EXTRA_TYPE, "notification").putExtra(MessageReceiver.EXTRA_TITLE, "新工单")
            .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extraMap))
        AppDriver.idle()
    }

    /** The backend's request lines printed while [action] and the app's reaction run. */
    private fun backendLog(action: () -> Unit): List<String> {
        val out = System.out
        val lines = java.io.ByteArrayOutputStream()
        // Autoflush makes each println reach the buffer right away, so no lines are lost before
        // the filter runs.
        System.setOut(java.io.PrintStream(lines, true))
        try {
            action()
            // Twenty rounds of idling and 50 ms sleeps, about one second, give follow-up requests
            // time to be printed.
            repeat(20) { AppDriver.idle(); Thread.sleep(50) }
        } finally {
            System.setOut(out)
        }
        // Keeps only the lines the backend tags as its own, so other output cannot make the list
        // non-empty.
        return lines.toString().lines().filter { it.startsWith("[backend]") }
    }

    /**
     * The event's payload goes under an extra named like the event itself, here as JSON text.
     */
    private fun uniEvent(type: String, json: String) = uniEvent(Intent().putExtra(type, json), type)

    /**
     * The same, with a Bundle payload for events that need a reply binder.
     */
    private fun uniEvent(type: String, extras: Bundle) = uniEvent(Intent().putExtra(type, extras), type)

    private fun uniEvent(intent: Intent, type: String) {
        // The app's receiver listens on this action and reads the event name from "type".
        AppDriver.app().sendBroadcast(intent.setAction("com.uni.jump.action").setPackage(AppDriver.app().packageName).putExtra("type", type))
        AppDriver.idle()
    }

    /** Hands a camera preview frame (ARGB pixels, FRAME x FRAME) to the scan screen as NV21. */
    private fun scanFrame(scan: Activity, pixels: IntArray) {
        // Idling first lets the scan view open its camera before the field is read.
        AppDriver.idle()
        val view = scan.findViewById<QRCodeView>(R.id.zxingview)
        // The scan view keeps its Camera in a private field, which is read by reflection to reach
        // the shadow camera.
        val open = QRCodeView::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(view) as Camera
        // The preview size must match the frame, or the decoder would read the bytes with the
        // wrong width.
        open.parameters = open.parameters.apply { setPreviewSize(FRAME, FRAME) }
        val camera = shadowOf(open)
        // NV21 has width*height luma bytes followed by half that much chroma: 300*300*3/2 = 135000
        // bytes. Chroma 128 means no colour.
        val yuv = ByteArray(FRAME * FRAME * 3 / 2) { 128.toByte() }
        // Luma uses weights of 299, 587 and 114 per thousand: white gives 255 (stored as the byte
        // -1), black gives 0.
        pixels.forEachIndexed { i, p -> yuv[i] = ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000).toByte() }
        camera.invokePreviewCallback(yuv)
    }

    /** A frame with the code held inside the scan box (the middle of the picture). */
    private fun qrFrame(text: String): IntArray {
        // The code is half the frame, 150 pixels, offset by 75, so it fills pixels 75..224 on both
        // axes.
        val side = FRAME / 2
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        return IntArray(FRAME * FRAME) {
            val x = it % FRAME - side / 2
            // For example, index 300*100+80 maps to x=5 and y=25 inside the code matrix.
            val y = it / FRAME - side / 2
            if (x in 0 until side && y in 0 until side && matrix.get(x, y)) Color.BLACK else Color.WHITE
        }
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        // An 8x8 bitmap compressed at quality 80 gives a small but valid JPEG for the upload call.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
    }.toByteArray()

    private fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { (name, text) -> z.putNextEntry(ZipEntry(name)); z.write(text.toByteArray()); z.closeEntry() } }
    }.toByteArray()

    companion object {
        // The versionCode the update test inserts and restore deletes by.
        private const val NEW_VERSION = 98
        // The mini-program id used in the package name, its store row, the unpack path and the
        // cleanup.
        private const val UNI_APP = "__UNI__TEST18"
        // The side of every synthetic camera frame, in pixels.
        private const val FRAME = 300
        // The push tests use one route both as the notification's extra map and as the popup's
        // bizData.
        private const val ROUTE_APPROVE = """{"moduleType":"original_type","innerLinkPath":"LYSmart://workOrder/approveList"}"""
        /** The page's side: what its script asks the app (the test below plays it through _dsbridge). */
        private const val PAGE = "<html><body><script>var p = JSON.parse(_dsbridge.call('appParams', '{}')).data;" +
            "_dsbridge.call('getRequest', JSON.stringify({data: {url: 'appcenter/api/appcenter/v1/appVersionManage/getUniProgramList'}, _dscbstub: 'onList'}));" +
            "</script></body></html>"
    }
}
