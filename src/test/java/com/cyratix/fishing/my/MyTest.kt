/*
 * Drives the app's 我的 tab end to end under Robolectric against the in-process backend from
 * AppDriver, then checks both the screens and the backend store. Most tests log in through my(),
 * click visible texts via ScreenDump, and take the intents the shadowed activity records with next
 * or AppDriver.follow. Asynchronous work is awaited with AppDriver.waitUntil or idle, not fixed
 * sleeps. After each test, settle lets pending requests answer and restore puts back the password,
 * photo and app version rows these tests change, because other test classes read the same store.
 */
package com.cyratix.fishing.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.cyratix.backend.Json
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.component.CoreService
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.image.getFileCacheDir
import com.cyratix.fishing.helper.image.getPicPath
import com.cyratix.fishing.helper.logicExt.getCacheLen
import com.cyratix.fishing.helper.network.HostConfig
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.activity.DownloadActivity
import com.cyratix.fishing.ui.activity.LinkForwardActivity
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.fishing.ui.fragment.my.FeedbackFragment
import com.cyratix.fishing.ui.fragment.my.IdShareFragment
import com.cyratix.fishing.ui.fragment.my.MyInfoFragment
import com.cyratix.fishing.ui.fragment.my.MyMainFragment
import com.cyratix.fishing.ui.fragment.my.PwdResetFragment
import com.cyratix.fishing.ui.fragment.wo.history.WOHistoryMainFragment
import com.cyratix.fishing.widget.biz.CustomMyInfoItem
import com.cyratix.fishing.widget.common.EditInputLayout
import com.google.gson.JsonObject
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWMediaImage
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
import java.io.File

/** The My tab, my info and avatar, sharing my contact card, version check. */
@RunWith(RobolectricTestRunner::class)
class MyTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * Each access goes through AppDriver.backend() again, so the getter follows whatever backend
     * AppDriver holds at that moment, including after the AppDriver.reset in the password test.
     */
    private val store get() = AppDriver.backend().store()
    /**
     * The live row of user u1001, looked up on each access; tests read the password and photo the
     * app wrote into it, and restore edits it inside store.change.
     */
    private val zhangwei: JsonObject get() = store.find("users", "userId", "u1001")

    @Before
    fun reset() {
        AppDriver.reset()
        // Both storage permissions are granted on the application's shadow, so the flows below
        // that read or write files run as if the user had allowed them.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The backend is shared by the test classes: put back what these tests change. */
    @After
    fun restore() = store.change {
        // Timers are stopped before the rows are put back, so none keeps running into the next
        // test.
        AppDriver.stopTimers()
        // 123456 is the password resetFromLoginWithAWrongCodeIsRefused expects to find unchanged.
        zhangwei.addProperty("password", "123456")
        zhangwei.addProperty("photo", "")
        // Without this, a row with versionCode NEW_VERSION left from the version test would make
        // the first check in that test find an update instead of toasting 无更新.
        store.remove("appVersions") { Json.integer(it, "versionCode") == NEW_VERSION }
    }

    //======================================================================================
    // Jobs
    //======================================================================================

    @Test
    fun myTabEntriesOpenTheirScreens() {
        val main = my()
        assertTrue(ScreenDump.clickText(main, "我的工单"))
        val route = next(main)
        // The entry starts a routing intent, not a screen: it must resolve to LinkForwardActivity,
        // which is then launched with that same intent and forwards to a screen whose "f_tag"
        // extra names WOHistoryMainFragment.
        assertEquals(LinkForwardActivity::class.java.name, main.packageManager.resolveActivity(route, 0)?.activityInfo?.name)
        val link = AppDriver.launch(LinkForwardActivity::class.java, route)
        assertEquals(WOHistoryMainFragment::class.java, fragmentOf(next(link)))

        assertTrue(ScreenDump.clickText(main, "隐私政策"))
        // webUrl also asserts that the started screen hosts WebFragment before it reads the page
        // address.
        assertEquals("https://docs.example/media/app/privacy.html", webUrl(next(main)))
        assertTrue(ScreenDump.clickText(main, "用户协议"))
        assertEquals("https://docs.example/media/app/user_policy.html", webUrl(next(main)))

        assertTrue(ScreenDump.clickText(main, "通知设置"))
        AppDriver.idle()
        // The dialog shows either 关闭 or 开启 depending on the current setting, so whichever is
        // present is clicked; both must end at the system notification settings action.
        assertTrue(ScreenDump.clickText(main, "关闭") || ScreenDump.clickText(main, "开启"))
        AppDriver.idle()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next(main).action)

        // 4096 zero bytes are written into the file cache so getCacheLen reads at least 4096
        // before clearing; afterwards the file must be gone and the length exactly 0.
        val cached = File(main.getFileCacheDir(), "old.jpg").apply { writeBytes(ByteArray(4096)) }
        assertTrue(main.getCacheLen() >= 4096)
        assertTrue(ScreenDump.clickText(main, "清除缓存"))
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(main, "确定"))
        AppDriver.waitUntil { toasted("清除成功") }
        assertTrue(!cached.exists() && main.getCacheLen() == 0L)
    }

    @Test
    fun feedbackIsStored() {
        val main = my()
        assertTrue(ScreenDump.clickText(main, "意见反馈"))
        val screen = AppDriver.follow(main)
        assertEquals(FeedbackFragment::class.java, fragmentOf(screen.intent))
        screen.findViewById<EditText>(R.id.edit_input).setText("扫码后页面空白")
        // The counter shows typed length over the limit: 扫码后页面空白 is 7 characters, hence 7/200.
        assertTrue(ScreenDump.texts(screen).contains("7/200"))
        assertTrue(ScreenDump.clickText(screen, "提交"))
        // The screen finishing is the sign that the submit request came back successfully.
        AppDriver.waitUntil { screen.isFinishing }
        assertTrue(toasted("提交成功"))
        // The newest feedback row must carry the text and the logged-in user's id u1001.
        val stored = store.list("feedbacks").last()
        assertEquals("扫码后页面空白", Json.str(stored, "content"))
        assertEquals("u1001", Json.str(stored, "userId"))
    }

    @Test
    fun passwordResetBySmsThenLogsInWithTheNewOne() {
        val main = my()
        assertTrue(ScreenDump.clickText(main, "修改密码"))
        val screen = AppDriver.follow(main)
        assertEquals(PwdResetFragment::class.java, fragmentOf(screen.intent))
        assertTrue(ScreenDump.texts(screen).contains("修改密码"))
        sendCode(screen)
        // The code comes from the smsCodes row the backend wrote when sendCode ran; opened from
        // 我的, the screen is used without typing a phone, unlike the login route below.
        input(screen, R.id.input_sms).setText(store.find("smsCodes", "phone", PHONE)!!.get("code").asString)
        input(screen, R.id.input_pwd).setText("654321")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        AppDriver.waitUntil { screen.isFinishing }
        assertTrue(toasted("密码设置成功"))
        assertEquals("654321", Json.str(zhangwei, "password"))

        // Resetting before logging in again means the new password alone must get u1001 logged in.
        AppDriver.reset()
        val login = AppDriver.loginForm("zhangwei", "654321")
        AppDriver.waitUntil { login.isFinishing }
        assertEquals("u1001", AppInfo.getLoginInfo()?.userId)
    }

    @Test
    fun envChangeKeepsTheHostsOnThisMachine() {
        val main = my()
        assertTrue(ScreenDump.clickText(main, "切换环境"))
        AppDriver.idle()
        assertTrue(ScreenDump.texts(main).contains("当前环境: 生产环境"))
        // The second entry of the environment list is the one whose saving stores "uat".
        choose(1)
        assertTrue(ScreenDump.clickText(main, "确定"))
        AppDriver.idle()
        assertTrue(toasted("修改成功"))
        assertEquals("uat", HostConfig.getEnv())
        // After switching, both the API and pay hosts must still be the backend URL of this test
        // run.
        assertEquals(AppDriver.backend().url(), HostConfig.getHost())
        assertEquals(AppDriver.backend().url(), HostConfig.getPayHost())
        // A successful switch is followed by an activity started with action "action_logout".
        assertEquals("action_logout", next(main).action)
    }

    @Test
    fun versionCheckOpensDownloadOnlyForANewerVersion() {
        val main = my()
        checkVersion(main)
        AppDriver.waitUntil { toasted("无更新") }
        // peekNextStartedActivity does not consume the intent; null means the first check started
        // nothing.
        assertNull(shadowOf(main).peekNextStartedActivity())

        store.insert("appVersions", Json.of("appCode", "zhly", "type", "0", "versionCode", NEW_VERSION,
            "version", "1.2.0", "url", "${AppDriver.backend().url()}media/files/app.apk", "content", "修复问题"), null)
        checkVersion(main)
        // Peeking here leaves the intent in place for next() to take on the following line.
        AppDriver.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val download = next(main)
        assertEquals(DownloadActivity::class.java.name, download.component?.className)
        // A newer version also shows the version badge on the tab.
        assertTrue(main.findViewById<View>(R.id.t_version_icon).isShown)
    }

    @Test
    fun pickedPhotoBecomesMyAvatar() {
        val main = my()
        main.findViewById<View>(R.id.v_avatar_container).performClick()
        val screen = AppDriver.follow(main)
        assertEquals(MyInfoFragment::class.java, fragmentOf(screen.intent))
        screen.findViewById<View>(R.id.v_avatar).performClick()
        AppDriver.idle()
        // The second entry of the avatar dialog is the one that starts an ACTION_PICK for a
        // result.
        choose(1)
        AppDriver.idle()

        val pick = shadowOf(screen).nextStartedActivityForResult ?: error("no picker started")
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(screen.cacheDir, "me.jpg")
        // A 40×30 ARGB image saved as JPEG at quality 90 stands for the picked photo; its file Uri
        // is fed back as the picker's result.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppDriver.waitUntil { toasted("修改成功") }
        val saved = Json.str(zhangwei, "photo")
        // The saved path is the failure message, so a mismatch prints what the backend stored.
        assertTrue(saved, saved.matches(Regex("media/files/f\\d+\\.jpg")))

        // The refresh is run by hand from the service intent the app started, so that
        // AppInfo.userBaseInfo is reloaded with the new photo.
        runService(CoreService.FLAG_REFRESH_USER)
        AppDriver.waitUntil { AppInfo.userBaseInfo?.photo == saved }
        // the header's image request: loaded, from the new photo's address
        val my = main.supportFragmentManager.fragments.single { it is MyMainFragment }.requireView()
        // Both the tab header and the info screen must finish a Glide load from the backend URL
        // plus the saved path.
        AppDriver.waitUntil { loaded(my.findViewById(R.id.img_avatar), AppDriver.backend().url() + saved) }
        AppDriver.waitUntil { loaded(screen.findViewById<CustomMyInfoItem>(R.id.v_avatar).avatar, AppDriver.backend().url() + saved) }
    }

    @Test
    fun contactCardSharesToWeChatAndWeComAndSaves() {
        val main = my()
        assertTrue(ScreenDump.clickText(main, "名片分享"))
        // Opening the card waits for a started activity before following it, since the card screen
        // is started only once the app is ready to open it.
        AppDriver.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val card = AppDriver.follow(main)
        assertEquals(IdShareFragment::class.java, fragmentOf(card.intent))
        val texts = ScreenDump.texts(card)
        assertTrue(texts.toString(), texts.contains("张伟") && texts.contains("项目经理"))
        // The contactWays row for qwUserId zhangwei must exist in the store.
        assertEquals("zhangwei", Json.str(store.find("contactWays", "qwUserId", "zhangwei"), "qwUserId"))

        assertTrue(ScreenDump.clickText(card, "企业微信"))
        AppDriver.idle()
        // With no com.tencent.wework package installed, the share stops at this toast.
        assertTrue(toasted("未安装企业微信"))
        AppDriver.installApp("com.tencent.wework")
        // com.tencent.mm is installed with the signature AppDriver provides.
        AppDriver.installApp("com.tencent.mm", AppDriver.wechatSignature())

        // The count before clicking lets the wait detect one new sent message, however many
        // earlier tests left.
        val shared = WWAPIFactory.getSentMessages().size
        assertTrue(ScreenDump.clickText(card, "企业微信"))
        AppDriver.waitUntil { WWAPIFactory.getSentMessages().size > shared }
        val image = WWAPIFactory.getSentMessages().last() as WWMediaImage
        assertTrue(image.filePath, image.filePath.startsWith("content://com.einwin.louyu.provider/"))

        assertTrue(ScreenDump.clickText(card, "微信"))
        AppDriver.waitUntil { toasted("分享成功") }
        // The 微信 share toasts success and starts an activity in package com.tencent.mm.
        assertEquals("com.tencent.mm", next(card).component?.packageName)

        assertTrue(ScreenDump.clickText(card, "保存"))
        // Waits for a non-empty .jpg in the picture folder; single() then fails if more than one
        // file is there.
        AppDriver.waitUntil { card.getPicPath().listFiles().orEmpty().any { it.name.endsWith(".jpg") && it.length() > 0 } }
        val saved = card.getPicPath().listFiles()!!.single()
        assertTrue(toasted("已保存到 ${saved.absolutePath}"))
    }

    //======================================================================================
    // Rules
    //======================================================================================

    @Test
    fun emptyFeedbackIsRefused() {
        val main = my()
        val before = store.list("feedbacks").size
        assertTrue(ScreenDump.clickText(main, "意见反馈"))
        val screen = AppDriver.follow(main)
        // Text of spaces alone must be refused like empty text.
        screen.findViewById<EditText>(R.id.edit_input).setText("   ")
        assertTrue(ScreenDump.clickText(screen, "提交"))
        AppDriver.idle()
        assertTrue(toasted("请填写问题描述"))
        // Refusal leaves the screen open and adds no feedback row.
        assertTrue(!screen.isFinishing && store.list("feedbacks").size == before)
    }

    @Test
    fun resetFromLoginWithAWrongCodeIsRefused() {
        // The policy is marked read in CommonStore before LoginActivity is launched directly,
        // without logging in.
        CommonStore.readPolicy(true)
        val login = AppDriver.launch(com.cyratix.fishing.ui.activity.LoginActivity::class.java)
        assertTrue(ScreenDump.clickText(login, "忘记密码"))
        val screen = AppDriver.follow(login)
        assertTrue(ScreenDump.texts(screen).contains("找回密码"))
        // From the login screen the phone has to be typed, unlike the reset opened from 我的.
        input(screen, R.id.input_phone).setText(PHONE)
        sendCode(screen)
        val code = store.find("smsCodes", "phone", PHONE)!!.get("code").asString
        // Picks whichever of the two fixed codes differs from the real one, so the code sent is
        // wrong whatever the backend generated.
        input(screen, R.id.input_sms).setText(if (code == "000000") "111111" else "000000")
        input(screen, R.id.input_pwd).setText("654321")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        AppDriver.waitUntil { toasted("验证码错误或已过期") }
        assertTrue(!screen.isFinishing)
        // The refused reset leaves the stored password at 123456.
        assertEquals("123456", Json.str(zhangwei, "password"))
    }

    //======================================================================================
    // Helpers
    //======================================================================================

    /** Logs in as 张伟 and opens the 我的 tab. */
    private fun my(): MainActivity {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "我的"))
        // 切换环境 showing means the tab's entries are on screen and clickable.
        AppDriver.waitUntil { ScreenDump.texts(main).contains("切换环境") }
        return main
    }

    /**
     * showedToast matches any toast shown so far in the test, not only the latest.
     */
    private fun toasted(text: String) = ShadowToast.showedToast(text)

    /**
     * Consumes the next started intent, so repeated calls see successive screens; fails if nothing
     * was started.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity ?: error("nothing started")

    /**
     * The fragment class a started screen hosts travels in its "f_tag" extra.
     */
    private fun fragmentOf(intent: Intent) = intent.getSerializableExtra("f_tag")

    private fun webUrl(intent: Intent): String {
        assertEquals(WebFragment::class.java, fragmentOf(intent))
        // The web page address is the url of the TransferWebInfo stored as "data" in the
        // "data_tag" bundle.
        return (intent.getBundleExtra("data_tag")!!.getSerializable("data") as TransferWebInfo).url
    }

    /** Picks the item at [position] of the list the latest dialog shows. */
    private fun choose(position: Int) {
        // Depth-first search of the view tree for the first ListView; null when the dialog holds
        // none.
        fun find(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(ShadowDialog.getLatestDialog().window!!.decorView) ?: error("no list shown")
        // Clicks the laid-out child at that index, so position counts visible rows.
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        AppDriver.idle()
    }

    /**
     * mText is the editable field inside the EditInputLayout.
     */
    private fun input(screen: Activity, id: Int) = screen.findViewById<EditInputLayout>(id).mText

    private fun sendCode(screen: Activity) {
        val send = screen.findViewById<TextView>(R.id.btn_sms)
        send.performClick()
        // The button text ending in " s" is the countdown that shows the code was sent.
        AppDriver.waitUntil { send.text.endsWith(" s") }
    }

    private fun checkVersion(main: MainActivity) {
        assertTrue(ScreenDump.clickText(main, "检查更新"))
        AppDriver.idle()
        // 检查更新 opens a dialog and 检查版本 in it starts the request.
        assertTrue(ScreenDump.clickText(main, "检查版本"))
    }

    private fun loaded(view: ImageView, url: String) =
        (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.let { it.isComplete && "model=$url," in it.toString() } == true

    private fun runService(action: String) {
        val app = shadowOf(AppDriver.app())
        // Drains every started service intent and keeps the last with the action; fails if none
        // carries it.
        val intent = generateSequence { app.nextStartedService }.last { it.action == action }
        // Builds CoreService with that intent and runs one start command with flags 0 and start id
        // 1.
        Robolectric.buildService(CoreService::class.java, intent).create().startCommand(0, 1)
    }

    companion object {
        /**
         * Phone number the smsCodes rows are looked up by in both reset tests.
         */
        private const val PHONE = "13800000001"
        private const val NEW_VERSION = 99
    }
}
