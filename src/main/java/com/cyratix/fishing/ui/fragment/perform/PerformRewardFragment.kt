/*
 * Shows the incentive part of performance. It loads the list of grids, makes the first grid
 * current, shows that grid's bonus summary and hosts four metric tabs in a ViewPager. Control runs
 * from initView to loadBaseInfo, which calls initInfo only when the list is non-empty; initInfo
 * wires the selector, the summary and the pages. A grid change goes through resetGrid, which
 * clears and reloads the summary and rebuilds the pager, so each tab fragment gets the new grid.
 * mGridInfo is the state shared by the selector, the summary request and the page fragments.
 */
package com.cyratix.fishing.ui.fragment.perform

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.bean.result.award.AwardSummaryInfo
import com.cyratix.fishing.bean.result.award.GridSimpleInfo
import com.cyratix.fishing.databinding.FragmentPerformRewardBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabBig
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.award.registerArrowListener
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomSinglePicker
import com.cyratix.fishing.ui.fragment.perform.award.AwardCoverRateFragment
import com.cyratix.fishing.ui.fragment.perform.award.AwardReUseRateFragment
import com.cyratix.fishing.ui.fragment.perform.award.AwardSatisfactionFragment
import com.cyratix.fishing.ui.fragment.perform.award.AwardSeizeRateFragment
import com.cyratix.fishing.ui.fragment.perform.detail.AwardDetailFragment
import com.cyratix.fishing.helper.network.ServiceFactory
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * @Description   绩效-激励
 */
class PerformRewardFragment : BaseFragment<FragmentPerformRewardBinding>() {

    /**
     * Filled only after a successful grid request; its size decides whether the selector arrow is
     * enabled.
     */
    private val mGridList = mutableListOf<GridSimpleInfo>()  //全部网格
    /**
     * Null until initInfo runs; after that it is the grid used for the summary request and passed
     * to each tab page.
     */
    private var mGridInfo: GridSimpleInfo? = null   //当前网格
    /**
     * Kept so that loadSummary can cancel the previous summary request.
     */
    private var mSummaryJob: Job? = null
    /**
     * The order here fixes the tab order, because a pager position indexes this list for both the
     * tab title and the fragment class.
     */
    private val mTabInfo = listOf(
        TabInfo("覆盖率", AwardCoverRateFragment::class.java),
        TabInfo("复用率", AwardReUseRateFragment::class.java),
        TabInfo("满意度", AwardSatisfactionFragment::class.java),
        TabInfo("收缴率", AwardSeizeRateFragment::class.java)
    )

    override fun initBinding(container: ViewGroup?): FragmentPerformRewardBinding =
        FragmentPerformRewardBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        with(mBinding) {
            // The loading view's retry calls loadBaseInfo again, which runs initInfo again when
            // the request succeeds.
            mLoadingView.registerRequest { loadBaseInfo() }
            loadBaseInfo()
        }
        //刷新汇总
        lifecycleScope.launch {
            // The first value the bus delivers to this collector is dropped. Of the later values,
            // only SummaryRefreshEvent instances reload the summary for the current grid.
            CoroutineBus.instance.mBus
                .drop(1)
                .filterIsInstance<SummaryRefreshEvent>()
                .collect {
                    loadSummary()
                }
        }
    }

    /** 加载网格信息  */
    private fun loadBaseInfo() {
        lifecycleScope.launch {
            val mLoadingView = mBinding.mLoadingView
            mLoadingView.onLoad()
            simpleRequest { ServiceFactory.apiService.gridListSimple() }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    // A failed state or an empty or null list shows an error in the loading view.
                    // Only a non-empty list goes on to initInfo, so gridList[0] there always has
                    // an element.
                    if (it.state) {
                        val gridList = it.value ?: emptyList()
                        if (gridList.isEmpty()) {
                            mBinding.mLoadingView.onError(AppException("激励网格为空"))
                        } else {
                            mBinding.mLoadingView.onOK()
                            initInfo(gridList)
                        }
                    } else {
                        mBinding.mLoadingView.onError(AppException(it.message ?: "请求异常"))
                    }
                }
        }
    }

    /** 初始化数据  */
    private fun initInfo(gridList: List<GridSimpleInfo>) {
        with(mBinding) {
            btnMore.setOnClickListener {
                redirectDetail()
            }
            //设置网格
            mGridInfo = if (gridList.isEmpty()) null else gridList[0]
            mGridList.clear()
            mGridList.addAll(gridList)
            initGridTitle()

            //初始化信息
            showSummary(null)   //重置为0
            loadSummary()

            //初始化标题
            val mainTabLayout = mBinding.includeTab.mainTabLayout
            mainTabLayout.init { tab, selected -> tab?.isSelected = selected }
            //初始化页面
            initPageAdapter()
            // Attached after the adapter is set; the text of the tab at each position comes from
            // mTabInfo at the same position.
            TabLayoutMediator(mainTabLayout, viewPager) { tab, position ->
                tab.initTabBig(requireContext(), mTabInfo[position].name)
            }.attach()
        }
    }

    /**
     * 跳转明细
     */
    private fun redirectDetail() {
        startAct(FragmentContainerActivity::class.java, AwardDetailFragment::class.java, this, null, -1, null, -1, false)
    }

    /** 初始化内容页面  */
    private fun initPageAdapter() {
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTabInfo.size

            // Each page is created reflectively through its no-argument constructor. It receives
            // the grid that is current at creation time under the "data" key, which is why
            // resetGrid replaces the whole adapter when the grid changes.
            override fun createFragment(position: Int): Fragment = mTabInfo[position].clazz.newInstance()
                .apply { arguments = bundleOf("data" to mGridInfo) }
        }
        val mainTabLayout = mBinding.includeTab.mainTabLayout
        // Selects the first tab after each new adapter is set, so a grid change lands on the first
        // page.
        val tab = mainTabLayout.getTabAt(0)
        mainTabLayout.selectTab(tab, true)
    }

    /** 初始化网格标题  */
    private fun initGridTitle() {
        // The arrow is enabled only when there is more than one grid. The getter asserts that
        // mGridInfo is set, which initInfo ensures before this call. A new choice updates the
        // title and then resets the page.
        mBinding.txtSelector.registerArrowListener(
            mGridList.size > 1,
            requireActivity(),
            mGridList,
            { mGridInfo!! },
            { mGridInfo = it; showGridTitle(); resetGrid() }
        )
        showGridTitle()
    }

    /** 设置网格Title  */
    private fun showGridTitle() {
        mBinding.txtSelector.text = mGridInfo?.gridName.defString()
    }

    /** 选择网格  */
    private fun showSelectGrid() {
        val gridList = mGridList.map { it.gridName }
        val picker = CustomSinglePicker(requireActivity())
        // Passes the current grid's position to the picker for preselection; indexOf returns -1 if
        // mGridInfo is not in the list.
        val index = mGridList.indexOf(mGridInfo)
        picker.show()
        picker.setCustomTitle("选择网格")
            .setDateList(gridList, index)
            .registerCallback { _index ->
                mGridList[_index].let {
                    // Picking the grid that is already shown changes nothing and triggers no
                    // reload.
                    if (it != mGridInfo) {
                        mGridInfo = it
                        showGridTitle()
                        //重置信息
                        resetGrid()
                    }
                }
            }
    }

    /** 重置网格  */
    private fun resetGrid() {
        // Order: clear the figures, request the summary for the new mGridInfo, then rebuild the
        // pages with it.
        showSummary(null)
        loadSummary()
        initPageAdapter()
    }


    /** 加载信息汇总  */
    private fun loadSummary() {
        // An earlier summary request that is still running is cancelled before another
        // starts, so at most one summary request is in flight at a time.
        mSummaryJob?.cancel()
        mSummaryJob = lifecycleScope.launch {
            // Falls back to an empty id when no grid is chosen.
            val gridId = mGridInfo?.gridId ?: ""
            simpleRequest { ServiceFactory.apiService.awardSummary(gridId) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { Timber.e(it) }
                .collect {
                    if (it.state) {
                        // A successful state is expected to carry a value; the non-null assertion
                        // throws if it is null.
                        showSummary(it.value!!)
                    } else {
                        Timber.d("==>some error: ${it.message}")
                    }
                }
        }

    }

    /** 设置信息汇总  */
    private fun showSummary(summaryInfo: AwardSummaryInfo?) {
        with(mBinding) {
            // With a null summary, each field shows whatever defCurrency returns for a missing
            // amount, which is how showSummary(null) resets the figures.
            txtMonthPrice.text = defCurrency(summaryInfo?.currentMonthGetBonus)
            txtYearPrice.text = defCurrency(summaryInfo?.currentYearGetBonus)
            txtDesc.text = "当前网格奖励包剩余额度 ${defCurrency(summaryInfo?.currentGridResidueBonus)}"
        }
    }

    /**
     * Empty marker type. Posting an instance on CoroutineBus makes this fragment reload its
     * summary.
     */
    class SummaryRefreshEvent
}
