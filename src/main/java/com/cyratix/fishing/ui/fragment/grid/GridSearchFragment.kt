/*
 * Implements a search screen over grid items, configured by a TransferGridSearch passed in the
 * fragment arguments. Typed keywords are stored at once and also emitted into a StateFlow, which
 * is debounced before each query. The first query fetches the list into mDataList, and later
 * queries filter that cached list locally. The mode flags isManager and isOut on mData choose both
 * how rows are rendered and which field the keyword is matched against.
 */
package com.cyratix.fishing.ui.fragment.grid

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqGridList
import com.cyratix.fishing.bean.result.grid.GridItem
import com.cyratix.fishing.bean.result.grid.GridListDto
import com.cyratix.fishing.bean.transfer.TransferGridSearch
import com.cyratix.fishing.databinding.FragmentGridSearchBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.hideToolBar
import com.cyratix.fishing.helper.ext.isRun
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.grid.convertGridItem
import com.cyratix.fishing.helper.logicExt.grid.gridItemClick
import com.cyratix.fishing.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class GridSearchFragment : BaseFragment<FragmentGridSearchBinding>() {
    private lateinit var mAdapter: BaseQuickAdapter<GridItem, BaseViewHolder>
    private lateinit var mData: TransferGridSearch

    /**
     * Holds the in-flight fetch so that new keywords arriving while it runs do not start a second
     * request.
     */
    private var mReqJob: Job? = null
    /**
     * Set synchronously in the listener, so filterDisplay always sees the latest text even though
     * queries are delayed.
     */
    private var mKeyWord: String = ""
    /**
     * StateFlow drops an emission equal to its current value, so retyping the same text does not
     * query again.
     */
    val mStateFlow = MutableStateFlow("")
    /**
     * Once this is non-empty, no further network request is made for this fragment.
     */
    val mDataList = mutableListOf<GridItem>()


    override fun initBinding(viewGroup: ViewGroup?): FragmentGridSearchBinding = FragmentGridSearchBinding.inflate(layoutInflater, viewGroup, false)

    override fun initView(savedInstanceState: Bundle?) {
        hideToolBar(true)

        // A missing or wrongly typed argument closes the hosting activity instead of leaving mData
        // uninitialised.
        val data = arguments?.getSerializable("data") as? TransferGridSearch
        if (data == null) {
            requireActivity().finish()
            return
        }
        mData = data

        mBinding.searchView.registerChangeListener {
            mKeyWord = it
            lifecycleScope.launch {
                mStateFlow.emit(it)
            }
        }

        // The initial "" value also passes the 300 ms debounce, so a fetch happens shortly after
        // the view opens without any typing.
        viewLifecycleOwner.lifecycleScope.launch {
            mStateFlow.asStateFlow().debounce(300).collect {
                queryData()
                // Runs as soon as queryData returns, before any network result arrives, since it
                // depends only on the keyword.
                showEmptyView()
            }
        }

        initAdapter()
        showEmptyView()
    }

    private fun initAdapter() {
        mAdapter = object : BaseQuickAdapter<GridItem, BaseViewHolder>(R.layout.item_grid_card) {
            override fun convert(holder: BaseViewHolder, item: GridItem) {
                convertGridItem(holder, item, mData.isManager(), mData.isOut())
            }
        }
        defEmpty(mAdapter, requireContext())
        mAdapter.setOnItemClickListener { _, _, position ->
            gridItemClick(mAdapter.data[position], mData.isManager(), mData.isOut())
        }

        mBinding.recyclerView.apply {
            addVerticalLM(3)
            adapter = mAdapter
        }
    }

    ///////////////////////// 数据处理 //////////////////////
    fun queryData() {
        if (mDataList.isNotEmpty()) {
            filterDisplay()
        } else {
            if (mReqJob.isRun()) return

            // Asks for up to 20000 rows in one call, because all later filtering happens in
            // memory.
            val body = mData.run { ReqGridList(1, 20000, orgId, gridId, buildingId) }
            mReqJob = lifecycleScope.launch {
                simpleRequest<GridListDto>(body).composeDeny(true).catch {
                    it.printStackTrace()
                    toastMessage("查询失败")
                }.collect {
                    // If rows come back null, the cache stays empty and the next query fetches
                    // again.
                    if (it.state) {
                        mDataList.clear()
                        mDataList.addAll(it.value?.pageList?.rows ?: emptyList())

                        filterDisplay()
                    } else toastMessage(it.message ?: "查询失败")
                }
            }
        }
    }

    fun filterDisplay() {
        // The match field depends on the mode: managers match orgName (or buildingName if orgName
        // is null), out mode matches buildingName, and any other mode matches houseCode. Matching
        // is a case-sensitive substring test. For example, keyword "A3" finds "B-A3" at index 2,
        // and an empty keyword matches every row.
        mDataList.filter { item ->
            val key = if (mData.isManager()) {
                item.orgName ?: defString(item.buildingName, "")
            } else if (mData.isOut()) {
                defString(item.buildingName, "")
            } else {
                defString(item.houseCode, "")
            }
            key.indexOf(mKeyWord) >= 0
        }.apply {
            mAdapter.setList(this)
        }
    }

    fun showEmptyView() {
        // Visibility follows only whether the keyword is blank, not whether the filter found any
        // rows.
        mBinding.emptyView.show(mKeyWord.isBlank())
    }

    override fun needLayoutFix(): Boolean = false
}
