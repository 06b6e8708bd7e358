/*
 * Starts the camera, the system image picker, the system crop screen and a Matisse multi-picker
 * from a Fragment or an Activity host. Results return through that host's onActivityResult with
 * the given request code. On Android N and later, file Uris are handed out through a FileProvider
 * under one fixed authority.
 */
package com.cyratix.fishing.helper.image

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import timber.log.Timber

/**
 * A detached Fragment has no context, so callers treat it the same as an unsupported host.
 */
private fun getContext(from: Any): Context? = when (from) {
    is Fragment -> from.context
    is Activity -> from
    else -> null
}


/**
 * Any host that is neither a Fragment nor an Activity is skipped silently, so no screen opens and
 * no result comes back.
 */
fun startForResult(from: Any, intent: Intent, requestCode: Int) {
    if (from is Fragment) {
        from.startActivityForResult(intent, requestCode)
    } else if (from is Activity) {
        from.startActivityForResult(intent, requestCode)
    }
}

/** [photoTake] called on the host (a Fragment or Activity). */
@JvmName("photoTakeOf")
fun Any.photoTake(file: File, requestCode: Int) = photoTake(this, file, requestCode)

fun photoTake(from: Any, file: File, requestCode: Int) {
    val context = getContext(from)
    if (context == null) {
        Timber.d("==>from invalid")
        return
    }
    // The camera writes its image to the given file through a FileProvider content Uri. Its
    // authority must match a provider declared in the manifest, or getUriForFile throws.
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    intent.putExtra(
        MediaStore.EXTRA_OUTPUT,
        FileProvider.getUriForFile(
            context, "com.einwin.louyu.provider", file
        )
    )
    startForResult(from, intent, requestCode)
}

fun photoChoose(from: Any, requestCode: Int) {
    val photoPickerIntent = Intent(Intent.ACTION_PICK)
        .setType("image/*")

    startForResult(from, photoPickerIntent, requestCode)
}

fun photoCrop(from: Any, cropFile: File, targetFile: File, requestCode: Int) {
    val context = getContext(from) ?: return

    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(cropFile.absolutePath, options)

    val dm = context.resources.displayMetrics
    // The output is a square as wide as the screen's shorter side, matching the 1:1 aspect below.
    // For example, a 1080x2340 display gives 1080x1080.
    val mOutputSize = Math.min(dm.widthPixels, dm.heightPixels);
    val uri = cropFile.getUri(context)
    val intent = Intent("com.android.camera.action.CROP")
    intent.setDataAndType(uri, "image/*")
    intent.putExtra("crop", "true")
    // From N on, these flags give the crop app read and write access to the content Uris it is
    // handed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    intent.putExtra("aspectX", 1)
    intent.putExtra("aspectY", 1)
    intent.putExtra("outputX", mOutputSize)
    intent.putExtra("outputY", mOutputSize)
    val outUri = targetFile.getUri(context)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Placing the output Uri in ClipData extends the granted URI permissions to it as well as
        // to the input data Uri.
        intent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri)
    }
    startForResult(from, intent, requestCode)
}

/**
 * Before N a plain file Uri is used; from N on, a FileProvider content Uri under the same
 * authority as photoTake.
 */
private fun File.getUri(context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        FileProvider.getUriForFile(context, "com.einwin.louyu.provider", this)
    else
        Uri.fromFile(this)
}

/**
 * Opens Matisse for up to num images, with in-picker capture through the same provider, numbered
 * selection, any orientation and Glide thumbnails at 0.85 scale. The result comes back to this
 * Fragment.
 */
fun Fragment.selectNumPhoto(requestCode: Int, num: Int) {
    Matisse.from(this)
        .choose(MimeType.ofImage())
        .captureStrategy(
            CaptureStrategy(
                true, "com.einwin.louyu.provider"
            )
        ).capture(true)
        .countable(true)
        .maxSelectable(num)
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        .thumbnailScale(0.85f)
        .imageEngine(Glide4Engine())
        .forResult(requestCode)
}
