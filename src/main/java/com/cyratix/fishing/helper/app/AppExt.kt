package com.cyratix.fishing.helper.app

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.torravik.library.common.context.GlobalContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared date formats. SimpleDateFormat is not thread-safe: use these on the main thread.
 */
object AppExt {
    /** 2024-01-31 08:05:09 */
    val dateFmt3 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /** 2024-01-31 */
    val dateFmt5 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** 08:05 */
    val dateFmt7 = SimpleDateFormat("HH:mm", Locale.CHINA)

    /** 2024-01-31 08:05 */
    val dateFmt9 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
}

private val mMainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Shows msg as a toast from any thread; a null or blank message shows nothing.
 */
fun toastMessage(msg: String?, isLong: Boolean = false) {
    if (msg.isNullOrBlank()) return
    val show = {
        Toast.makeText(GlobalContext.getInstance(), msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else mMainHandler.post(show)
}

@JvmName("toastMessageOf")
fun String?.toastMessage(isLong: Boolean = false) = toastMessage(this, isLong)
