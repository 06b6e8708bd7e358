package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.databinding.CustomFormTagSelectBinding
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.google.android.material.chip.Chip

/**
 * Form row with a title over a set of tags of which at most one is selected.
 */
class FormTagSelect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormTagSelectBinding

    private var mCallback: (Int) -> Unit = {}

    init {
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_tag_select, this, true)
        mBinding = CustomFormTagSelectBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, required)
        mBinding.customTagContainer.isSingleSelection = true
        mBinding.customTagContainer.setOnCheckedChangeListener { _, _ -> mCallback(getSelectIndex()) }
    }

    /**
     * Returns this, so the tags can follow: show(true).setTagList(..).
     */
    fun show(visible: Boolean): FormTagSelect {
        visibility = if (visible) VISIBLE else GONE
        return this
    }

    /**
     * Replaces the tags; none is selected afterwards.
     */
    fun setTagList(list: List<String>): FormTagSelect {
        val group = mBinding.customTagContainer
        group.removeAllViews()
        list.forEach { txt ->
            group.addView(Chip(context).apply {
                id = generateViewId()
                text = txt
                isCheckable = true
                isCheckedIconVisible = false
            })
        }
        return this
    }

    /**
     * The position of the selected tag, -1 when none is.
     */
    fun getSelectIndex(): Int {
        val group = mBinding.customTagContainer
        for (i in 0 until group.childCount) {
            if ((group.getChildAt(i) as? Chip)?.isChecked == true) return i
        }
        return -1
    }

    val selectIndex: Int
        @JvmName("selectIndexValue") get() = getSelectIndex()

    /**
     * Called with the selected position (-1 for none) after each change.
     */
    fun registerCallback(callback: (Int) -> Unit) {
        mCallback = callback
    }
}
