package com.cyratix.fishing.helper.image

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

//======================================================================================
// 缓存目录 (all under the app's cache dir, which the FileProvider's cache-path covers)
//======================================================================================

private fun File.ensureDir(): File = apply { if (!exists()) mkdirs() }

/** cache/<name>, created when missing. */
fun Context.getCacheDir(name: String): File = File(cacheDir, name).ensureDir()

/** cache/file: downloads and compressed uploads; cleared by the "clear cache" action. */
fun getFileCacheDir(context: Context): File = context.getCacheDir("file")

@JvmName("getFileCacheDirOf")
fun Context.getFileCacheDir(): File = getFileCacheDir(this)

/** cache/image/<name>; the parent dir exists, the file itself is not created. */
fun getImageCache(context: Context, name: String = "photo_temp.jpg"): File =
    File(context.getCacheDir("image"), name)

@JvmName("getImageCacheOf")
fun Context.getImageCache(name: String = "photo_temp.jpg"): File = getImageCache(this, name)

/** The app's own Pictures dir on external storage (no permission needed), else cache/picture. */
fun Context.getPicPath(): File =
    getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.ensureDir() ?: getCacheDir("picture")

/**
 * Result of picking or taking a photo: a null uri with an empty path means nothing was produced.
 */
interface PhotoChooseCallback {
    fun onResult(uri: Uri?, path: String)
}
