/*
 * Paged history of a house's finished work orders, built on BaseListFragment. loadData requests
 * pages by house id and passes them to addData, or to the base error handling. convertChildItem
 * binds title, content, creation time, and a state value that drives the label, its color and the
 * background. It also binds the handler row, the rating stars and the 查看 button, which hands the
 * item, converted to process info, to redirectWOHandle.
 */
package com.cyratix.fishing.ui.fragment.grid.detail.tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqGridWO
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.award.toProcInfo
import com.cyratix.fishing.bean.result.grid.GridHouse
import com.cyratix.fishing.databinding.FragmentGridDetailWoHistoryBinding
import com.cyratix.fishing.databinding.ItemGridDetailWoHistoryBinding
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.dateFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.helper.logicExt.task.getStateString
import com.cyratix.fishing.helper.logicExt.task.setStateTextColor
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 历史工单 of a house (GridHouse under "data"): its finished orders with the handler and the
 * customer's rating; 查看 opens the order read-only.
 */
class GridDetailWOHistoryFragment : BaseListFragment<FragmentGridDetailWoHistoryBinding, AwardWOTaskInfo>() {

    /**
     * Set from the arguments before super.initView, as loadData reads its houseId.
     */
    private lateinit var mData: GridHouse

    override fun initBinding(container: ViewGroup?): FragmentGridDetailWoHistoryBinding =
        FragmentGridDetailWoHistoryBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // The plain cast requires a GridHouse under "data"; without one it throws.
        mData = arguments?.getSerializable("data") as GridHouse
        super.initView(savedInstanceState)
    }

    override fun getRecyclerView(): RecyclerView = mBinding.includeRefreshRecycler.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.includeRefreshRecycler.refreshLayout

    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            // A null houseId is sent as an empty string; getPageNO(reset) chooses the first or the
            // next page.
            val req = ReqGridWO(mData.houseId ?: "", getPageNO(reset), getPageSize())
            simpleRequest { ServiceFactory.apiService.gridDetailWOHistory(req) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { onCaughtException(it) }
                .collect {
                    // A success with a null value adds an empty page; a failed state goes to
                    // onResultError with the server message.
                    if (it.state) addData(reset, it.value?.rows ?: emptyList())
                    else onResultError(it.message)
                }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_grid_detail_wo_history

    override fun convertChildItem(holder: BaseViewHolder, item: AwardWOTaskInfo) {
        val binding = ItemGridDetailWoHistoryBinding.bind(holder.itemView)
        binding.txtTitle.text = item.procDefName.defString()
        binding.txtContent.text = item.pendingContent.defString()
        binding.txtTime.text = item.workCreationDate.dateFmt()

        // The state arrives as a string: "2" gives 2, while null or non-numeric text such as "x"
        // gives -1.
        val state = item.workOvertimeState?.toIntOrNull() ?: -1
        binding.txtState.text = state.getStateString()
        // Text, color and background all come from the same state value, so they stay consistent.
        binding.txtState.setStateTextColor(state)
        binding.bgDecorate.background = getStateDrawable(requireContext(), state)

        // The handler row shows only when the order has one.
        val handler = item.assigneeName
        // A blank name such as "  " hides the row like a null one.
        binding.txtUserContainer.show(!handler.isNullOrBlank())
        binding.txtHandlerName.text = handler.defString()

        // An order not yet rated shows no stars.
        val score = item.evalStart ?: 0
        binding.ratingbar.show(score > 0)
        // The rating is set even when hidden, so a recycled row keeps no stars from a previous
        // item.
        binding.ratingbar.rating = score.toFloat()

        // Set on every bind, so the click uses the item now bound, not the one this recycled row
        // showed before.
        binding.btnMore.setOnClickListener { redirectWOHandle(item.toProcInfo()) }
    }
}
