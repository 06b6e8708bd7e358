/*
 * Shows each dialog item as a grid cell with its icon and name. It sets the cell's grid margin
 * from its position. Entries whose page key DevWoConfig reports as in development get a marker and
 * are set to 0.7 alpha. WOAddDialog creates it with two columns.
 */
package com.cyratix.fishing.ui.dialog

import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.ItemWoAddPropertyBinding
import com.cyratix.fishing.helper.adapter.resetGridMargin
import com.cyratix.fishing.helper.config.DevWoConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.alphaEnable
import com.torravik.common.ext.show

internal class PropertyAdapter(
    list: MutableList<WOAddDialog.ItemBean>,
    private val spanCount: Int,
    private val dividerSize: Int
) :
    BaseQuickAdapter<WOAddDialog.ItemBean, BaseViewHolder>(R.layout.item_wo_add_property, list) {

    override fun convert(helper: BaseViewHolder, item: WOAddDialog.ItemBean) {
        ItemWoAddPropertyBinding.bind(helper.itemView).apply {
            img.setImageResource(item.resId)
            txt.setText(item.name)

            // The margin is recomputed on every bind from the adapter position, so a recycled view
            // gets the margin for its new cell.
            helper.itemView.resetGridMargin(helper.adapterPosition, spanCount, dividerSize)

            val isDevIng = DevWoConfig.isDevIng(item.pageKey)
            vDev.show(isDevIng)
            helper.itemView.alphaEnable(!isDevIng, 0.7f)
        }
    }

}
