package com.cyratix.fishing.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.backend.Json
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.ui.base.act.AppAct
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomePropertyWOFragment
import com.cyratix.fishing.ui.fragment.sign.SignInFragment
import com.cyratix.fishing.widget.common.CustomSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate

/** Issue 7: the home tab (dashboard, "+" menu, workbench, to-do tabs, pending tasks). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomeTest {

    private val store get() = AppDriver.backend().store()

    @Before
    fun reset() = AppDriver.reset()

    @Test
    fun dashboardCountsTheProjectsOrdersPerPeriodAndAvatarOpensSignIn() {
        val main = AppDriver.login("wangqiang")
        val banner = home(main).mBinding.includeBanner
        assertTrue(ScreenDump.texts(main).containsAll(listOf("王强", "维修工")))
        for ((period, from) in listOf("今日" to LocalDate.now(), "本周" to LocalDate.now().with(DayOfWeek.MONDAY),
                "本月" to LocalDate.now().withDayOfMonth(1))) {
            assertTrue(ScreenDump.clickText(main, period))
            // 应急/维修 orders of 锦绣花园 created in the period, as stored
            val orders = store.where("workOrders") {
                Json.str(it, "projectId") == "org-p1" && Json.str(it, "workOrderType") in listOf("2", "3") &&
                    Json.str(it, "createTime")!! >= "$from 00:00:00"
            }
            val inPool = orders.count { Json.str(it, "status") == "to_be_accepted" }
            val done = orders.count { Json.str(it, "status") == "completed" }
            AppDriver.waitUntil { banner.txtOrderAll.text == "${orders.size}" }
            assertEquals("$period accepted", "${orders.size - inPool}", banner.txtOrderReceived.text)
            assertEquals("$period in pool", "$inPool", banner.txtOrderNotReceived.text)
            assertEquals("$period completed", "$done", banner.txtOrderComplete.text)
            assertEquals("$period in hand", "${orders.size - inPool - done}", banner.txtOrderProcessing.text)
        }
        // today: 4 orders, one of them in the pool, one completed without rework
        assertTrue(ScreenDump.clickText(main, "今日"))
        AppDriver.waitUntil { banner.txtOrderAll.text == "4" }
        assertEquals("100.0%", home(main).mBinding.txOnePassRate.text)

        grantLocation()
        main.findViewById<View>(R.id.btn_preview).performClick()
        AppDriver.idle()
        assertEquals(SignInFragment::class.java, screenOf(started(main)))
    }

    @Test
    fun addMenuListsNewOrderEntriesAndOpensTheChosenOne() {
        val main = AppDriver.login("wangqiang")
        main.findViewById<View>(R.id.btn_add).performClick()
        AppDriver.idle()
        assertTrue(ScreenDump.texts(main).contains("新增工单"))
        assertTrue(ScreenDump.clickText(main, "公司投诉"))
        val (route, screen) = followRoute(main)
        assertEquals("/companyComplaintOrderCreate", route)
        assertEquals("WoCustomerCompanyComplaintEditFragment", screen?.simpleName)
    }

    @Test
    fun todoTabListsOrdersInHandAndOpensOnlyAfterSignIn() {
        val main = AppDriver.login("wangqiang")
        val todo = page<HomePropertyWOFragment>(main)
        val first = rows(todo, 10)
        // newest first, only wangqiang's orders in hand
        assertEquals("WO2401101", first[0].orderNo)
        assertTrue(texts(todo.requireView()).contains("2号楼1单元楼道灯不亮"))

        // a repair order needs today's sign-in at its project first
        clickInRow(todo.mBinding.recyclerView, 0, R.id.btnRight)
        assertTrue(ScreenDump.texts(main).contains("你今日还未在该项目签到，无法处理"))
        grantLocation()
        assertTrue(ScreenDump.clickText(main, "去签到"))
        AppDriver.idle()
        assertEquals(SignInFragment::class.java, screenOf(started(main)))
    }

    //================================================================================
    // Steps
    //================================================================================

    private fun home(main: FragmentActivity): HomeMainFragment =
        main.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().first()

    /** The home pager's page of type [T], once its tab has been shown. */
    private inline fun <reified T : Fragment> page(main: FragmentActivity): T {
        AppDriver.waitUntil { home(main).childFragmentManager.fragments.any { it is T } }
        return home(main).childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Waits until the list has loaded [count] rows (or shows its empty text) and returns them. */
    private fun <T> rows(list: BaseListFragment<*, T>, count: Int? = null): List<T> {
        AppDriver.waitUntil { list.mAdapter.data.size == count || count == null && (list.mAdapter.data.isNotEmpty() || emptyText(list) != null) }
        return list.mAdapter.data
    }

    /** The text of the list's empty view, when it shows one. */
    private fun emptyText(list: BaseListFragment<*, *>): String? {
        if (list.mAdapter.data.isNotEmpty()) return null
        return texts(list.mAdapter.emptyLayout ?: return null).firstOrNull()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the view [id] of row [position], scrolled into view. */
    private fun clickInRow(recycler: RecyclerView, position: Int, id: Int) {
        recycler.scrollToPosition(position)
        AppDriver.idle()
        val row = recycler.findViewHolderForAdapterPosition(position) ?: error("row $position not shown")
        row.itemView.findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /** Lets debounced and delayed work (typing, refresh animations) run. */
    private fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppDriver.idle()
    }

    private fun search(screen: Activity, key: String) {
        val box = find(screen.window.decorView, CustomSearchView::class.java) ?: error("no search box")
        box.mBinding.customInput.setText(key)
        advance(500)
    }

    private fun <V : View> find(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The screen (fragment class) a FragmentContainerActivity start asks for. */
    private fun screenOf(intent: Intent?): Class<*>? = intent?.getSerializableExtra(AppAct.F_TAG) as? Class<*>

    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    /** The route [from] opened (openScheme), and the screen LinkForwardActivity opens for it. */
    @Suppress("UNCHECKED_CAST")
    private fun followRoute(from: Activity): Pair<String, Class<*>?> {
        val intent = started(from)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val target = from.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: error("nothing opens ${intent.data}")
        val link = AppDriver.launch(Class.forName(target) as Class<Activity>, intent)
        return intent.data.toString() to screenOf(shadowOf(link).nextStartedActivity)
    }

    private fun grantLocation() = shadowOf(AppDriver.app())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
