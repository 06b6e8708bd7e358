/*
 * Shows a list of organisations in rank order for the rank type and index passed in the "data"
 * argument, loading rows through requestRankInfo and binding each row's position, name, change
 * marker and ratio. The base list fragment drives loading and binding, and this class only
 * supplies the request, the row layout and the row binding.
 */
package com.cyratix.fishing.ui.fragment.perform.rank

import android.os.Bundle
import android.widget.TextView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.rank.RankChartDetail
import com.cyratix.fishing.bean.transfer.TransPerformRank
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.rank.getRankOrderColor
import com.cyratix.fishing.helper.logicExt.rank.requestRankInfo
import com.cyratix.fishing.helper.logicExt.rank.showRank
import com.cyratix.fishing.ui.fragment.common.LoadListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RegionRankFragment:LoadListFragment<RankChartDetail>() {

    private lateinit var mData:TransPerformRank

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrong-typed argument shows the error state and returns before
        // super.initView. mData is a lateinit, so it must be set before the base setup runs,
        // because loadData reads it.
        val data = arguments?.getSerializable("data") as? TransPerformRank
        if (data == null) {
            mBinding.mLoadingView.onError()
            return
        }
        mData = data
        super.initView(savedInstanceState)
    }

    override fun loadData() {
        requestRankInfo(mBinding.mLoadingView, mData.type, mData.index, successFn = {
            resetData(it)
        })
    }

    override fun convertChildItem(holder: BaseViewHolder, item: RankChartDetail) {
        // _rank is one-based and the colour helper takes a zero-based index. For example, _rank 1
        // gives index 0 for the colour and the text "1".
        val roundPosition = item._rank-1
        holder.getView<TextView>(R.id.txt_num).apply {
            setTextColor(requireContext().getRankOrderColor(roundPosition))
            text = "${roundPosition+1}"
        }
        holder.getView<TextView>(R.id.txt_desc).text = item.orgName.defString()
        holder.getView<TextView>(R.id.txt_point).apply {
            // The text is assigned after showRank, so the ratio is what the view ends up showing.
            showRank(this,item.compareRank)
            text = item.zhRatio.toString()
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_region_rank
    }
}
