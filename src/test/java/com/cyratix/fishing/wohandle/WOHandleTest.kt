package com.cyratix.fishing.wohandle

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyratix.backend.Json
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.helper.const_.WebCommonUrl
import com.cyratix.fishing.ui.base.act.AppAct
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomePendTaskFragment
import com.cyratix.fishing.ui.fragment.wo.property.distribute.WOPropertyDistributeInfoFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.property.unilibrary.OulaUniModuleEngine
import com.property.unilibrary.conts.UniConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.cyratix.fishing.bean.result.wo.ApproveListInfo
import com.cyratix.fishing.ui.activity.LinkForwardActivity
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.BaseCommonWOFilterFragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment
import com.cyratix.fishing.widget.form.FormMultiInput
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Issue 11: handling an order by its flow key, approvals, repair and complaint handling, delay/close/forward, follow-ups. */
@RunWith(RobolectricTestRunner::class)
class WOHandleTest {

    private val store get() = AppDriver.backend().store()
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private lateinit var saved: List<JsonObject>

    @Before
    fun reset() {
        AppDriver.reset()
        saved = store.list("workOrders").map { it.deepCopy() }
    }

    /** Every test changes orders; the next class sees them as seeded. */
    @After
    fun restore() {
        store.remove("workOrders") { true }
        saved.forEach { store.insert("workOrders", it, null) }
    }

    //======================================================================================
    // Jobs
    //======================================================================================

    /** 待办任务: a native flow opens its screen with the stored order, type 1 the web page, type 2 the uni program. */
    @Test
    fun pendingTaskOpensItsHandlingPageByFlowKey() {
        addOrder("""{"id": "wo-t11", "code": "WO-T11", "procDefKey": "zxyslc", "summary": "装修验收"}""")
        addOrder("""{"id": "wo-t12", "code": "WO-T12", "procDefKey": "inspect_check_flow", "summary": "外包检查", "taskId": "tk-12"}""")
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "待办任务"))
        val tasks = pendingTasks(main)

        openTask(main, tasks, "WO-T11")
        val web = started(main)
        assertEquals(WebFragment::class.java, screenOf(web))
        assertEquals(WebCommonUrl.URL_FURNISH_ACCEPT_EDIT + "?id=wo-t11", (data(web) as TransferWebInfo).url)

        openTask(main, tasks, "WO-T12")
        val uni = OulaUniModuleEngine.getInstance().startRequests.last()
        assertEquals(UniConstant.getJcgdDetailsPath() + "?procInstId=wo-t12&taskId=tk-12&isEditMode=true", uni.path)
        assertTrue(uni.params.toString().contains(""""appId":"${UniConstant.getCallmoduleAppId()}""""))

        openTask(main, tasks, "WO2401101")
        val detail = started(main)
        assertEquals(WOPropertyDistributeInfoFragment::class.java, screenOf(detail))
        val screen = open(detail)
        await { ScreenDump.texts(screen).containsAll(listOf("WO2401101", "2号楼1单元楼道灯不亮", "处理结果*")) }
    }

    /** 我的 > 我的审批: the approvals asked of 张伟, pending and done, by type; one opens its detail. */
    @Test
    fun myApprovalsListThePendingAndTheDoneOnes() {
        val screen = openApprovals()
        assertEquals(listOf("AU2401001", "AU2401003", "AU2401002"), codes(list(screen, 0), 3))
        assertTrue(ScreenDump.texts(screen).containsAll(listOf("派工单延期", "王强", "锦绣花园项目", "审批中")))
        filter(list(screen, 0), "延期审批")
        assertEquals(listOf("AU2401001"), codes(list(screen, 0), 1))

        assertTrue(ScreenDump.clickText(screen, "已审批"))
        assertEquals(listOf("AU2312004"), codes(list(screen, 1), 1))
        clickRow(list(screen, 1), 0)
        val detail = followRoute(screen)
        await { ScreenDump.texts(detail).containsAll(listOf("派工单关闭", "业主已自行更换", "已通过")) }
        assertTrue(ScreenDump.texts(detail).none { it == "同意" })
    }

    /** Approving 王强's delay request moves the order's deadline; the request leaves the pending list. */
    @Test
    fun approvingADelayMovesTheDeadline() {
        val deadline = order("wo-102")["deadline"].asString
        val screen = openApprovals()
        codes(list(screen, 0), 3)
        clickRow(list(screen, 0), 0)
        val detail = followRoute(screen)
        await { ScreenDump.texts(detail).containsAll(listOf("AU2401001", "抽水泵待送修，申请延期一天", "WO2401102", "1")) }
        decide(detail, "同意", "同意延期")
        await { detail.isFinishing }
        val audit = order("wo-102")["audits"].asJsonArray[0].asJsonObject
        assertEquals(listOf("approved", "同意延期"), listOf(audit["status"].asString, audit["opinion"].asString))
        assertEquals(LocalDateTime.parse(deadline, TIME).plusDays(1).format(TIME), order("wo-102")["deadline"].asString)
        assertEquals(listOf("AU2401003", "AU2401002"), codes(list(screen, 0), 2))
    }

    //======================================================================================
    // Steps
    //======================================================================================

    /** 我的 > 我的审批 as 张伟. */
    private fun openApprovals(): FragmentActivity {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "我的"))
        await { ScreenDump.texts(main).contains("我的审批") }
        assertTrue(ScreenDump.clickText(main, "我的审批"))
        return followRoute(main)
    }

    private fun order(id: String): JsonObject = store.find("workOrders", "id", id)!!

    /** Types [opinion] and confirms [button] (同意 / 驳回) of an approval's detail. */
    private fun decide(detail: Activity, button: String, opinion: String) {
        detail.findViewById<FormMultiInput>(R.id.v_approve_opinion2).setInputValue(opinion)
        assertTrue(ScreenDump.clickText(detail, button))
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(detail, "确认"))
        AppDriver.idle()
    }

    /** The list of tab [index]. */
    @Suppress("UNCHECKED_CAST")
    private fun list(screen: FragmentActivity, index: Int): BaseListFragment<*, Any> {
        val tab = { screen.supportFragmentManager.fragments.filterIsInstance<BaseSmallTabFragment>().firstOrNull()?.childFragmentManager?.findFragmentByTag("f$index") }
        await { tab() != null }
        return tab() as BaseListFragment<*, Any>
    }

    /** Waits until the list holds [count] rows and gives their numbers. */
    private fun codes(list: BaseListFragment<*, Any>, count: Int): List<String?> {
        try { await { list.mAdapter.data.size == count } } finally { println("ROWS " + list.mAdapter.data.map { (it as? ApproveListInfo)?.auditCode }) }
        return list.mAdapter.data.map { (it as? ApproveListInfo)?.auditCode }
    }

    private fun clickRow(list: BaseListFragment<*, *>, position: Int) {
        list.recyclerView.scrollToPosition(position)
        AppDriver.idle()
        list.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    /** Opens the list's filter, ticks [choices] and confirms. */
    private fun filter(list: BaseListFragment<*, *>, vararg choices: String) {
        (list as BaseCommonWOFilterFragment<*>).mBinding.btnFilter.performClick()
        await { (ShadowDialog.getLatestDialog() as? CustomItemDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        for (choice in choices.toList() + "确定") clickText(dialog, choice)
        AppDriver.idle()
    }

    private fun clickText(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text } ?: error("no $text")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** The route [from] opened, followed through LinkForwardActivity to its screen. */
    private fun followRoute(from: Activity): FragmentActivity =
        AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, started(from))) as FragmentActivity

    /** An order of 王强 in hand, a pending property task created now; removed after the test. */
    private fun addOrder(json: String) {
        val o = JsonParser.parseString(json).asJsonObject
        Json.merge(o, Json.of("projectId", "org-p1", "status", "in_progress", "handlerId", "u1003",
            "pendingType", "property_task", "createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')))
        store.insert("workOrders", o, null)
    }

    private fun pendingTasks(main: FragmentActivity): HomePendTaskFragment {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().first()
        await { home.childFragmentManager.fragments.any { it is HomePendTaskFragment } }
        return home.childFragmentManager.fragments.filterIsInstance<HomePendTaskFragment>().first()
    }

    /** Taps 去处理 of the task [code]. */
    @Suppress("UNCHECKED_CAST")
    private fun openTask(main: Activity, tasks: HomePendTaskFragment, code: String) {
        val list = tasks as BaseListFragment<*, AwardWOTaskInfo>
        await { list.mAdapter.data.any { it.workOrderCode == code } }
        val position = list.mAdapter.data.indexOfFirst { it.workOrderCode == code }
        val recycler = tasks.mBinding.recyclerView
        recycler.scrollToPosition(position)
        AppDriver.idle()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btnRight).performClick()
        AppDriver.idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) = AppDriver.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    private fun screenOf(intent: Intent): Class<*>? = intent.getSerializableExtra(AppAct.F_TAG) as? Class<*>

    private fun data(intent: Intent) = intent.getBundleExtra(AppAct.DATA_TAG)!!.getSerializable("data")

    private fun await(done: () -> Boolean) = AppDriver.waitUntil { advance(16); done() }

    private fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppDriver.idle()
    }
}
