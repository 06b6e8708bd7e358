package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Tags in rows that wrap, each removable, followed by an add tag.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChipGroup(context, attrs) {

    /**
     * onDelete gets the position and text of the tag whose close icon was tapped.
     */
    fun setTags(tags: List<String>, onDelete: (Int, String) -> Unit, onAdd: () -> Unit) {
        removeAllViews()
        tags.forEachIndexed { index, tag ->
            addView(Chip(context).apply {
                text = tag
                isCloseIconVisible = true
                setOnCloseIconClickListener { onDelete(index, tag) }
            })
        }
        addView(Chip(context).apply {
            text = "+ 添加标签"
            setOnClickListener { onAdd() }
        })
    }
}
