/*
 * Robolectric tests that drive the order pool, dispatch, transfer and the personnel, project and
 * staff pickers through the UI, then check the work orders in the shared backend store. Each test
 * logs in as a seeded user and opens a screen by tab click, by openRouter with a desk-shaped
 * parameter, or by broadcast. It then polls with await, or runs settle, so requests and timers get
 * to answer. reset snapshots the work orders before each test and restoreOrders replaces the
 * stored list with copies afterwards. Screens opened by route are reached through started, which
 * resolves the next started intent and launches its activity with that intent.
 */
package com.cyratix.fishing.pool

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.cyratix.backend.Json
import com.cyratix.backend.Users
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomePropertyWOFragment
import com.cyratix.fishing.ui.fragment.pool.PoolMainFragment
import com.cyratix.fishing.widget.common.CustomSearchView
import com.cyratix.fishing.widget.form.FormDateTimePickItem
import com.cyratix.fishing.widget.form.FormPickItem
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

/** The order pool tab, dispatch and transfer of orders, and the personnel / project / staff pickers. */
@RunWith(RobolectricTestRunner::class)
class PoolTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * A getter, so each use asks AppDriver for the store anew rather than keeping one from before
     * reset.
     */
    private val store get() = AppDriver.backend().store()
    /**
     * Deep copies of the work orders as reset found them; restoreOrders throws if reset never ran,
     * because the property is lateinit.
     */
    private lateinit var saved: List<JsonObject>

    @Before
    fun reset() {
        AppDriver.reset()
        // Copied because tests edit stored orders in place (addProperty inside store.change),
        // which would otherwise change the snapshot too.
        saved = store.list("workOrders").map { it.deepCopy() }
    }

    /** The backend is shared by the test classes: put the work orders back as they were. */
    @After
    fun restoreOrders() = store.change {
        // The predicate is always true, so every order goes, including any a test created.
        store.remove("workOrders") { true }
        // Inserts a fresh copy of each saved order, so the snapshot itself is never handed to the
        // store.
        saved.forEach { store.insert("workOrders", it.deepCopy(), null) }
    }

    @Test
    fun poolListsTheOrdersOfTheUsersProjectAndAcceptsASelectionThenAll() {
        val main = AppDriver.login("wangqiang")
        val pool = openPool(main)
        // 王强 works at 锦绣花园: its two pool orders, newest first; 滨江壹号's stays out
        assertEquals(listOf("WO2401141", "WO2401142"), codes(pool, 2))
        // Of the two orders only WO2401142 is of the 维保 kind, so one row stays.
        filter(main, "维保")
        assertEquals(listOf("WO2401142"), codes(pool, 1))
        // Closing the search bar drops the filter; codes waits until both orders are listed again.
        pool.mBinding.btnSearchClose.performClick()
        codes(pool, 2)

        assertTrue(ScreenDump.clickText(main, "部分接单"))
        // Row 0 is WO2401141 (newest first), so ticking it accepts 141 and leaves 142 in the pool.
        clickInRow(pool.mBinding.recyclerOrder, 0, R.id.cb)
        assertTrue(ScreenDump.clickText(main, "确定"))
        await { ShadowToast.getTextOfLatestToast() == "接单成功，共1个工单" }
        assertEquals(listOf("WO2401142"), codes(pool, 1))
        // u1003 is 王强's id, the same id dispatching to 王强 writes below.
        assertEquals(listOf("u1003", "in_progress"), order("wo-141").let { listOf(it.s("handlerId"), it.s("status")) })

        // the accepted order is among the user's orders in hand on the home tab
        assertTrue(ScreenDump.clickText(main, "首页"))
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().first()
        // Pull-to-refresh plus two seconds of clock lets the home list reload before its first row
        // is read.
        home.mBinding.refreshLayout.autoRefresh()
        AppDriver.advance(2000)
        await { home.childFragmentManager.fragments.filterIsInstance<HomePropertyWOFragment>().first().mAdapter.data.firstOrNull()?.orderNo == "WO2401141" }

        // The same PoolMainFragment comes back, so pool stays valid for the checks below.
        openPool(main)
        assertTrue(ScreenDump.clickText(main, "全部接单"))
        // 全部接单 asks for confirmation first; only after 确认 is the request sent.
        assertTrue(ScreenDump.clickText(main, "确认"))
        await { ShadowToast.getTextOfLatestToast() == "接单成功，共1个工单" }
        // Waits for the pool to be empty, since the one remaining order was taken.
        codes(pool, 0)
        assertEquals("u1003", order("wo-142").s("handlerId"))
        // accepting all does not switch the list into multi-select
        assertFalse(pool.isPart)
    }

    @Test
    fun acceptingNothingAsksForAChoiceAndAnOrderTakenMeanwhileIsRefused() {
        val main = AppDriver.login("zhaomin")
        val pool = openPool(main)
        assertEquals(listOf("WO2401143"), codes(pool, 1))
        assertTrue(ScreenDump.clickText(main, "部分接单"))
        // With nothing ticked, confirming only shows 请选择 and sends nothing, so the order's status
        // stays to_be_accepted.
        assertTrue(ScreenDump.clickText(main, "确定"))
        assertEquals("请选择", ShadowToast.getTextOfLatestToast())
        assertEquals("to_be_accepted", order("wo-143").s("status"))

        // 张伟 takes the order while it is still listed here
        store.change { order("wo-143").apply { addProperty("status", "in_progress"); addProperty("handlerId", "u1001") } }
        // The row still shows the order the store now gives to u1001, so accepting it must be
        // refused.
        clickInRow(pool.mBinding.recyclerOrder, 0, R.id.cb)
        assertTrue(ScreenDump.clickText(main, "确定"))
        await { ShadowToast.getTextOfLatestToast() == "工单WO2401143已被接单" }
        // The refused accept leaves the other handler in place.
        assertEquals("u1001", order("wo-143").s("handlerId"))
    }

    @Test
    fun dispatchGivesTheOrderToThePickedStaff() {
        val main = AppDriver.login("zhangwei")
        // Dispatch takes an array of desk items, while transfer below takes a single item.
        val dispatch = openRoute(main, "/dispatch", JSONArray(listOf(deskItem("wo-142"))))
        assertTrue(ScreenDump.texts(dispatch).containsAll(listOf("派单", "锦绣花园项目", "华东区域")))
        // v_clr is the handler field; pickPersonnel waits until it holds the picked name.
        pickPersonnel(dispatch, R.id.v_clr, "王强")
        assertTrue(ScreenDump.clickText(dispatch, "提交"))
        // The screen closes on success, and only then is the toast read.
        await { dispatch.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("u1003", "in_progress"), order("wo-142").let { listOf(it.s("handlerId"), it.s("status")) })
    }

    @Test
    fun personnelPickGoesBackToTheFieldThatAskedOnly() {
        val main = AppDriver.login("zhangwei")
        // Opening the pool registers its project-filter listener, so the check at the end shows a
        // personnel pick does not reach it.
        val pool = openPool(main)      // the pool listens for picks too (its project filter)
        codes(pool, 3)
        // A full scheme link here, where the dispatch test used a bare path; both must lead to the
        // dispatch screen.
        val dispatch = openRoute(main, "LYSmart://Home/dispatch", JSONArray(listOf(deskItem("wo-141"))))

        // collaborators: several at once, gathered as chips until 确定
        click(dispatch, R.id.v_xtr)
        val many = followRoute(dispatch)
        await { ScreenDump.texts(many).containsAll(listOf("张伟", "李娜", "王强")) }
        assertTrue(ScreenDump.clickText(many, "张伟"))
        assertTrue(ScreenDump.clickText(many, "李娜"))
        assertTrue(ScreenDump.clickText(many, "确定"))
        // Several names come back joined by commas; compared as a set because their order is not
        // fixed.
        await { picked(dispatch, R.id.v_xtr)?.split(",")?.toSet() == setOf("张伟", "李娜") }
        // The collaborator pick must not fill the handler field.
        assertNull(picked(dispatch, R.id.v_clr))

        // the handler, found by name
        click(dispatch, R.id.v_clr)
        val one = followRoute(dispatch)
        await { ScreenDump.texts(one).contains("王强") }
        // The search key narrows the list, so 张伟 disappears while 王强 stays.
        search(one, "王")
        await { ScreenDump.texts(one).let { it.contains("王强") && !it.contains("张伟") } }
        assertTrue(ScreenDump.clickText(one, "王强"))
        await { picked(dispatch, R.id.v_clr) == "王强" }
        // Picking the handler leaves the collaborators as they were.
        assertEquals(setOf("张伟", "李娜"), picked(dispatch, R.id.v_xtr)?.split(",")?.toSet())
        // The pool's project button still shows its default label, so the pick went only to the
        // field that asked.
        assertEquals("项目选择", pool.mBinding.btnSelectProject.text)
    }

    @Test
    fun transferHandsTheOrderOverWithCollaboratorsAndDeadline() {
        val main = AppDriver.login("zhangwei")
        // wo-101 is currently handled by 王强, whose name the transfer screen shows.
        val transfer = openRoute(main, "LYSmart://Home/transfer", deskItem("wo-101"))
        assertTrue(ScreenDump.texts(transfer).containsAll(listOf("转单", "王强")))
        pickPersonnel(transfer, R.id.v_clr, "李娜")
        click(transfer, R.id.v_xtr)
        val many = followRoute(transfer)
        await { ScreenDump.texts(many).contains("张伟") }
        assertTrue(ScreenDump.clickText(many, "张伟"))
        assertTrue(ScreenDump.clickText(many, "确定"))
        await { picked(transfer, R.id.v_xtr) == "张伟" }
        val deadline = pickDeadline(transfer)
        assertTrue(ScreenDump.clickText(transfer, "提交"))
        await { transfer.isFinishing }
        val o = order("wo-101")
        // u1002 is 李娜, the new handler; synergyIds is compared as its JSON text, and the deadline
        // in the string form pickDeadline returns.
        assertEquals(listOf("u1002", "[\"u1001\"]", deadline), listOf(o.s("handlerId"), o.get("synergyIds").toString(), o.s("deadline")))
    }

    @Test
    fun eachFlowTypeIsTransferredThroughItsOwnEndpoint() {
        val main = AppDriver.login("zhangwei")
        // the orders' category as the scheduling desk gives it: 0 巡检, 1 维保, 2 应急, 4 品质检查, 5 整改
        for ((id, type) in listOf("wo-103" to "0", "wo-104" to "1", "wo-102" to "2", "wo-108" to "4", "wo-109" to "5")) {
            // Overrides the desk's type and sets an organisation name, so the row label check can
            // tell which name is shown.
            val item = deskItem(id).fluentPut("workOrderType", type).fluentPut("orgName", "品质管理部")
            val transfer = openRoute(main, "LYSmart://Home/transfer", item)
            // 品质检查 and 整改 name the project, the others the checked organisation
            val row = if (type == "4" || type == "5") listOf("项目名称", item.getString("projectName")) else listOf("被检查组织", "品质管理部")
            // The row's texts are exactly its label followed by its value.
            assertEquals("$id ($type)", row, ScreenDump.texts(transfer.findViewById<View>(R.id.v_xmmc)))
            pickPersonnel(transfer, R.id.v_clr, "张伟")
            // Only 整改 is given a deadline in this loop.
            if (type == "5") pickDeadline(transfer)
            // Clears the toasts so the wait below sees this submit's toast and not the previous
            // round's.
            ShadowToast.reset()
            assertTrue(ScreenDump.clickText(transfer, "提交"))
            await { ShadowToast.shownToastCount() > 0 }
            // The message names the order and type, so a failing round is easy to find.
            assertEquals("$id ($type)", listOf("操作成功", "u1001"), listOf(ShadowToast.getTextOfLatestToast(), order(id).s("handlerId")))
        }
    }

    @Test
    fun projectTreeLetsOnlyProjectsBePickedAndSearches() {
        val main = AppDriver.login("zhangwei")
        val pool = openPool(main)
        codes(pool, 3)
        assertTrue(ScreenDump.clickText(main, "项目选择"))
        val picker = AppDriver.follow(main)
        await { ScreenDump.texts(picker).containsAll(listOf("澄曦物业集团", "华东区域", "锦绣花园项目", "滨江壹号项目")) }
        // a region is no project: picking it does nothing
        assertTrue(ScreenDump.clickText(picker, "华东区域"))
        // Clicking a region leaves the picker open; only projects end the pick.
        assertTrue(!picker.isFinishing)
        search(picker, "滨江")
        await { !ScreenDump.texts(picker).contains("锦绣花园项目") }
        assertTrue(ScreenDump.clickText(picker, "滨江壹号项目"))
        // Picking a project closes the picker at once.
        assertTrue(picker.isFinishing)
        await { pool.mBinding.btnSelectProject.text == "滨江壹号项目" }
        // The pool reloads for the new project; settle lets that request answer before counting.
        settle()
        assertEquals(listOf("WO2401143"), codes(pool, 1))
    }

    @Test
    fun staffArePickedByOrgByJobOrByName() {
        AppDriver.login("zhangwei")
        // the uni mini-program's 转派 (toTran) opens the forward screen with its staff field
        AppDriver.app().sendBroadcast(Intent("com.uni.jump.action").setPackage(AppDriver.app().packageName)
            .putExtra("type", "toTran").putExtra("toTran", """{"ID_": "wo-101", "PROC_INST_ID_": "wo-101", "taskId": "wo-101"}"""))
        // Lets the broadcast be handled, so the forward screen's start is recorded.
        AppDriver.idle()
        // null: the screen was started from the application rather than from an activity.
        val forward = started(null)
        val field = forward.findViewById<View>(R.id.edit_people)

        // Each pair is a route to click and the person to pick; an empty route means picking by
        // name through search instead.
        for ((route, name) in listOf("锦绣花园项目" to "李娜", "维修工" to "赵敏", "" to "张伟")) {
            field.findViewById<View>(R.id.custom_value).performClick()
            AppDriver.idle()
            val picker = AppDriver.follow(forward)
            await { ScreenDump.texts(picker).containsAll(listOf("按组织架构", "按组织职务", "华东区域", "维修工")) }
            if (route.isEmpty()) {
                // The search menu item opens a search screen and closes the tree picker.
                shadowOf(picker).clickMenuItem(R.id.search)
                val search = AppDriver.follow(picker)
                assertTrue(picker.isFinishing)
                search(search, "张")
                await { ScreenDump.texts(search).contains(name) }
                assertTrue(ScreenDump.clickText(search, name))
            } else {
                assertTrue(ScreenDump.clickText(picker, route))
                await { ScreenDump.texts(picker).contains(name) }
                // Choosing the 维修工 job lists every holder of it, 王强 as well as 赵敏.
                if (name == "赵敏") assertTrue(ScreenDump.texts(picker).contains("王强"))
                assertTrue(ScreenDump.clickText(picker, name))
                assertTrue(picker.isFinishing)
            }
            // The same field is reused each round, so each pick must replace the previous name.
            await { (field.findViewById<FormPickItem>(R.id.custom_staff_picker)).getSelectValue()?.name == name }
        }
    }

    //================================================================================
    // Steps
    //================================================================================

    private fun order(id: String): JsonObject = store.find("workOrders", "id", id)

    /**
     * Reads a string member through Json.str.
     */
    private fun JsonObject.s(key: String) = Json.str(this, key)

    /** An order as the scheduling desk hands it to the dispatch and transfer routes. */
    private fun deskItem(id: String): JSONObject {
        // Builds the desk item from the stored order: its project doubles as orgId, and the order
        // id serves as procInstId and taskId.
        val o = order(id)
        val users = Users(store)
        val project = users.org(o.s("projectId"))
        // companyName is the project's parent org; handleUserName is null when no user matches the
        // handler id.
        return JSONObject(mutableMapOf<String, Any?>("id" to id, "code" to o.s("code"), "workOrderType" to o.s("workOrderType"),
            "projectId" to o.s("projectId"), "orgId" to o.s("projectId"), "procInstId" to id, "taskId" to id,
            "projectName" to project.s("orgName"), "orgName" to project.s("orgName"),
            "companyName" to users.org(project.s("parentId")).s("orgName"),
            "handleUserName" to users.user(o.s("handlerId"))?.s("fullname")))
    }

    private fun openPool(main: FragmentActivity): PoolMainFragment {
        assertTrue(ScreenDump.clickText(main, "接单池"))
        // The tab switch is asynchronous, so this waits until a pool fragment is visible.
        await { main.supportFragmentManager.fragments.any { it is PoolMainFragment && it.isVisible } }
        return main.supportFragmentManager.fragments.filterIsInstance<PoolMainFragment>().first()
    }

    /** Waits until the pool shows [count] orders, and returns their numbers. */
    private fun codes(pool: PoolMainFragment, count: Int): List<String> {
        // Waits for the count, then lets late requests land and asserts again, so a response
        // arriving afterwards still fails the test.
        await { pool.mRefreshListHelper.mAdapter.data.size == count }
        settle()
        assertEquals(count, pool.mRefreshListHelper.mAdapter.data.size)
        return pool.mRefreshListHelper.mAdapter.data.map { it.code }
    }

    private fun filter(main: Activity, choice: String) {
        assertTrue(ScreenDump.clickText(main, "筛选"))
        // Waits until the filter dialog is up before clicking its choice.
        await { (ShadowDialog.getLatestDialog() as? CustomItemDialog)?.isShowing == true }
        assertTrue(ScreenDump.clickText(main, choice))
        assertTrue(ScreenDump.clickText(main, "确定"))
        AppDriver.idle()
    }

    /** Opens [route] from the app as the scheduling desk does, and returns the screen it leads to. */
    private fun openRoute(main: Activity, route: String, params: Any): Activity {
        // The route and params travel in an AppRouter, as the app's own links do.
        main.openRouter(AppRouter(innerLinkPath = route, params = params))
        return followRoute(main)
    }

    /** Follows a route [from] opened: the link screen the system picks for it, then the screen it starts. */
    private fun followRoute(from: Activity): Activity = AppDriver.follow(started(from)).also { AppDriver.idle() }

    /** Starts the activity [from] (null: the app itself) asked for, resolving a route as the system does. */
    @Suppress("UNCHECKED_CAST")
    private fun started(from: Activity?): Activity {
        // Reads the last intent the activity (or the application, when from is null) started;
        // fails if there is none.
        val next = (if (from == null) shadowOf(AppDriver.app() as android.app.Application) else shadowOf(from)).nextStartedActivity ?: error("nothing started")
        // An explicit intent names its class; a route link is resolved to an activity through the
        // package manager.
        val target = next.component?.className ?: AppDriver.app().packageManager.resolveActivity(next, 0)!!.activityInfo.name
        // Launching with the same intent keeps its extras and data for the new screen.
        return AppDriver.launch(Class.forName(target) as Class<Activity>, next)
    }

    private fun click(screen: Activity, field: Int) {
        // The field's custom_value child is what opens the picker.
        screen.findViewById<View>(field).findViewById<View>(R.id.custom_value).performClick()
        AppDriver.idle()
    }

    /**
     * The selected entry's name, or null when nothing is picked.
     */
    private fun picked(screen: Activity, field: Int): String? = screen.findViewById<FormPickItem>(field).getSelectValue()?.name

    /** Picks one person for [field] in the personnel picker. */
    private fun pickPersonnel(screen: Activity, field: Int, name: String) {
        // The field opens the picker through a route, which followRoute resolves.
        click(screen, field)
        val picker = followRoute(screen)
        await { ScreenDump.texts(picker).contains(name) }
        assertTrue(ScreenDump.clickText(picker, name))
        // A single pick closes the picker straight away.
        assertTrue(picker.isFinishing)
        await { picked(screen, field) == name }
    }

    /** Confirms the deadline picker's proposal; returns it as the screen sends it. */
    private fun pickDeadline(screen: Activity): String {
        // v_jzsj is the deadline field.
        val field = screen.findViewById<FormDateTimePickItem>(R.id.v_jzsj)
        field.findViewById<View>(R.id.custom_value).performClick()
        AppDriver.idle()
        // Accepts the time the picker proposes without changing it.
        assertTrue(ScreenDump.clickText(screen, "确定"))
        AppDriver.idle()
        // Formatted the same way the stored deadline is written, so the transfer test can compare
        // strings; fails if nothing was selected.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(field.selectTime!!)
    }

    private fun search(screen: Activity, key: String) {
        // Takes the first shown search box in the screen.
        val box = find(screen.window.decorView, CustomSearchView::class.java) ?: error("no search box")
        box.mBinding.customInput.setText(key)
        // The list is checked only after the clock moves on by 500 ms.
        AppDriver.advance(500)
    }

    /**
     * Depth-first search for the first view of the type that is shown; hidden views of the type
     * are skipped, but their children are still searched.
     */
    private fun <V : View> find(view: View, type: Class<V>): V? = when {
        type.isInstance(view) && view.isShown -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Clicks the view [id] of row [position], scrolled into view. */
    private fun clickInRow(recycler: RecyclerView, position: Int, id: Int) {
        // A row gets a view holder only once it is laid out, so it is scrolled to first.
        recycler.scrollToPosition(position)
        AppDriver.idle()
        // Fails with the position when the row still has no holder.
        val row = recycler.findViewHolderForAdapterPosition(position) ?: error("row $position not shown")
        row.itemView.findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /**
     * Each poll advances the clock by 16 ms, so posted work and timers move on while the condition
     * is awaited.
     */
    private fun await(done: () -> Boolean) = AppDriver.waitUntil { AppDriver.advance(16); done() }

    /** Lets every request in flight answer. */
    private fun settle() = repeat(20) { AppDriver.advance(16); Thread.sleep(20) }
}
