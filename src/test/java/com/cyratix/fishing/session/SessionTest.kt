/*
 * Tests SMS-code login, logout, and the forced return to login when another login makes the app's
 * token stale. The SMS form is reached by calling CommonStore.readPolicy(true) and pressing
 * btn_action on a freshly launched LoginActivity. The code the backend issued is read straight
 * from its smsCodes store, and the @After stopTimers halts the resend countdown that sending a
 * code starts. The logout and stale-token cases check that the session held in AppInfo is cleared
 * and that the screen ends on LoginActivity.
 */
package com.cyratix.fishing.session

import android.view.View
import android.widget.TextView
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.activity.LoginActivity
import com.cyratix.fishing.ui.fragment.login.LoginMainFragment
import com.cyratix.fishing.widget.common.EditInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** SMS login, logout, forced re-login when the token goes stale. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * The backend keys smsCodes by this number, and logging in with it resolves to user u1001.
     */
    private val phone = "13800000001"

    @Before
    fun reset() = AppDriver.reset()

    @After
    fun stopCountdown() = AppDriver.stopTimers()

    private fun smsLoginScreen(): LoginActivity {
        // Runs before the launch, so LoginActivity starts with the policy state this call sets.
        CommonStore.readPolicy(true)
        val login = AppDriver.launch(LoginActivity::class.java)
        // btn_action brings up the form holding input_sms and btn_sms that both SMS tests use.
        login.findViewById<View>(R.id.btn_action).performClick()
        return login
    }

    @Test
    fun smsCodeLoginOpensMain() {
        val backend = AppDriver.backend()
        val login = smsLoginScreen()
        login.findViewById<EditInputLayout>(R.id.input_phone).mText.setText(phone)
        val send = login.findViewById<TextView>(R.id.btn_sms)
        send.performClick()
        // The button text ends in " s" once the countdown runs, and the button stays disabled
        // while it does.
        AppDriver.waitUntil { send.text.endsWith(" s") }
        assertFalse(send.isEnabled)
        // The !! fails the test at once if the backend saved no code for the phone.
        val code = backend.store().find("smsCodes", "phone", phone)!!.get("code").asString

        login.findViewById<EditInputLayout>(R.id.input_sms).mText.setText(code)
        // The agreement box must be ticked before btn_login logs in.
        login.findViewById<View>(R.id.check_agree).performClick()
        login.findViewById<View>(R.id.btn_login).performClick()
        AppDriver.waitUntil { login.isFinishing }
        val main = AppDriver.follow(login) as MainActivity

        assertEquals("u1001", AppInfo.getLoginInfo()?.userId)
        assertTrue(ScreenDump.texts(main).contains("我的"))
        // The backend deletes a code once it has been used.
        assertNull("the code is used up", backend.store().find("smsCodes", "phone", phone))
        // The stored login info remembers the SMS mode and the phone as the account, for the next
        // launch.
        assertEquals(LoginMainFragment.MODE_SMS, CommonStore.storeLoginInfo?.mode)
        assertEquals(phone, CommonStore.storeLoginInfo?.account)
    }

    @Test
    fun emptyPhoneSendsNoCode() {
        val backend = AppDriver.backend()
        // The count before the tap is compared at the end, so no new code may have been stored.
        val sent = backend.store().list("smsCodes").size
        val login = smsLoginScreen()
        val send = login.findViewById<TextView>(R.id.btn_sms)
        val label = send.text.toString()
        send.performClick()
        AppDriver.idle()
        assertEquals("輸入正确号码", ShadowToast.getTextOfLatestToast())
        // An unchanged label means no countdown started.
        assertEquals("no sending started", label, send.text.toString())
        assertTrue(send.isEnabled)
        assertEquals(sent, backend.store().list("smsCodes").size)
    }

    @Test
    fun logoutFromMyTabOpensLogin() {
        val main = AppDriver.login("zhangwei")
        ScreenDump.clickText(main, "我的")
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(main, "退出登录"))
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(main, "确定"))

        // Logging out starts LoginActivity and finishes main.
        val login = AppDriver.newIntent(main)
        assertTrue(main.isFinishing)
        assertTrue(login is LoginActivity)
        // The checks below read AppInfo and the API client as a fresh start sees them.
        AppDriver.reset()
        assertNull(AppInfo.getLoginInfo())
        assertNull(AppInfo.getUserInfo())
        // runBlocking with withContext(Dispatchers.IO) makes the network call on an IO thread
        // while the test waits for it.
        val answer = runBlocking { withContext(Dispatchers.IO) { ServiceFactory.apiService.userInfo("u1001") } }
        // The backend's 请先登录 answer shows the request carried no token.
        assertEquals("the app sends no token", "请先登录", answer.message)
    }

    @Test
    fun staleTokenForcesLogin() {
        val main = AppDriver.login("zhangwei")
        // The same user logs in on another device.
        val body = """{"username":"zhangwei","password":"123456"}""".toRequestBody("application/json".toMediaType())
        // A raw OkHttp login to uc/appAuth with zhangwei's credentials; the backend gives out a
        // new token, and the one the app holds no longer works. close() frees the response.
        OkHttpClient().newCall(Request.Builder().url(AppDriver.backend().url() + "uc/appAuth").post(body).build()).execute().close()

        ScreenDump.clickText(main, "我的")
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(main, "检查更新"))
        AppDriver.idle()
        // 检查版本 sends a request with the old token; the refusal makes the app clear the login info
        // and open LoginActivity with the toast below.
        assertTrue(ScreenDump.clickText(main, "检查版本"))

        val login = AppDriver.newIntent(main)
        assertTrue(login is LoginActivity)
        assertEquals("登录状态已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertNull(AppInfo.getLoginInfo())
    }
}
