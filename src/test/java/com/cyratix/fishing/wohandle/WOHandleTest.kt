/*
 * Robolectric tests that log in as seeded users, reach work orders through the to-do tab, 我的工单 or
 * 我的审批, fill in the handling forms and then check what the backend store holds. reset deep-copies
 * the "workOrders" collection before each test. restore puts that copy back afterwards and deletes
 * the saved files listed in files, so no change reaches other tests. Screens are reached by taking
 * the intent an activity started (started) and launching it (open); followRoute passes routed
 * intents through LinkForwardActivity. Every wait goes through await, which moves the clock 16 ms
 * on each poll so that posted work and requests can finish.
 */
package com.cyratix.fishing.wohandle

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.RatingBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.backend.Json
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.wo.ApproveListInfo
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.const_.WebCommonUrl
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.ui.activity.LinkForwardActivity
import com.cyratix.fishing.ui.base.act.AppAct
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomePendTaskFragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseCommonWOFilterFragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment
import com.cyratix.fishing.ui.fragment.wo.common.WOForwardFragment
import com.cyratix.fishing.ui.fragment.wo.property.distribute.WOPropertyDistributeInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.rectify.detail.RecitifyDetailInfoFragment
import com.cyratix.fishing.widget.form.FormImageItem
import com.cyratix.fishing.widget.form.FormInputItem
import com.cyratix.fishing.widget.form.FormMultiInput
import com.cyratix.fishing.widget.form.FormPickItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.request.Request
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.property.unilibrary.OulaUniModuleEngine
import com.property.unilibrary.conts.UniConstant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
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

/** Handling an order by its flow key, approvals, repair and complaint handling, delay/close/forward, follow-ups. */
@RunWith(RobolectricTestRunner::class)
class WOHandleTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * A getter, so every use asks AppDriver.backend() again instead of holding one store across
     * resets.
     */
    private val store get() = AppDriver.backend().store()
    /**
     * Formats the createTime of added orders and parses deadlines, so a moved deadline can be
     * compared day by day.
     */
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    /**
     * Set in reset before the test can change anything; restore reinserts these copies.
     */
    private lateinit var saved: List<JsonObject>
    /**
     * Ids of files a test saves; JUnit makes a new instance for each test, so the list starts
     * empty every time.
     */
    private val files = mutableListOf<String>()

    @Before
    fun reset() {
        // AppDriver is reset first, so the snapshot is taken of the seeded orders.
        AppDriver.reset()
        // deepCopy matters because tests change stored orders in place, for example by adding a
        // form to wo-311; a plain reference would carry that change into the copy.
        saved = store.list("workOrders").map { it.deepCopy() }
    }

    /** Every test changes orders; the next class sees them as seeded. */
    @After
    fun restore() {
        // The predicate matches every order, so orders added by addOrder or addComplaint, and
        // follow-ups created by the app, go away with the rest.
        store.remove("workOrders") { true }
        saved.forEach { store.insert("workOrders", it, null) }
        // Only files recorded in files are removed; seeded files stay.
        store.remove("files") { it["id"].asString in files }
    }

    //======================================================================================
    // Jobs
    //======================================================================================

    /** 待办任务: a native flow opens its screen with the stored order, type 1 the web page, type 2 the uni program. */
    @Test
    fun pendingTaskOpensItsHandlingPageByFlowKey() {
        // The procDefKey alone decides which page opens; zxyslc leads to the web page.
        addOrder("""{"id": "wo-t11", "code": "WO-T11", "procDefKey": "zxyslc", "summary": "装修验收"}""")
        // The taskId given here reappears in the uni program's path below.
        addOrder("""{"id": "wo-t12", "code": "WO-T12", "procDefKey": "inspect_check_flow", "summary": "外包检查", "taskId": "tk-12"}""")
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "待办任务"))
        val tasks = pendingTasks(main)

        openTask(main, tasks, "WO-T11")
        val web = started(main)
        assertEquals(WebFragment::class.java, screenOf(web))
        // The web page's url is the edit URL plus "?id=" and the order id, here "?id=wo-t11".
        assertEquals(WebCommonUrl.URL_FURNISH_ACCEPT_EDIT + "?id=wo-t11", (data(web) as TransferWebInfo).url)

        openTask(main, tasks, "WO-T12")
        // The uni case starts no activity; the engine records the request, and the last entry
        // belongs to this tap.
        val uni = OulaUniModuleEngine.getInstance().startRequests.last()
        // The path is built from the details path, then procInstId set to the order id, the taskId
        // from the order, and isEditMode=true.
        assertEquals(UniConstant.getJcgdDetailsPath() + "?procInstId=wo-t12&taskId=tk-12&isEditMode=true", uni.path)
        assertTrue(uni.params.toString().contains(""""appId":"${UniConstant.getCallmoduleAppId()}""""))

        // A seeded order with a native flow opens its detail screen; open launches it so the
        // loaded texts can be checked.
        openTask(main, tasks, "WO2401101")
        val detail = started(main)
        assertEquals(WOPropertyDistributeInfoFragment::class.java, screenOf(detail))
        val screen = open(detail)
        await { ScreenDump.texts(screen).containsAll(listOf("WO2401101", "2号楼1单元楼道灯不亮", "处理结果*")) }
    }

    /** 服务建议 from the to-do tab: the proposal under its labels; 回复 keeps the reply on it. */
    @Test
    fun proposalIsRepliedFromTheToDoTab() {
        addOrder("""{"id": "wo-t14", "code": "WO-T14", "procDefKey": "wo_customer_jy", "summary": "建议增设快递柜", "typeName": "服务", "creatorId": "u1002"}""")
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "待办任务"))
        openTask(main, pendingTasks(main), "WO-T14")
        val screen = open(started(main))
        await { ScreenDump.texts(screen).contains("建议增设快递柜") }
        assertTrue(ScreenDump.texts(screen).containsAll(listOf("建议信息", "待回复", "建议类型：", "服务", "建议内容", "联系电话", "13800000002", "回复内容*", "回复")))
        screen.findViewById<FormMultiInput>(R.id.v_reply).setInputValue("已联系快递公司")
        assertTrue(ScreenDump.clickText(screen, "回复"))
        await { screen.isFinishing }
        // The reply keeps its text and the id u1003, which is the handler addOrder sets and so the
        // user whose to-do list showed the order.
        assertEquals(listOf("已联系快递公司", "u1003"), order("wo-t14")["reply"].asJsonObject.let { listOf(it["content"].asString, it["userId"].asString) })
    }

    /** 秩序巡更 and 定期工作: the order's fields under their labels, above the result form, and the 延期 / 关闭 / 转发 actions. */
    @Test
    fun patrolAndRegularPagesShowTheOrderAndTheirActions() {
        val main = AppDriver.login("zhangwei")
        // Each pair is an entry under 我的工单 and the code of an order in that list.
        for ((entry, code) in listOf("秩序巡更" to "WO2402381", "定期工作" to "WO2402371")) {
            val screen = openOrder(main, entry, code)
            await { ScreenDump.texts(screen).contains(code) }
            val texts = ScreenDump.texts(screen)
            assertTrue(texts.toString(), texts.containsAll(listOf("工单编号", code, "所属项目", "锦绣花园项目", "处理中", "处理结果*", "延期", "关闭", "转发", "提交")))
            // The order's fields are shown above the result form, which is why the code's index
            // must be the smaller one.
            assertTrue(texts.toString(), texts.indexOf(code) < texts.indexOf("处理结果*"))
            assertFalse(texts.toString(), texts.any { it.contains("审批") })
            // Finishing the detail screen lets the next pass start again from the main screen.
            screen.finish()
        }
    }

    /** 我的 > 我的审批: the approvals asked of 张伟, pending and done, by type; one opens its detail. */
    @Test
    fun myApprovalsListThePendingAndTheDoneOnes() {
        val screen = openApprovals()
        // codes waits for exactly three rows; this is the pending tab's order.
        assertEquals(listOf("AU2401001", "AU2401003", "AU2401002"), codes(list(screen, 0), 3))
        assertTrue(ScreenDump.texts(screen).containsAll(listOf("派工单延期", "王强", "锦绣花园项目", "审批中")))
        // With the 延期审批 type ticked, only the delay request is left.
        filter(list(screen, 0), "延期审批")
        assertEquals(listOf("AU2401001"), codes(list(screen, 0), 1))

        assertTrue(ScreenDump.clickText(screen, "已审批"))
        // The done tab is index 1, so list looks for the child fragment tagged "f1".
        assertEquals(listOf("AU2312004"), codes(list(screen, 1), 1))
        clickRow(list(screen, 1), 0)
        val detail = followRoute(screen)
        await { ScreenDump.texts(detail).containsAll(listOf("派工单关闭", "业主已自行更换", "已通过")) }
        // A decided approval has no 同意 button any more.
        assertTrue(ScreenDump.texts(detail).none { it == "同意" })
    }

    /** Approving 王强's delay request moves the order's deadline; the request leaves the pending list. */
    @Test
    fun approvingADelayMovesTheDeadline() {
        // The deadline is read before approving, so the expected value can be derived from it.
        val deadline = order("wo-102")["deadline"].asString
        val screen = openApprovals()
        // Called only to wait until the three rows have loaded before row 0 is tapped.
        codes(list(screen, 0), 3)
        clickRow(list(screen, 0), 0)
        val detail = followRoute(screen)
        await { ScreenDump.texts(detail).containsAll(listOf("AU2401001", "抽水泵待送修，申请延期一天", "WO2401102", "1")) }
        decide(detail, "同意", "同意延期")
        await { detail.isFinishing }
        val audit = order("wo-102")["audits"].asJsonArray[0].asJsonObject
        assertEquals(listOf("approved", "同意延期"), listOf(audit["status"].asString, audit["opinion"].asString))
        // The request asked for one day, so a deadline of day D at some hour must become D+1 at
        // the same hour once parsed, shifted and formatted back with TIME.
        assertEquals(LocalDateTime.parse(deadline, TIME).plusDays(1).format(TIME), order("wo-102")["deadline"].asString)
        // The list reloads without AU2401001, leaving the other two in their order.
        assertEquals(listOf("AU2401003", "AU2401002"), codes(list(screen, 0), 2))
    }

    /** 客户报修 in hand: the result, a material (price x quantity) and a photo finish it; it goes back for the return visit. */
    @Test
    fun repairIsFinishedWithMaterialsAndPhotos() {
        val detail = openOrder(AppDriver.login("zhangwei"), "客户报修", "WO2402331")
        await { ScreenDump.texts(detail).containsAll(listOf("卫生间地漏反味", "维修材料", "处理结果*")) }
        detail.findViewById<FormMultiInput>(R.id.ed_handle_result).setInputValue("更换防臭地漏芯")
        assertTrue(ScreenDump.clickText(detail, "添加"))
        val dialog = ShadowDialog.getLatestDialog()
        // Name, price 25, quantity 2 and unit go into the material dialog's four inputs.
        for ((id, value) in listOf(R.id.edit_01 to "地漏芯", R.id.edit_02 to "25", R.id.edit_03 to "2", R.id.edit_04 to "个")) {
            dialog.findViewById<FormInputItem>(id).setInputValue(value)
        }
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        // 50 is the row's total, 25 × 2, worked out by the screen.
        assertTrue(ScreenDump.texts(detail).containsAll(listOf("地漏芯", "25", "2", "个", "50")))
        // A photo is required next to the result before submitting.
        AppDriver.attachPhoto(detail, detail.findViewById(R.id.edit_ed_handle_img))
        assertTrue(ScreenDump.clickText(detail, "提交"))
        await { detail.isFinishing }

        val o = order("wo-331")
        // Submitting hands the order back for the return visit, to u1002.
        assertEquals(listOf("return_visit", "u1002"), listOf(o["state"].asString, o["handlerId"].asString))
        val form = o["form"].asJsonObject
        assertEquals("更换防臭地漏芯", form["handle_result"].asString)
        // Every material value is stored as a string, including total_price "50", under these
        // keys.
        assertEquals("""{"name":"地漏芯","quantity":"2","price":"25","total_price":"50","MEINS":"个"}""", form["sub_repair_materials"].asJsonArray[0].toString())
        // The attachment is kept as a path under media/files/.
        assertTrue(form["handle_attach"].asString.contains("media/files/"))
    }

    /** 公司投诉: dispatched to a picked person, forwarded (asking the manager), and after the return visit filed again. */
    @Test
    fun companyComplaintIsAssignedForwardedAndFiledAgain() {
        // One complaint waits for dispatch with an empty form; the other is at its return visit
        // with earlier values filled in.
        addComplaint("wo-t51", "for_confirm", "{}")
        addComplaint("wo-t52", "return_visit", """{"is_allow_upgrade": "0", "b_complain_type": "operate", "b_complain_way": "phone",
            "b_region_id": "org-east", "b_region": "华东区域", "f_handle_result": "已约谈当班人员"}""")
        val main = AppDriver.login("zhangwei")

        var detail = openOrder(main, "客户投诉", "WO-T51")
        await { ScreenDump.texts(detail).containsAll(listOf("华润置业", "派单人员*")) }
        // Tapping the field's value opens the staff picker, which pickStaff then launches from the
        // started intent.
        detail.findViewById<View>(R.id.pd_user).findViewById<View>(R.id.custom_value).performClick()
        pickStaff(detail, "王强")
        await { ScreenDump.texts(detail).contains("王强") }
        assertTrue(ScreenDump.clickText(detail, "提交"))
        await { detail.isFinishing }
        // Dispatching moves the order to dealing, gives it to u1003 and records the chosen name as
        // assignor.
        assertEquals(listOf("dealing", "u1003", "王强"), order("wo-t51").let { listOf(it["state"].asString, it["handlerId"].asString, it["form"].asJsonObject["f_pd_assignor"].asString) })

        detail = openOrder(main, "客户投诉", "WO2402312")
        await { ScreenDump.texts(detail).contains("处理结果*") }
        // 转派 opens the forward form as a separate screen.
        assertTrue(ScreenDump.clickText(detail, "转派"))
        val forward = open(started(detail))
        forward.findViewById<View>(R.id.edit_people).findViewById<View>(R.id.custom_value).performClick()
        // The forward target is picked from a different project, so the org to tap is given
        // explicitly.
        pickStaff(forward, "赵敏", "滨江壹号项目")
        forward.findViewById<FormMultiInput>(R.id.edit_reason).setInputValue("需滨江项目协助")
        assertTrue(ScreenDump.clickText(forward, "提交"))
        await { forward.isFinishing }
        val audit = order("wo-312")["audits"].asJsonArray[0].asJsonObject
        // Forwarding does not move the order; it adds a pending transfer_audit for approver u1001
        // that names u1004 as the next handler.
        assertEquals(listOf("transfer_audit", "pending", "u1001", "u1004"), listOf(audit["type"], audit["status"], audit["approverId"], audit["form"].asJsonObject["handleUserId"]).map { it.asString })

        detail = openOrder(main, "客户投诉", "WO-T52")
        await { ScreenDump.texts(detail).containsAll(listOf("已约谈当班人员", "评价说明*")) }
        // A rating of 2 with an explanation is submitted at the return visit.
        detail.findViewById<RatingBar>(R.id.custom_ratingbar).rating = 2f
        detail.findViewById<FormMultiInput>(R.id.pd_evaluation).setInputValue("客户仍不满意")
        assertTrue(ScreenDump.clickText(detail, "提交"))
        // After that submit the same screen offers 申请重新处理.
        await { ScreenDump.texts(detail).contains("申请重新处理") }
        assertTrue(ScreenDump.clickText(detail, "申请重新处理"))
        // idle lets the tap's new activity be started before started reads it.
        AppDriver.idle()
        val again = open(started(detail))
        // The new form comes filled from the closed complaint's owner and form values.
        await { ScreenDump.texts(again).containsAll(listOf("申请重新处理", "华润置业", "陈经理", "电话", "经营类")) }
        // setDefaultValue fills the category directly instead of going through its picker.
        again.findViewById<FormPickItem>(R.id.v_category).setDefaultValue(SelectItem("服务态度", "attitude"))
        again.findViewById<View>(R.id.v_assign).findViewById<View>(R.id.custom_value).performClick()
        pickStaff(again, "王强")
        assertTrue(ScreenDump.clickText(again, "提交"))
        await { again.isFinishing }
        // The original order ends closed.
        assertEquals("closed", order("wo-t52")["state"].asString)
        // The new order points back through originalId; the !! fails the test if none was filed.
        val filed = store.first("workOrders") { it["originalId"]?.asString == "wo-t52" }!!
        // It starts again at for_confirm with u1003 as handler and the original summary.
        assertEquals(listOf("for_confirm", "u1003", "前台接待服务态度差"), listOf(filed["state"], filed["handlerId"], filed["summary"]).map { it.asString })
    }

    /** 客户投诉 in hand: its rows under their titles, the photo it was filed with, 转派 and 提交 on a scrolling page. */
    @Test
    fun complaintDetailShowsItsFieldsPhotoAndActions() {
        // 64 zero bytes are saved as a file from u1002; its id goes into files so restore deletes
        // it.
        val photo = AppDriver.backend().files().save("投诉照片.jpg", ByteArray(64), "u1002")
        files += photo["id"].asString
        // The photo goes in as a one-element JSON array string under F_ts_attachment, together
        // with method and category.
        order("wo-311").add("form", Json.of("F_ts_attachment", "[$photo]", "F_ts_way", "电话", "F_ts_cate", "收费标准"))
        val detail = openOrder(AppDriver.login("zhangwei"), "客户投诉", "WO2402311")
        await { ScreenDump.texts(detail).contains("处理结果*") }
        // Each inner list is one row's texts, title then value; the image row shows only its title
        // because the photo is drawn, not written.
        assertEquals(listOf(listOf("物业项目", "锦绣花园项目"), listOf("楼栋", "3号楼"), listOf("房产", "302"), listOf("投诉人", "陈静"),
            listOf("联系电话", "13900000011"), listOf("投诉方式", "电话"), listOf("投诉类别", "收费标准"), listOf("投诉内容", "物业费收费标准不透明"), listOf("投诉图片")),
            rows(detail, R.id.v_project, R.id.v_object_type, R.id.v_object, R.id.v_user, R.id.v_phone, R.id.v_method, R.id.type, R.id.v_content, R.id.v_image))
        @Suppress("UNCHECKED_CAST")
        val images = detail.findViewById<View>(R.id.v_image).findViewById<RecyclerView>(R.id.custom_recycler).adapter as BaseQuickAdapter<FormImageItem.ImageItem, *>
        // The one image shown is the saved file, found by its stored path under media/.
        assertTrue(images.data.single().path.endsWith("media/" + photo["path"].asString))
        // the photo's load ends within the test (a load still running would reach the next test's screen)
        val cell = detail.findViewById<View>(R.id.v_image).findViewById<ImageView>(R.id.img)
        // as? Request is null until the image request has been set on the cell, so the wait goes
        // on polling until then.
        await { (cell.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isRunning == false }
        assertEquals(listOf(listOf("转派", "提交")), rows(detail, R.id.v_submit_handle))
        // Only one 提交 is on screen, the one in the action row.
        assertEquals(1, ScreenDump.texts(detail).count { it == "提交" })
        // canScrollVertically(1) is true only when the content is taller than the visible area.
        assertTrue(ScreenDump.find(detail.window.decorView) { it is NestedScrollView }!!.canScrollVertically(1))
        assertTrue(ScreenDump.clickText(detail, "转派"))
        // 转派 opens the forward screen.
        assertEquals(WOForwardFragment::class.java, screenOf(started(detail)))
    }

    /** 客户问询 in hand: its rows under their titles, 关闭 / 转发 / 处理完成 on a scrolling page. */
    @Test
    fun inquiryDetailShowsItsFieldsAndActions() {
        val detail = openOrder(AppDriver.login("zhangwei"), "客户问询", "WO2402321")
        await { ScreenDump.texts(detail).contains("处理结果*") }
        assertEquals(listOf(listOf("物业项目", "锦绣花园项目"), listOf("楼栋", "6号楼"), listOf("房产", "501"), listOf("问询人", "孙磊"),
            listOf("联系电话", "13900000021"), listOf("问询内容", "咨询装修审批流程")),
            rows(detail, R.id.v_project, R.id.v_object_type, R.id.v_object, R.id.v_user, R.id.v_phone, R.id.v_content))
        // An inquiry's action row has 关闭, 转发 and 处理完成 instead of 转派 and 提交.
        assertEquals(listOf(listOf("关闭", "转发", "处理完成")), rows(detail, R.id.v_submit_dealing_handle))
        assertTrue(ScreenDump.texts(detail).none { it == "提交" || it == "派单" })
        assertTrue(ScreenDump.find(detail.window.decorView) { it is NestedScrollView }!!.canScrollVertically(1))
    }

    /** 派工单 in 王强's hands: delay, close and forward each ask the project manager; the detail shows the delay asked. */
    @Test
    fun delayCloseAndForwardAskTheManager() {
        val main = AppDriver.login("wangqiang")
        var detail = openOrder(main, "派工单", "WO2401105")
        // action waits for the detail to load, then returns the delay form.
        val delay = action(detail, "延期")
        delay.findViewById<FormInputItem>(R.id.edit_delay).setInputValue("2")
        delay.findViewById<FormMultiInput>(R.id.edit_reason).setInputValue("防水卷材到货需两天")
        assertTrue(ScreenDump.clickText(delay, "提交"))
        // Submitting closes both the form and the detail it came from.
        await { delay.isFinishing && detail.isFinishing }

        detail = openOrder(main, "派工单", "WO2401105")
        // Opened again, the detail shows the pending delay with its days and reason.
        await { ScreenDump.texts(detail).containsAll(listOf("延期审批", "审批中", "2天", "防水卷材到货需两天")) }
        val close = action(detail, "关闭")
        close.findViewById<FormMultiInput>(R.id.edit_reason).setInputValue("业主自行维修")
        assertTrue(ScreenDump.clickText(close, "提交"))
        await { close.isFinishing && detail.isFinishing }

        detail = openOrder(main, "派工单", "WO2401105")
        val forward = action(detail, "转发")
        forward.findViewById<View>(R.id.edit_people).findViewById<View>(R.id.custom_value).performClick()
        pickStaff(forward, "张伟")
        forward.findViewById<FormMultiInput>(R.id.edit_reason).setInputValue("需项目经理协调")
        assertTrue(ScreenDump.clickText(forward, "提交"))
        await { forward.isFinishing }

        val audits = order("wo-105")["audits"].asJsonArray.map { it.asJsonObject }
        // Each request is appended, so the audits are in the order they were submitted.
        assertEquals(listOf("delay_audit", "close_audit", "transfer_audit"), audits.map { it["type"].asString })
        // Each request waits for u1001 and names u1003 as the one who asked.
        assertTrue(audits.all { it["status"].asString == "pending" && it["approverId"].asString == "u1001" && it["applyUserId"].asString == "u1003" })
        // The delay keeps its days as "2"; the forward names u1001 as the next handler.
        assertEquals(listOf("2", "u1001"), listOf(audits[0]["form"].asJsonObject["extensionDays"].asString, audits[2]["form"].asJsonObject["handleUserId"].asString))
        // None of the three requests changes the order's status while they wait.
        assertEquals("in_progress", order("wo-105")["status"].asString)
    }

    /**
     * A failed item of 王强's 品质检查 asks which unqualified order to create (整改单 here); an abnormal
     * 设备点检 item offers a 派工单. Both are stored as new orders of the chosen people.
     */
    @Test
    fun failedCheckItemsCreateFollowUpOrders() {
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "待办任务"))
        // The quality check is one of the wangqiang user's pending tasks.
        openTask(main, pendingTasks(main), "WO2401108")
        val check = open(started(main))
        await { ScreenDump.texts(check).containsAll(listOf("大堂地面无污渍、无积水", "评价")) }
        assertTrue(ScreenDump.clickText(check, "评价"))
        assertTrue(ScreenDump.clickText(check, "不满意"))
        AppDriver.idle()
        // choose picks the follow-up kind from the list in the latest dialog.
        choose("创建不合格整改单")
        assertTrue(ScreenDump.clickText(check, "确定"))
        val rectify = open(started(check))
        await { ScreenDump.texts(rectify).contains("锦绣花园项目") }
        // 被检查组织 from the org search (OrgSelectFragment): the chosen project comes back to this field
        rectify.findViewById<View>(R.id.v_user_org).findViewById<View>(R.id.custom_value).performClick()
        // Tapping the org field starts a search screen; the pick comes back to the field when that
        // screen finishes.
        val orgs = open(started(rectify))
        orgs.findViewById<EditText>(R.id.custom_input).setText("滨江")
        await { ScreenDump.texts(orgs).contains("滨江壹号项目") }
        assertTrue(ScreenDump.clickText(orgs, "滨江壹号项目"))
        await { orgs.isFinishing && ScreenDump.texts(rectify).contains("滨江壹号项目") }
        pick(rectify, R.id.v_special, "保洁")
        pick(rectify, R.id.v_be_checked_in_charge, "赵敏")
        pick(rectify, R.id.v_handle_grade, "严重")
        pick(rectify, R.id.v_rectify_measures, "限期整改")
        // The deadline picker opens with a date already set, and 确定 takes it as it is.
        rectify.findViewById<View>(R.id.v_dead_line).findViewById<View>(R.id.custom_value).performClick()
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(rectify, "确定"))
        assertTrue(ScreenDump.clickText(rectify, "提交"))
        await { rectify.isFinishing }
        // The follow-up is found by sourceId, the id of the check it came from.
        val rectifyOrder = store.first("workOrders") { it["sourceId"]?.asString == "wo-108" }!!
        // The handler, u1004, and the project, org-p2, come from the picked person and org; the
        // summary is the failed item's text.
        assertEquals(listOf("unqualified_rectification_flow", "u1004", "org-p2", "cleaning", "大堂地面无污渍、无积水", "严重"),
            listOf("procDefKey", "handlerId", "projectId", "line", "summary").map { rectifyOrder[it].asString } + rectifyOrder["form"].asJsonObject["level_name"].asString)

        val record = openOrder(AppDriver.login("zhangwei"), "设备点检", "WO2402392")
        await { ScreenDump.texts(record).containsAll(listOf("出水压力", "异常")) }
        // Tapping the abnormal item shows its 创建 action.
        assertTrue(ScreenDump.clickText(record, "出水压力"))
        assertTrue(ScreenDump.clickText(record, "创建"))
        AppDriver.idle()
        val dispatch = open(started(record))
        // The dispatch form comes filled with the item's reading, the device and the project.
        await { ScreenDump.texts(dispatch).containsAll(listOf("出水压力: 0.1 异常", "消防泵", "锦绣花园项目")) }
        pick(dispatch, R.id.v_special, "给排水")
        pick(dispatch, R.id.v_responsible, "王强")
        assertTrue(ScreenDump.clickText(dispatch, "提交"))
        await { dispatch.isFinishing }
        val repair = store.first("workOrders") { it["sourceId"]?.asString == "wo-392" }!!
        // The new dispatch order is in progress with u1003, the picked responsible person, as
        // handler.
        assertEquals(listOf("zypgdlc", "u1003", "plumbing", "消防泵", "in_progress"),
            listOf("procDefKey", "handlerId", "line", "spaceName", "status").map { repair[it].asString })
    }

    //======================================================================================
    // Rules
    //======================================================================================

    /** A flow key without a handling page is refused; a …OrderDeal route names the flow and opens it editable. */
    @Test
    fun flowKeyDecidesTheHandlingPage() {
        // wo_property_cy has no handling page in the app.
        addOrder("""{"id": "wo-t13", "code": "WO-T13", "procDefKey": "wo_property_cy", "summary": "抽查"}""")
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "待办任务"))
        openTask(main, pendingTasks(main), "WO-T13")
        // Tapping it only shows this toast and starts nothing.
        assertEquals("暂不支持该类型工单", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        // The route's path "/rectifyOrderDeal" alone names the flow; the params carry the order,
        // instance and task ids.
        main.openRouter(AppRouter(moduleType = "original_type", innerLinkPath = "/rectifyOrderDeal",
            params = mapOf("oid" to "wo-109", "procInstId" to "wo-109", "taskId" to "wo-109")))
        // The router's intent goes to LinkForwardActivity, which starts the actual detail screen.
        val link = AppDriver.launch(LinkForwardActivity::class.java, started(main))
        val detail = started(link)
        assertEquals(RecitifyDetailInfoFragment::class.java, screenOf(detail))
        // The flow key is derived from the route path, and the screen is opened editable.
        assertEquals(listOf("unqualified_rectification_flow", "wo-109", true), (data(detail) as TransProcInfo).let { listOf(it.procKey, it.procInstId, it.editAble) })
        val screen = open(detail)
        await { ScreenDump.texts(screen).containsAll(listOf("绿化带补种整改", "处理结果*")) }
    }

    /** A rejection leaves the order as it was; approving a transfer needs the new handler, who then holds it. */
    @Test
    fun rejectLeavesTheOrderAndTransferNeedsAHandler() {
        val screen = openApprovals()
        codes(list(screen, 0), 3)
        // Row 1 is AU2401003 in the pending order checked before.
        clickRow(list(screen, 0), 1)
        var detail = followRoute(screen)
        await { ScreenDump.texts(detail).contains("AU2401003") }
        decide(detail, "驳回", "请补充完工照片")
        await { detail.isFinishing }
        val submit = order("wo-110")
        // The rejected audit is marked rejected, while the order keeps its in_progress status.
        assertEquals(listOf("rejected", "in_progress"), listOf(submit["audits"].asJsonArray[0].asJsonObject["status"].asString, submit["status"].asString))

        assertEquals(listOf("AU2401001", "AU2401002"), codes(list(screen, 0), 2))
        // With AU2401003 gone, row 1 is now AU2401002.
        clickRow(list(screen, 0), 1)
        detail = followRoute(screen)
        await { ScreenDump.texts(detail).containsAll(listOf("AU2401002", "处理人*")) }
        decide(detail, "同意", "同意转派")
        // Approving a transfer with no handler chosen shows this toast and leaves the detail open.
        assertEquals("请选择处理人", ShadowToast.getTextOfLatestToast())
        detail.findViewById<View>(R.id.v_approve_processed1).findViewById<View>(R.id.custom_value).performClick()
        AppDriver.idle()
        // The handler field opens the people list through a route, so it is followed like the
        // others.
        val people = followRoute(detail)
        await { ScreenDump.texts(people).contains("李娜") }
        assertTrue(ScreenDump.clickText(people, "李娜"))
        await { ScreenDump.texts(detail).contains("李娜") }
        decide(detail, "同意", "同意转派")
        await { detail.isFinishing }
        // After approval the chosen person, u1002, holds the order.
        assertEquals("u1002", order("wo-106")["handlerId"].asString)
    }

    /** The delay form wants days above 0 and a reason; while one delay waits for approval another is refused. */
    @Test
    fun delayNeedsDaysAndReasonAndOnlyOneAtATime() {
        val main = AppDriver.login("wangqiang")
        val delay = action(openOrder(main, "派工单", "WO2401105"), "延期")
        val days = delay.findViewById<FormInputItem>(R.id.edit_delay)
        val reason = delay.findViewById<FormMultiInput>(R.id.edit_reason)
        // Each case sets both inputs and expects its own toast: an empty day count, an empty
        // reason, then 0 days, which is refused as not above 0.
        for ((d, r, message) in listOf(Triple("", "等待材料", "请填写延期天数"), Triple("3", "", "请填写延期原因"), Triple("0", "等待材料", "请填写正确的延期天数"))) {
            days.setInputValue(d)
            reason.setInputValue(r)
            assertTrue(ScreenDump.clickText(delay, "提交"))
            // The toast appears only after the submit's work has run, so it is awaited.
            await { ShadowToast.getTextOfLatestToast() == message }
        }
        // The reason still holds 等待材料 from the last case, so only the day count needs fixing.
        days.setInputValue("3")
        assertTrue(ScreenDump.clickText(delay, "提交"))
        await { delay.isFinishing }

        val again = action(openOrder(main, "派工单", "WO2401105"), "延期")
        again.findViewById<FormInputItem>(R.id.edit_delay).setInputValue("1")
        again.findViewById<FormMultiInput>(R.id.edit_reason).setInputValue("再等一天")
        assertTrue(ScreenDump.clickText(again, "提交"))
        // A second delay is refused while the first waits for approval.
        await { ShadowToast.getTextOfLatestToast() == "审批中，请等待" }
        // Only the first request, for 3 days, was stored.
        assertEquals(listOf("3"), order("wo-105")["audits"].asJsonArray.map { it.asJsonObject["form"].asJsonObject["extensionDays"].asString })
    }

    /** A 供方不合格单 lists the suppliers of the line picked and the items of their contract; the unit's manager gets it. */
    @Test
    fun supplierFollowUpListsFollowTheLineAndContract() {
        val main = AppDriver.login("wangqiang")
        assertTrue(ScreenDump.clickText(main, "待办任务"))
        openTask(main, pendingTasks(main), "WO2401108")
        val check = open(started(main))
        await { ScreenDump.texts(check).contains("垃圾桶及时清理、无异味") }
        // Position 1 is the second check item, so this time that item is rated instead of the
        // first.
        check.findViewById<RecyclerView>(R.id.v_check_recycler).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.custom_btn).performClick()
        assertTrue(ScreenDump.clickText(check, "不满意"))
        AppDriver.idle()
        choose("创建供方不合格单")
        assertTrue(ScreenDump.clickText(check, "确定"))
        val form = open(started(check))
        await { ScreenDump.texts(form).contains("锦绣花园项目") }
        pick(form, R.id.v_special, "保洁")
        pick(form, R.id.v_supplier, "洁净保洁服务有限公司")
        pick(form, R.id.v_contract_type, "保洁服务合同")
        pick(form, R.id.v_be_checked, "公共区域每日清扫两次")
        pick(form, R.id.v_deduction_mark, "扣5分")
        form.findViewById<FormMultiInput>(R.id.v_problem_desc).setInputValue("垃圾桶未按时清理")
        form.findViewById<View>(R.id.v_recitify_deadtime).findViewById<View>(R.id.custom_value).performClick()
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(form, "确定"))
        assertTrue(ScreenDump.clickText(form, "提交"))
        await { form.isFinishing }
        // The supplier order is found through sourceId, like the rectification order.
        val o = store.first("workOrders") { it["sourceId"]?.asString == "wo-108" }!!
        // It goes to u1001 with the entered problem text as summary.
        assertEquals(listOf("supplier_disqualification_flow", "u1001", "垃圾桶未按时清理"), listOf("procDefKey", "handlerId", "summary").map { o[it].asString })
        assertEquals(listOf("洁净保洁服务有限公司", "公共区域每日清扫两次", "扣5分"),
            listOf("supplier_name", "check_item", "deduct_marks").map { o["form"].asJsonObject[it].asString })
    }

    //======================================================================================
    // Steps
    //======================================================================================

    /** 我的 > 我的审批 as 张伟. */
    private fun openApprovals(): FragmentActivity {
        // Approvals are always looked at as the zhangwei user.
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "我的"))
        await { ScreenDump.texts(main).contains("我的审批") }
        assertTrue(ScreenDump.clickText(main, "我的审批"))
        // 我的审批 opens through a route, so the list screen comes from followRoute.
        return followRoute(main)
    }

    /**
     * The !! fails the test at once if no stored order has this id.
     */
    private fun order(id: String): JsonObject = store.find("workOrders", "id", id)!!

    /** The texts each of the views [ids] shows (a form row: its title, then its value). */
    private fun rows(screen: Activity, vararg ids: Int) = ids.map { ScreenDump.texts(screen.findViewById<View>(it)) }

    /** Types [opinion] and confirms [button] (同意 / 驳回) of an approval's detail. */
    private fun decide(detail: Activity, button: String, opinion: String) {
        // The opinion is typed before the button, because the confirmation comes right after.
        detail.findViewById<FormMultiInput>(R.id.v_approve_opinion2).setInputValue(opinion)
        assertTrue(ScreenDump.clickText(detail, button))
        AppDriver.idle()
        // The button only opens a confirmation; 确认 sends the decision.
        assertTrue(ScreenDump.clickText(detail, "确认"))
        AppDriver.idle()
    }

    /** The list of tab [index] (or the screen's only list). */
    @Suppress("UNCHECKED_CAST")
    private fun list(screen: FragmentActivity, index: Int): BaseListFragment<*, Any> {
        // A lambda, so every poll searches the fragments again as they attach.
        val tab = {
            screen.supportFragmentManager.fragments.firstNotNullOfOrNull {
                // On a tabbed screen the tab's fragment is looked up by the tag "f" + index, the
                // tag ViewPager2's fragment adapter gives by default; any other screen yields its
                // first list fragment and index is ignored.
                if (it is BaseSmallTabFragment) it.childFragmentManager.findFragmentByTag("f$index") else it as? BaseListFragment<*, *>
            }
        }
        await { tab() != null }
        // The wait guarantees a non-null fragment here.
        return tab() as BaseListFragment<*, Any>
    }

    /** Waits until the list holds [count] rows and gives their numbers. */
    private fun codes(list: BaseListFragment<*, Any>, count: Int): List<String?> {
        // Waits for exactly count rows, so a load that ends with a different size never passes.
        await { list.mAdapter.data.size == count }
        // Rows that are not approvals give null.
        return list.mAdapter.data.map { (it as? ApproveListInfo)?.auditCode }
    }

    private fun clickRow(list: BaseListFragment<*, *>, position: Int) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the row is
        // scrolled into view and laid out first.
        list.recyclerView.scrollToPosition(position)
        AppDriver.idle()
        list.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    /** Opens the list's filter, ticks [choices] and confirms. */
    private fun filter(list: BaseListFragment<*, *>, vararg choices: String) {
        (list as BaseCommonWOFilterFragment<*>).mBinding.btnFilter.performClick()
        // The filter dialog shows asynchronously, so it is awaited before its texts are tapped.
        await { (ShadowDialog.getLatestDialog() as? CustomItemDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // 确定 is tapped after every choice; the results of these taps are not checked.
        for (choice in choices.toList() + "确定") ScreenDump.clickText(dialog, choice)
        AppDriver.idle()
    }

    /** The route [from] opened, followed through LinkForwardActivity to its screen. */
    private fun followRoute(from: Activity): FragmentActivity =
        AppDriver.follow(AppDriver.launch(LinkForwardActivity::class.java, started(from))) as FragmentActivity

    /** Picks the row [text] of the list the latest dialog shows. */
    private fun choose(text: String) {
        // The list is looked for anywhere in the latest dialog's views.
        val list = ScreenDump.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is ListView } as ListView
        // Rows are matched by their adapter item's toString(); first fails the test if no row
        // matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        AppDriver.idle()
    }

    /** Opens the picker [field] (loading its choices) and takes [name] off its wheel. */
    private fun pick(screen: Activity, field: Int, name: String) {
        screen.findViewById<View>(field).findViewById<View>(R.id.custom_value).performClick()
        // The choices load after the tap, so the wait lasts until the dialog's wheel lists name.
        await { (ShadowDialog.getLatestDialog()?.window?.decorView?.let { ScreenDump.find(it) { v -> v is NumberPicker } } as? NumberPicker)?.displayedValues?.contains(name) == true }
        val wheel = ScreenDump.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is NumberPicker } as NumberPicker
        // The wheel is turned to the index of name among its displayed values.
        wheel.value = wheel.displayedValues.indexOf(name)
        assertTrue(ScreenDump.clickText(screen, "确定"))
        // The field shows the chosen name once the picker is confirmed.
        await { ScreenDump.texts(screen).contains(name) }
    }

    /** Taps the detail's action [name] (延期 / 关闭 / 转发) once it has loaded; the form it opens. */
    private fun action(detail: Activity, name: String): Activity {
        // The action buttons exist only once the detail has loaded, and this label marks that.
        await { ScreenDump.texts(detail).contains("处理结果*") }
        assertTrue(ScreenDump.clickText(detail, name))
        return open(started(detail))
    }

    /** 我的 > 我的工单 > [entry], then the row of [code] on the to-do tab: its handling screen. */
    private fun openOrder(main: Activity, entry: String, code: String): FragmentActivity {
        assertTrue(ScreenDump.clickText(main, "我的"))
        await { ScreenDump.texts(main).contains("我的工单") }
        assertTrue(ScreenDump.clickText(main, "我的工单"))
        val history = followRoute(main)
        // The entries of 我的工单 load before they can be tapped.
        await { ScreenDump.texts(history).contains(entry) }
        assertTrue(ScreenDump.clickText(history, entry))
        val screen = followRoute(history)
        val list = list(screen, 0)
        // Each row is turned into JSON by Gson and searched for the code, so a match in any field
        // counts.
        await { list.mAdapter.data.any { Gson().toJson(it).contains(code) } }
        // After the wait indexOfFirst finds the row, so the position is never -1.
        clickRow(list, list.mAdapter.data.indexOfFirst { Gson().toJson(it).contains(code) })
        return open(started(screen)) as FragmentActivity
    }

    /** A company complaint of 张伟's in [state], registered by 李娜, with the [form] values handed in so far. */
    private fun addComplaint(id: String, state: String, form: String) = store.insert("workOrders", JsonParser.parseString(
        """{"id": "$id", "code": "${id.uppercase()}", "procDefKey": "customer_company_complain_flow", "summary": "前台接待服务态度差",
            "projectId": "org-p1", "status": "in_progress", "state": "$state", "handlerId": "u1001", "creatorId": "u1002",
            "createTime": "2024-06-01 09:00:00", "owner": {"name": "陈经理", "phone": "13900000009", "company": "华润置业"}, "form": $form}"""
    ).asJsonObject, null)

    /** In the staff picker [from] opened: [org], then [name]. */
    private fun pickStaff(from: Activity, name: String, org: String = "锦绣花园项目") {
        // The picker is launched from the intent the tap on the field started.
        val picker = open(started(from))
        await { ScreenDump.texts(picker).contains(org) }
        assertTrue(ScreenDump.clickText(picker, org))
        await { ScreenDump.texts(picker).contains(name) }
        assertTrue(ScreenDump.clickText(picker, name))
        // Picking a name finishes the picker at once.
        assertTrue(picker.isFinishing)
        // idle lets the chosen person reach the screen that opened the picker.
        AppDriver.idle()
    }

    /** An order of 王强 in hand, a pending property task created now. */
    private fun addOrder(json: String) {
        val o = JsonParser.parseString(json).asJsonObject
        // These values put the order in project org-p1, in progress, with u1003 as handler and as
        // a property task, created at the current time.
        Json.merge(o, Json.of("projectId", "org-p1", "status", "in_progress", "handlerId", "u1003",
            "pendingType", "property_task", "createTime", LocalDateTime.now().format(TIME)))
        store.insert("workOrders", o, null)
    }

    private fun pendingTasks(main: FragmentActivity): HomePendTaskFragment {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().first()
        // The home screen adds its task tab as a child fragment, which may not be attached yet.
        await { home.childFragmentManager.fragments.any { it is HomePendTaskFragment } }
        return home.childFragmentManager.fragments.filterIsInstance<HomePendTaskFragment>().first()
    }

    /** Taps 去处理 of the task [code]. */
    @Suppress("UNCHECKED_CAST")
    private fun openTask(main: Activity, tasks: HomePendTaskFragment, code: String) {
        val list = tasks as BaseListFragment<*, AwardWOTaskInfo>
        // Tasks load asynchronously; the code must be listed before its position is looked up.
        await { list.mAdapter.data.any { it.workOrderCode == code } }
        val position = list.mAdapter.data.indexOfFirst { it.workOrderCode == code }
        val recycler = tasks.mBinding.recyclerView
        // Scrolling and idling lay the row out, so its view holder is not null.
        recycler.scrollToPosition(position)
        AppDriver.idle()
        // The row's btnRight button is tapped, not the row itself.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btnRight).performClick()
        AppDriver.idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) = AppDriver.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /**
     * Takes the intent off Robolectric's queue, so each started intent is read once; if nothing
     * was started the test fails with "nothing started".
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    /**
     * The class of the screen the intent asks the host to show, or null if it names none.
     */
    private fun screenOf(intent: Intent): Class<*>? = intent.getSerializableExtra(AppAct.F_TAG) as? Class<*>

    /**
     * The serializable stored as "data" in the intent's data bundle; the !! fails if that bundle
     * is missing.
     */
    private fun data(intent: Intent) = intent.getBundleExtra(AppAct.DATA_TAG)!!.getSerializable("data")

    /**
     * Each poll first moves the clock 16 ms, so delayed work and responses run between checks.
     */
    private fun await(done: () -> Boolean) = AppDriver.waitUntil { AppDriver.advance(16); done() }
}
