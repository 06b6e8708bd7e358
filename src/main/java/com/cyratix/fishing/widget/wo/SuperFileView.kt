package com.cyratix.fishing.widget.wo

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.smtt.sdk.TbsReaderView
import timber.log.Timber
import java.io.File

/**
 * Shows a document file (Office, PDF, text) with the X5 reader. A file the reader can't open
 * shows a notice instead.
 */
class SuperFileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mReaderView: TbsReaderView? = null

    private val mNotice = TextView(context).apply {
        gravity = Gravity.CENTER
        text = "暂不支持预览该文件"
        visibility = GONE
    }

    init {
        addView(mNotice, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * tempPath is a folder the reader may use for its cache.
     */
    fun displayFile(file: File, tempPath: String) {
        val reader = obtainReader()
        val opened = reader != null && try {
            reader.preOpen(file.extension.lowercase(), false).also { ok ->
                if (ok) reader.openFile(Bundle().apply {
                    putString(TbsReaderView.KEY_FILE_PATH, file.path)
                    putString(TbsReaderView.KEY_TEMP_PATH, tempPath)
                })
            }
        } catch (e: Exception) {
            Timber.e(e, "==>open file")
            false
        }
        mNotice.visibility = if (opened) GONE else VISIBLE
    }

    private fun obtainReader(): TbsReaderView? = mReaderView ?: try {
        TbsReaderView(context) { _, _, _ -> }.also {
            mReaderView = it
            addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    } catch (e: RuntimeException) {
        // The reader needs the X5 core, which may not be available.
        Timber.e(e, "==>reader view")
        null
    }

    override fun onDetachedFromWindow() {
        mReaderView?.onStop()
        super.onDetachedFromWindow()
    }
}
