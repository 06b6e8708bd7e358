/*
 * Dialog header view that reads a back-button flag and a title from XML attributes and inflates
 * its layout. It also exposes a title setter and registration of the close and back click
 * handlers.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.cyratix.fishing.R
import com.torravik.common.ext.show

class CustomDialogTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mTextTitle: TextView
    private val mBtnClose: View
    private val mBtnBack: View

    init {
        // The indices read below are positions within the CustomDialogTitle styleable array, so
        // they depend on the attribute order declared there. The array is recycled before the
        // layout is inflated.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CustomDialogTitle, defStyleAttr, defStyleAttr
        )
        // attribute 0: show back button, attribute 1: title text
        val canBack = typedArray.getBoolean(0, false)
        val titleStr = typedArray.getString(1)
        typedArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.custom_dialog_title, this, true)
        mTextTitle = findViewById(R.id.custom_title_1)
        mBtnClose = findViewById(R.id.custom_btn_close)
        mBtnBack = findViewById(R.id.custom_btn_back)

        mBtnBack.show(canBack)

        mTextTitle.text = titleStr

    }

    fun setTitle(title: CharSequence) {
        mTextTitle.text = title
    }

    fun registerCloseListener(callback: () -> Unit) {
        // Each register call replaces the previous click listener on this button; the same holds
        // for the back button.
        mBtnClose.setOnClickListener {
            callback.invoke()
        }
    }

    fun registerBackListener(callback: () -> Unit) {
        mBtnBack.setOnClickListener {
            callback.invoke()
        }
    }


}
