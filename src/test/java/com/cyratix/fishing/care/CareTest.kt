package com.cyratix.fishing.care

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.grid.GridMainFragment
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.HomeTwoLevelFragment
import com.cyratix.fishing.ui.fragment.home.evaluate.EvaluateDetailFragment
import com.cyratix.fishing.ui.fragment.home.search.HomeCallSearchFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeCallWoFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeEvaluateFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeEvaluateWaitingFragment
import com.cyratix.fishing.ui.fragment.home.workpreview.BaseWorkPreviewWOFragment
import com.cyratix.fishing.ui.fragment.home.workpreview.WorkPreviewWOPatrolFragment
import com.cyratix.fishing.widget.common.CustomSearchView
import com.property.unilibrary.OulaUniModuleEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The work preview, staff care (periodic evaluations, orders waiting for a rating) and call orders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CareTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * A getter rather than a field: each use goes through AppDriver.backend(), which starts the
     * server on its first call and returns that same server afterwards, so all test classes share
     * one store.
     */
    private val store get() = AppDriver.backend().store()

    @Before
    fun reset() = AppDriver.reset()

    /** The backend is shared by the test classes: zhangwei works as project manager again. */
    @After
    fun restore() = store.change { store.find("users", "userId", "u1001").addProperty("currentIdentityCode", "ID-1001-PM") }

    /**
     * Before login, zhangwei is switched to the grid keeper identity, so the grid tab and its
     * preview button are the ones that role gets. restore sets the project manager identity back
     * afterwards.
     */
    @Test
    fun workPreviewListsTheComingPlansByMonthAndWorkLine() {
        // zhangwei as 网格管家 of 滨江壹号
        store.change { store.find("users", "userId", "u1001").addProperty("currentIdentityCode", "ID-1001-GK") }
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "网格"))
        AppDriver.waitUntil { ScreenDump.texts(main).contains("2幢") }
        // the avatar of the grid page
        main.supportFragmentManager.fragments.filterIsInstance<GridMainFragment>().first().requireView()
            .findViewById<View>(R.id.btn_preview).performClick()
        AppDriver.idle()
        // btn_preview starts an activity, so the preview screen is reached by following the intent
        // recorded on main.
        val preview = AppDriver.follow(main) as FragmentActivity
        assertTrue(ScreenDump.texts(preview).toString(), ScreenDump.texts(preview).containsAll(listOf("工作预览", "计划工单", "巡查工单")))

        // the coming plans of the project, soonest first, one row a month; the past one is left out
        val plans = page<BaseWorkPreviewWOFragment>(preview) { it.javaClass == BaseWorkPreviewWOFragment::class.java }
        // The exact-class test above stops a subclass of BaseWorkPreviewWOFragment from being
        // taken as the plans page. The wait ends once its adapter holds at least one month.
        await { plans.mAdapter.data.isNotEmpty() }
        val month = DateTimeFormatter.ofPattern("yyyy年MM月")
        // Plans lie 2, 5 and 40 days ahead. Days 2 and 5 may fall in one month, and then distinct
        // merges them into a single row. Day 40 is 35 days after day 5, longer than any month, so
        // it always gives a month of its own: two or three rows in all.
        val months = listOf(2L, 5L, 40L).map { LocalDate.now().plusDays(it).format(month) }.distinct()
        assertEquals(months, plans.mAdapter.data.map { it.yearMonth })
        // flatMap joins the plan lists of all month rows into one list of names, so both the plans
        // and their order across months are checked.
        assertEquals(listOf("消防设施月度检查", "电梯季度保养", "二次供水水箱清洗"), plans.mAdapter.data.flatMap { m -> m.eulerWorkPreviewDetailVOList!!.map { it.workPlanName } })
        assertEquals(months[0], plans.mBinding.includeTitle.txtTime.text)
        // LocalDate prints as year-month-day with dashes, which matches the plan time text in the
        // first row.
        assertTrue(rowTexts(plans.mBinding.recyclerView, 0).containsAll(listOf("消防设施月度检查", "消防", "计划时间: ${LocalDate.now().plusDays(2)} 09:00:00")))

        // 筛选 by work line
        plans.mBinding.includeTitle.btnFilter.performClick()
        await { (ShadowDialog.getLatestDialog() as? CustomItemDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // This overload fails with an error when the text is missing, and it idles after clicking.
        // The work line is selected first, then confirmed.
        ScreenDump.clickText(dialog, "电梯")
        ScreenDump.clickText(dialog, "确定")
        await { plans.mAdapter.data.size == 1 && plans.mAdapter.data[0].eulerWorkPreviewDetailVOList!!.size == 1 }
        assertEquals("电梯季度保养", plans.mAdapter.data[0].eulerWorkPreviewDetailVOList!![0].workPlanName)

        // The activity overload returns false instead of failing when no shown view carries the
        // text, hence the assertTrue.
        assertTrue(ScreenDump.clickText(preview, "巡查工单"))
        val patrol = page<WorkPreviewWOPatrolFragment>(preview)
        await { patrol.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("园区夜间巡查"), patrol.mAdapter.data.flatMap { m -> m.eulerWorkPreviewDetailVOList!!.map { it.workPlanName } })
    }

    @Test
    fun staffCareShowsTheProjectsEvaluationsAndTheirItems() {
        val main = AppDriver.login("wangqiang")
        openWorkbench(main)
        assertTrue(ScreenDump.clickText(main, "员工关怀"))
        val list = followRoute(main, "/periodEvaluate")
        val evaluations = page<HomeEvaluateFragment>(list)
        await { evaluations.mAdapter.data.size == 2 }
        // 2 owners replied to 20 questionnaires: stars 5, 4, 4, 3
        val row = rowTexts(evaluations.mBinding.recyclerView, 0)
        // The score is the mean of the four stars, (5 + 4 + 4 + 3) / 4 = 4.0, and 2/20 pairs the
        // replies with the questionnaires.
        assertTrue(row.toString(), row.containsAll(listOf("本季度业主满意度评价", "4.0", "2/20", "进行中")))
        assertTrue(rowTexts(evaluations.mBinding.recyclerView, 1).toString(), rowTexts(evaluations.mBinding.recyclerView, 1).contains("已结束"))

        evaluations.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.idle()
        val detail = AppDriver.follow(list) as FragmentActivity
        val items = page<EvaluateDetailFragment>(detail)
        await { items.mAdapter.data.size == 2 }
        // This header value of 4.5 and the 3.5 checked after the click below average to the list
        // row's 4.0.
        assertEquals(listOf("服务态度", "4.5", "2/20"), listOf(items.mBinding.txtTitle.text, items.mBinding.txtPoint.text, items.mBinding.txtRange.text).map { it.toString() })
        val reply = rowTexts(items.mBinding.recyclerView, 0)
        assertTrue(reply.toString(), reply.containsAll(listOf("3号楼 3-2-101", "希望加快报修响应")))
        // Tapping the second item's label moves the header to that item, so txtPoint changes on
        // the same screen.
        assertTrue(ScreenDump.clickText(detail, "维修及时"))
        assertEquals("3.5", items.mBinding.txtPoint.text.toString())

        // the invitation goes out through the share dialog
        items.mBinding.btnInvite.performClick()
        AppDriver.idle()
        assertTrue(ScreenDump.texts(detail).toString(), ScreenDump.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("分享到"))
    }

    @Test
    fun ordersWaitingForTheOwnersRatingHaveTheirOwnTab() {
        val main = AppDriver.login("wangqiang")
        // 待评价 is a home tab whose fragment is a direct child of HomeMainFragment, which is why
        // homePage is used here rather than page.
        assertTrue(ScreenDump.clickText(main, "待评价"))
        val waiting = homePage<HomeEvaluateWaitingFragment>(main)
        await { waiting.mAdapter.data.isNotEmpty() }
        // the finished customer order of 锦绣花园 that the owner has not rated
        assertEquals(listOf("wo-151"), waiting.mAdapter.data.map { it.eventId })
        assertTrue(rowTexts(waiting.getRecyclerView(), 0).containsAll(listOf("客户报修", "业主报修：阳台地漏返水", "周女士", "3号楼 3-2-101", "分享")))
    }

    @Test
    fun callOrdersListSearchAndOpenTheirHandling() {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "催缴工单"))
        val calls = homePage<HomeCallWoFragment>(main)
        await { calls.mAdapter.data.size == 2 }
        val row = rowTexts(calls.getRecyclerView(), 0)
        // The total splits into this year and earlier years: 1200.00 + 436.50 = 1636.50.
        assertTrue(row.toString(), row.containsAll(listOf("催缴工单", "执行中", "催缴总金额：￥1636.50，本年：￥1200.00，往年：￥436.50", "2幢1单元101")))
        assertEquals("部分完成", rowTexts(calls.getRecyclerView(), 1)[1])

        // 分享 regenerates the reminder's payment order, then offers the share
        val orders = store.list("payOrders").size
        // btnLeft of the first row is 分享. The count taken just before lets the new payment order
        // be told apart from the seeded ones.
        calls.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnLeft).performClick()
        // While no dialog exists, ?.let yields null, so the condition is false instead of
        // crashing.
        await { ShadowDialog.getLatestDialog()?.let { it.isShowing && ScreenDump.texts(it.window!!.decorView).contains("分享到") } == true }
        val order = store.list("payOrders").last()
        assertEquals(orders + 1, store.list("payOrders").size)
        assertEquals(listOf("BL2405001", "1636.50", "unpaid"), listOf("billCode", "amount", "state").map { order[it].asString })
        // The new order is removed by identity (===), so later tests and classes see only the
        // seeded payment orders.
        store.remove("payOrders") { it === order }
        ShadowDialog.getLatestDialog().dismiss()

        // its handling opens in the call-order mini program
        calls.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnRight).performClick()
        AppDriver.idle()
        val started = OulaUniModuleEngine.getInstance().startRequests.last()
        // wo-c1 is the id of the first call order. The url value that follows is not checked.
        assertTrue(started.path, started.path.startsWith("pages/call/detail?id=wo-c1&url="))

        assertTrue(ScreenDump.clickText(main, "搜索"))
        val screen = AppDriver.follow(main) as FragmentActivity
        val results = page<HomeCallSearchFragment>(screen)
        val box = (ScreenDump.find(screen.window.decorView) { it is CustomSearchView } as CustomSearchView?) ?: error("no search box")
        box.mBinding.customInput.setText("201")
        // Moves the main looper clock on by 500 ms, so work that the text change scheduled with a
        // delay falls due.
        AppDriver.advance(500)
        await { results.mAdapter.data.size == 1 }
        assertTrue(rowTexts(results.getRecyclerView(), 0).contains("1幢1单元201"))
    }

    //================================================================================
    // Steps
    //================================================================================

    /** The fragment of type [T] hosted by [activity] (directly or in a pager), once it is there. */
    private inline fun <reified T : Fragment> page(activity: FragmentActivity, crossinline test: (T) -> Boolean = { true }): T {
        // Polls the whole fragment tree, including fragments nested in pagers, until a fragment of
        // type T that passes test is attached.
        await { all(activity.supportFragmentManager).any { it is T && test(it) } }
        return all(activity.supportFragmentManager).filterIsInstance<T>().first { test(it) }
    }

    /**
     * Depth first: each fragment comes before the fragments its child manager holds, and recursion
     * ends at fragments that have no children.
     */
    fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> homePage(main: MainActivity): T {
        // Unlike page, this searches only the direct children of the first HomeMainFragment.
        // first() throws if main hosts none.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().first()
        await { home.childFragmentManager.fragments.any { it is T } }
        return home.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Pulls the home page down to its second level (the workbench). */
    private fun openWorkbench(main: MainActivity) {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().first()
        home.mBinding.twoHeader.openTwoLevel(true)
        AppDriver.advance(500)
        // The wait ends once a HomeTwoLevelFragment exists and its icon adapter holds an
        // AppletInfo named 员工关怀. While either is missing, the let chain yields null and the
        // condition stays false.
        await {
            home.childFragmentManager.fragments.filterIsInstance<HomeTwoLevelFragment>().firstOrNull()
                ?.let { (it.mBinding.recycleIcon.adapter as BaseQuickAdapter<*, *>).data.any { a -> (a as AppletInfo).name == "员工关怀" } } == true
        }
    }

    /** The route [from] opened, and the screen that the app's link handler opens for it. */
    @Suppress("UNCHECKED_CAST")
    private fun followRoute(from: Activity, route: String): FragmentActivity {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
        assertEquals(route, intent.data.toString())
        // Resolution goes through the package manager's intent filters, so the activity declared
        // for the link opens the route, not a class the test names.
        val target = from.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: error("nothing opens $route")
        val link = AppDriver.launch(Class.forName(target) as Class<Activity>, intent)
        return AppDriver.follow(link) as FragmentActivity
    }

    private fun rowTexts(recycler: RecyclerView, position: Int): List<String> {
        // A row outside the laid-out range has no holder, so findViewHolderForAdapterPosition
        // would return null. Scrolling and idling first let the holder be created.
        recycler.scrollToPosition(position)
        AppDriver.idle()
        return ScreenDump.texts(recycler.findViewHolderForAdapterPosition(position)?.itemView ?: error("row $position not shown"))
    }

    /** Waits for [done], letting frames and delayed work run. */
    private fun await(done: () -> Boolean) = AppDriver.waitUntil { AppDriver.advance(16); done() }
}
