/*
 * Plugs the proposal helpers into the base list fragment. Loading, row binding and item clicks
 * each forward to one helper, and the include layout supplies the recycler and refresh views that
 * the base drives.
 */
package com.cyratix.fishing.ui.fragment.wo.list.proposal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.WoProposaListInfo
import com.cyratix.fishing.databinding.IncludeRefreshRecyclerviewBinding
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 服务建议: the proposals of the selected community; a reply made on the detail refreshes it.
 */
class WOProposalListFragment : BaseListFragment<IncludeRefreshRecyclerviewBinding, WoProposaListInfo>() {

    override fun initBinding(container: ViewGroup?): IncludeRefreshRecyclerviewBinding =
        IncludeRefreshRecyclerviewBinding.inflate(layoutInflater, container, false)

    /**
     * Both views come from the shared include layout; the base list fragment attaches its adapter
     * and refresh handling to them.
     */
    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("服务建议")
        super.initView(savedInstanceState)
        registerWOAction()
    }

    override fun loadData(reset: Boolean) {
        // The reset flag passes through to loadProposalList unchanged.
        loadProposalList(reset)
    }

    /**
     * Each row is inflated from this layout and filled by bindProposalItem.
     */
    override fun getItemLayoutId(): Int = R.layout.item_wo_proposal_list

    override fun convertChildItem(holder: BaseViewHolder, item: WoProposaListInfo) {
        bindProposalItem(holder, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<WoProposaListInfo, BaseViewHolder>, view: View, position: Int) {
        bindProposalItemClick(adapter, position)
    }
}
