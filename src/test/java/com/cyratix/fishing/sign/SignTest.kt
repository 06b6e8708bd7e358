/*
 * Tests sign-in for the user wangqiang (u1003): a location sign at the nearest landmark, a photo
 * clock-in, the records list, and the refusal far from every landmark. Each test logs in with
 * start, which also runs initPolicy and grants the location, camera and storage permissions, then
 * opens the sign-in screen from the home avatar. locate feeds position fixes to the location
 * service that AMap's client listens to until a condition on the screen holds. Results are read
 * from signInRecords in the shared backend store, and the @After keeps only si-1, so every test
 * starts from the same records.
 */
package com.cyratix.fishing.sign

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocationClient
import com.cyratix.backend.Json
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.helper.amap.AMap
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.image.getImageCache
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.helper.user.initPolicy
import com.cyratix.fishing.ui.activity.MyFlutterBoostActivity
import com.cyratix.fishing.ui.fragment.sign.SignInFragment
import com.cyratix.fishing.ui.fragment.sign.SignRecordFragment
import com.google.gson.Gson
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.util.Date

/** Sign-in with location, photo clock-in and the sign-in records. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SignTest {

    /** Requests still running would answer while the next test is being set up. */
    @After
    fun finishRequests() = AppDriver.settle()

    /**
     * A getter, so it always reads the store of the current backend.
     */
    private val store get() = AppDriver.backend().store()

    @Before
    fun reset() = AppDriver.reset()

    /** The backend is shared by the test classes: drop the signs these tests made. */
    @After
    fun dropSigns() {
        // Everything but si-1 goes, including the signs these tests made today.
        store.remove("signInRecords") { Json.str(it, "id") != "si-1" }
    }

    @Test
    fun signInAtTheNearestLandmarkOfTheUsersProjects() {
        val sign = openSignIn(start("wangqiang"))
        // The fragment is taken once; its binding is read for every check below.
        val screen = screenOf<SignInFragment>(sign)
        // this machine is near 锦绣花园 (WGS-84; the client reports it in GCJ-02)
        locate(120.2101, 30.2095) { screen.mBinding.tvKqdxm.text == "锦绣花园项目" }
        assertEquals("点击签到", screen.mBinding.tvQd.text)
        // The shown longitude is the client's converted value, not the 120.2101 that was fed in.
        assertTrue(screen.mBinding.tvJwd.text.startsWith("120.214"))

        screen.mBinding.rlQd.performClick()
        AppDriver.waitUntil { screen.mBinding.tvQd.text == "已签到" }
        assertEquals("锦绣花园项目", screen.mBinding.tvYqdxm.text)
        // rlQd stops taking clicks once signed, so a second sign can't be sent from this screen.
        assertFalse(screen.mBinding.rlQd.isClickable)
        val record = todaysSigns().single()
        // Type "1" is the location sign, made for the landmark's org org-p1.
        assertEquals("org-p1" to "1", Json.str(record, "ucOrgId") to Json.str(record, "type"))
        // kept for the to-do list and the Flutter pages (which read it back as JSON)
        assertEquals(AppExt.dateFmt5.format(Date()), CommonStore.storeSignedTime)
        // The signed info is checked through its Gson JSON, the form the Flutter pages read back.
        assertTrue(Gson().toJson(CommonStore.storeSignedInfo).contains("\"ucOrgId\":\"org-p1\""))
    }

    @Test
    fun photoClockInSignsTheChosenLandmarkWithThePhoto() {
        val main = start("wangqiang")
        val sign = openSignIn(main)
        sign.findViewById<View>(R.id.ll_photo).performClick()
        val photo = AppDriver.follow(sign) as FragmentActivity
        // The photo screen replaces the sign-in screen, which finishes.
        assertTrue(sign.isFinishing)

        // the landmark, picked from the user's projects
        photo.findViewById<View>(R.id.v_project).findViewById<View>(R.id.custom_value).performClick()
        // The project picker is started asynchronously, so the test waits until it is queued
        // before following it.
        AppDriver.waitUntil { shadowOf(photo).peekNextStartedActivity() != null }
        val picker = AppDriver.follow(photo)
        // The click is retried until the picker's list has loaded the project.
        AppDriver.waitUntil { ScreenDump.clickText(picker, "锦绣花园项目") }
        AppDriver.waitUntil { ScreenDump.texts(photo).contains("锦绣花园项目") }

        // a photo from the camera
        photo.findViewById<View>(R.id.v_add_container).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)     // 拍照
        AppDriver.idle()
        // The camera is started for a result; error fails the test if nothing was started.
        val camera = shadowOf(photo).nextStartedActivityForResult ?: error("no camera")
        // Writes a 120×90 JPEG at quality 80 into the photo screen's image cache file before
        // RESULT_OK is delivered to it.
        photo.getImageCache().outputStream().use { Bitmap.createBitmap(120, 90, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        AppDriver.idle()

        // 提交 uploads the photo and sends the sign; the screen finishes once both have answered.
        assertTrue(ScreenDump.clickText(photo, "提交"))
        AppDriver.waitUntil { photo.isFinishing }
        val record = todaysSigns().single()
        // Type "2" is the photo clock-in, made for the same org.
        assertEquals("org-p1" to "2", Json.str(record, "ucOrgId") to Json.str(record, "type"))
        val upload = store.list("files").last { Json.str(it, "userId") == "u1003" }
        // The record's path holds the id of the file wangqiang uploaded last.
        assertTrue(Json.str(record, "path")!!.contains(Json.str(upload, "id")!!))

        // a Flutter page asks for today's signs
        while (shadowOf(main).nextStartedActivity != null) continue     // the screens opened so far
        // The loop above emptied main's queue of started activities, so follow returns the Flutter
        // page opened here.
        main.openRouter(AppRouter(moduleType = "flutter_type", innerLinkPath = "workOrder/detail"))
        val page = AppDriver.follow(main) as MyFlutterBoostActivity
        val answers = mutableListOf<String>()
        // invokeFromDart makes the call as the Dart side would, on channel flutter_platform with
        // method get_signed_list; every answer, success or error, is added to answers.
        page.flutterEngine.dartExecutor.binaryMessenger.invokeFromDart("flutter_platform", "get_signed_list", null,
            object : MethodChannel.Result {
                override fun success(result: Any?) { answers.add("ok:$result") }
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { answers.add("error:$errorMessage") }
            })
        // single() also requires that exactly one answer came back.
        assertTrue(answers.toString(), answers.single().startsWith("ok:") && answers.single().contains("org-p1"))
    }

    @Test
    fun recordsListTheSignsNewestFirst() {
        val sign = openSignIn(start("wangqiang"))
        val screen = screenOf<SignInFragment>(sign)
        // Waits until the button takes clicks, since a click before that sends no sign.
        locate(120.2101, 30.2095) { screen.mBinding.tvQd.text == "点击签到" && screen.mBinding.rlQd.isClickable }
        screen.mBinding.rlQd.performClick()
        AppDriver.waitUntil { screen.mBinding.tvQd.text == "已签到" }

        // The history menu item opens the records screen.
        shadowOf(sign).clickMenuItem(R.id.history)
        val records = AppDriver.follow(sign) as FragmentActivity
        val list = screenOf<SignRecordFragment>(records)
        // Two rows: today's sign and one from yesterday.
        AppDriver.waitUntil { list.mAdapter.data.size == 2 }
        // today's location sign above yesterday's
        val rows = list.getRecyclerView()
        // The visible texts of each of the first two row views, in adapter order.
        val texts = (0 until 2).map { p -> texts(rows.findViewHolderForAdapterPosition(p)!!.itemView) }
        // LocalDate.toString() gives the ISO yyyy-MM-dd date that the row texts start with.
        assertTrue(texts[0].toString(), texts[0].any { it.startsWith(LocalDate.now().toString()) } && "地点签到" in texts[0])
        assertTrue(texts[1].toString(), texts[1].any { it.startsWith(LocalDate.now().minusDays(1).toString()) })
    }

    @Test
    fun signInOutsideEveryLandmarkIsRefused() {
        val sign = openSignIn(start("wangqiang"))
        val screen = screenOf<SignInFragment>(sign)
        // far from both projects
        locate(120.1500, 30.2800) { screen.mBinding.tvJwd.text.isNotEmpty() && !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("点击签到", screen.mBinding.tvQd.text)
        // Far from every landmark, the button takes no clicks and the landmark row is hidden, so
        // the click below stores nothing.
        assertFalse(screen.mBinding.rlQd.isClickable)
        assertEquals(View.GONE, screen.mBinding.llKqd.visibility)
        screen.mBinding.rlQd.performClick()
        AppDriver.idle()
        assertTrue(todaysSigns().isEmpty())
    }

    //================================================================================
    // Steps
    //================================================================================

    /** Logs in after the privacy policy was agreed (as on the splash screen); location, camera and storage allowed. */
    private fun start(account: String): MainActivity {
        // The policy and permissions are set after the login.
        val main = AppDriver.login(account)
        AppDriver.app().initPolicy()
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return main
    }

    /** The home avatar opens the sign-in screen. */
    private fun openSignIn(main: MainActivity): FragmentActivity {
        // btn_preview is the home avatar; following main then gives the sign-in screen.
        main.findViewById<View>(R.id.btn_preview).performClick()
        AppDriver.idle()
        return AppDriver.follow(main) as FragmentActivity
    }

    /**
     * First fragment of type T; first() throws when the activity holds none.
     */
    private inline fun <reified T> screenOf(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Today's records of u1003, matched by the ISO date that creationTime starts with; the !!
     * fails on a record without creationTime.
     */
    private fun todaysSigns() = store.where("signInRecords") {
        Json.str(it, "userId") == "u1003" && Json.str(it, "creationTime")!!.startsWith(LocalDate.now().toString())
    }

    /**
     * This machine's position, as the system's network provider reports it, until [done]. The AMap
     * object keeps its location client for the life of the process, built with the first
     * application; Robolectric starts each test with a new application in the same process, so the
     * position goes to the location service of the client's context.
     */
    private fun locate(lng: Double, lat: Double, done: () -> Boolean) {
        // Reflection reads the private mLocationClient of the AMap object.
        val client = AMap::class.java.getDeclaredField("mLocationClient").apply { isAccessible = true }.get(AMap)
        // The client's own context, the application it was built with, not this test's
        // application.
        val context = AMapLocationClient::class.java.getDeclaredField("context").apply { isAccessible = true }.get(client) as Context
        // Its permission is granted on that application, since the current test's grants don't
        // reach it.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Fixes are only delivered while the network provider is on.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // Wall-clock time of the next fix; 0 sends the first one on the first pass.
        var next = 0L
        // waitUntil reruns this block until done() holds.
        AppDriver.waitUntil {
            if (System.currentTimeMillis() >= next) {
                // time and elapsedRealtimeNanos are set to now so each fix is current when it
                // arrives.
                shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
                    longitude = lng
                    latitude = lat
                    accuracy = 30f
                    time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                // Fixes are sent at most every 300 ms of wall time.
                next = System.currentTimeMillis() + 300
                // the next fix comes later on the device's clock too
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            }
            // done() is checked on every pass, not only after a fix.
            done()
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view adds nothing, and neither do its children.
        view.visibility != View.VISIBLE -> emptyList()
        // Only non-blank text is kept.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are walked in order, so texts come out in layout order.
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
