/*
 * Shows a title and a value in one of two text views: a plain one by default, or a clickable one
 * once registerClickCallback swaps them. setValue writes both views, so the text is right
 * whichever one is visible. setTitle, setValue and show return the row for chaining.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.databinding.CustomFormItemBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.torravik.common.ext.show

/**
 * Read-only form row: a title and its value. With a click callback the value is shown as a link.
 */
class FormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormItemBinding

    init {
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_item, this, true)
        mBinding = CustomFormItemBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        // The clickable value stays hidden until registerClickCallback is called.
        mBinding.customValueClick.show(false)
    }

    fun setTitle(title: CharSequence?, required: Boolean = false): FormItem {
        // toString() drops any styling spans in the title.
        mBinding.customTitle.setFormTitle(title?.toString(), required)
        return this
    }

    fun setValue(value: CharSequence?): FormItem {
        mBinding.customValue.text = value
        // Both views get the value, so calling registerClickCallback before or after setValue
        // shows the same text.
        mBinding.customValueClick.text = value
        return this
    }

    /**
     * Returns this, so a value can follow: show(true).setValue(..).
     */
    fun show(visible: Boolean): FormItem {
        visibility = if (visible) VISIBLE else GONE
        return this
    }

    /**
     * Shows the value as a link that runs callback.
     */
    fun registerClickCallback(callback: () -> Unit) {
        mBinding.customValue.show(false)
        mBinding.customValueClick.show(true)
        // Nothing swaps back to the plain value, and a second call only replaces the listener.
        mBinding.customValueClick.setOnClickListener { callback() }
    }
}
