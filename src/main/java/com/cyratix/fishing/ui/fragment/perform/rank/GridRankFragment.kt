/*
 * Shows a ranking list of grid keepers, built on LoadListFragment. It reads a TransPerformRank
 * from the arguments, and without one it shows an error and skips the base list setup. loadData
 * requests the ranking with the extra true flag and replaces the list with the result. Each row
 * shows the place number and its colour, a decoration for the first three places, the keeper's
 * avatar, name and grid name, and zhRatio marked by compareRank.
 */
package com.cyratix.fishing.ui.fragment.perform.rank

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.rank.RankChartDetail
import com.cyratix.fishing.bean.transfer.TransPerformRank
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.defaultAvatar
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.logicExt.rank.getRankDecorateImageRes
import com.cyratix.fishing.helper.logicExt.rank.getRankOrderColor
import com.cyratix.fishing.helper.logicExt.rank.requestRankInfo
import com.cyratix.fishing.helper.logicExt.rank.showRank
import com.cyratix.fishing.ui.fragment.common.LoadListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show

class GridRankFragment : LoadListFragment<RankChartDetail>() {

    private lateinit var mData: TransPerformRank

    override fun initView(savedInstanceState: Bundle?) {
        mData = arguments?.getSerializable("data") as? TransPerformRank ?: run {
            mBinding.mLoadingView.onError()
            return
        }
        super.initView(savedInstanceState)
    }

    override fun loadData() {
        // The only difference from the city and project rankings is the extra true argument to
        // requestRankInfo.
        requestRankInfo(mBinding.mLoadingView, mData.type, mData.index, true) { resetData(it) }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: RankChartDetail) {
        // Gives a 0-based position: _rank 3 gives order 2, which still counts as a top place;
        // _rank 4 gives order 3, and its decoration is hidden.
        val order = item._rank - 1
        // The first three places get a decoration image
        (order < 3).let { isTop ->
            holder.getView<ImageView>(R.id.v_decorate).run {
                // Visibility is set on every bind, so a recycled view from a top row is hidden
                // again; the image is changed only for top rows.
                show(this, isTop)
                if (isTop) setImageResource(getRankDecorateImageRes(order))
            }
        }
        holder.getView<TextView>(R.id.txt_num).run {
            setTextColor(getRankOrderColor(requireContext(), order))
            text = (order + 1).toString()
        }
        holder.getView<ImageView>(R.id.avatar).run {
            // The photo path comes from gridHouseKeeperVO, which may be null, and defaultAvatar is
            // applied to the Glide request before it loads into the view.
            Glide.with(requireContext()).load(getPhotoPath(item.gridHouseKeeperVO?.photo)).defaultAvatar().into(this)
        }
        holder.getView<TextView>(R.id.txt_point).run {
            showRank(this, item.compareRank)
            text = item.zhRatio.toString()
        }
        holder.getView<TextView>(R.id.txt_name).run {
            text = item.gridHouseKeeperVO?.gridHouseKeeperName.defString()
        }
        holder.getView<TextView>(R.id.txt_position).run {
            text = item.gridHouseKeeperVO?.gridName.defString()
        }
    }

    override fun getItemLayoutId() = R.layout.item_grid_rank

}
