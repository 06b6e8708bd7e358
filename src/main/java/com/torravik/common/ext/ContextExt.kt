/*
 * Turns dp and sp into pixels, reads the package version and current process name, formats file
 * sizes, starts dial and install intents and maps a uri back to a file path. Several helpers come
 * in two forms: a top-level function that takes a Context, and a Context extension that forwards
 * to it.
 */
package com.torravik.common.ext

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import java.io.File

//======================================================================================
// 尺寸
//======================================================================================

fun dp2px(context: Context, dp: Float): Int = (context.dpToPx(dp) + 0.5f).toInt()

/**
 * Both forms compile to the same static signature, so the extension needs its own JVM name to
 * avoid a clash.
 */
@JvmName("dp2pxOf")
fun Context.dp2px(dp: Float): Int = dp2px(this, dp)

/**
 * This returns unrounded pixels. dp2px adds 0.5 and truncates, so at density 2.0, 10.3dp gives
 * 20.6 + 0.5 = 21.1, which becomes 21.
 */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** sp to px. */
fun toSp(context: Context, sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

@JvmName("toSpOf")
fun Context.toSp(sp: Float): Float = toSp(this, sp)

fun Context.getResColor(res: Int): Int = ContextCompat.getColor(this, res)

//======================================================================================
// 应用信息
//======================================================================================

fun Context.getPackage(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

fun Context.getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(getPackage())

/** Name of the process this code runs in, "" when it can't be told. */
fun currentProcessName(context: Context): String {
    // On P and later the name comes straight from Application; a null falls through to the
    // ActivityManager lookup.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()?.let { return it }
    }
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val pid = Process.myPid()
    // Finds the running process with this pid; no manager, no list or no match gives the empty
    // string.
    return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ""
}

fun getFmtFileSize(context: Context, size: Long): String = Formatter.formatFileSize(context, size)

//======================================================================================
// 系统动作
//======================================================================================

/** Opens the dialer with the number filled in; the user still presses call. */
fun Context.dial(phone: String) {
    // NEW_TASK lets this start from a non-activity Context such as the Application.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Hands the apk at path to the package installer, through the given FileProvider authority. */
fun Context.installApk(path: String, authority: String) {
    val file = File(path)
    val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        FileProvider.getUriForFile(this, authority, file)
    } else Uri.fromFile(file)
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    startActivity(intent)
}

/** File path behind a file:// or content:// uri; null when it has none. */
fun Context.getUriPath(uri: Uri?): String? {
    if (uri == null) return null
    // A uri with no scheme is taken as a plain path.
    if (uri.scheme == null || uri.scheme == "file") return uri.path
    @Suppress("DEPRECATION")
    val column = MediaStore.Images.Media.DATA
    return try {
        // use closes the cursor; no row or no such column gives null.
        contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idx = cursor.getColumnIndex(column)
                if (idx >= 0) cursor.getString(idx) else null
            } else null
        }
    } catch (e: Exception) {
        null
    }
}
