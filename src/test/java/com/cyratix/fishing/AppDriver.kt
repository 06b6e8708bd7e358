package com.cyratix.fishing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import com.cyratix.backend.BackendServer
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.helper.store.StoreFactory
import com.cyratix.fishing.ui.activity.LoginActivity
import com.cyratix.fishing.widget.common.EditInputLayout
import android.view.View
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import okhttp3.OkHttpClient

/** Drives the app the way a user does: starts activities, follows the ones they start, waits for the network. */
object AppDriver {

    private var server: BackendServer? = null

    /** One backend stand-in per JVM; the app reaches it through the `fishing.backend` setting. */
    fun backend(): BackendServer = server ?: BackendServer(0).start().also {
        server = it
        System.setProperty("fishing.backend", it.url())
    }

    /**
     * The app keeps its stores and the logged-in user in singletons, as a process does. Robolectric gives each
     * test a new application but keeps the classes, so each test starts by dropping what the last one left.
     * It also makes sure the backend setting is in place before the app makes any request.
     */
    fun reset() {
        backend()
        clearStatics(StoreFactory, "defStore", "defMultiStore")
        (field(StoreFactory, "mStoreMap\$delegate").get(StoreFactory) as Lazy<*>).let { if (it.isInitialized()) (it.value as MutableMap<*, *>).clear() }
        clearStatics(AppInfo, "mLoginInfo", "mUserInfo", "mUserAuthInfo", "mUserBaseInfo")
        // FileProvider keeps each authority's roots, made from the first application's dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

    private fun clearStatics(owner: Any, vararg names: String) = names.forEach { field(owner, it).set(owner, null) }

    fun <T : Activity> launch(clazz: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(clazz) else Robolectric.buildActivity(clazz, intent)
        return controller.setup().get().also { idle() }
    }

    /** Starts the activity that [from] asked to start, as the system would. */
    fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(next.component!!.className) as Class<Activity>
        return launch(clazz, next)
    }

    /**
     * Waits (clock running) until [activity] asks for its own singleTask class, hands that intent to the running
     * instance (onNewIntent) as the system does, and follows what it starts then.
     */
    fun newIntent(activity: Activity, timeoutMs: Long = 10_000): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        var next = shadowOf(activity).nextStartedActivity
        while (next == null) {
            if (System.currentTimeMillis() > end) error("${activity.javaClass.simpleName} got no new intent")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            next = shadowOf(activity).nextStartedActivity
        }
        check(next.component?.className == activity.javaClass.name) { "started ${next.component?.className}" }
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, next))
        idle()
        return follow(activity)
    }

    /** Runs the main looper until [done] holds, letting background (IO) work finish in between. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) error("condition not reached in ${timeoutMs}ms")
            Thread.sleep(20)
        }
    }

    fun idle() {
        ShadowLooper.idleMainLooper()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Stops the code countdowns (RxJava intervals) a test started: screens are never destroyed here, and a tick
     * that lands while Robolectric sets up the next test lays out an old screen without an application.
     */
    fun stopTimers() {
        Schedulers.shutdown()
        Schedulers.start()
    }

    /**
     * Lets the requests a test left running finish and hands their answers to the screens: an answer that lands
     * while Robolectric sets up the next test lays out an old screen without an application.
     */
    fun settle() {
        val client = field(ServiceFactory, "mClient").get(ServiceFactory) as OkHttpClient?
        waitUntil { client == null || client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0 }
        repeat(5) { Thread.sleep(20); idle() }
    }

    /** Moves the main looper's clock on by [ms], running what falls due. */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        idle()
    }

    /** Attaches a gallery photo through the image picker row inside [form] (its add button, the chooser, the result). */
    fun attachPhoto(screen: Activity, form: View) {
        form.findViewById<View>(R.id.v_add_container).performClick()
        idle()
        val chooser = ScreenDump.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is ListView } as ListView
        assertEquals("从相册选择", (chooser.getChildAt(1) as TextView).text.toString())
        chooser.performItemClick(chooser.getChildAt(1), 1, 1L)
        idle()
        val pick = shadowOf(screen).nextStartedActivityForResult ?: error("no picker started")
        val photo = File(screen.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
    }

    /** Logs in through the login form in password mode; returns the login screen after the answers arrive. */
    fun loginForm(account: String, password: String): LoginActivity {
        CommonStore.readPolicy(true)
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditInputLayout>(R.id.input_account).mText.setText(account)
        login.findViewById<EditInputLayout>(R.id.input_pwd).mText.setText(password)
        login.findViewById<View>(R.id.check_agree).performClick()
        login.findViewById<View>(R.id.btn_login).performClick()
        return login
    }

    /** Logs in as a seeded user and opens the main screen the login leads to. */
    fun login(account: String, password: String = "123456"): MainActivity {
        backend()
        val login = loginForm(account, password)
        waitUntil { login.isFinishing }
        return follow(login) as MainActivity
    }

    fun app(): AppContext = RuntimeEnvironment.getApplication() as AppContext

    fun installApp(pkg: String, signature: Signature? = null) =
        shadowOf(app().packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            @Suppress("DEPRECATION")
            signatures = signature?.let { arrayOf(it) }
        })

    /** The signature the WeChat SDK checks the installed WeChat against. */
    fun wechatSignature() = Signature(
        Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
    )
}
