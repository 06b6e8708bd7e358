package com.cyratix.fishing.ui.dialog

import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.ItemWoAddStartBinding
import com.cyratix.fishing.helper.adapter.resetGridMargin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The first step of WOAddDialog: one card per order family, all in one row.
 */
internal class FirstAdapter(
    list: MutableList<WOAddDialog.ItemBean>,
    private val dividerSize: Int
) : BaseQuickAdapter<WOAddDialog.ItemBean, BaseViewHolder>(R.layout.item_wo_add_start, list) {

    override fun convert(holder: BaseViewHolder, item: WOAddDialog.ItemBean) {
        ItemWoAddStartBinding.bind(holder.itemView).apply {
            img.setImageResource(item.resId)
            txt.text = item.name
            // One row, so the column count is the number of cards.
            holder.itemView.resetGridMargin(holder.adapterPosition, data.size, dividerSize)
        }
    }
}
