package com.cyratix.fishing.widget.form

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.fragment.app.Fragment
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppException
import com.torravik.common.helper.load.SimpleUiLoadAction
import com.torravik.common.helper.load.UiLoadAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.io.File

//======================================================================================
// 拍照水印
//======================================================================================

/**
 * The loading dialog of a form view, shown over its activity.
 */
internal fun Context.defaultLoadAction(): UiLoadAction = SimpleUiLoadAction(this)

/**
 * Stamps text (the time of capture) into the bottom-left corner of the photo just taken
 * (view.mFilePath), rewrites the file and emits its path.
 */
internal fun waterFlow(fragment: Fragment, view: FormPhotoTake, text: String): Flow<String> = flow {
    val file = File(view.mFilePath)
    val photo = BitmapFactory.decodeFile(file.absolutePath)
        ?: throw AppException("照片读取失败")
    val out = photo.copy(Bitmap.Config.ARGB_8888, true)
    if (out !== photo) photo.recycle()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // About 1/24 of the width, so the stamp reads the same on any camera resolution.
        textSize = out.width / 24f
        setShadowLayer(2f, 1f, 1f, Color.BLACK)
    }
    val margin = paint.textSize
    Canvas(out).drawText(text, margin, out.height - margin, paint)
    file.outputStream().use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    out.recycle()
    emit(file.absolutePath)
}

/**
 * On failure the loading dialog goes away and the reason is shown.
 */
internal fun waterCatch(view: FormPhotoTake): suspend FlowCollector<String>.(Throwable) -> Unit = {
    view.mLoadAction.hide()
    (it.message ?: "照片处理失败").toastMessage()
}
