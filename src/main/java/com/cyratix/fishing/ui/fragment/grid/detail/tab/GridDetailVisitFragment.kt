/*
 * Paged list of a house's visits, one row per month, built on BaseListFragment. loadData requests
 * a page by house id and hands it to addData. convertChildItem inflates each month's visit records
 * into the row's child container. A header above the list shows the month of the first visible
 * row: onPositionScroll updates it while scrolling, and checkAdapterData updates it after each
 * reply and once at start.
 */
package com.cyratix.fishing.ui.fragment.grid.detail.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqGridWO
import com.cyratix.fishing.bean.result.grid.GridHouse
import com.cyratix.fishing.bean.result.grid.GridVisitInfo
import com.cyratix.fishing.databinding.FragmentGridDetailVisitBinding
import com.cyratix.fishing.databinding.ItemGridDetailVisitBinding
import com.cyratix.fishing.databinding.ItemGridDetailVisitChildBinding
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.dateFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.grid.onPositionScroll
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
 * 拜访记录 of a house (GridHouse under "data"), month by month. The header on top shows the
 * month of the first visible row.
 */
class GridDetailVisitFragment : BaseListFragment<FragmentGridDetailVisitBinding, GridVisitInfo>() {

    /**
     * Set before super.initView, since loadData reads its houseId.
     */
    private lateinit var mData: GridHouse

    override fun initBinding(container: ViewGroup?): FragmentGridDetailVisitBinding =
        FragmentGridDetailVisitBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // The plain cast requires a GridHouse under "data"; without one it throws.
        mData = arguments?.getSerializable("data") as GridHouse
        // The visit list has no filter.
        mBinding.includeTitle.btnFilter.show(false)
        super.initView(savedInstanceState)
        // Each scroll looks up the row at the reported position; getOrNull leaves the header
        // unchanged for positions outside the data.
        getRecyclerView().onPositionScroll { position ->
            mAdapter.data.getOrNull(position)?.let { changeTitle(it.yearMonth) }
        }
        // With no data yet, the header gets defString of null.
        checkAdapterData()
    }

    override fun getRecyclerView(): RecyclerView = mBinding.includeRefreshRecycler.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.includeRefreshRecycler.refreshLayout

    /**
     * getPageNO(reset) picks the first or the next page; a null houseId is sent as an empty
     * string.
     */
    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            val req = ReqGridWO(mData.houseId ?: "", getPageNO(reset), getPageSize())
            simpleRequest { ServiceFactory.apiService.gridDetailVisit(req) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { onCaughtException(it) }
                .collect {
                    // A success with a null value adds an empty page.
                    if (it.state) addData(reset, it.value?.rows ?: emptyList())
                    else onResultError(it.message)
                    // Runs after every reply, success or error, so the header matches what the
                    // list now shows.
                    checkAdapterData()
                }
        }
    }

    private fun changeTitle(title: String?) {
        mBinding.includeTitle.txtTime.text = title.defString()
    }

    private fun checkAdapterData() {
        // findFirstVisibleItemPosition gives -1 when nothing is visible. coerceAtLeast(0) turns
        // that into 0, and a layout manager of another type also gives 0; with an empty list,
        // getOrNull(0) is null.
        val first = (getRecyclerView().layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        changeTitle(mAdapter.data.getOrNull(first.coerceAtLeast(0))?.yearMonth)
    }

    override fun getItemLayoutId(): Int = R.layout.item_grid_detail_visit

    override fun convertChildItem(holder: BaseViewHolder, item: GridVisitInfo) {
        val binding = ItemGridDetailVisitBinding.bind(holder.itemView)
        // The first month is shown by the header on top; later rows repeat it, without a filter.
        val showTitle = holder.adapterPosition > 0
        binding.includeTitle.root.show(showTitle)
        // Set on every bind, so a recycled row never shows the filter button.
        binding.includeTitle.btnFilter.show(false)
        binding.includeTitle.txtTime.text = item.yearMonth.defString()

        val list = item.visitList ?: emptyList()
        // The server's count wins over the list length: visitNum null with 3 records gives
        // "共3次拜访".
        binding.txtNum.text = "共${item.visitNum ?: list.size}次拜访"
        // Rows are recycled, so the children of the previous month go first.
        binding.childContainer.removeAllViews()
        val inflater = LayoutInflater.from(binding.childContainer.context)
        for (record in list) {
            // attachToParent true adds the child to the container at once, so no addView is
            // needed.
            val child = ItemGridDetailVisitChildBinding.inflate(inflater, binding.childContainer, true)
            child.txtEvent.text = record.visitEvent.defString()
            child.txtDesc.text = record.content.defString()
            child.txtTime.text = record.visitTime.dateFmt()
        }
    }
}
