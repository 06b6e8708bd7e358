/*
 * Shows the pending work orders of one house as a paged list tab. The house comes from the "data"
 * argument, and each load sends a request to the api service off the main thread. A successful
 * page goes to the base list, and a label event tells the parent detail screen whether this tab
 * has any pending rows. Each row is drawn from a shared work-order item layout, with its state
 * text, colour and background all taken from the parsed overtime state.
 */
package com.cyratix.fishing.ui.fragment.grid.detail.tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqGridWO
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.grid.GridHouse
import com.cyratix.fishing.databinding.FragmentGridDetailWoTodoBinding
import com.cyratix.fishing.databinding.ItemHomePropertyWoBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.dateFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.helper.logicExt.task.getStateString
import com.cyratix.fishing.helper.logicExt.task.setStateTextColor
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.grid.detail.GridDetailFragment
import com.cyratix.fishing.helper.network.ServiceFactory
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GridDetailWOTodoFragment : BaseListFragment<FragmentGridDetailWoTodoBinding, AwardWOTaskInfo>() {

    private lateinit var mData: GridHouse

    override fun initBinding(container: ViewGroup?): FragmentGridDetailWoTodoBinding {
        return FragmentGridDetailWoTodoBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The cast throws if the "data" argument is missing or is not a GridHouse. It is assigned
        // before super.initView so that mData is set before the base setup runs, because reading a
        // lateinit field earlier would throw.
        mData = arguments?.getSerializable("data") as GridHouse

        super.initView(savedInstanceState)
    }

    override fun getRecyclerView(): RecyclerView = mBinding.includeRefreshRecycler.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.includeRefreshRecycler.refreshLayout

    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            // A null houseId is sent as an empty string. The page number and size come from the
            // base list, and reset picks the first page.
            val req = ReqGridWO(mData.houseId ?: "", getPageNO(reset), getPageSize())
            // The request runs on Dispatchers.IO through flowOn. Exceptions thrown upstream reach
            // onResultError through catch, so thrown errors and failed states end in the same
            // handler.
            simpleRequest { ServiceFactory.apiService.gridDetailWOPending(req) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { onResultError(it.message) }
                .collect {
                    if (it.state) {
                        // A missing value or missing rows count as an empty page. That page is
                        // still handed to addData and makes the label event report no pending
                        // items.
                        val body = it.value?.rows ?: emptyList()
                        addData(reset, body)
                        // 显示/隐藏tab提示
                        CoroutineBus.getInstance().send(GridDetailFragment.LabelEvent("GridDetailWOTodoFragment", body.isNotEmpty()))
                    } else {
                        // A response that does not carry a true state is treated like a thrown
                        // error, using its own message.
                        onResultError(it.message)
                    }
                }
        }
    }


    override fun getItemLayoutId(): Int = R.layout.item_home_property_wo

    override fun convertChildItem(holder: BaseViewHolder, item: AwardWOTaskInfo) {
        // The binding is attached to the view the holder already has, so nothing is inflated again
        // on rebind.
        val mBinding = ItemHomePropertyWoBinding.bind(holder.itemView)
        mBinding.txtTitle.text = item.procDefName.defString()
        mBinding.txtContent.text = item.pendingContent.defString()
        mBinding.txtTime.text = item.workCreationDate.dateFmt()

        // A null or non-numeric state becomes -1, while "2" becomes 2. The same value drives the
        // text, colour and background helpers, so the three stay consistent.
        val state = item.workOvertimeState?.toIntOrNull() ?: -1

        mBinding.txtState.apply {
            text = getStateString(state)
            setStateTextColor(state)
        }
        mBinding.bgDecorate.apply {
            background = getStateDrawable(requireContext(), state)
        }
        // Visibility is set on every bind, so recycled views always end with the user row, actions
        // and divider hidden and the spacer shown.
        mBinding.txtUserContainer.show(false)
        mBinding.vActionContainer.show(false)
        mBinding.txtDivider.show(false)
        mBinding.vSpace.show(true)

    }

}
