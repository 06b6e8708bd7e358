package com.cyratix.fishing.wolist

import android.content.Intent
import android.net.Uri
import com.cyratix.fishing.AppDriver
import com.cyratix.fishing.ScreenDump
import com.cyratix.fishing.ui.activity.LinkForwardActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ExploreTest {
    @Test
    fun explore() {
        AppDriver.reset()
        val main = AppDriver.login("zhangwei")
        for (r in listOf("LYSmart://mine/historyWorkOrder", "/dispatchlistOrderList", "/complaintOrderList", "/inquiryOrderList", "/repairOrderList",
            "/unqualifiedOrderList", "/rectifyOrderList", "/supplierUnqualifiedOrderList", "/planOrderList", "/zxxgOrderList", "/pointCheckList", "/fwjyOrderList")) {
            println("===== $r")
            try {
                val link = AppDriver.launch(LinkForwardActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(r)))
                val screen = AppDriver.follow(link)
                Thread.sleep(800); AppDriver.idle(); Thread.sleep(300); AppDriver.idle()
                println(ScreenDump.texts(screen))
            } catch (e: Throwable) { e.printStackTrace(System.out) }
        }
    }
}
