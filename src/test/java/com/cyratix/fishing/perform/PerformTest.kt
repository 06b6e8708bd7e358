package com.cyratix.fishing.perform

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.NumberPicker
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Incentives, bonus boards, the bonus ledger, rankings, quota insight and quota detail. */
@RunWith(RobolectricTestRunner::class)
class PerformTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    private val store get() = AppDriver.backend().store()
    private val zhangwei: JsonObject get() = store.find("users", "userId", "u1001")
    private fun bonus(id: String): JsonObject = store.find("awardBonuses", "id", id)
    private fun figures(gridId: String): JsonObject = store.find("grids", "id", gridId).getAsJsonObject("figures")
    private fun reuse(vararg n: Int) = JsonArray().apply { n.forEach { add(it) } }

    /** zhangwei works as 网格管家 (grid-2001) unless a test says otherwise. */
    @Before
    fun reset() {
        AppDriver.reset()
        store.change { zhangwei.addProperty("currentIdentityCode", "ID-1001-GK") }
    }

    /** The backend is shared by the test classes: put back what these tests change. */
    @After
    fun restore() = store.change {
        zhangwei.addProperty("currentIdentityCode", "ID-1001-PM")
        for (id in listOf("ab-5", "ab-6", "ab-7")) bonus(id).apply { addProperty("state", "toGet"); remove("receiveTime") }
        figures("grid-4001").apply { addProperty("covered", 48); add("reuse", reuse(20, 16, 12)); addProperty("received", 224000) }
    }

    @Test
    fun incentiveOverviewOfTheGrid() {
        val main = performTab()
        // received this month and this year; the pool (2000) less this year's bonuses (160.5)
        shows(main, "滨江壹号一网格", "本月奖励", "¥115.00", "当前网格奖励包剩余额度 ¥1,839.50")
        assertEquals(2, ScreenDump.texts(main).count { it == "¥115.00" })
        shows(main, "覆盖率", "复用率", "满意度", "收缴率")
    }

    @Test
    fun bonusBoardsOfTheFourQuotas() {
        val main = performTab()
        // coverage: 96 of 120 houses (80%), copper reached, silver at 85% needs 6 more; the grid's open order as task
        shows(main, "覆盖率奖金累计", "¥20.00", "96/120户", "80.00%", "当前铜牌阶段, 再覆盖6户即可进入银牌阶段", "厨房水管漏水", "一键领取")

        assertTrue(ScreenDump.clickText(main, "复用率"))
        shows(main, "公域复用率奖金累计", "¥55.00", "60/120户", "当前银牌阶段, 再复用24户即可进入金牌阶段")
        assertTrue(ScreenDump.clickText(main, "私域"))
        shows(main, "私域复用率奖金累计", "48/120户")

        assertTrue(ScreenDump.clickText(main, "收缴率"))
        // collected over receivable, and the grid's houses that owe (bills of PayApi)
        shows(main, "408000/480000", "当前铜牌阶段, 再收缴¥24,000.00即可进入银牌阶段", "1栋 1单元101室", "去收缴")

        assertTrue(ScreenDump.clickText(main, "满意度"))
        shows(main, "¥50.00", "92.50%")
    }

    @Test
    fun receivingABonusLeavesNothingToGetOfItsType() {
        val main = performTab()
        shows(main, "覆盖率奖金累计", "¥20.00")
        val bag = main.findViewById<View>(R.id.container_bonus)
        assertTrue(bag.isShown)
        assertTrue(ScreenDump.clickText(main, "一键领取"))
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "领取成功" }
        assertEquals(listOf("received", "received", "toGet"), listOf("ab-5", "ab-6", "ab-7").map { bonus(it).get("state").asString })
        // the board and the month's total count the received 20.5; the bag closes
        shows(main, "¥40.50", "¥135.50")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        AppDriver.waitUntil { !bag.isShown }

        // nothing of the type is left to get, so a new visit shows no bag
        val again = performTab()
        shows(again, "覆盖率奖金累计", "¥40.50")
        assertTrue(!again.findViewById<View>(R.id.container_bonus).isShown)
    }

    @Test
    fun bonusLedgerAndBill() {
        val main = performTab()
        assertTrue(ScreenDump.clickText(main, "明细"))
        val ledger = AppDriver.follow(main)
        // this month's bonuses by day: income received, the pool left
        shows(ledger, "滨江壹号一网格", "共7笔激励入账", "¥115.00", "上门拜访 1幢1单元101", "入住登记 2幢1单元101", "待领取", "已领取")

        // filter: 覆盖率奖励, then its order type 上门拜访
        ledger.findViewById<View>(R.id.btn_filter).performClick()
        AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ScreenDump.texts(ledger).contains("覆盖率奖励") }
        assertTrue(ScreenDump.clickText(ledger, "覆盖率奖励"))
        shows(ledger, "上门拜访", "入住登记")
        assertTrue(ScreenDump.clickText(ledger, "上门拜访"))
        assertTrue(ScreenDump.clickText(ledger, "确定"))
        shows(ledger, "覆盖率奖励-上门拜访", "共2笔激励入账", "¥20.00")
        gone(ledger, "入住登记 2幢1单元101")

        assertTrue(ScreenDump.clickText(ledger, "上门拜访 1幢1单元101"))
        val bill = AppDriver.follow(ledger)
        shows(bill, "激励详情", "上门拜访 1幢1单元101", "¥20.00", "AW24001")
    }

    @Test
    fun rankingsByGridProjectCityAndRegion() {
        val main = performTab()
        assertTrue(ScreenDump.clickText(main, "排名"))
        // the grids by score (mean of cover, reuse, collection and satisfaction rates)
        AppDriver.waitUntil { order(main, GRIDS) == GRIDS }
        // zhangwei's grid: third of five, up one place since the last ranking
        shows(main, "张伟", "74.4", "3", "已超越50%的网格员")

        assertTrue(ScreenDump.clickText(main, "项目排名"))
        val projects = listOf("金沙湾项目", "滨江壹号项目", "锦绣花园项目", "天河湾项目")
        AppDriver.waitUntil { order(main, projects) == projects }
        shows(main, "项目第", "76.4", "已超越67%的项目")

        assertTrue(ScreenDump.clickText(main, "城区排名"))
        val cities = listOf("苏州城区", "杭州城区", "广州城区")
        AppDriver.waitUntil { order(main, cities) == cities }
        shows(main, "城区第", "已超越50%的城区")

        assertTrue(ScreenDump.clickText(main, "大区排名"))
        val regions = listOf("华东区域", "华南区域")
        AppDriver.waitUntil { order(main, regions) == regions }
        shows(main, "大区第", "已超越100%的大区")
    }

    @Test
    fun rankingFollowsTheStoredFigures() {
        // 天河湾 covers, reaches and collects every house: its score (96.3) leads
        store.change { figures("grid-4001").apply { addProperty("covered", 80); add("reuse", reuse(80, 80, 80)); addProperty("received", 320000) } }
        val main = performTab()
        assertTrue(ScreenDump.clickText(main, "排名"))
        val expected = listOf("天河湾一网格") + GRIDS.dropLast(1)
        AppDriver.waitUntil { order(main, GRIDS) == expected }
    }

    @Test
    fun quotaInsightComparesOrganisations() {
        store.change { zhangwei.addProperty("currentIdentityCode", "ID-1001-PM") }
        val insight = insight()
        // 锦绣花园项目: third project by score 65.3; the projects ranked in the 总排行 tab
        shows(insight, "锦绣花园项目", "3", "65.3", "总排行", "金沙湾项目", "84.0", "滨江壹号项目")
        val web = find<WebView>(insight.findViewById(R.id.web_chart))!!
        AppDriver.waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("echarts.min.js"))
        assertTrue(AppDriver.app().assets.open("echarts.min.js").use { it.available() } > 0)

        assertTrue(ScreenDump.clickText(insight, "收缴率"))
        shows(insight, "95.0%", "80.0%")

        assertTrue(ScreenDump.clickText(insight, "添加对比"))
        pickInWheel(insight, "滨江壹号项目")
        // the compared project: second, 76.4
        shows(insight, "关闭", "76.4", "2")
        assertEquals("滨江壹号项目", insight.findViewById<android.widget.TextView>(R.id.txt_radar_item2).text.toString())
    }

    @Test
    fun quotaDetailSatisfactionAndCollection() {
        store.change { zhangwei.addProperty("currentIdentityCode", "ID-1001-PM") }
        val insight = insight()
        assertTrue(ScreenDump.clickText(insight, "指标详情"))
        val detail = AppDriver.follow(insight)
        // satisfaction of the project, its grids ranked, the best of its level and of its grids
        shows(detail, "锦绣花园项目", "3", "/4", "锦绣花园一网格", "88.0%", "同级最高", "金沙湾项目", "96.0%")
        shown(detail.window.decorView, R.id.img_add)!!.performClick()
        pickInWheel(detail, "滨江壹号项目")
        shows(detail, "滨江壹号项目")

        assertTrue(ScreenDump.clickText(detail, "收缴率"))
        // collected over receivable in 万, by grid; the best of its level (金沙湾, 95%) and of its grids
        shows(detail, "实际收缴(万元)", "48万", "60万", "80.0%", "95.0%")
    }

    //================================================================================
    // Helpers
    //================================================================================

    private val GRIDS = listOf("金沙湾一网格", "滨江壹号二网格", "滨江壹号一网格", "锦绣花园一网格", "天河湾一网格")

    /** zhangwei's 绩效 tab, its grid's summary loaded. */
    private fun performTab(): MainActivity {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "绩效"))
        shows(main, "滨江壹号一网格")
        return main
    }

    /** The project manager's 网格 tab, 指标洞察. */
    private fun insight(): Activity {
        val main = AppDriver.login("zhangwei")
        assertTrue(ScreenDump.clickText(main, "网格"))
        AppDriver.waitUntil { main.findViewById<View>(R.id.btn_watch).isShown }
        main.findViewById<View>(R.id.btn_watch).performClick()
        val insight = AppDriver.follow(main)
        shows(insight, "指标洞察", "锦绣花园项目")
        return insight
    }

    /** Which of [names] the list (below the card naming the user's own) shows, top to bottom. */
    private fun order(activity: Activity, names: List<String>) = ScreenDump.texts(activity).filter { it in names }.takeLast(names.size)

    private fun pickInWheel(activity: Activity, name: String) {
        AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && find<NumberPicker>(ShadowDialog.getLatestDialog().window!!.decorView) != null }
        val wheel = find<NumberPicker>(ShadowDialog.getLatestDialog().window!!.decorView)!!
        wheel.value = wheel.displayedValues.indexOf(name)
        assertTrue(ScreenDump.clickText(activity, "确定"))
        AppDriver.idle()
    }

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The shown view with [id] under [view]. */
    private fun shown(view: View, id: Int): View? = when {
        view.id == id && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    private fun shows(activity: Activity, vararg texts: String) = try {
        AppDriver.waitUntil { ScreenDump.texts(activity).containsAll(texts.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${texts.toList()} not all in ${ScreenDump.texts(activity)}")
    }

    private fun gone(activity: Activity, text: String) = try {
        AppDriver.waitUntil { !ScreenDump.texts(activity).contains(text) }
    } catch (e: IllegalStateException) {
        throw AssertionError("$text still in ${ScreenDump.texts(activity)}")
    }
}
