/*
 * Binds each String as the title of a shadow card in a grid. Each card's margins are set by
 * resetGridMargin from its position, span count and divider length. Card clicks go to the owning
 * CustomerVisitFragment by position.
 */
package com.cyratix.fishing.ui.fragment.grid.visit

import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.ItemCustomerVisitBinding
import com.cyratix.fishing.helper.adapter.resetGridMargin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import timber.log.Timber

class CustomerVisitAdapter(private val spanCount: Int, private val dividerLen: Int, private val fragment: CustomerVisitFragment) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_customer_visit) {


    override fun convert(holder: BaseViewHolder, item: String) {
        val mBinding = ItemCustomerVisitBinding.bind(holder.itemView)
        mBinding.shadowLayout.apply {
            // The position is captured at bind time, so a click reports the position the card had
            // when it was last bound.
            val position = holder.layoutPosition
            resetGridMargin(position, spanCount, dividerLen)
            mBinding.txtTitle.text = item
            setOnClickListener {
                Timber.d("==>shadow click: $position")
                fragment.onActionClick(position)
            }
        }

    }
}
