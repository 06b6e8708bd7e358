/*
 * Exercises the fee collection flows as zhangwei working under identity ID-1001-GK: reset sets
 * that identity before any login, and restore sets it back to ID-1001-PM and deletes every order
 * but PO-1 and PO-2 and every reminder. Tests walk from the grid home to a house's detail, choose
 * arrears, prepayments or a temporary charge, generate a bill, and check both the shown totals and
 * the payOrders rows. shows and total poll through AppDriver.waitUntil and turn a timeout into an
 * AssertionError listing what the screen showed. Marking an order paid in the store removes its
 * bills from the arrears the house shows next time.
 */
package com.cyratix.fishing.pay

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.widget.common.CustomClearedInput
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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

/** Owing houses, a house's fees and reminders, collecting arrears, prepay, temporary charge, payment codes. */
@RunWith(RobolectricTestRunner::class)
class PayTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    private val store get() = AppDriver.backend().store()
    private val zhangwei: JsonObject get() = store.find("users", "userId", "u1001")

    /** zhangwei works as 网格管家 (grid-2001). */
    @Before
    fun reset() {
        AppDriver.reset()
        // The identity is changed in the store before each test logs in, so the login sees the
        // grid identity.
        store.change { zhangwei.addProperty("currentIdentityCode", "ID-1001-GK") }
    }

    /** The backend is shared by the test classes: drop the orders and reminders made here. */
    @After
    fun restore() = store.change {
        zhangwei.addProperty("currentIdentityCode", "ID-1001-PM")
        // PO-1 and PO-2 are kept; every other order was made by these tests.
        store.remove("payOrders") { it.get("orderNo").asString !in listOf("PO-1", "PO-2") }
        store.remove("payNotices") { true }
    }

    //================================================================================
    // Jobs
    //================================================================================

    @Test
    fun workbenchOpensTheOwingHousesOfTheGrid() {
        val main = AppDriver.login("zhangwei")
        // Opens the home header's second level directly.
        home(main).mBinding.twoHeader.openTwoLevel(true)
        // Each poll advances the main looper 50 ms so the opening finishes, until 欠费收缴 can be
        // clicked.
        AppDriver.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); ScreenDump.clickText(main, "欠费收缴") }
        val route = shadowOf(main).nextStartedActivity
        assertEquals("/chargesList", route.dataString)
        // The route is resolved by class name, that activity is launched with the route, and the
        // screen it starts next is the house chooser.
        val chooser = AppDriver.follow(AppDriver.launch(Class.forName(main.packageManager.resolveActivity(route, 0)!!.activityInfo.name).asSubclass(Activity::class.java), route))
        // only houses that owe: 102 is paid up, 201 has no bills
        shows(chooser, "选择房产", "1幢", "2幢", "总待缴: ¥1,280.50", "1层", "1幢1单元101", "待缴: ¥1,280.50")
        // The listed houses must exclude 102 and 201.
        assertFalse(ScreenDump.texts(chooser).any { it == "1幢1单元102" || it == "1幢1单元201" })
        assertTrue(ScreenDump.clickText(chooser, "2幢"))
        shows(chooser, "总待缴: ¥356.00", "2幢1单元101", "待缴: ¥356.00")
        assertTrue(ScreenDump.clickText(chooser, "2幢1单元101"))
        assertTrue(ScreenDump.clickText(chooser, "确定"))
        // Confirming opens the detail of the chosen house with its ¥356.00 owed.
        shows(AppDriver.follow(chooser), "房产详情", "2幢1单元101", "¥356.00")
    }

    @Test
    fun houseFeesAndSmsReminder() {
        val detail = houseDetail()
        shows(detail, "欠费金额", "¥1,280.50", "预存余额", "¥500.00")
        assertTrue(ScreenDump.clickText(detail, "短信提醒"))
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(detail, "确认"))
        AppDriver.waitUntil { ShadowToast.showedToast("发送成功") }
        val sent = store.list("payNotices")
        assertEquals(setOf("13900000011", "13900000012"), sent.map { it.get("phone").asString }.toSet())
        // The reminder content carries the owed amount unformatted, 1280.5元, unlike the ¥1,280.50
        // shown on screen.
        assertTrue(sent.all { it.get("houseId").asString == "h-2101-101" && it.get("content").asString.contains("1280.5元") })
    }

    @Test
    fun payArrearsForTheChosenItems() {
        val detail = houseDetail()
        val seize = open(detail, "收缴")
        shows(seize, "收缴", "1幢 1幢1单元101", "陈静", "2024年2月", "2024年4月", "水费", "全不选")
        // All items start ticked, so the chosen sum and the total both equal the full arrears.
        assertEquals(listOf("¥1,280.50", "¥1,280.50"), listOf(text(seize, R.id.txt_pay_sum), text(seize, R.id.txt_pay_total)))
        check(seize, "水费")
        // 1,280.50 minus the 19.00 水费 gives 1,261.50.
        total(seize, "¥1,261.50")
        // With one item unticked, the list's toggle reads 全选.
        shows(seize, "全选")
        assertTrue(ScreenDump.clickText(seize, "取消全选"))                 // the month 2024年2月
        // Unticking the rest of 2024年2月 removes 320.50 more: 1,261.50 − 320.50 = 941.00.
        total(seize, "¥941.00")
        assertTrue(ScreenDump.clickText(seize, "生成账单"))
        AppDriver.waitUntil { seize.isFinishing }
        val code = AppDriver.follow(seize)
        shows(code, "收款码", "2024年3月物业费", "2024年4月停车费", "¥941.00")

        val order = lastOrder()
        assertEquals("unpaid", order.get("state").asString)
        assertEquals(941.0, order.get("amount").asDouble, 0.0)
        // The order holds exactly the four bills still ticked.
        assertEquals(listOf("bl-2", "bl-3", "bl-4", "bl-5"), order.getAsJsonArray("items").map { it.asJsonObject.get("feeId").asString })

        // the payer pays: those bills are gone from the house's arrears
        store.change { order.addProperty("state", "paid") }
        val again = open(houseDetail(), "收缴")
        shows(again, "2024年2月", "水费")
        // 1,280.50 − 941.00 leaves 339.50: the February 320.50 plus the 19.00 水费.
        assertEquals("¥339.50", text(again, R.id.txt_pay_total))
        assertFalse(ScreenDump.texts(again).contains("2024年3月"))
    }

    @Test
    fun prepayByMonthsThenTemporaryChargeForAnotherPayer() {
        val detail = houseDetail()
        val prepay = open(detail, "预缴")
        shows(prepay, "预缴费", "物业费", "¥500.00", "每次预缴费用=月数*¥320.50", "停车费", "水费", "上月费用¥19.00", "已选0项,总计:")
        // Nothing chosen yet, so confirming is disabled.
        assertFalse(prepay.findViewById<View>(R.id.btn_sure).isEnabled)
        assertTrue(ScreenDump.clickText(prepay, "物业费"))
        shows(prepay, "已选1项,总计:")
        total(prepay, "¥320.50")
        assertTrue(ScreenDump.clickText(prepay, "3个月"))
        // Three months at 320.50 each: 3 × 320.50 = 961.50.
        total(prepay, "¥961.50")
        assertTrue(ScreenDump.clickText(prepay, "确定"))
        AppDriver.waitUntil { prepay.isFinishing }
        // With only the prepayment chosen, the house detail totals 961.50 as well.
        total(detail, "¥961.50")
        assertEquals("¥961.50", text(detail, R.id.txt_payment_amount))

        // 收费 on the grid home: a house without residents, so the payer is typed in
        val tmp = tmpCharge("1幢1单元102")
        assertTrue(ScreenDump.clickText(tmp, "更换"))
        AppDriver.idle()
        assertTrue(ScreenDump.clickText(tmp, "其他付款人"))
        // The payer entered in the dialog becomes the order's payer and payer phone.
        dialogView<CustomClearedInput>(R.id.edit_name).setInputValue("王先生")
        dialogView<CustomClearedInput>(R.id.edit_phone).setInputValue("13900000088")
        assertTrue(ScreenDump.clickText(tmp, "提交"))
        pick(tmp, "装修押金")
        amount(tmp, "2000")
        assertTrue(tmp.findViewById<View>(R.id.btn_generate_bill).isEnabled)
        assertTrue(ScreenDump.clickText(tmp, "生成账单"))
        AppDriver.waitUntil { tmp.isFinishing }
        shows(AppDriver.follow(tmp), "收款码", "装修押金", "¥2,000.00", "王先生")
        val order = lastOrder()
        assertEquals(listOf("h-2101-102", "王先生", "13900000088", "unpaid"), listOf("houseId", "payer", "payerPhone", "state").map { order.get(it).asString })
        val item = order.getAsJsonArray("items").single().asJsonObject
        // The order has one item, with businessType "3" and item ci-zxyj for the deposit.
        assertEquals(listOf("3", "ci-zxyj"), listOf(item.get("businessType").asString, item.get("itemId").asString))
    }

    @Test
    fun paymentCodeForEverythingChosenOnTheHouse() {
        val detail = houseDetail()
        val seize = open(detail, "收缴")
        shows(seize, "¥1,280.50")
        // Confirming keeps every arrears item ticked for the detail's bill.
        assertTrue(ScreenDump.clickText(seize, "确定"))
        AppDriver.waitUntil { seize.isFinishing }
        val prepay = open(detail, "预缴")
        shows(prepay, "停车费")
        assertTrue(ScreenDump.clickText(prepay, "停车费"))
        total(prepay, "¥150.00")
        assertTrue(ScreenDump.clickText(prepay, "确定"))
        AppDriver.waitUntil { prepay.isFinishing }
        // The full arrears plus the 150.00 parking prepayment: 1,280.50 + 150.00 = 1,430.50.
        total(detail, "¥1,430.50")
        assertTrue(ScreenDump.clickText(detail, "生成账单"))
        AppDriver.waitUntil { detail.isFinishing }

        val code = AppDriver.follow(detail)
        shows(code, "收款码", "1幢 1幢1单元101", "2024年2月物业费", "停车费", "¥1,430.50")
        val order = lastOrder()
        // All arrears items and the parking prepayment make seven order items.
        assertEquals(7, order.getAsJsonArray("items").size())
        assertEquals("unpaid", order.get("state").asString)
        AppDriver.waitUntil { code.findViewById<ImageView>(R.id.img_qr).drawable is BitmapDrawable }
        val bitmap = (code.findViewById<ImageView>(R.id.img_qr).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The QR bitmap's pixels are decoded with ZXing to get the encoded payment address.
        val url = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(url, url.endsWith("/payment/cashier/" + order.get("orderNo").asString))

        // once paid the house owes nothing and keeps the prepaid 150
        store.change { order.addProperty("state", "paid") }
        // Once paid the arrears read ¥0.00 and the balance is 500.00 + 150.00 = 650.00.
        shows(houseDetail(), "¥0.00", "¥650.00")
    }

    //================================================================================
    // Amount rules
    //================================================================================

    @Test
    fun nothingChosenOrZeroAmountIsRefused() {
        val detail = houseDetail()
        val seize = open(detail, "收缴")
        shows(seize, "全不选")
        assertTrue(ScreenDump.clickText(seize, "全不选"))
        // Unticking everything brings the total to ¥0.00.
        assertEquals("¥0.00", text(seize, R.id.txt_pay_total))
        assertTrue(ScreenDump.clickText(seize, "确定"))
        assertEquals("请选择待缴项", ShadowToast.getTextOfLatestToast())
        // The toast ends the attempt and the arrears screen stays open.
        assertFalse(seize.isFinishing)

        val prepay = open(detail, "预缴")
        shows(prepay, "水费")
        assertTrue(ScreenDump.clickText(prepay, "水费"))              // no monthly fee: the amount is typed
        shows(prepay, "已选1项,总计:")
        assertFalse(prepay.findViewById<View>(R.id.btn_sure).isEnabled)
        prepay.findViewById<RecyclerView>(R.id.v_recycler).let { list ->
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text(it, R.id.txt_category) == "水费" }
            row.findViewById<View>(R.id.ed_money).performClick()
        }
        typeAndConfirm("0")
        // A typed amount of 0 still leaves confirming disabled.
        assertFalse(prepay.findViewById<View>(R.id.btn_sure).isEnabled)

        val tmp = open(detail, "临时缴费")
        shows(tmp, "临时缴费", "陈静")
        pick(tmp, "垃圾清运费")
        assertFalse(tmp.findViewById<View>(R.id.btn_sure).isEnabled)   // no amount yet
        amount(tmp, "0")
        assertFalse(tmp.findViewById<View>(R.id.btn_sure).isEnabled)
        assertEquals("¥0.00", text(tmp, R.id.txt_pay_total))
        amount(tmp, "35.5")
        assertTrue(tmp.findViewById<View>(R.id.btn_sure).isEnabled)
        // Only the kept PO-1 and PO-2 remain, so none of the refused steps created an order.
        assertEquals(2, store.list("payOrders").size)
    }

    //================================================================================
    // Helpers
    //================================================================================

    private fun home(main: FragmentActivity): HomeMainFragment =
        main.supportFragmentManager.fragments.filterIsInstance<HomeMainFragment>().first()

    private fun gridHome(): MainActivity {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "网格"))
        // 2幢 appearing means the grid's building list has loaded.
        AppDriver.waitUntil { ScreenDump.texts(main).contains("2幢") }
        return main
    }

    /** Grid home, building 1幢, house 101: its detail, on the 物业缴费 tab. */
    private fun houseDetail(): Activity {
        val main = gridHome()
        assertTrue(ScreenDump.clickText(main, "1幢"))
        val second = AppDriver.follow(main)
        AppDriver.waitUntil { ScreenDump.clickText(second, "1幢1单元101") }
        // 预存余额 showing means the house detail has loaded.
        return AppDriver.follow(second).also { shows(it, "预存余额") }
    }

    /** Grid home, 收费, the house: its temporary charge. */
    private fun tmpCharge(house: String): Activity {
        val main = gridHome()
        assertTrue(ScreenDump.clickText(main, "收费"))
        val chooser = AppDriver.follow(main)
        AppDriver.waitUntil { ScreenDump.clickText(chooser, house) }
        assertTrue(ScreenDump.clickText(chooser, "下一步"))
        // After 下一步 the same activity shows the temporary charge form for that house.
        shows(chooser, "临时缴费", "1幢 $house")
        return chooser
    }

    /** Clicks an entry of the screen and returns the screen it opens. */
    private fun open(from: Activity, entry: String): Activity {
        assertTrue(ScreenDump.clickText(from, entry))
        return AppDriver.follow(from)
    }

    /** Ticks or unticks the fee item [name] of the arrears list. */
    private fun check(screen: Activity, name: String) {
        val list = screen.findViewById<RecyclerView>(R.id.item_recycler)
        // Only laid-out rows are searched; first fails when no row has that title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_title)?.text == name }
        row.findViewById<View>(R.id.v_check).performClick()
        AppDriver.idle()
    }

    /** Picks the charge item [name] on the temporary charge screen. */
    private fun pick(screen: Activity, name: String) {
        assertTrue(ScreenDump.clickText(screen, "选择项目"))
        // Waits until the picker dialog is showing and its NumberPicker exists.
        AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && find<NumberPicker>(ShadowDialog.getLatestDialog().window!!.decorView) != null }
        val wheel = find<NumberPicker>(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The wheel is moved to the name's index among its shown values.
        wheel.value = wheel.displayedValues.indexOf(name)
        assertTrue(ScreenDump.clickText(screen, "确定"))
        shows(screen, name)
    }

    /** Types [value] as the temporary charge's amount. */
    private fun amount(screen: Activity, value: String) {
        screen.findViewById<View>(R.id.t_amount).performClick()
        typeAndConfirm(value)
    }

    private fun typeAndConfirm(value: String) {
        // Idling first lets the amount dialog appear before its field is looked up.
        AppDriver.idle()
        val dialog = ShadowDialog.getLatestDialog()
        find<EditText>(dialog.window!!.decorView)!!.setText(value)
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        AppDriver.idle()
    }

    private fun lastOrder(): JsonObject = store.list("payOrders").last()

    private inline fun <reified T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    /**
     * Depth-first search for the first view of the given type, the root included; null when none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Waits until the screen's total shows [value]. */
    private fun total(screen: Activity, value: String) = try {
        // waitUntil signals a timeout with IllegalStateException, which the catch turns into a
        // failure naming the total actually shown.
        AppDriver.waitUntil { text(screen, R.id.txt_pay_total) == value }
    } catch (e: IllegalStateException) {
        throw AssertionError("total ${text(screen, R.id.txt_pay_total)}, not $value")
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun shows(activity: Activity, vararg texts: String) = try {
        // Passes once every text is present at the same time, in any order.
        AppDriver.waitUntil { ScreenDump.texts(activity).containsAll(texts.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${texts.toList()} not all in ${ScreenDump.texts(activity)}")
    }
}
