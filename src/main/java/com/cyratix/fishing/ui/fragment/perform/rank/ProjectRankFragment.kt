/*
 * Shows a ranking list of projects, built on LoadListFragment. The rank parameters come as a
 * TransPerformRank in the arguments; if they are missing, it shows an error and returns early.
 * loadData sends the type and index to requestRankInfo and replaces the list through resetData.
 * Each row shows the place number coloured by position, the organisation name and zhRatio, which
 * showRank marks according to compareRank.
 */
package com.cyratix.fishing.ui.fragment.perform.rank

import android.os.Bundle
import android.widget.TextView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.rank.RankChartDetail
import com.cyratix.fishing.bean.transfer.TransPerformRank
import com.cyratix.fishing.helper.logicExt.rank.getRankOrderColor
import com.cyratix.fishing.helper.logicExt.rank.requestRankInfo
import com.cyratix.fishing.helper.logicExt.rank.showRank
import com.cyratix.fishing.ui.fragment.common.LoadListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProjectRankFragment : LoadListFragment<RankChartDetail>() {

    private lateinit var mData: TransPerformRank

    override fun initView(savedInstanceState: Bundle?) {
        // The early return skips super.initView, so without valid arguments neither the list nor
        // its first request is set up.
        mData = arguments?.getSerializable("data") as? TransPerformRank ?: run {
            mBinding.mLoadingView.onError()
            return
        }
        super.initView(savedInstanceState)
    }

    override fun loadData() {
        requestRankInfo(mBinding.mLoadingView, mData.type, mData.index) { resetData(it) }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: RankChartDetail) {
        // This turns the 1-based _rank into a 0-based position for the colour lookup: _rank 2
        // gives order 1, and "2" is shown.
        val order = item._rank - 1
        holder.getView<TextView>(R.id.txt_num)
        holder.getView<TextView>(R.id.txt_num).run {
            setTextColor(getRankOrderColor(requireContext(), order))
            text = (order + 1).toString()
        }
        holder.getView<TextView>(R.id.txt_desc).run {
            text = item.orgName
        }
        holder.getView<TextView>(R.id.txt_point).run {
            showRank(this, item.compareRank)
            text = item.zhRatio.toString()
        }
    }

    override fun getItemLayoutId() = R.layout.item_project_rank
}
