/*
 * Checks the home tab under Robolectric: the dashboard counts, the add menu, the pulled-down
 * workbench and the to-do, shared, approval and pending-task pages. Fragments are read directly
 * from the fragment managers and their bindings, and list contents come from the adapters' data,
 * often compared with what the store holds. Screens the app opens are identified without running
 * them where possible: screenOf reads the fragment class a FragmentContainerActivity start asks
 * for. followRoute resolves a view intent, launches the activity that handles it and reads the
 * screen that activity starts. Waiting goes through await, which advances the clock one frame per
 * poll so layouts, load-more and delayed work run.
 */
package com.cyratix.fishing.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.cyratix.backend.Json
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.ui.base.act.AppAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.HomeMenuCustomFragment
import com.cyratix.fishing.ui.fragment.home.HomeTwoLevelFragment
import com.cyratix.fishing.ui.fragment.home.search.HomeCooperateSearchFragment
import com.cyratix.fishing.ui.fragment.home.search.HomePendTaskSearchFragment
import com.cyratix.fishing.ui.fragment.home.search.HomePropertySearchFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeApproveTaskFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeCooperateFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomePendTaskFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomePropertyWOFragment
import com.cyratix.fishing.ui.fragment.sign.SignInFragment
import com.cyratix.fishing.ui.fragment.wo.property.distribute.WOPropertyDistributeInfoFragment
import com.cyratix.fishing.widget.common.CustomSearchView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Same fixed-width pattern as stored createTime values, so such strings sort in time order when
 * compared as text.
 */
private val WorkOrderTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** The home tab (dashboard, "+" menu, workbench, to-do tabs, pending tasks). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    private val store get() = AppDriver.backend().store()

    @Before
    fun reset() = AppDriver.reset()

    /** The backend is shared by the test classes: drop the workbench choice these tests save. */
    @After
    fun restoreMenus() = store.change { store.remove("userMenus") { Json.str(it, "userId") == "u1003" } }

    @Test
    fun dashboardCountsTheProjectsOrdersPerPeriodAndAvatarOpensSignIn() {
        val main = AppDriver.login("wangqiang")
        val banner = home(main).mBinding.includeBanner
        assertTrue(ScreenDump.texts(main).containsAll(listOf("王强", "维修工")))
        // Each period starts on a date: today, this week's Monday (a Sunday goes back six days, as
        // java.time weeks run Monday to Sunday), or the first of the month.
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
            // Only the total is waited for; the other four figures are read right after, so they
            // must be filled in the same update.
            await { banner.txtOrderAll.text == "${orders.size}" }
            // Accepted is everything not in the pool, and in hand is accepted minus completed:
            // with today's 4 orders, 1 in the pool and 1 completed, the banner shows 3 accepted
            // and 2 in hand.
            assertEquals("$period accepted", "${orders.size - inPool}", banner.txtOrderReceived.text)
            assertEquals("$period in pool", "$inPool", banner.txtOrderNotReceived.text)
            assertEquals("$period completed", "$done", banner.txtOrderComplete.text)
            assertEquals("$period in hand", "${orders.size - inPool - done}", banner.txtOrderProcessing.text)
        }
        // today: 4 orders, one of them in the pool, one completed without rework
        assertTrue(ScreenDump.clickText(main, "今日"))
        await { banner.txtOrderAll.text == "4" }
        assertEquals("100.0%", home(main).mBinding.txOnePassRate.text)

        // Location is granted before tapping the avatar; the tap must then start a container
        // screen holding SignInFragment.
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
        // The menu entry opens a route rather than a screen: followRoute returns the route and the
        // fragment the link handler starts for it.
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
        assertTrue(ScreenDump.texts(todo.requireView()).contains("2号楼1单元楼道灯不亮"))

        // a repair order needs today's sign-in at its project first
        ScreenDump.clickInRow(todo.mBinding.recyclerView, 0, R.id.btnRight)
        // The sign-in prompt appears in main, and its 去签到 starts the sign-in screen.
        assertTrue(ScreenDump.texts(main).contains("你今日还未在该项目签到，无法处理"))
        grantLocation()
        assertTrue(ScreenDump.clickText(main, "去签到"))
        AppDriver.idle()
        assertEquals(SignInFragment::class.java, screenOf(started(main)))
    }

    @Test
    fun workbenchShowsTheUsersEntriesAndOpensOne() {
        val main = AppDriver.login("wangqiang")
        // a user who never chose gets the first entries the role grants, then 更多
        assertEquals(listOf("客户报修", "定期工作", "派工单", "员工关怀", "更多"), openWorkbench(main))
        assertTrue(ScreenDump.clickText(main, "定期工作"))
        assertEquals("/planOrderList" to "WOPropertyRegularMainFragment", followRoute(main).let { it.first to it.second?.simpleName })
    }

    @Test
    fun customisedWorkbenchIsSavedAndShownInTheNewOrder() {
        val main = AppDriver.login("wangqiang")
        openWorkbench(main)
        assertTrue(ScreenDump.clickText(main, "更多"))
        val screen = AppDriver.follow(main) as FragmentActivity
        // The editor is the first HomeMenuCustomFragment of the screen that 更多 opened.
        val custom = screen.supportFragmentManager.fragments.filterIsInstance<HomeMenuCustomFragment>().first()
        // The full catalogue holds 5 entries; waiting for them means the editor has loaded.
        await { custom.view?.findViewById<RecyclerView>(R.id.all_recycler)?.adapter?.itemCount == 5 }
        val mine = custom.mBinding.selfRecycler
        val all = custom.mBinding.allRecycler
        // The first toolbar item toggles between 管理 and 保存; in edit mode the chosen rows become
        // draggable.
        shadowOf(screen).clickMenuItem(0)                 // 管理
        AppDriver.idle()
        assertTrue((mine.adapter as BaseQuickAdapter<*, *>).draggableModule.isDragEnabled)

        ScreenDump.clickInRow(mine, 3, 0)                            // remove 员工关怀
        ScreenDump.clickInRow(all, 4, 0)                             // add 历史工单
        // Traced: mine starts as 客户报修, 定期工作, 派工单, 员工关怀; removing row 3 and adding 历史工单 gives 客户报修,
        // 定期工作, 派工单, 历史工单; moving row 2 to 0 gives 派工单, 客户报修, 定期工作, 历史工单, the order checked below.
        drag(mine, 2, 0)                                  // 派工单 to the front
        shadowOf(screen).clickMenuItem(0)                 // 保存
        await { ShadowToast.getTextOfLatestToast() == "编辑成功" }

        val saved = store.first("userMenus") { Json.str(it, "userId") == "u1003" }
        // The saved choice keeps the edited order as module codes; the home workbench then shows
        // the same order followed by 更多.
        assertEquals(listOf("gzt-pgd", "gzt-khbx", "gzt-dqgz", "gzt-lsgd"), Json.arr(saved, "moduleCodes").map { it.asString })
        assertEquals(listOf("派工单", "客户报修", "定期工作", "历史工单", "更多"), workbenchNames(main))
    }

    /** A screen recreated (as on rotation) still hands Back to its page: back while editing only ends the edit. */
    @Test
    fun backOnARecreatedWorkbenchEditorEndsTheEdit() {
        val main = AppDriver.login("wangqiang")
        openWorkbench(main)
        assertTrue(ScreenDump.clickText(main, "更多"))
        // The screen is built from the intent 更多 started, then recreated, so the editor checked
        // below is the one restored into the new activity.
        val screen = Robolectric.buildActivity(FragmentContainerActivity::class.java, started(main)).setup().recreate().get()
        val custom = screen.supportFragmentManager.fragments.filterIsInstance<HomeMenuCustomFragment>().first()
        await { custom.view?.findViewById<RecyclerView>(R.id.all_recycler)?.adapter?.itemCount == 5 }
        shadowOf(screen).clickMenuItem(0)                 // 管理
        AppDriver.idle()
        // Back while editing must leave the activity running and only switch dragging off.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        assertFalse((custom.mBinding.selfRecycler.adapter as BaseQuickAdapter<*, *>).draggableModule.isDragEnabled)
    }

    @Test
    fun todoTabFiltersByTypeAndProject() {
        val main = AppDriver.login("wangqiang")
        val todo = page<HomePropertyWOFragment>(main)
        rows(todo, 10)
        filter(main, "巡检工单")
        assertEquals(listOf("WO2401103", "WO2401107"), rows(todo, 2).map { it.orderNo })

        // 项目选择 opens a project picker screen; choosing a project returns to the list with both
        // choices in the filter label.
        assertTrue(ScreenDump.clickText(main, "项目选择"))
        val picker = AppDriver.follow(main)
        await { ScreenDump.texts(picker).contains("锦绣花园项目") }
        assertTrue(ScreenDump.clickText(picker, "锦绣花园项目"))
        await { todo.mBinding.txtFilterName.text == "巡检工单 - 锦绣花园项目" }
        settle()    // the choice reloads the list twice
        // Both remaining rows must belong to project org-p1.
        assertEquals(2, rows(todo, 2).count { it.projectId == "org-p1" })

        // closing the filter bar shows every order in hand again
        todo.mBinding.btnSearchClose.performClick()
        rows(todo, 10)
        assertEquals("项目选择", todo.mBinding.txtSelectProject.text)
    }

    @Test
    fun todoSearchFindsByTextAndSaysWhenNothingMatches() {
        val main = AppDriver.login("wangqiang")
        // The search button opens a separate search screen, picked up with follow.
        page<HomePropertyWOFragment>(main).mBinding.btnSearch.performClick()
        AppDriver.idle()
        val screen = AppDriver.follow(main) as FragmentActivity
        val results = screen.supportFragmentManager.fragments.filterIsInstance<HomePropertySearchFragment>().first()
        search(screen, "漏水")
        assertEquals(listOf("WO2401105"), rows(results, 1).map { it.orderNo })
        search(screen, "不存在的工单")
        await { emptyText(results) == "暂无搜索结果" }
    }

    @Test
    fun todoPagesToTheLastPageAndRefreshShowsNewOrders() {
        val main = AppDriver.login("wangqiang")
        val todo = page<HomePropertyWOFragment>(main)
        rows(todo, 10)
        // Asks for the next page directly; 13 rows means a second page of 3.
        todo.mAdapter.loadMoreModule.loadMoreToLoading()
        assertEquals("WO2401112", rows(todo, 13).last().orderNo)
        // A short second page makes the list report the end of its data.
        assertEquals(LoadMoreStatus.End, todo.mAdapter.loadMoreModule.loadMoreStatus)

        // An in-progress repair order handled by u1003, created today at 23:59, so in the
        // newest-first list it comes first.
        val added = JsonParser.parseString("""{"id": "wo-t701", "code": "WO-T701", "orderType": "repair_flow",
            "procDefKey": "zypgdlc", "workOrderType": "3", "summary": "新派的维修单", "projectId": "org-p1",
            "status": "in_progress", "handlerId": "u1003", "createTime": "${LocalDate.now().atTime(23, 59).format(WorkOrderTime)}"}""").asJsonObject
        store.insert("workOrders", added, null)
        // Removed in finally, since neither @After method touches workOrders.
        try {
            home(main).mBinding.refreshLayout.autoRefresh()
            // Gives the refresh 2000 ms of clock time before waiting on the list.
            AppDriver.advance(2000)
            await { todo.mAdapter.data.firstOrNull()?.orderNo == "WO-T701" }
            // A refresh reloads from the first page, so the list is back to 10 rows with the new
            // order on top.
            assertEquals(10, todo.mAdapter.data.size)
        } finally {
            store.remove("workOrders") { it === added }
        }
    }

    @Test
    fun checkOrdersOpenWithoutSignIn() {
        val main = AppDriver.login("wangqiang")
        val todo = page<HomePropertyWOFragment>(main)
        // The first check order on the first page; unlike the repair order in the to-do test, it
        // opens its handling route with no sign-in prompt.
        val position = rows(todo, 10).indexOfFirst { it.orderType == "ly_check_work_order_flow" }
        ScreenDump.clickInRow(todo.mBinding.recyclerView, position, R.id.btnRight)
        assertEquals("/qualityOrderDeal" to "WOPropertyQCInfoFragment", followRoute(main).let { it.first to it.second?.simpleName })
    }

    @Test
    fun cooperateTabListsOrdersSharedWithTheUserAndSearches() {
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "协同工单"))
        val shared = page<HomeCooperateFragment>(main)
        assertEquals(listOf("WO2401121", "WO2401122"), rows(shared, 2).map { it.orderNo })
        ScreenDump.clickInRow(shared.mBinding.recyclerView, 0, R.id.btnRight)
        assertEquals("/dispatchlistOrderDeal" to "WOPropertyDistributeInfoFragment", followRoute(main).let { it.first to it.second?.simpleName })

        shared.mBinding.btnSearch.performClick()
        AppDriver.idle()
        val screen = AppDriver.follow(main) as FragmentActivity
        search(screen, "外墙")
        val results = screen.supportFragmentManager.fragments.filterIsInstance<HomeCooperateSearchFragment>().first()
        assertEquals(listOf("WO2401122"), rows(results, 1).map { it.orderNo })
    }

    @Test
    fun approvalTabListsPendingApprovalsByType() {
        // zhangwei is used here because wangqiang has nothing to approve, as the next test shows.
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "审批任务"))
        val approvals = page<HomeApproveTaskFragment>(main)
        // pending ones only: the approved close request stays out
        assertEquals(listOf("AU2401001", "AU2401003", "AU2401002"), rows(approvals, 3).map { it.auditCode })
        // the filter offers transfer, delay and submit approvals only
        assertEquals(listOf("审批类型", "转派审批", "延期审批", "提交审批"), filter(main, "转派审批").dropWhile { it != "审批类型" })
        assertEquals(listOf("AU2401002"), rows(approvals, 1).map { it.auditCode })
        ScreenDump.clickInRow(approvals.mBinding.recyclerView, 0, R.id.btnRight)
        assertEquals("LYSmart://workOrder/approveDetail" to "WOCommonApproveFragment", followRoute(main).let { it.first to it.second?.simpleName })
        // clearing the type lists them all again
        filter(main, "转派审批")
        assertEquals(listOf("AU2401001", "AU2401003", "AU2401002"), rows(approvals, 3).map { it.auditCode })
        // With no filter set, the result bar is hidden.
        assertFalse(approvals.mBinding.filterResultContainer.isShown)
    }

    @Test
    fun approvalTabOfAUserWithNothingToApproveSaysSo() {
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "审批任务"))
        val approvals = page<HomeApproveTaskFragment>(main)
        await { emptyText(approvals) == "暂无数据" }
    }

    @Test
    fun pendingTasksFilterByFlowAndOvertimeAndOpenTheHandlingScreen() {
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "待办任务"))
        val tasks = page<HomePendTaskFragment>(main)
        // property tasks only: the customer's repair request is not among them
        assertTrue(rows(tasks, 10).none { it.pendingType != "property_task" })
        // The count is of all 12 matching tasks, not of the 10 on the first page.
        assertEquals("共12个筛选结果", tasks.mBinding.txtFilterNum.text)
        filter(main, "派工单", "已超时")
        assertEquals(listOf("WO2401102", "WO2401106", "WO2401110"), rows(tasks, 3).map { it.workOrderCode })
        assertEquals("派工单 - 已超时", tasks.mBinding.txtFilterName.text)

        ScreenDump.clickInRow(tasks.mBinding.recyclerView, 0, R.id.btnRight)
        // A pending task opens its screen directly, not through a route.
        assertEquals(WOPropertyDistributeInfoFragment::class.java, screenOf(started(main)))

        tasks.mBinding.btnSearch.performClick()
        AppDriver.idle()
        val screen = AppDriver.follow(main) as FragmentActivity
        search(screen, "水泵")
        val results = screen.supportFragmentManager.fragments.filterIsInstance<HomePendTaskSearchFragment>().first()
        assertEquals(listOf("WO2401112"), rows(results, 1).map { it.workOrderCode })
    }

    //================================================================================
    // Steps
    //================================================================================

    private fun home(main: FragmentActivity): HomeMainFragment =
        main.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().first()

    /** The home pager's page of type [T], once its tab has been shown. */
    private inline fun <reified T : Fragment> page(main: FragmentActivity): T {
        // Pages are created when their tab is shown, so this waits for one of type T; the reified
        // T makes the is check possible.
        await { home(main).childFragmentManager.fragments.any { it is T } }
        return home(main).childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * Opens the shown tab's 筛选 dialog, picks [choices] and confirms; returns the dialog's texts.
     */
    private fun filter(main: Activity, vararg choices: String): List<String> {
        assertTrue(ScreenDump.clickText(main, "筛选"))
        // Waits for the filter dialog itself; other dialogs do not count.
        await { (ShadowDialog.getLatestDialog() as? CustomItemDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Texts are captured before any choice is clicked, so they are the dialog's full options.
        val shown = ScreenDump.texts(dialog)
        // Clicks each choice in order, then 确定; the click results are not checked.
        for (choice in choices.toList() + "确定") ScreenDump.clickText(dialog, choice)
        AppDriver.idle()
        return shown
    }

    /** Pulls the home page down to its second level and returns the workbench entries. */
    private fun openWorkbench(main: FragmentActivity): List<String> {
        // Opens with animation; 500 ms of clock lets it finish before the entries are read.
        home(main).mBinding.twoHeader.openTwoLevel(true)
        AppDriver.advance(500)
        await { workbenchNames(main).size > 1 }
        return workbenchNames(main)
    }

    private fun workbenchNames(main: FragmentActivity): List<String> =
        (home(main).childFragmentManager.fragments.filterIsInstance<HomeTwoLevelFragment>().first()
            .mBinding.recycleIcon.adapter as BaseQuickAdapter<*, *>).data.map { (it as AppletInfo).name }

    /** Drags row [from] of a list onto row [to], as the touch helper does while the finger moves. */
    private fun drag(recycler: RecyclerView, from: Int, to: Int) {
        val module = (recycler.adapter as BaseQuickAdapter<*, *>).draggableModule
        // Moves one step at a time, swapping holders p and p-1, so only upward moves (from > to)
        // do anything: drag(x, 2, 0) swaps 2 with 1, then 1 with 0. Idling between steps lets the
        // list lay out the holders at their new positions.
        for (p in from downTo to + 1) {
            AppDriver.idle()
            module.onItemDragMoving(recycler.findViewHolderForAdapterPosition(p)!!, recycler.findViewHolderForAdapterPosition(p - 1)!!)
        }
        AppDriver.idle()
    }

    /** Waits until the list has loaded [count] rows (or shows its empty text) and returns them. */
    private fun <T> rows(list: BaseListFragment<*, T>, count: Int? = null): List<T> {
        // With a count, waits for exactly that many rows, and an empty list never satisfies it;
        // without one, any row or a shown empty text ends the wait.
        await { list.mAdapter.data.size == count || count == null && (list.mAdapter.data.isNotEmpty() || emptyText(list) != null) }
        return list.mAdapter.data
    }

    /** The text of the list's empty view, when it shows one. */
    private fun emptyText(list: BaseListFragment<*, *>): String? {
        if (list.mAdapter.data.isNotEmpty()) return null
        // No empty layout also gives null; otherwise the layout's first text is returned.
        return ScreenDump.texts(list.mAdapter.emptyLayout ?: return null).firstOrNull()
    }

    /** Waits for [done], letting frames (list layout and its load-more) and delayed work run. */
    private fun await(done: () -> Boolean) = AppDriver.waitUntil { AppDriver.advance(16); done() }

    /** Lets every request in flight answer. */
    private fun settle() = repeat(20) { AppDriver.advance(16); Thread.sleep(20) }

    private fun search(screen: Activity, key: String) {
        // Takes the first CustomSearchView under the screen and fails if there is none.
        val box = (ScreenDump.find(screen.window.decorView) { it is CustomSearchView } as CustomSearchView?) ?: error("no search box")
        box.mBinding.customInput.setText(key)
        AppDriver.advance(500)
    }

    /** The screen (fragment class) a FragmentContainerActivity start asks for. */
    private fun screenOf(intent: Intent?): Class<*>? = intent?.getSerializableExtra(AppAct.F_TAG) as? Class<*>

    // Takes the next started activity off the shadow's queue, so each start is read once.
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    /** The route [from] opened (openScheme), and the screen LinkForwardActivity opens for it. */
    @Suppress("UNCHECKED_CAST")
    private fun followRoute(from: Activity): Pair<String, Class<*>?> {
        val intent = started(from)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Resolves through the package manager to the activity declared for this link.
        val target = from.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: error("nothing opens ${intent.data}")
        val link = AppDriver.launch(Class.forName(target) as Class<Activity>, intent)
        // Returns the link as text and the fragment class the launched handler starts.
        return intent.data.toString() to screenOf(shadowOf(link).nextStartedActivity)
    }

    private fun grantLocation() = shadowOf(AppDriver.app())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
