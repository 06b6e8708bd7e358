/*
 * Holds shared proposal list logic as top-level functions. One loads a page of proposals for the
 * user's selected community into a BaseListFragment, one binds a row, and one opens the detail
 * screen for a tapped row. The community id is read from AppInfo on each call and falls back to an
 * empty string when no identity is selected.
 */
package com.cyratix.fishing.ui.fragment.wo.list.proposal

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.ProposalList
import com.cyratix.fishing.bean.result.award.AppRouterParams
import com.cyratix.fishing.bean.result.wo.WoProposaListDto
import com.cyratix.fishing.bean.result.wo.WoProposaListInfo
import com.cyratix.fishing.databinding.ItemWoProposalListBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.helper.network.ServiceFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Returns the launched Job so a caller can cancel a load that is still running. getPageNO(reset)
 * picks the page number sent with pageSize.
 */
fun BaseListFragment<*, WoProposaListInfo>.loadProposalList(reset: Boolean): Job {
    return lifecycleScope.launch {
        val communityId = AppInfo.selectUserIdentity?.userCommunity?.communityId ?: ""
        // Flow failures and responses whose state is false both end in onResultError. A successful
        // response with no value or rows passes an empty list to addData instead of failing.
        val list = ProposalList(communityId, getPageNO(reset), pageSize)
        // request runs on the IO dispatcher inside simpleRequest
        simpleRequest<WoProposaListDto> { ServiceFactory.woApiService.getProposalList(list) }
            .composeDeny(true)
            .catch { onResultError(it.message) }
            .collect { dto ->
                if (dto.state) addData(reset, dto.value?.rows ?: emptyList())
                else onResultError(dto.message)
            }
    }
}

fun bindProposalItem(holder: BaseViewHolder, item: WoProposaListInfo) {
    val binding = ItemWoProposalListBinding.bind(holder.itemView)
    binding.txtTime.text = item.submitTime.defString()         //提案时间
    binding.txtTitle.text = item.typeName.defString()           //提案类型名称
    binding.txtContent.text = item.proposalContent.defString()   //提案内容
    // Both branches set visibility because recycled row views keep the previous item's state. Only
    // status 0 shows the vJyStatus marker.
    if (item.status == 0) binding.vJyStatus.visibility = View.VISIBLE
    else {
        binding.vJyStatus.visibility = View.GONE
    }
}

fun BaseFragment<*>.bindProposalItemClick(adapter: BaseQuickAdapter<WoProposaListInfo, BaseViewHolder>, position: Int) {
    val item = adapter.data[position]
    val communityId = AppInfo.selectUserIdentity?.userCommunity?.communityId ?: ""
    // The proposal id is carried as woNum, and the params go under the "data" key to
    // WoProposalDetailFragment inside FragmentContainerActivity.
    val param = AppRouterParams(communityId = communityId, woNum = item.id)
    startAct<FragmentContainerActivity, WoProposalDetailFragment>(this, bundleOf("data" to param))
}
