/*
 * Robolectric tests that start the app from its splash screen and check the privacy-consent
 * dialog, the login form and the function list. AppDriver resets state before each test and
 * settles pending requests after it. AppDriver also launches activities, and ScreenDump reads and
 * taps the texts on screen. Consent is kept in CommonStore, so the tests read that flag around the
 * dialog's buttons, or set it first to act as a returning user.
 */
package com.cyratix.fishing.start

import com.cyratix.fishing.AppContext
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.activity.FunctionListActivity
import com.cyratix.fishing.ui.activity.LoginActivity
import com.cyratix.fishing.ui.activity.SplashActivity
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

/** The app starts, asks for privacy consent, and shows the login form. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    @Before
    fun reset() = AppDriver.reset()

    @Test
    fun consentLeadsToTheLoginForm() {
        AppDriver.backend()
        assertTrue(AppContext.INSTANCE.viewModelStore != null)
        val splash = AppDriver.launch(SplashActivity::class.java)
        // Right after launch the flag is still false, so only the 同意 tap can have set it.
        assertFalse(CommonStore.isReadPolicy())
        assertTrue(ScreenDump.texts(splash).any { it.contains("隐私政策") })

        assertTrue(ScreenDump.clickText(splash, "同意"))
        assertTrue(CommonStore.isReadPolicy())
        // follow launches the activity the splash screen started, so the result is a live screen
        // whose texts can be read.
        val login = AppDriver.follow(splash)
        assertEquals(LoginActivity::class.java, login.javaClass)
        val texts = ScreenDump.texts(login)
        // texts.toString() is the failure message, so a failing run prints everything that was on
        // screen.
        assertTrue(texts.toString(), texts.any { it.contains("密码") })
        assertTrue(texts.toString(), texts.contains("登录"))
    }

    @Test
    fun refusedConsentClosesTheApp() {
        val splash = AppDriver.launch(SplashActivity::class.java)
        assertTrue(ScreenDump.clickText(splash, "不同意"))
        assertTrue(splash.isFinishing)
        // A refusal starts nothing and leaves the consent flag unset.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(CommonStore.isReadPolicy())
    }

    @Test
    fun consentGivenBeforeSkipsTheDialog() {
        // With consent stored before launch, the splash screen starts the login screen straight
        // away; only the started intent's class is checked.
        CommonStore.readPolicy(true)
        val splash = AppDriver.launch(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun functionListOpensMainLoginAndSplash() {
        val list = AppDriver.launch(FunctionListActivity::class.java)
        val expected = listOf("首页" to MainActivity::class.java, "登录页面" to LoginActivity::class.java, "进入页面" to SplashActivity::class.java)
        for ((label, target) in expected) {
            assertTrue(ScreenDump.clickText(list, label))
            // nextStartedActivity takes the intent off Robolectric's queue, so each pass of the
            // loop sees only what its own tap started.
            assertEquals(target.name, shadowOf(list).nextStartedActivity.component!!.className)
        }
    }
}
