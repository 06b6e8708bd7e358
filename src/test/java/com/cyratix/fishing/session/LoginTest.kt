/*
 * Drives login through AppDriver against the backend that all test classes share, and checks which
 * shell the main screen builds from the user's menus. Each test starts from AppDriver.reset() and
 * ends with AppDriver.settle().
 */
package com.cyratix.fishing.session

import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.helper.app.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Logging in, the main shell's tabs by menu. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    @Before
    fun reset() = AppDriver.reset()

    @Test
    fun passwordLoginShowsThePermittedTabs() {
        val main = AppDriver.login("zhangwei")
        // u1001 is the backend's user id for the account zhangwei.
        assertEquals("u1001", AppInfo.getLoginInfo()?.userId)
        val texts = ScreenDump.texts(main)
        // The whole screen text is the failure message, so a missing tab shows what was shown
        // instead.
        for (tab in listOf("首页", "接单池", "调度台", "我的")) assertTrue(texts.toString(), texts.contains(tab))
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        // Only the call's effect matters here; its result is unused.
        AppDriver.backend()
        val login = AppDriver.loginForm("zhangwei", "bad-password")
        // The refusal toast comes back asynchronously, so the test waits for it.
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(AppInfo.getLoginInfo())
    }

    @Test
    fun userWithoutMenusSeesTheEmptyShell() {
        val main = AppDriver.login("lina")
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("未分配菜单"))
        assertTrue(texts.toString(), texts.contains("重新登录"))
        assertFalse(texts.contains("首页"))
    }
}
