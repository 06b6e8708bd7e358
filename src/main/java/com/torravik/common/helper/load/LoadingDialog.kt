/*
 * Builds a loading dialog in code: a dark rounded box holding a spinner and a text line, on a
 * transparent window so only the box shows. showText sets that line and hides it when the message
 * is null or empty.
 */
package com.torravik.common.helper.load

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.torravik.common.ext.dp2px
import com.torravik.common.ext.show

/**
 * Small modal loading box: a spinner with an optional text below it.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val mText: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touching outside does not dismiss, but cancelable keeps the Dialog default, so the back
        // key still can.
        setCanceledOnTouchOutside(false)
        val pad = context.dp2px(16f)
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = context.dp2px(100f)
            minimumHeight = context.dp2px(100f)
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                // Black with alpha 0xCC, about 80% opacity.
                setColor(0xCC000000.toInt())
                cornerRadius = context.dp2px(8f).toFloat()
            }
        }
        box.addView(ProgressBar(context))
        mText = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, 0)
        }
        box.addView(mText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(box)
        // Without a transparent window background, the dialog's default frame would show around
        // the rounded box.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /** A null or empty message shows the spinner alone. */
    fun showText(message: String?) {
        mText.text = message
        mText.show(!message.isNullOrEmpty())
    }
}
