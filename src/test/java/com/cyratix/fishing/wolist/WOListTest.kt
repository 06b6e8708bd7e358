/*
 * Drives the app under Robolectric through the work-order screens. Each test logs in through
 * AppDriver, walks from the main screen through LinkForwardActivity routes to a list, then reads
 * rows, taps them, opens search or the filter dialog, and checks which screen a tap would start.
 * next() pulls each started Intent, and AppDriver.launch and follow turn it into the following
 * screen. List state is read by polling with await, which advances the clock in 16 ms steps so
 * layout, paging and delayed requests can run. Orders a test inserts into the backend store are
 * recorded in added and removed after that test.
 */
package com.cyratix.fishing.wolist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.bean.result.wo.WOPgListInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyECListInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyOPListInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyRegularListInfo
import com.cyratix.fishing.bean.result.wo.WoProposaListInfo
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.helper.const_.WebCommonUrl
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.ui.activity.LinkForwardActivity
import com.cyratix.fishing.ui.base.act.AppAct
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseCommonWOFilterFragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment
import com.cyratix.fishing.ui.fragment.wo.list.complain.WOPgComplainDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.distribute.WOPgListMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.inquiry.WOInquiryDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.proposal.WoProposalDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.regular.WoPropertyRegularDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.repair.WOCustomerRepairDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.repair.WOCustomerRepairListMainFragment
import com.cyratix.fishing.ui.fragment.wo.property.distribute.WOPropertyDistributeInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.dj.WOPropertyDjInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.handle.detail.UnqualifiedHandleDetailFragment
import com.cyratix.fishing.ui.fragment.wo.property.op.WOPropertyOPInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.qc.WOPropertyQCInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.rectify.detail.RecitifyDetailInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.supplier.detail.UnqualifiedSupplierDetailInfoFragment
import com.cyratix.fishing.widget.common.CustomSearchView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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

/** "my work orders" and the list, search and filter screens of each order type. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class WOListTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * A getter, so every use asks AppDriver for its current backend instead of keeping one from
     * before reset.
     */
    private val store get() = AppDriver.backend().store()
    /**
     * The exact objects addOrder inserted. dropAdded matches them by reference, so seeded orders
     * with equal content stay in the store.
     */
    private val added = mutableListOf<JsonObject>()

    /**
     * Runs before every test; each test then logs in again on its own.
     */
    @Before
    fun reset() = AppDriver.reset()

    @After
    fun dropAdded() {
        // Removes only the rows this test inserted. The list needs no clearing because JUnit 4
        // builds a new instance for each test method.
        store.remove("workOrders") { o -> added.any { it === o } }
    }

    //======================================================================================
    // Jobs: one list per order type (我的 > 我的工单 > entry), as 张伟 (u1001)
    //======================================================================================

    @Test
    fun dispatchOrders() = listJob("派工单", listOf("WO2401121", "WO2402301"), "排风", WOPropertyDistributeInfoFragment::class.java)

    /**
     * Each job passes the entry label, the two order numbers expected in this order on the first
     * tab, a search word that must match only the second, and the detail screen the first row
     * opens.
     */
    @Test
    fun complaintOrders() = listJob("客户投诉", listOf("WO2402311", "WO2402312"), "巡逻", WOPgComplainDetailFragment::class.java)

    @Test
    fun inquiryOrders() = listJob("客户问询", listOf("WO2402321", "WO2402322"), "停车", WOInquiryDetailFragment::class.java)

    @Test
    fun repairOrders() = listJob("客户报修", listOf("WO2402331", "WO2402332"), "玻璃", WOCustomerRepairDetailFragment::class.java)

    @Test
    fun unqualifiedOrders() = listJob("不合格处理单", listOf("WO2402341", "WO2402342"), "垃圾", UnqualifiedHandleDetailFragment::class.java)

    @Test
    fun rectifyOrders() = listJob("不合格整改单", listOf("WO2402351", "WO2402352"), "监控", RecitifyDetailInfoFragment::class.java)

    @Test
    fun supplierOrders() = listJob("供方不合格单", listOf("WO2402361", "WO2402362"), "电梯", UnqualifiedSupplierDetailInfoFragment::class.java)

    /**
     * WO2402371 is also the order the resource screen below expects under res-01.
     */
    @Test
    fun regularOrders() = listJob("定期工作", listOf("WO2402371", "WO2402372"), "发电机", WoPropertyRegularDetailFragment::class.java)

    /**
     * WO2402381 is likewise the order expected under patrol point pp-01 below.
     */
    @Test
    fun patrolOrders() = listJob("秩序巡更", listOf("WO2402381", "WO2402382"), "地库", WOPropertyOPInfoFragment::class.java)

    /** The checks of the identity's project (锦绣花园) only; no search on this list. */
    @Test
    fun pointCheckRecords() = listJob("设备点检", listOf("WO2402391", "WO2402392"), null, WOPropertyDjInfoFragment::class.java)

    /** The proposals of the identity's community only; they open their reply page directly. */
    @Test
    fun serviceProposals() = listJob("服务建议", listOf("wo-401", "wo-402"), null, WoProposalDetailFragment::class.java)

    /** 品质检查 (/qualityOrderList), as 王强 (u1003): his QC order opens its handling page; the search finds it. */
    @Test
    fun qualityOrders() {
        // A different login from openList, so this test routes to its list itself instead of going
        // through the mine tab.
        val main = AppDriver.login("wangqiang")
        // openRouter starts an Intent; next(main) takes it, and LinkForwardActivity resolves it
        // into the list screen.
        main.openRouter(AppRouter(moduleType = "original_type", innerLinkPath = "/qualityOrderList"))
        val screen = AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, next(main))) as FragmentActivity
        // codes waits for exactly one row, so a second order for this user would keep it waiting
        // instead of failing the comparison.
        assertEquals(listOf("WO2401108"), codes(list(screen, 0), 1))
        clickRow(list(screen, 0), 0)
        val started = next(screen)
        assertEquals(WOPropertyQCInfoFragment::class.java, screenOf(started))
        // The handling Intent carries a TransProcInfo; editAble true is what the tests treat as
        // opening for handling rather than viewing.
        assertEquals(listOf("pzjcgd", "wo-108", true), handled(started).let { listOf(it.procKey, it.oid, it.editAble) })
        val search = openSearch(screen)
        type(search, "保洁")
        assertEquals(listOf("WO2401108"), codes(results(search), 1))
    }

    //======================================================================================
    // Rules
    //======================================================================================

    /** Without 我的工单 entries among the user's menus the built-in icons show: lists and web pages. */
    @Test
    fun myWorkOrdersWithoutMenusShowsTheBuiltInIcons() {
        AppDriver.login("lina")
        // A deep link straight to the history page, skipping the mine tab that openList uses.
        val route = Intent(Intent.ACTION_VIEW, Uri.parse("LYSmart://mine/historyWorkOrder"))
        val history = AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, route))
        // Waits for a built-in label to be shown before any click, since clickText on an unbuilt
        // page would return false.
        AppDriver.waitUntil { ScreenDump.texts(history).contains("违规整改") }
        assertTrue(ScreenDump.clickText(history, "派工单"))
        // next() removes the Intent it returns, so each click is checked against the activity that
        // click started.
        assertEquals(WOPgListMainFragment::class.java, screenOf(next(history)))
        assertTrue(ScreenDump.clickText(history, "客户报修"))
        assertEquals(WOCustomerRepairListMainFragment::class.java, screenOf(next(history)))
        assertTrue(ScreenDump.clickText(history, "装修巡查"))
        val web = next(history)
        assertEquals(WebFragment::class.java, screenOf(web))
        // Web entries open WebFragment with a TransferWebInfo under "data" whose url is the fixed
        // constant.
        assertEquals(WebCommonUrl.URL_FURNISH_PATROL_LIST, (web.getBundleExtra(AppAct.DATA_TAG)!!.getSerializable("data") as TransferWebInfo).url)
    }

    /** 我发起的 lists the orders the user started, whatever their state; the filter picks 专业 and 状态. */
    @Test
    fun tabsAndFilterNarrowTheDispatchOrders() {
        val screen = openList("派工单")
        assertEquals(listOf("WO2401121", "WO2402301"), codes(list(screen, 0), 2))
        // The dialog texts are captured before ticking, so they list every option, not just the
        // chosen one.
        assertTrue(filter(list(screen, 0), "暖通").containsAll(listOf("专业", "电气", "暖通", "工单状态", "处理中", "已关闭")))
        assertEquals(listOf("WO2402301"), codes(list(screen, 0), 1))
        // the to-do tab opens its orders for handling, 我发起的 for viewing only
        clickRow(list(screen, 0), 0)
        // The first row of the to-do tab must open with editAble true.
        assertEquals(true, handled(next(screen)).editAble)

        assertTrue(ScreenDump.clickText(screen, "我发起的"))
        // The second tab's fragment can be missing until its page is shown, so this polls until
        // its tag resolves.
        await { tab(screen, 1) != null }
        assertEquals(listOf("WO2402302"), codes(list(screen, 1), 1))
        assertTrue(ScreenDump.texts(screen).contains("已完成"))
        filter(list(screen, 1), "处理中")
        // Under 处理中 the started tab has nothing, and the empty layout shows its text instead of
        // rows.
        await { emptyText(list(screen, 1)) == "暂无数据" }

        filter(list(screen, 1), "已完成")
        // The result is not compared; the call only waits for the single row before it is clicked.
        codes(list(screen, 1), 1)
        clickRow(list(screen, 1), 0)
        // Orders on the started tab open with editAble false.
        assertEquals(listOf("zypgdlc", "wo-302", false), handled(next(screen)).let { listOf(it.procKey, it.oid, it.editAble) })
    }

    /** Dictionary filters: 报修区域 and the flow's states, as the server names them. */
    @Test
    fun repairFilterUsesTheServerDictionaries() {
        val screen = openList("客户报修")
        // Waits for both rows so the filter applies to a loaded list.
        codes(list(screen, 0), 2)
        val shown = filter(list(screen, 0), "公区")
        assertTrue(shown.containsAll(listOf("报修区域", "户内", "公区", "工单状态", "待确认", "处理中", "待回访", "已关闭")))
        assertEquals(listOf("WO2402332"), codes(list(screen, 0), 1))

        assertTrue(ScreenDump.clickText(screen, "我发起的"))
        await { tab(screen, 1) != null }
        assertEquals(listOf("WO2402333"), codes(list(screen, 1), 1))
        assertTrue(ScreenDump.texts(screen).contains("待回访"))
    }

    /** Ten a page; the end loads the next page; pulling down reloads page one with a new order. */
    @Test
    fun listPagesAndRefreshes() {
        // Eleven orders, created 61 to 71 days ago; %02d pads the index, so i = 3 gives WO-T03.
        // The test expects WO-T11, the oldest, to come last.
        for (i in 1..11) addOrder("WO-T%02d".format(i), 60L + i)
        val screen = openList("派工单")
        val list = list(screen, 0)
        // With the two seeded to-do orders there are 13 rows, so page one stops at 10.
        assertEquals(10, codes(list, 10).size)
        // Starts load-more directly instead of scrolling to the end.
        list.mAdapter.loadMoreModule.loadMoreToLoading()
        // Page two adds the remaining 3 rows, 13 in all.
        assertEquals("WO-T11", codes(list, 13).last())
        assertEquals(LoadMoreStatus.End, list.mAdapter.loadMoreModule.loadMoreStatus)

        // Created one day ago; the test expects it at the top of page one after the refresh.
        addOrder("WO-T00", 1)
        (list as BaseCommonWOFilterFragment<*>).mBinding.includeRefreshRecycler.refreshLayout.autoRefresh()
        // Lets the refresh animation and its request run before polling.
        AppDriver.advance(2000)
        await { codes(list).firstOrNull() == "WO-T00" }
        // The refresh replaces the data with page one only: 10 rows, not 14.
        assertEquals(10, list.mAdapter.data.size)
    }

    /** A scanned patrol point or resource shows its info and the user's orders there. */
    @Test
    fun patrolPointAndResourceShowTheirInfoAndOrders() {
        val main = AppDriver.login("zhangwei")
        // Each triple is a route, the oid passed to it, and the texts expected: the info header,
        // the tab label to tap, and the order found there.
        for ((route, oid, shown) in listOf(
            Triple("/patrolOrderList", "pp-01", listOf("东门岗亭巡更点", "巡更工单", "WO2402381")),
            Triple("/resourceOrderList", "res-01", listOf("屋顶生活水箱", "定期工作", "WO2402371")),
        )) {
            main.openRouter(AppRouter(moduleType = "original_type", innerLinkPath = route, params = mapOf("oid" to oid)))
            val screen = AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, next(main))) as FragmentActivity
            // The header text appearing means the scanned point's info has loaded.
            await { ScreenDump.texts(screen).contains(shown[0]) }
            assertTrue(ScreenDump.clickText(screen, shown[1]))
            // The orders sit on the second tab, index 1, reached by the tap above.
            assertEquals(listOf(shown[2]), codes(list(screen, 1), 1))
        }
    }

    /** A search matches the order number or the description; nothing found says so. */
    @Test
    fun searchMatchesNumberOrDescription() {
        val screen = openList("不合格整改单")
        // Waits for both rows so the search opens over a loaded list.
        codes(list(screen, 0), 2)
        val search = openSearch(screen)
        type(search, "WO2402351")
        assertEquals(listOf("WO2402351"), codes(results(search), 1))
        // type replaces the text with setText instead of appending to the previous word.
        type(search, "不存在")
        await { emptyText(results(search)) == "暂无搜索结果" }
    }

    //======================================================================================
    // Steps
    //======================================================================================

    /**
     * Opens the list [entry] from the app's start, sees [codes] on its first tab, taps the first to reach
     * [target], and, when the list has a search, finds only the second by [key].
     */
    private fun listJob(entry: String, codes: List<String>, key: String?, target: Class<*>) {
        val screen = openList(entry)
        val list = list(screen, 0)
        // The parameter codes and the helper codes(...) coexist: a call with arguments resolves to
        // the function, since a List has no invoke.
        assertEquals(codes, codes(list, codes.size))
        clickRow(list, 0)
        val started = next(screen)
        assertEquals(target, screenOf(started))
        // Lists without a search end here, after the tap has been checked.
        key ?: return
        val search = openSearch(screen)
        type(search, key)
        // Only the second order may match the key.
        assertEquals(listOf(codes[1]), codes(results(search), 1))
    }

    /** 我的 > 我的工单 > [entry]: the list screen its route opens. */
    private fun openList(entry: String): FragmentActivity {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "我的"))
        AppDriver.waitUntil { ScreenDump.texts(main).contains("我的工单") }
        assertTrue(ScreenDump.clickText(main, "我的工单"))
        // next(main) takes the Intent the menu item started; follow gives the screen
        // LinkForwardActivity forwards to.
        val history = AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, next(main)))
        AppDriver.waitUntil { ScreenDump.texts(history).contains(entry) }
        assertTrue(ScreenDump.clickText(history, entry))
        return AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, next(history))) as FragmentActivity
    }

    /** The list of tab [index] (or the screen's only list). */
    @Suppress("UNCHECKED_CAST")
    private fun list(screen: FragmentActivity, index: Int): BaseListFragment<*, Any> {
        await { tab(screen, index) != null }
        // Unchecked cast so callers can read mAdapter.data as plain rows.
        return tab(screen, index) as BaseListFragment<*, Any>
    }

    /**
     * The first fragment that yields a list wins. A BaseSmallTabFragment gives its child tagged
     * "f" plus the index, e.g. "f1" for the second tab; a bare BaseListFragment is returned
     * whatever the index.
     */
    private fun tab(screen: FragmentActivity, index: Int) = screen.supportFragmentManager.fragments.firstNotNullOfOrNull {
        if (it is BaseSmallTabFragment) it.childFragmentManager.findFragmentByTag("f$index") else it as? BaseListFragment<*, *>
    }

    private fun openSearch(screen: FragmentActivity): FragmentActivity {
        // Clicks the search menu item; follow then gives the search activity it started.
        shadowOf(screen).clickMenuItem(R.id.search)
        return AppDriver.follow(screen) as FragmentActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun results(search: FragmentActivity) =
        search.supportFragmentManager.fragments.filterIsInstance<BaseSearchFragment<*>>().first() as BaseListFragment<*, Any>

    private fun type(search: Activity, key: String) {
        (ScreenDump.find(search.window.decorView) { it is CustomSearchView } as CustomSearchView?)!!.mBinding.customInput.setText(key)
        // Advances 500 ms so work scheduled after the text change can run.
        AppDriver.advance(500)
    }

    /** Opens the list's filter, ticks [choices] and confirms; returns the texts the dialog showed. */
    private fun filter(list: BaseListFragment<*, *>, vararg choices: String): List<String> {
        (list as BaseCommonWOFilterFragment<*>).mBinding.btnFilter.performClick()
        // Polls until a CustomItemDialog is the latest dialog and is showing.
        await { (ShadowDialog.getLatestDialog() as? CustomItemDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Texts are read before any click changes the dialog.
        val shown = ScreenDump.texts(dialog)
        // Ticks each choice in order, then 确定 to confirm.
        for (choice in choices.toList() + "确定") ScreenDump.clickText(dialog, choice)
        // Lets the reload the confirmation starts run before callers poll.
        AppDriver.idle()
        return shown
    }

    /** A 派工单 in 张伟's hands, created [daysAgo], removed after the test. */
    private fun addOrder(code: String, daysAgo: Long) {
        // Creation time at 08:00 on the day daysAgo days before today, in the yyyy-MM-dd HH:mm:ss
        // form.
        val created = LocalDate.now().minusDays(daysAgo).atTime(8, 0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // id and code are the same string; handlerId u1001 and status in_progress put it on the
        // to-do tab of the openList user.
        val o = JsonParser.parseString("""{"id": "$code", "code": "$code", "procDefKey": "zypgdlc", "summary": "分页测试",
            "projectId": "org-p1", "status": "in_progress", "handlerId": "u1001", "createTime": "$created"}""").asJsonObject
        store.insert("workOrders", o, null)
        // Recorded so dropAdded removes this object after the test.
        added += o
    }

    /** Waits until the list holds [count] rows (or any, or an empty text) and gives their numbers. */
    private fun codes(list: BaseListFragment<*, Any>, count: Int? = null): List<String?> {
        // With a count, waits for exactly that many rows. Without one, as && binds tighter than
        // ||, it waits for any row or an empty text: codes(list) returns once something is shown.
        await { list.mAdapter.data.size == count || count == null && (list.mAdapter.data.isNotEmpty() || emptyText(list) != null) }
        return list.mAdapter.data.map { code(it) }
    }

    /**
     * Reads the order number from each row type; a complaint falls back from F_ts_code to wx_code
     * to bx_code, and unknown types give null.
     */
    private fun code(row: Any?): String? = when (row) {
        is WOPgListInfo -> row.f_ORDER_NO
        is CustomerComplain -> row.F_ts_code ?: row.wx_code ?: row.bx_code
        is WOPropertyHandleListInfo -> row.code
        is WOPropertyRegularListInfo -> row.F_ORDER_NO
        is WOPropertyOPListInfo -> row.f_plan_work_order_code
        is WOPropertyECListInfo -> row.checkRecordCode
        is WoProposaListInfo -> row.id
        else -> null
    }

    private fun clickRow(list: BaseListFragment<*, *>, position: Int) {
        val recycler = list.recyclerView
        // Scrolls first so a view holder is bound at that position; idle lets the layout run
        // before it is looked up.
        recycler.scrollToPosition(position)
        AppDriver.idle()
        // Throws if no view holder is bound at the position.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    private fun emptyText(list: BaseListFragment<*, *>): String? {
        // Null while rows are shown or when there is no empty layout; otherwise the first text
        // inside the empty layout.
        if (list.mAdapter.data.isNotEmpty()) return null
        return ScreenDump.texts(list.mAdapter.emptyLayout ?: return null).firstOrNull()
    }

    /**
     * Takes and removes the next Intent the activity started, failing with "nothing started" if
     * there is none.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity ?: error("nothing started")

    /**
     * Reads the TransProcInfo a handling screen receives under "data".
     */
    private fun handled(intent: Intent) = intent.getBundleExtra(AppAct.DATA_TAG)!!.getSerializable("data") as TransProcInfo

    /**
     * The fragment class a started Intent carries under AppAct.F_TAG, or null if absent.
     */
    private fun screenOf(intent: Intent): Class<*>? = intent.getSerializableExtra(AppAct.F_TAG) as? Class<*>

    /** Waits for [done], letting frames (list layout, load-more) and delayed work run. */
    private fun await(done: () -> Boolean) = AppDriver.waitUntil { AppDriver.advance(16); done() }
}
