/*
 * Tests the identity switch from the 我的 tab, the user refresh run by CoreService, and the screen
 * of a user without menus. The tests edit zhangwei's record in the shared backend store, and the
 * @After restore writes back his identity code and name so other test classes see the seeded
 * values. Roles are chosen on a NumberPicker found inside the latest dialog. Robolectric only
 * records service starts, so runService takes the intent the screens asked for and runs
 * CoreService with it by hand.
 */
package com.cyratix.fishing.session

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.component.CoreService
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.ui.activity.LoginActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Switching identity, the background refresh of the user, the screen of a user without menus. */
@RunWith(RobolectricTestRunner::class)
class RoleTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * A getter, so each use looks the user up again in the current store instead of keeping one
     * JsonObject across tests.
     */
    private val zhangwei: JsonObject get() = AppDriver.backend().store().find("users", "userId", "u1001")

    @Before
    fun reset() = AppDriver.reset()

    /** The backend is shared by the test classes: put back what these tests change. */
    @After
    fun restore() = AppDriver.backend().store().change {
        // Writes happen inside store.change, the same wrapper the tests use for their own edits.
        zhangwei.addProperty("currentIdentityCode", "ID-1001-PM")
        zhangwei.addProperty("fullname", "张伟")
    }

    @Test
    fun switchingToTheHousekeeperRestartsWithItsTabs() {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "我的"))
        // clickText returns false until the 切换角色 entry is on screen, so the wait retries the click
        // until the tab has loaded.
        AppDriver.waitUntil { ScreenDump.clickText(main, "切换角色") }
        AppDriver.idle()

        val wheel = wheel()
        wheel.value = wheel.displayedValues.indexOfFirst { it.contains("网格管家") }
        assertTrue(ScreenDump.clickText(main, "确定"))
        // The switch is done once main queues a new activity; peek leaves it queued for follow
        // below.
        AppDriver.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast())
        // The backend record now holds the housekeeper identity, and the toast confirms the sync.
        assertEquals("ID-1001-GK", zhangwei.get("currentIdentityCode").asString)

        // The activity main starts in turn starts another, and that second one must be the rebuilt
        // MainActivity.
        val restarted = AppDriver.follow(AppDriver.follow(main))
        assertEquals(MainActivity::class.java, restarted.javaClass)
        val texts = ScreenDump.texts(restarted)
        for (tab in listOf("首页", "接单池", "我的")) assertTrue(texts.toString(), texts.contains(tab))
        // The housekeeper's menus leave out 调度台.
        assertFalse(texts.toString(), texts.contains("调度台"))
        assertEquals("grid_housekeeper", AppInfo.selectUserIdentity?.jobCode)
        // the restarted screen's refresh asks for the new identity's employee record
        runService(CoreService.FLAG_REFRESH_USER)
        // The refresh answers asynchronously; the wait ends when the stored employee record
        // carries the new identity code.
        AppDriver.waitUntil { AppInfo.userBaseInfo?.popularIdentityCode == "ID-1001-GK" }
    }

    @Test
    fun backgroundRefreshShowsTheChangedName() {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "我的"))
        AppDriver.waitUntil { ScreenDump.texts(main).contains("张伟") }

        // Only the backend changes; the name on screen updates only after the service below runs.
        AppDriver.backend().store().change { zhangwei.addProperty("fullname", "张伟民") }
        runService(CoreService.FLAG_REFRESH_USER)
        AppDriver.waitUntil { ScreenDump.texts(main).contains("张伟民") }
        assertEquals("张伟民", AppInfo.userBaseInfo?.fullname)
    }

    @Test
    fun userWithoutMenusPicksRoleOrLogsInAgain() {
        val main = AppDriver.login("lina")
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("客服专员"))
        // Tapping lina's identity opens the role picker, whose wheel must list a project.
        assertTrue(ScreenDump.clickText(main, "客服专员"))
        AppDriver.idle()
        assertTrue(wheel().displayedValues.toList().toString(), wheel().displayedValues.any { it.contains("锦绣花园项目") })
        // Dismissed so that the next clickText reaches the main screen, not the dialog.
        ShadowDialog.getLatestDialog().dismiss()

        assertTrue(ScreenDump.clickText(main, "重新登录"))
        assertEquals(LoginActivity::class.java, AppDriver.newIntent(main).javaClass)
        assertTrue(main.isFinishing)
        assertNull(AppInfo.getLoginInfo())
    }

    /** The wheel of the role picker on screen. */
    private fun wheel(): NumberPicker = find(ShadowDialog.getLatestDialog().window!!.decorView) ?: error("no role picker shown")

    /**
     * Depth-first search that returns the view itself if it is a NumberPicker, otherwise the first
     * match among its children in order, and null for any other leaf.
     */
    private fun find(view: View): NumberPicker? = when (view) {
        is NumberPicker -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the latest CoreService start the screens asked for with [action], as the system would. */
    private fun runService(action: String) {
        val app = shadowOf(AppDriver.app())
        // generateSequence drains the queue of started services until it returns null; last picks
        // the latest start with the action and throws if there is none.
        val intent = generateSequence { app.nextStartedService }.last { it.action == action }
        // Builds the service with that intent, creates it and calls onStartCommand with flags 0
        // and start id 1.
        Robolectric.buildService(CoreService::class.java, intent).create().startCommand(0, 1)
    }
}
