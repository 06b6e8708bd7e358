/*
 * Drives the grid screens under Robolectric as user zhangwei. Widgets are found and clicked by
 * their visible text through ScreenDump, and each newly opened screen is picked up with
 * AppDriver.follow. Every test checks what the screens show and, where it edits data, the records
 * in the backend store that the test classes share. Set-up resets the app and switches zhangwei to
 * the ID-1001-GK identity; the @After methods let pending requests answer and put back the
 * identity, labels, owners and memberships the tests add or change. Waiting polls with
 * AppDriver.waitUntil, and shows and gone turn its timeout into an AssertionError listing the
 * screen's texts.
 */
package com.cyratix.fishing.grid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.helper.image.getImageCache
import com.cyratix.fishing.widget.customer.CustomerInputItem
import com.google.android.material.chip.Chip
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The grid housekeeper's home, board, house detail, house choice, owner info and visits. */
@RunWith(RobolectricTestRunner::class)
class GridTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * A getter, so the store is looked up from AppDriver on every use rather than once when the
     * test object is built.
     */
    private val store get() = AppDriver.backend().store()
    /**
     * Also a getter: each access searches the users collection for u1001 again, so edits go to the
     * record the store holds at that moment.
     */
    private val zhangwei: JsonObject get() = store.find("users", "userId", "u1001")

    /** zhangwei works as 网格管家 (grid-2001) in these tests. */
    @Before
    fun reset() {
        // The reset comes before the identity change, so the change is applied to the state the
        // reset leaves.
        AppDriver.reset()
        store.change { zhangwei.addProperty("currentIdentityCode", "ID-1001-GK") }
    }

    /** The backend is shared by the test classes: put back what these tests change. */
    @After
    fun restore() = store.change {
        // Puts back the identity that reset() replaces; the lines below undo the labels added in
        // houseDetailTagsAndTabs, the owner and membership added in
        // addOwnerByDocumentPhotoAndSmsCheck and the fields saved in
        // ownerFormChecksNamePhoneAndSmsCode.
        zhangwei.addProperty("currentIdentityCode", "ID-1001-PM")
        // Keeps only lb-1, so every label a test created, such as 独居老人 on h-2101-101, is dropped.
        store.remove("houseLabels") { it.get("id").asString != "lb-1" }
        // houseDetailTagsAndTabs disables lb-1 instead of deleting it, so it is switched back on
        // here.
        store.find("houseLabels", "id", "lb-1").addProperty("enabled", true)
        // Memberships go by owner: any row whose owner is not one of the three kept owners is
        // removed, which covers the row linking 王芳 to h-2102-101.
        store.remove("houseMembers") { it.get("ownerId").asString !in listOf("o-3001", "o-3002", "o-3003") }
        store.remove("owners") { it.get("id").asString !in listOf("o-3001", "o-3002", "o-3003") }
        // o-3003 is edited in place by the form test, so only the two fields that test writes are
        // removed.
        store.find("owners", "id", "o-3003").apply { remove("wechat"); remove("phoneCheckState") }
    }

    @Test
    fun housekeeperHomeShowsGridCountsQuotaAndBoard() {
        val main = gridHome()
        // grid name, 未缴费 / 待办 / 待访 / 完善度 of grid-2001, the org's quotas, the buildings with their counts
        shows(main, "滨江壹号项目-滨江壹号一网格", "1636.5", "66.67%", "通过合格率", "合格工单240/", "260", "应急/维修工单")
        shows(main, "1幢", "1280.5", "2幢", "356")
        // 收费 opens the house chooser, a separate screen picked up with follow.
        assertTrue(ScreenDump.clickText(main, "收费"))
        val chooser = AppDriver.follow(main)
        shows(chooser, "选择房产", "1幢", "1幢1单元101")
    }

    @Test
    fun searchAndSecondLevelListWithFilter() {
        val main = gridHome()
        assertTrue(ScreenDump.clickText(main, "搜索"))
        val search = AppDriver.follow(main)
        // The search screen filters as text is typed; type() also idles long enough for a
        // debounced query to run.
        type(search.window.decorView, "2幢")
        shows(search, "2幢")
        // A plain check with no wait is enough here, since shows has already waited for the
        // filtered list.
        assertFalse(ScreenDump.texts(search).contains("1幢"))

        // Clicks go back to main: the search screen was opened from it and main still holds the
        // building board.
        assertTrue(ScreenDump.clickText(main, "1幢"))
        val second = AppDriver.follow(main)
        shows(second, "1幢", "1幢1单元101", "1幢1单元102", "1幢1单元201")
        assertTrue(ScreenDump.clickText(second, "筛选"))
        // Lets the filter panel open before its options are clicked.
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(second, "欠费"))
        assertTrue(ScreenDump.clickText(second, "确定"))
        // gone waits for 102 to vanish first, so the checks after it see the filtered list; 101
        // stays with its 欠费 mark, while 201 must be filtered out too.
        gone(second, "1幢1单元102")
        shows(second, "1幢1单元101", "欠费")
        assertFalse(ScreenDump.texts(second).contains("1幢1单元201"))
    }

    @Test
    fun houseDetailTagsAndTabs() {
        val detail = houseDetail()
        shows(detail, "1幢1单元101", "滨江壹号", "有宠物", "有待办", "有欠费")

        // add a tag, then remove the old one
        assertTrue(ScreenDump.clickText(detail, "+ 添加标签"))
        AppDriver.idle()
        // The tag name is typed into the window of the latest dialog, the one the add button
        // opened.
        type(ShadowDialog.getLatestDialog().window!!.decorView, "独居老人")
        assertTrue(ScreenDump.clickText(detail, "确定"))
        // Waits for the add dialog to close before the screen and the store are checked for the
        // new tag.
        AppDriver.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        shows(detail, "独居老人")
        // The new tag is stored as its own houseLabels record tied to house h-2101-101.
        assertNotNull(store.first("houseLabels") { it.get("labelName").asString == "独居老人" && it.get("houseId").asString == "h-2101-101" })
        // Closing the chip asks for confirmation; the 确定 below answers it.
        chip(detail.window.decorView, "有宠物")!!.performCloseIconClick()
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(detail, "确定"))
        gone(detail, "有宠物")
        // Removing a tag only disables its record; Gson renders the stored boolean as the string
        // false.
        assertEquals("false", store.find("houseLabels", "id", "lb-1").get("enabled").asString)

        assertTrue(ScreenDump.clickText(detail, "待办工单"))
        shows(detail, "厨房水管漏水")
        assertTrue(ScreenDump.clickText(detail, "历史工单"))
        shows(detail, "楼道照明不足", "王强")
        assertTrue(ScreenDump.clickText(detail, "拜访记录"))
        shows(detail, "已上门", "了解报修进度")
    }

    @Test
    fun chooseBuildingThenHouseOpensItsResidents() {
        val main = gridHome()
        assertTrue(ScreenDump.clickText(main, "业主信息"))
        val chooser = AppDriver.follow(main)
        shows(chooser, "1幢", "2幢", "1层", "2层", "1幢1单元201")
        // Choosing a building narrows the floors and houses to it, so 1幢1单元201 must no longer be
        // listed.
        assertTrue(ScreenDump.clickText(chooser, "2幢"))
        shows(chooser, "2幢1单元101")
        assertFalse(ScreenDump.texts(chooser).contains("1幢1单元201"))
        assertTrue(ScreenDump.clickText(chooser, "2幢1单元101"))
        // 下一步 shows the residents on the same chooser activity, so no follow is needed.
        assertTrue(ScreenDump.clickText(chooser, "下一步"))
        shows(chooser, "住户管理", "刘洋 租户", "添加住户")
    }

    @Test
    fun ownerInfoFromTheHouseDetailAndTheVisitPage() {
        val detail = houseDetail()
        // Polling the click itself retries until the 住户详情 button exists and takes the click.
        AppDriver.waitUntil { ScreenDump.clickText(detail, "住户详情") }
        val manage = AppDriver.follow(detail)
        shows(manage, "陈静 业主", "陈小宇 家属")
        assertTrue(ScreenDump.clickText(manage, "陈静 业主"))
        val owner = AppDriver.follow(manage)
        shows(owner, "客户详情", "陈静", "13900000011", "基本信息", "330106198503120026", "杭州市西湖区")

        // A new MainActivity is launched rather than navigating back, so the visit entry is
        // reached from a fresh home screen.
        val main = AppDriver.launch(MainActivity::class.java)
        assertTrue(ScreenDump.clickText(main, "网格"))
        AppDriver.waitUntil { ScreenDump.clickText(main, "新增拜访") }
        val chooser = AppDriver.follow(main)
        AppDriver.waitUntil { ScreenDump.clickText(chooser, "1幢1单元101") }
        assertTrue(ScreenDump.clickText(chooser, "下一步"))
        // The chosen house's header puts building and house on one line and the resident names,
        // joined by 、, on the next.
        shows(chooser, "新增拜访", "1幢 1幢1单元101\n陈静、陈小宇", "住户管理", "房产详情")
        assertTrue(ScreenDump.clickText(chooser, "房产详情"))
        val house = AppDriver.follow(chooser)
        shows(house, "1幢1单元101", "有宠物")
    }

    @Test
    fun addOwnerByDocumentPhotoAndSmsCheck() {
        val manage = residentsOf2101()
        assertTrue(ScreenDump.clickText(manage, "添加住户"))
        val form = AppDriver.follow(manage)
        shows(form, "新增客户", "身份证")

        // the photo of the ID card, as the camera writes it
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertTrue(ScreenDump.clickText(form, "拍照识别证件"))
        val camera = shadowOf(form).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The photo is written into the form's image cache before the result arrives, so the form
        // finds it there; the result intent itself carries no data.
        idCardPhoto(form.getImageCache(), "name=王芳", "nationality=HanChinese", "householdLocation=杭州市滨江区", "credentialsNo=330108199504180047")
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        AppDriver.waitUntil { input(form, R.id.v_base_name).getInputValue() == "王芳" }
        // Gender and birth date are not among the photo's fields; 1995-04-18 matches digits 7 to
        // 14 of the ID number.
        shows(form, "女", "1995-04-18", "汉族", "330108199504180047")

        input(form, R.id.v_base_phone).setInputValue("13900000099")
        assertTrue(ScreenDump.clickText(form, "获取验证码"))
        // The SMS code is not guessed: the test waits until the backend has stored one for this
        // phone and reads it from there.
        AppDriver.waitUntil { store.find("ownerSmsCodes", "phone", "13900000099") != null }
        input(form, R.id.v_base_yzm).setInputValue(store.find("ownerSmsCodes", "phone", "13900000099").get("code").asString)
        assertTrue(ScreenDump.clickText(form, "提交"))
        // A successful submit finishes the form; waiting for that means the store writes checked
        // below are done.
        AppDriver.waitUntil { form.isFinishing }

        val owner = store.find("owners", "name", "王芳")
        assertEquals("13900000099", owner.get("cellphone").asString)
        // Both checks read 1: the ID came from the photo and the phone passed the SMS code.
        assertEquals("1", owner.get("idCheckState").asString)
        assertEquals("1", owner.get("phoneCheckState").asString)
        // JsonElement equality compares values, so the ownerId primitive matches the new owner's
        // id without converting to strings.
        assertNotNull(store.first("houseMembers") { it.get("ownerId") == owner.get("id") && it.get("houseId").asString == "h-2102-101" })
        shows(manage, "王芳", "刘洋 租户")
    }

    @Test
    fun ownerFormChecksNamePhoneAndSmsCode() {
        val manage = residentsOf2101()
        // btn_edit opens the form for the listed resident, and the wait below lets it load 刘洋's
        // data.
        manage.findViewById<View>(R.id.btn_edit).performClick()
        val form = AppDriver.follow(manage)
        AppDriver.waitUntil { input(form, R.id.v_base_name).getInputValue() == "刘洋" }

        input(form, R.id.v_base_name).setInputValue("")
        assertTrue(ScreenDump.clickText(form, "提交"))
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())

        input(form, R.id.v_base_name).setInputValue("刘洋")
        // Ten digits is one short, so asking for a code is refused before anything is sent.
        input(form, R.id.v_base_phone).setInputValue("1390000001")
        assertTrue(ScreenDump.clickText(form, "获取验证码"))
        assertEquals("輸入正确号码", ShadowToast.getTextOfLatestToast())

        input(form, R.id.v_base_phone).setInputValue("13900000013")
        // A code that was never issued is rejected and nothing is saved, so the WeChat id typed
        // along with it must not reach o-3003.
        input(form, R.id.v_base_yzm).setInputValue("000000")
        input(form, R.id.v_contact_wx).setInputValue("liuyang88")
        assertTrue(ScreenDump.clickText(form, "提交"))
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        assertNull(store.find("owners", "id", "o-3003").get("wechat"))

        // without a code the edit is saved, the phone stays unchecked
        input(form, R.id.v_base_yzm).setInputValue("")
        assertTrue(ScreenDump.clickText(form, "提交"))
        AppDriver.waitUntil { form.isFinishing }
        assertEquals("liuyang88", store.find("owners", "id", "o-3003").get("wechat").asString)
        assertNull(store.find("owners", "id", "o-3003").get("phoneCheckState"))
    }

    //================================================================================
    // Helpers
    //================================================================================

    private fun gridHome(): MainActivity {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "网格"))
        // The second building's name showing is taken as the sign that the board has loaded.
        AppDriver.waitUntil { ScreenDump.texts(main).contains("2幢") }
        return main
    }

    /** Grid home, building 1幢, house 101. */
    private fun houseDetail(): Activity {
        val main = gridHome()
        assertTrue(ScreenDump.clickText(main, "1幢"))
        val second = AppDriver.follow(main)
        // Polling the click waits for the house list to load.
        AppDriver.waitUntil { ScreenDump.clickText(second, "1幢1单元101") }
        return AppDriver.follow(second)
    }

    /** Grid home, 业主信息, house 2幢1单元101: its residents. */
    private fun residentsOf2101(): Activity {
        val main = gridHome()
        assertTrue(ScreenDump.clickText(main, "业主信息"))
        val chooser = AppDriver.follow(main)
        // Waits for the chooser to list its buildings and houses before narrowing to 2幢.
        shows(chooser, "2幢", "1幢1单元101")
        assertTrue(ScreenDump.clickText(chooser, "2幢"))
        AppDriver.waitUntil { ScreenDump.clickText(chooser, "2幢1单元101") }
        assertTrue(ScreenDump.clickText(chooser, "下一步"))
        // The chooser itself is returned: after 下一步 it shows the residents list.
        shows(chooser, "刘洋 租户")
        return chooser
    }

    /** A small JPEG photo of an ID card; its printed fields travel as "key=value" lines in its comment. */
    private fun idCardPhoto(file: File, vararg fields: String) {
        // A blank 160×100 RGB image, encoded as JPEG in memory.
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        // Puts each field on its own line, with a newline before the first and after the last:
        // fields a=1 and b=2 give a newline, a=1, a newline, b=2, a newline.
        val comment = fields.joinToString("\n", "\n", "\n").toByteArray()
        file.outputStream().use {
            // The encoded image's first two bytes come first; the comment segment goes right after
            // them and the rest of the image follows.
            it.write(jpeg, 0, 2)
            // The two length bytes count themselves as well as the comment, high byte first: a
            // 40-byte comment gives 42, written as 0 and 42. With only two bytes, the comment must
            // stay below 65534 bytes.
            it.write(byteArrayOf(0xFF.toByte(), 0xFE.toByte(), ((comment.size + 2) shr 8).toByte(), (comment.size + 2).toByte()))
            it.write(comment)
            it.write(jpeg, 2, jpeg.size - 2)
        }
    }

    private fun input(activity: Activity, id: Int): CustomerInputItem = activity.findViewById(id)

    /**
     * waitUntil gives up with an IllegalStateException; it becomes an AssertionError listing the
     * expected texts and what the screen shows. All texts must be present in the same poll.
     */
    private fun shows(activity: Activity, vararg texts: String) = try {
        AppDriver.waitUntil { ScreenDump.texts(activity).containsAll(texts.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${texts.toList()} not all in ${ScreenDump.texts(activity)}")
    }

    /**
     * Same rewrapping as shows, for a text that must disappear.
     */
    private fun gone(activity: Activity, text: String) = try {
        AppDriver.waitUntil { !ScreenDump.texts(activity).contains(text) }
    } catch (e: IllegalStateException) {
        throw AssertionError("$text still in ${ScreenDump.texts(activity)}")
    }

    /** Types into the first text field under [root] and lets debounced searches run. */
    private fun type(root: View, text: String) {
        edit(root)!!.setText(text)
        // Idles the main looper for 500 ms of clock time so that delayed, debounced searches fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Depth-first, children in order; a hidden EditText is skipped, so a field that is not shown
     * is never typed into.
     */
    private fun edit(view: View): EditText? = when (view) {
        is EditText -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { edit(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Depth-first search for the first Chip whose text matches exactly; null if none.
     */
    private fun chip(view: View, text: String): Chip? = when (view) {
        is Chip -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { chip(view.getChildAt(it), text) }
        else -> null
    }
}
