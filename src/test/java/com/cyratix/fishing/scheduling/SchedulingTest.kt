package com.cyratix.fishing.scheduling

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.cyratix.backend.Json
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.helper.logicExt.scheduling.dialog
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper
import com.cyratix.fishing.ui.base.act.AppAct
import com.cyratix.fishing.ui.dialog.CustomItemDialogMultiple
import com.cyratix.fishing.ui.fragment.scheduling.NotificationLetterFragment
import com.cyratix.fishing.ui.fragment.scheduling.SchedulingDistributedFragment
import com.cyratix.fishing.ui.fragment.scheduling.SchedulingMainFragment
import com.cyratix.fishing.ui.fragment.scheduling.SchedulingProgressFragment
import com.cyratix.fishing.widget.form.FormInputItem
import com.cyratix.fishing.widget.form.FormMultiInput
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

/** The scheduling desk tab (待分派, 进行中), voiding orders, notice letters. */
@RunWith(RobolectricTestRunner::class)
class SchedulingTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    private val store get() = AppDriver.backend().store()
    private lateinit var saved: List<JsonObject>

    @Before
    fun reset() {
        AppDriver.reset()
        saved = store.list("workOrders").map { it.deepCopy() }
        // the void dialog is kept across screens (SchedulingExt); a new app gets a new one
        dialog = null
    }

    /** The backend is shared by the test classes: put the work orders back as they were. */
    @After
    fun restoreOrders() = store.change {
        store.remove("workOrders") { true }
        saved.forEach { store.insert("workOrders", it.deepCopy(), null) }
    }

    @Test
    fun deskShowsItsTwoTabsAndRefreshesTheShownOne() {
        val main = AppDriver.login("zhangwei")
        val desk = desk(main)
        assertTrue(ScreenDump.texts(main).containsAll(listOf("待分派", "进行中")))
        // 待分派: the orders of 张伟's two projects that nobody holds, newest first
        assertEquals(listOf("WO2401141", "WO2401143", "WO2401142"), codes(tab<SchedulingProgressFragment>(desk).mRefreshListHelper, 3))
        assertEquals(Typeface.DEFAULT_BOLD, desk.mBinding.tvProgress.typeface)

        assertTrue(ScreenDump.clickText(main, "进行中"))
        val track = tab<SchedulingDistributedFragment>(desk)
        assertEquals(1, desk.mBinding.scheduingPager.currentItem)
        assertEquals(Typeface.DEFAULT_BOLD, desk.mBinding.tvDistributed.typeface)
        codes(track.mRefreshListHelper, 10)
        assertEquals("待接单", row(track.mRefreshListHelper, "WO2401144").workStatusName)

        // pulling the desk down reloads the shown tab and ends when its list has answered
        store.change { order("wo-144").addProperty("status", "in_progress") }
        desk.mBinding.refreshLayout.autoRefresh()
        await { row(track.mRefreshListHelper, "WO2401144").workStatusName == "处理中" }
        await { !desk.mBinding.refreshLayout.isRefreshing }
    }

    @Test
    fun unassignedOrdersAreSelectedThenVoidedOrDispatched() {
        val main = AppDriver.login("zhangwei")
        val progress = tab<SchedulingProgressFragment>(desk(main))
        val list = progress.mBinding.recyclerOrder
        codes(progress.mRefreshListHelper, 3)
        assertTrue(ScreenDump.texts(list).containsAll(listOf("维修工单", "WO2401141", "3号楼电梯按钮损坏", "接单超时", "锦绣花园项目 3号楼电梯")))

        // a row or its box selects it; the bar counts the orders and their hours
        ScreenDump.clickInRow(list, 1, 0)
        ScreenDump.clickInRow(list, 2, R.id.cb)
        assertEquals(listOf("2", "4"), listOf(progress.mBinding.tvGd.text.toString(), progress.mBinding.tvSj.text.toString()))
        assertTrue(ScreenDump.clickText(main, "派单"))
        assertEquals("只许批量分派一个项目内的单", ShadowToast.getTextOfLatestToast())

        assertTrue(ScreenDump.clickText(main, "作废"))
        assertTrue(ScreenDump.texts(main).containsAll(listOf("确认作废选中工单", "取消", "确认")))
        assertTrue(ScreenDump.clickText(main, "确认"))
        await { ShadowToast.getTextOfLatestToast() == "作废成功，共2个工单" }
        await { progress.mRefreshListHelper.getMAdapter().data.map { it.code } == listOf("WO2401141") }
        assertEquals(listOf("cancelled", "cancelled"), listOf(order("wo-142").s("status"), order("wo-143").s("status")))
        assertEquals("0", progress.mBinding.tvGd.text.toString())

        // 派单 opens the dispatch route with the chosen orders
        ScreenDump.clickInRow(list, 0, R.id.cb)
        assertTrue(ScreenDump.clickText(main, "派单"))
        val route = shadowOf(main).nextStartedActivity
        assertEquals("LYSmart://Home/dispatch", route.data.toString())
        val params = (route.getSerializableExtra("data") as AppRouter).params as JSONArray
        assertEquals(listOf("wo-141"), params.map { (it as JSONObject).getString("id") })
    }

    @Test
    fun ordersInProgressListWithTheirHandlersStateAndEachRowAction() {
        val main = AppDriver.login("zhangwei")
        val desk = desk(main)
        assertTrue(ScreenDump.clickText(main, "进行中"))
        val track = tab<SchedulingDistributedFragment>(desk)
        val list = track.mBinding.recyclerOrder
        // the orders of 张伟's projects in someone's hands, newest first, ten a page
        assertEquals("WO2401101", codes(track.mRefreshListHelper, 10).first())
        assertTrue(ScreenDump.texts(list).containsAll(listOf("维修工单", "2号楼1单元楼道灯不亮", "处理中", "作废", "详情", "转派")))

        // 详情 opens the order's own handling route, 转派 the transfer route with the order
        ScreenDump.clickInRow(list, 0, R.id.btnMiddle)
        val handle = shadowOf(main).nextStartedActivity
        assertEquals("/dispatchlistOrderDeal", handle.data.toString())
        assertEquals("wo-101", ((handle.getSerializableExtra("data") as AppRouter).params as Map<*, *>)["id"])
        ScreenDump.clickInRow(list, 0, R.id.btnRight)
        val transfer = shadowOf(main).nextStartedActivity
        assertEquals("LYSmart://Home/transfer", transfer.data.toString())
        assertEquals("wo-101", ((transfer.getSerializableExtra("data") as AppRouter).params as JSONObject).getString("id"))

        // 作废 of a repair order offers the notice letter or voiding it outright
        ScreenDump.clickInRow(list, 0, R.id.btnLeft)
        assertTrue(ScreenDump.texts(main).containsAll(listOf("有效工单,转告知函", "无效工单,直接作废")))
        assertTrue(ScreenDump.clickText(main, "无效工单,直接作废"))
        await { ShadowToast.getTextOfLatestToast() == "作废成功，共1个工单" }
        await { track.mRefreshListHelper.getMAdapter().data.firstOrNull()?.code == "WO2401102" }
        assertEquals("cancelled", order("wo-101").s("status"))
    }

    @Test
    fun aRepairOrderIsVoidedWithANoticeLetterAndItsAttachment() {
        val main = AppDriver.login("zhangwei")
        val progress = tab<SchedulingProgressFragment>(desk(main))
        codes(progress.mRefreshListHelper, 3)
        ScreenDump.clickInRow(progress.mBinding.recyclerOrder, 0, R.id.cb)
        assertTrue(ScreenDump.clickText(main, "作废"))
        assertTrue(ScreenDump.clickText(main, "有效工单,转告知函"))
        val letter = AppDriver.follow(main)
        assertEquals(NotificationLetterFragment::class.java, letter.intent.getSerializableExtra(AppAct.F_TAG))
        // the order's project sends the letter, to its org
        assertTrue(ScreenDump.texts(letter).containsAll(listOf("告知函", "发函单位*", "收函单位*", "锦绣花园项目")))
        assertTrue(ScreenDump.clickText(letter, "提交"))
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast())

        letter.findViewById<FormInputItem>(R.id.v_lxzt).setInputValue("关于电梯按钮维修的告知函")
        letter.findViewById<FormInputItem>(R.id.v_fjr).setInputValue("张伟")
        letter.findViewById<FormInputItem>(R.id.v_sjr).setInputValue("电梯维保单位")
        letter.findViewById<FormMultiInput>(R.id.edit_sxnr).setInputValue("按钮属维保范围，请贵单位处理")
        letter.findViewById<ViewGroup>(R.id.v_fsrq).findViewById<View>(R.id.custom_value).performClick()
        AppDriver.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure).performClick()
        attachPhoto(letter)

        assertTrue(ScreenDump.clickText(letter, "提交"))
        await { order("wo-141").s("status") == "cancelled" }
        await { letter.isFinishing }
        val sent = order("wo-141").getAsJsonObject("letter")
        assertEquals(listOf("关于电梯按钮维修的告知函", "org-p1", "电梯维保单位", "3"),
            listOf(sent.s("titleName"), sent.s("sendingId"), sent.s("addressee"), sent.s("checkType")))
        // the attachment is the uploaded file
        val file = JsonParser.parseString(sent.s("docId")).asJsonArray.single().asJsonObject
        assertEquals("u1001", store.first("files") { Json.str(it, "id") == file.s("id") }.s("userId"))
        // the order leaves the list
        await { progress.mRefreshListHelper.getMAdapter().data.map { it.code } == listOf("WO2401143", "WO2401142") }
    }

    @Test
    fun filtersNarrowEachListAndCombine() {
        val main = AppDriver.login("zhangwei")
        val desk = desk(main)
        val page = tab<SchedulingProgressFragment>(desk)
        val progress = page.mRefreshListHelper
        codes(progress, 3)
        // 作业周期 offers the execute_period dictionary
        val shown = filter(main, "超期")
        assertTrue(shown.containsAll(listOf("工单类型", "维修", "作业周期", "正常", "超期", "异常标签", "自动退回")))
        await { progress.getMAdapter().data.map { it.code } == listOf("WO2401141") }
        // the filter bar shows, with its close button
        assertEquals(View.VISIBLE, page.mBinding.filterResultContainer.visibility)
        // the dialog keeps its choices: tapping 超期 again drops it
        filter(main, "超期", "应急")
        await { progress.getMAdapter().data.map { it.code } == listOf("WO2401143") }

        // a project from the picker narrows further; 滨江壹号 has the 应急 order, 锦绣花园 none
        pickProject(main, page.mBinding.btnSelectProject, "滨江壹号项目")
        await { page.mBinding.txtFilterName.text == "滨江壹号项目" }
        settle()
        assertEquals(listOf("WO2401143"), progress.getMAdapter().data.map { it.code })
        pickProject(main, page.mBinding.btnSelectProject, "锦绣花园项目")
        settle()
        assertEquals(emptyList<String>(), progress.getMAdapter().data.map { it.code })
        // closing the filter bar drops every filter
        page.mBinding.btnSearchClose.performClick()
        await { progress.getMAdapter().data.size == 3 }

        // 进行中 filters by the handler's state
        assertTrue(ScreenDump.clickText(main, "进行中"))
        val trackPage = tab<SchedulingDistributedFragment>(desk)
        val track = trackPage.mRefreshListHelper
        codes(track, 10)
        filter(main, "待接单")
        await { track.getMAdapter().data.map { it.code } == listOf("WO2401144") }
        assertEquals(View.VISIBLE, trackPage.mBinding.filterResultContainer.visibility)
    }

    @Test
    fun voidingOrDispatchingNothingAsksForAChoiceAndARefusedVoidKeepsTheList() {
        val main = AppDriver.login("zhangwei")
        val progress = tab<SchedulingProgressFragment>(desk(main))
        codes(progress.mRefreshListHelper, 3)
        for (action in listOf("作废", "派单")) {
            assertTrue(ScreenDump.clickText(main, action))
            assertEquals("请选择", ShadowToast.getTextOfLatestToast())
        }
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // the order was finished meanwhile: the server refuses, nothing is voided
        ScreenDump.clickInRow(progress.mBinding.recyclerOrder, 1, R.id.cb)
        store.change { order("wo-143").addProperty("status", "completed") }
        assertTrue(ScreenDump.clickText(main, "作废"))
        assertTrue(ScreenDump.clickText(main, "确认"))
        await { ShadowToast.getTextOfLatestToast() == "工单WO2401143已结束，不能作废" }
        assertEquals("completed", order("wo-143").s("status"))
        assertEquals(3, progress.mRefreshListHelper.getMAdapter().data.size)
    }

    //================================================================================
    // Steps
    //================================================================================

    private fun desk(main: MainActivity): SchedulingMainFragment {
        assertTrue(ScreenDump.clickText(main, "调度台"))
        AppDriver.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<SchedulingMainFragment>().first()
    }

    /** The desk's page of type [T], once its tab has been shown. */
    private inline fun <reified T : Fragment> tab(desk: SchedulingMainFragment): T {
        await { desk.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return desk.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Waits until the list holds [count] rows and returns their codes. */
    private fun codes(list: RecyclerRefreshHelper<ScheduingOrdersInfo>, count: Int): List<String?> {
        await { list.getMAdapter().data.size == count }
        return list.getMAdapter().data.map { it.code }
    }

    private fun row(list: RecyclerRefreshHelper<ScheduingOrdersInfo>, code: String) =
        list.getMAdapter().data.first { it.code == code }

    /** Opens the shown tab's 筛选 dialog, taps [choices] and confirms; returns the dialog's texts. */
    private fun filter(main: Activity, vararg choices: String): List<String> {
        assertTrue(ScreenDump.clickText(main, "筛选"))
        await { (ShadowDialog.getLatestDialog() as? CustomItemDialogMultiple)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val shown = ScreenDump.texts(dialog)
        for (choice in choices) ScreenDump.clickText(dialog, choice)
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        AppDriver.idle()
        return shown
    }

    /** Picks [name] in the project picker that [button] opens. */
    private fun pickProject(main: Activity, button: View, name: String) {
        button.performClick()
        AppDriver.idle()
        val picker = AppDriver.follow(main)
        await { ScreenDump.texts(picker).contains(name) }
        assertTrue(ScreenDump.clickText(picker, name))
        AppDriver.idle()
    }

    /** Attaches a photo from the gallery to the form's picture row. */
    private fun attachPhoto(screen: Activity) {
        AppDriver.attachPhoto(screen, screen.window.decorView)
        assertTrue(ScreenDump.texts(screen).contains("1/6"))
    }

    private fun order(id: String): JsonObject = store.first("workOrders") { Json.str(it, "id") == id }

    private fun JsonObject.s(key: String) = Json.str(this, key)

    /** Waits for [done], letting frames and delayed work run. */
    private fun await(done: () -> Boolean) = AppDriver.waitUntil { AppDriver.advance(16); done() }

    /** Lets every request in flight answer. */
    private fun settle() = repeat(20) { AppDriver.advance(16); Thread.sleep(20) }
}
