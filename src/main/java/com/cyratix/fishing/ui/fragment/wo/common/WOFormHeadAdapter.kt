/*
 * Defines the header rows of an order detail, two row kinds keyed by itemType, and an adapter that
 * binds each kind to its own form widget; showFormRows puts a list of rows into a RecyclerView.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.FormWoImageBinding
import com.cyratix.fishing.databinding.FormWoSingleItemBinding
import com.cyratix.fishing.helper.ext.defString
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One row of a work-order detail header: a title with a text value, or with images (a JSON
 * array string of urls).
 */
class WOFormRow(
    val title: String,
    val value: String?,
    override val itemType: Int = TYPE_TEXT,
) : MultiItemEntity {
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2

        /**
         * Image rows keep their JSON url array as the row value.
         */
        fun image(title: String, images: String?) = WOFormRow(title, images, TYPE_IMAGE)
    }
}

/**
 * Header rows of a work-order detail (form_wo_single_item / form_wo_image).
 */
class WOFormHeadAdapter : BaseMultiItemQuickAdapter<WOFormRow, BaseViewHolder>() {

    init {
        // Each itemType is tied to its layout here, and convert binds that layout by the same
        // type.
        addItemType(WOFormRow.TYPE_TEXT, R.layout.form_wo_single_item)
        addItemType(WOFormRow.TYPE_IMAGE, R.layout.form_wo_image)
    }

    override fun convert(holder: BaseViewHolder, item: WOFormRow) {
        when (item.itemType) {
            // Any itemType other than TYPE_IMAGE is drawn as a text row; an image row passes
            // defString("[]") of its value, "[]" being an empty array.
            WOFormRow.TYPE_IMAGE -> FormWoImageBinding.bind(holder.itemView).itemForm.apply {
                setTitle(item.title)
                initImage(item.value.defString("[]"))
            }
            else -> FormWoSingleItemBinding.bind(holder.itemView).itemForm.apply {
                setTitle(item.title)
                setValue(item.value.defString())
            }
        }
    }
}

/** 显示详情头部行 **/
fun RecyclerView.showFormRows(rows: List<WOFormRow>) {
    layoutManager = LinearLayoutManager(context)
    // Nested scrolling is off so the list moves with its scrolling parent; each call installs a
    // new layout manager and adapter.
    isNestedScrollingEnabled = false
    adapter = WOFormHeadAdapter().apply { setList(rows) }
}
