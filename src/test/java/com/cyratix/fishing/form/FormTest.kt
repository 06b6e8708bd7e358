/*
 * Fills in the customer complaint, customer repair and company complaint forms as zhangwei and
 * submits them. It then checks the work orders the shared backend holds and the lists that show
 * them. Before each test, the ids of the seeded work orders are recorded and zhangwei is switched
 * to the grid keeper identity. Afterwards the identity is put back and every order outside that
 * set is removed, so other tests and classes see only seeded data. Steps click visible texts,
 * launch the activities that fields start, and poll with await, which moves the main looper 16 ms
 * per check.
 */
package com.cyratix.fishing.form

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.ui.activity.LinkForwardActivity
import com.cyratix.fishing.ui.fragment.wo.list.repair.RepairType
import com.cyratix.fishing.widget.common.CustomSearchView
import com.cyratix.fishing.widget.form.FormMultiInput
import com.google.android.material.chip.Chip
import com.google.gson.JsonObject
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
import java.time.Duration

/** The customer complaint, customer repair and company complaint forms, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class FormTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    private val store get() = AppDriver.backend().store()
    /**
     * A getter, so each use looks zhangwei up again in the current store.
     */
    private val zhangwei: JsonObject get() = store.find("users", "userId", "u1001")
    /**
     * Ids of the work orders present before the test. added and restore use it to tell new orders
     * apart.
     */
    private lateinit var seeded: Set<String>

    /** zhangwei works as 网格管家 of 滨江壹号 (buildings 1幢/2幢) in these tests. */
    @Before
    fun reset() {
        AppDriver.reset()
        seeded = store.list("workOrders").map { it["id"].asString }.toSet()
        store.change { zhangwei.addProperty("currentIdentityCode", "ID-1001-GK") }
    }

    @After
    fun restore() = store.change {
        zhangwei.addProperty("currentIdentityCode", "ID-1001-PM")
        // Drops only the orders created during the test and leaves every seeded one.
        store.remove("workOrders") { it["id"].asString !in seeded }
    }

    /** 新增 > 客户投诉: building, house (its resident comes with it), type and category, urgency, a photo. */
    @Test
    fun customerComplaintIsStoredAndListed() {
        val main = AppDriver.login("zhangwei")
        val form = addMenu(main, "客户投诉")
        await { ScreenDump.texts(form).contains("滨江壹号项目") }
        pick(form, R.id.v_floor, "确定")
        value(form, R.id.v_real_estate).performClick()
        val houses = open(started(form))
        // clickText returns false until the house list shows the row, so await retries the click
        // itself.
        await { ScreenDump.clickText(houses, "1幢1单元101") }
        await { ScreenDump.texts(form).containsAll(listOf("1幢1单元101", "陈静", "13900000011")) }
        pick(form, R.id.v_type, "确定")
        value(form, R.id.v_category).performClick()
        pickType("环境卫生")
        pickType("保洁不及时")
        pick(form, R.id.v_urgent, "确定")
        // text past 400 characters is cut to 400
        val desc = "楼道垃圾两天未清运" + "，请尽快处理".repeat(70)
        // The text is 9 characters plus 70 × 6 = 420, which makes 429. take(400) below expects the
        // last 29 to be cut off.
        form.findViewById<FormMultiInput>(R.id.v_problem_desc).setInputValue(desc)
        AppDriver.attachPhoto(form, form.findViewById(R.id.v_image_select))
        assertTrue(ScreenDump.clickText(form, "提交"))
        await { form.isFinishing }

        val order = added("customer_complain_flow")
        assertEquals(listOf(desc.take(400), "h-2101-101", "org-p2", "陈静", "for_confirm", "u1001"),
            listOf(order["summary"], order["houseId"], order["projectId"], order["owner"].asJsonObject["name"], order["state"], order["creatorId"]).map { it.asString })
        val form2 = order["form"].asJsonObject
        // The first choices of type and urgency are stored as "0". The two category levels are
        // stored by name.
        assertEquals(listOf("0", "环境卫生", "保洁不及时", "0"), listOf("F_ts_type", "F_ts_cate", "F_ts_cate_cc", "is_urgent").map { form2[it].asString })
        // The attachment value holds the path the uploaded photo got on the backend.
        assertTrue(form2["F_ts_attachment"].asString.contains("media/files/"))
        listShows("客户投诉", order["code"].asString)
    }

    /** 网格 > 新增拜访 > house > 客户报修: project, building and house come with the visit. */
    @Test
    fun customerRepairFromTheVisitIsStoredAndListed() {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "网格"))
        await { ScreenDump.clickText(main, "新增拜访") }
        val chooser = AppDriver.follow(main)
        await { ScreenDump.clickText(chooser, "1幢1单元101") }
        assertTrue(ScreenDump.clickText(chooser, "下一步"))
        await { ScreenDump.clickText(chooser, "客户报修") }
        // The 客户报修 click starts the form; open launches the activity named by that intent's
        // component.
        val form = open(started(chooser))
        await { ScreenDump.texts(form).containsAll(listOf("滨江壹号项目", "1幢", "1幢1单元101", "陈静", "13900000011")) }
        // The 否 chip is what the check below expects to be stored as isCharge "0".
        chip(form.window.decorView, "否")!!.performClick()
        form.findViewById<FormMultiInput>(R.id.v_problem_desc).setInputValue("卫生间水龙头漏水")
        assertTrue(ScreenDump.clickText(form, "提交"))
        await { form.isFinishing }

        val order = added("customer_repair_flow")
        assertEquals(listOf("卫生间水龙头漏水", "h-2101-101", "org-p2", "陈静", "1幢"),
            listOf(order["summary"], order["houseId"], order["projectId"], order["owner"].asJsonObject["name"], order["owner"].asJsonObject["building"]).map { it.asString })
        assertEquals("0", order["form"].asJsonObject["isCharge"].asString)
        listShows("客户报修", order["code"].asString)
    }

    /** 新增 > 公司投诉: the customer (with its contact), way, region and project, type and category, the assignee. */
    @Test
    fun companyComplaintIsStored() {
        val main = AppDriver.login("zhangwei")
        val form = addMenu(main, "公司投诉")
        value(form, R.id.v_clientName).performClick()
        val search = open(started(form))
        await { ScreenDump.clickText(search, "华润置业") }
        await { ScreenDump.texts(form).containsAll(listOf("华润置业", "陈经理", "13900000009", "行政部")) }
        pick(form, R.id.v_method, "确定")
        pick(form, R.id.v_region, "确定")
        // 投诉项目: the region's projects under it; the search keeps the matching ones
        value(form, R.id.v_project).performClick()
        val projects = open(started(form))
        await { ScreenDump.texts(projects).contains("华东区域") }
        (ScreenDump.find(projects.window.decorView) { it is CustomSearchView } as CustomSearchView).mBinding.customInput.setText("锦绣")
        await { ScreenDump.texts(projects).contains("锦绣花园项目") }
        // The query 锦绣 keeps 锦绣花园项目 and drops 滨江壹号项目 from the region's project list.
        assertFalse(ScreenDump.texts(projects).contains("滨江壹号项目"))
        assertTrue(ScreenDump.clickText(projects, "锦绣花园项目"))
        assertTrue(ScreenDump.clickText(projects, "确定"))
        await { ScreenDump.texts(form).contains("锦绣花园项目") }
        pick(form, R.id.v_type, "确定")
        value(form, R.id.v_category).performClick()
        pickType("安全秩序")
        pickType("停车管理")
        value(form, R.id.v_assign).performClick()
        val staff = open(started(form))
        // The staff picker is grouped by project, so the project row is tapped before the person
        // under it.
        await { ScreenDump.clickText(staff, "锦绣花园项目") }
        await { ScreenDump.clickText(staff, "王强") }
        await { ScreenDump.texts(form).contains("王强") }
        form.findViewById<FormMultiInput>(R.id.v_problem_desc).setInputValue("车位被长期占用")
        assertTrue(ScreenDump.clickText(form, "提交"))
        await { form.isFinishing }

        val order = added("customer_company_complain_flow")
        // The 王强 picked above is stored as handler u1003, and the project comes from the search
        // choice.
        assertEquals(listOf("车位被长期占用", "u1003", "华润置业", "for_confirm", "org-p1"),
            listOf(order["summary"], order["handlerId"], order["owner"].asJsonObject["company"], order["state"], order["projectId"]).map { it.asString })
        // ?. turns a missing form key into null, which fails the comparison instead of throwing.
        assertEquals(listOf("ca-1", "key", "ct-safe-park"), listOf("b_customer_id", "customer_classification_id", "b_complain_category")
            .map { order["form"].asJsonObject[it]?.asString })
    }

    /** An empty form is refused with the form's own first message, and nothing is stored. */
    @Test
    fun emptyFormsAreRefused() {
        val main = AppDriver.login("zhangwei")
        val complaint = addMenu(main, "客户投诉")
        await { ScreenDump.texts(complaint).contains("滨江壹号项目") }
        assertTrue(ScreenDump.clickText(complaint, "提交"))
        // Only the first empty field produces a message: the building on this form, the customer
        // name on the company form.
        assertEquals("请选择楼栋", ShadowToast.getTextOfLatestToast())
        val company = addMenu(main, "公司投诉")
        assertTrue(ScreenDump.clickText(company, "提交"))
        assertEquals("请选择客户名称", ShadowToast.getTextOfLatestToast())
        // No refused submit may leave a work order behind.
        assertEquals(seeded, store.list("workOrders").map { it["id"].asString }.toSet())
    }

    //================================================================================
    // Steps
    //================================================================================

    /** Home "+" (新增工单) > [entry]: the form its route opens. */
    private fun addMenu(main: Activity, entry: String): Activity {
        main.findViewById<View>(R.id.btn_add).performClick()
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(main, entry))
        // The menu entry starts a link intent, which is handed to LinkForwardActivity. The form
        // returned is the activity that LinkForwardActivity starts in turn.
        return AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, started(main)))
    }

    /** 我的 > 我的工单 > [entry]: the list shows [code]. */
    private fun listShows(entry: String, code: String) {
        // A fresh MainActivity opens without a new login, because the login data sits in AppInfo
        // singletons that only reset clears.
        val main = AppDriver.launch(MainActivity::class.java)
        assertTrue(ScreenDump.clickText(main, "我的"))
        await { ScreenDump.clickText(main, "我的工单") }
        val history = AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, started(main)))
        await { ScreenDump.clickText(history, entry) }
        val list = AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, started(history)))
        await { ScreenDump.texts(list).any { it.contains(code) } }
    }

    /** Opens the picker of [field] and confirms its first choice with [button]. */
    private fun pick(screen: Activity, field: Int, button: String) {
        value(screen, field).performClick()
        await { ScreenDump.clickText(screen, button) }
        AppDriver.idle()
    }

    /** Taps [name] in the category dialog's list. */
    private fun pickType(name: String) {
        var list: ListView? = null
        await {
            // list is captured and set inside the lambda, so after the wait it holds the ListView
            // that passed the check.
            list = ShadowDialog.getLatestDialog()?.window?.decorView?.let { ScreenDump.find(it) { v -> v is ListView } } as ListView?
            list?.let { l -> (0 until l.count).any { (l.getItemAtPosition(it) as RepairType).dataName == name } } == true
        }
        val position = (0 until list!!.count).first { (list!!.getItemAtPosition(it) as RepairType).dataName == name }
        // No row view is passed, only the position and an id equal to it.
        list!!.performItemClick(null, position, position.toLong())
        AppDriver.idle()
    }

    /**
     * A form field is a layout whose custom_value child is the view that gets clicked.
     */
    private fun value(screen: Activity, field: Int): View = screen.findViewById<View>(field).findViewById(R.id.custom_value)

    /**
     * single() throws when zero or several new orders use the flow key, so one submit must store
     * exactly one order.
     */
    private fun added(flow: String): JsonObject =
        store.where("workOrders") { it["id"].asString !in seeded && it["procDefKey"].asString == flow }.single()

    private fun chip(view: View, text: String): Chip? = ScreenDump.find(view) { it is Chip && it.text.toString() == text } as Chip?

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) = AppDriver.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    /**
     * Each check first runs 16 ms of the main looper's clock and then whatever is due; waitUntil
     * ends the test after its timeout.
     */
    private fun await(done: () -> Boolean) = AppDriver.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        AppDriver.idle()
        done()
    }
}
