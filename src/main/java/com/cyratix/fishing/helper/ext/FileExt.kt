package com.cyratix.fishing.helper.ext

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * A content uri string for file through the FileProvider authority, with read access granted to
 * each package of pkgList; before Android N the plain file path.
 */
fun getGrantPath(context: Context, file: File, authority: String, pkgList: List<String>): String {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return file.absolutePath
    val uri = FileProvider.getUriForFile(context, authority, file)
    pkgList.forEach { context.grantUriPermission(it, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
    return uri.toString()
}

@JvmName("getGrantPathOf")
fun Context.getGrantPath(file: File, authority: String, pkgList: List<String>): String =
    getGrantPath(this, file, authority, pkgList)

/** Tells the media store about a new picture so galleries list it. */
fun Context.notifyPhotoScan(file: File) {
    MediaScannerConnection.scanFile(applicationContext, arrayOf(file.absolutePath), null, null)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        @Suppress("DEPRECATION")
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }
}
