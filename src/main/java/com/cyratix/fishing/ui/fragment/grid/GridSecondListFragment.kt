/*
 * Shows a paged list of grid cards for one grid and building, narrowed by user-chosen filter
 * conditions. initView reads a TransGridSecond argument and builds a GridConditionHelper whose
 * callback replaces the filter map and calls resetFilter. resetFilter updates the filter summary
 * and reloads from the first page. loadData builds a ReqGridList from the grid info, the page
 * values and each filter value, runs the request on IO and passes the rows to addData. Item
 * binding and clicks go to shared grid helpers along with the manager flag.
 */
package com.cyratix.fishing.ui.fragment.grid

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqGridList
import com.cyratix.fishing.bean.result.grid.GridItem
import com.cyratix.fishing.bean.transfer.TransGridSecond
import com.cyratix.fishing.bean.transfer.TransferGridSearch
import com.cyratix.fishing.databinding.FragmentGridSecondListBinding
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.grid.convertGridItem
import com.cyratix.fishing.helper.logicExt.grid.getGridFilterList
import com.cyratix.fishing.helper.logicExt.grid.getGridFilterValue
import com.cyratix.fishing.helper.logicExt.grid.gridItemClick
import com.cyratix.fishing.helper.logicExt.grid.redirectGridSearch
import com.cyratix.fishing.helper.logicHelper.GridConditionHelper
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GridSecondListFragment :
    BaseListFragment<FragmentGridSecondListBinding, GridItem>() {

    private lateinit var mGridInfo: TransGridSecond
    private lateinit var mConditionHelper: GridConditionHelper
    /**
     * Filter conditions keyed by filter type; loadData reads the five "type_*" keys, and both the
     * helper callback and the close button empty the map before reuse.
     */
    private val mGridCondition = mutableMapOf<String, String>()
    private val mIsManager get() = mGridInfo.isManager
    /**
     * The org id is sent only for managers; a non-manager, or a manager with a null orgId, sends
     * an empty string.
     */
    private val mReqOrgId get() = if (mGridInfo.isManager) mGridInfo.orgId ?: "" else ""
    private val mBuildingId get() = mGridInfo.buildingId ?: ""
    private val mGridId get() = mGridInfo.gridId

    override fun initBinding(container: ViewGroup?): FragmentGridSecondListBinding {
        return FragmentGridSecondListBinding.inflate(layoutInflater, container, false)
    }

    override fun getRecyclerView(): RecyclerView = mBinding.includeRefreshRecycler.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.includeRefreshRecycler.refreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument finishes the activity and returns before any
        // lateinit field is set or super.initView runs.
        val data = arguments?.getSerializable("data") as? TransGridSecond
        if (data == null) {
            requireActivity().finish()
            return
        }
        showTitle("详情")
        mGridInfo = data
        mBinding.txtPosition.text = data.name.defString()
        // The callback replaces the whole map with the helper's result rather than merging, then
        // refreshes the summary and the list.
        mConditionHelper = GridConditionHelper(this) {
            mGridCondition.clear()
            mGridCondition.putAll(it)
            resetFilter()
        }

        // 默认隐藏筛选展示
        mBinding.filterResultContainer.show(false)
        mBinding.btnFilter.setOnClickListener { toGridFilter() }
        mBinding.btnSearch.setOnClickListener { toGridSearch() }
        mBinding.btnSearchClose.setOnClickListener {
            mGridCondition.clear()
            // Passing true hides the summary even if text remains, and the list reloads with no
            // conditions.
            resetFilter(true)
        }
        // Runs after mGridInfo is assigned, so anything it triggers that uses the grid getters
        // finds the field set.
        super.initView(savedInstanceState)
    }

    /** 重置筛选展示 */
    private fun resetFilter(force: Boolean = false) {
        // Joins the second value of each filter pair, e.g. values "A" and "B" give "A,B"; an empty
        // map gives "", which keeps the container hidden.
        val result = "" + getGridFilterList(mGridCondition).joinToString(",") { it.second }
        mBinding.txtFilterName.text = result
        mBinding.filterResultContainer.show(result.isNotBlank() && !force)
        // Reloads from the first page so earlier pages fetched under old conditions are not mixed
        // in.
        resetAndRefresh()
    }

    private fun toGridFilter() {
        mConditionHelper.show()
    }

    private fun toGridSearch() {
        val info = TransferGridSearch(mReqOrgId, mGridId, mBuildingId, mIsManager, false)
        redirectGridSearch(info)
    }

    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            val params = ReqGridList(
                getPageNO(reset),
                getPageSize(),
                mReqOrgId,
                mGridId,
                mBuildingId,
                mGridCondition.getGridFilterValue("type_cover_state"),
                mGridCondition.getGridFilterValue("type_people"),
                mGridCondition.getGridFilterValue("type_pending"),
                mGridCondition.getGridFilterValue("type_visit"),
                mGridCondition.getGridFilterValue("type_arrears")
            )
            // Exceptions in the flow and responses whose state is false both go to onResultError;
            // a null value, pageList or rows reaches addData as an empty list.
            simpleRequest(params)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { onResultError(it.message) }
                .collect {
                    if (it.state) addData(reset, it.value?.pageList?.rows.orEmpty())
                    else onResultError(it.message)
                }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<GridItem, BaseViewHolder>, view: View, position: Int) {
        val data = adapter.data[position]
        gridItemClick(data, mIsManager, false)
    }

    override fun getItemLayoutId(): Int = R.layout.item_grid_card

    override fun getGridCount(): Int = 3

    /**
     * Used both as the request's page size here and by the base list paging.
     */
    override fun getPageSize(): Int = 20

    override fun convertChildItem(holder: BaseViewHolder, item: GridItem) {
        convertGridItem(holder, item, mIsManager, false)
    }
}
