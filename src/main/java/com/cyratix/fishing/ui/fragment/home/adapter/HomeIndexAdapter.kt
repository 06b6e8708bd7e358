/*
 * Banner adapter that draws each BannerViewData in one of two layouts, chosen by its type field.
 * Type 0 shows a title, a qualified/all order pair and a circular pass-rate progress. Any other
 * type shows only the all-order count and title2. getViewType and getLayoutId must use the same 0
 * test so that each binding matches its inflated view.
 */
package com.cyratix.fishing.ui.fragment.home.adapter

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.home.BannerViewData
import com.cyratix.fishing.databinding.ItemHomeIndex1Binding
import com.cyratix.fishing.databinding.ItemHomeIndexBinding
import com.cyratix.fishing.helper.adapter.ItemChildListener
import com.cyratix.fishing.widget.common.CircleProgressView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

open class HomeIndexAdapter : BaseBannerAdapter<BannerViewData>() {

    private var mChildCallback: ItemChildListener<BannerViewData>? = null

    override fun bindData(holder: BaseViewHolder<BannerViewData>, data: BannerViewData, position: Int, pageSize: Int) {
        if (holder.itemViewType == 0) {
            val mBinding = ItemHomeIndexBinding.bind(holder.itemView)
            mBinding.txtTitle.text = data.title
            // For example, title2 "A", qualifiedOrder "3" and allOrder "10" show "A3/" next to
            // "10".
            mBinding.txtIndex1.text = data.title2 + data.qualifiedOrder + "/"
            mBinding.txtIndex2.text = data.allOrder
            try {
                // A null passRate leaves the progress untouched. Any exception from the conversion
                // or from resetPercent is caught and ignored.
                data.passRate?.let {
                    mBinding.progressView.resetPercent(it.toFloat(), 0)
                }
            } catch (_: Exception) {
            }

        } else {
            val mBinding = ItemHomeIndex1Binding.bind(holder.itemView)
            mBinding.txtAllorder.text = data.allOrder
            mBinding.txtIndex1.text = data.title2
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_home_index else R.layout.item_home_index1
    }

    override fun getViewType(position: Int): Int {
        return mList[position].type
    }

    fun onBtnClick(callback: ItemChildListener<BannerViewData>) {
        mChildCallback = callback
    }
}
