/*
 * Shows a four-tab ranking screen of grid, project, city and region ranks in a ViewPager2, with a
 * summary card above the pages that follows the selected tab. Each page fragment is built by
 * reflection and given a TransPerformRank holding its type code and position. For users whose
 * selected identity is not high level, rank details arrive as PerformRankTabEvent on the coroutine
 * bus, are cached by tab index, and the card for the page in view is redrawn. High-level users
 * only see the third summary view.
 */
package com.cyratix.fishing.ui.fragment.perform

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.bean.result.rank.RankChartInfo
import com.cyratix.fishing.bean.transfer.TransPerformRank
import com.cyratix.fishing.databinding.FragmentPerformRankBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.defaultAvatar
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabBig
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.perform.rank.CityRankFragment
import com.cyratix.fishing.ui.fragment.perform.rank.GridRankFragment
import com.cyratix.fishing.ui.fragment.perform.rank.ProjectRankFragment
import com.cyratix.fishing.ui.fragment.perform.rank.RegionRankFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 绩效排名
 */
class PerformRankFragment : BaseFragment<FragmentPerformRankBinding>() {
    /**
     * Index is a tab position in mTabInfo order, so 0 selects the user card and 1 to 3 select the
     * shared other card.
     */
    class PerformRankTabEvent(val index: Int, val detail: RankChartInfo)

    /**
     * Holds the latest detail for each tab index, and a later event for the same index replaces
     * it.
     */
    private val mOtherCharSP = SparseArray<RankChartInfo>()

    /**
     * List order sets the tab positions, and createFragment asserts the third argument, the type
     * code, is non-null.
     */
    private val mTabInfo = listOf(
        TabInfo("网格排名", GridRankFragment::class.java, "5"),
        TabInfo("项目排名", ProjectRankFragment::class.java, "4"),
        TabInfo("城区排名", CityRankFragment::class.java, "3"),
        TabInfo("大区排名", RegionRankFragment::class.java, "2"),
    )

    /**
     * These three arrays are read at tab position minus one, so tab 1 (project) uses element 0 and
     * tab 3 (region) uses element 2.
     */
    private val mStartStringArray = arrayOf("项目第", "城区第", "大区第")
    private val mPointStringArray = arrayOf("项目得分", "城区得分", "大区得分")
    private val mDesStringArray = arrayOf(
        R.string.rank_desc_project,
        R.string.rank_desc_city,
        R.string.rank_desc_region,
    )

    /**
     * Read again on every access, so it follows the currently selected identity; a null identity
     * counts as not high level.
     */
    private val mIsHighLevel get() = AppInfo.getSelectUserIdentity()?.isHighLevel ?: false

    override fun initBinding(container: ViewGroup?): FragmentPerformRankBinding {
        return FragmentPerformRankBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets summary visibility for the first page before the adapter is attached; the page
        // callback repeats this for later selections.
        showIndexTab(0)
        mBinding.includeTab.mainTabLayout.init { _, _ -> }
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTabInfo.size

            // newInstance needs each page class to have a public no-argument constructor.
            override fun createFragment(position: Int): Fragment =
                mTabInfo[position].clazz.newInstance()
                    .apply { arguments = bundleOf("data" to TransPerformRank(mTabInfo[position].type!!, position)) }
        }
        TabLayoutMediator(
            mBinding.includeTab.mainTabLayout, mBinding.viewPager
        ) { tab, position ->
            tab.initTabBig(requireContext(), mTabInfo[position].name)
        }.attach()

        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showIndexTab(position)
            }
        })
        initEvent()
    }

    private fun initEvent() {
        // Subscribes only when rank cards are shown, since high-level users hide both of them.
        if (!mIsHighLevel) {
            lifecycleScope.launch {
                // Skips the first value this collector receives from the bus before filtering for
                // rank events.
                CoroutineBus.instance.mBus.drop(1)
                    .filter { it is PerformRankTabEvent }
                    .map { it as PerformRankTabEvent }
                    .collect {
                        mOtherCharSP.put(it.index, it.detail)
                        // Redraws the card for the page in view, not the event's page: an event
                        // for index 2 while page 0 is showing is only cached, then shown when page
                        // 2 is selected.
                        showCurrentTab()
                    }
            }
        }
    }

    fun showCurrentTab() {
        showRank(mBinding.viewPager.currentItem)
    }

    private fun showIndexTab(index: Int) {
        if (mIsHighLevel) {
            mBinding.vSummary1.show(false)
            mBinding.vSummary2.show(false)
            mBinding.vSummary3.show(true)
        } else {
            mBinding.vSummary3.show(false)
            // Page 0 uses the personal card vSummary1, and pages 1 to 3 share vSummary2.
            mBinding.vSummary1.show(index == 0)
            mBinding.vSummary2.show(index != 0)
            showRank(index)
        }
    }

    private fun displayUserCard(cardInfo: RankChartInfo?) {
        val chart = cardInfo?.rankChart
        Glide.with(this).load(chart?.gridHouseKeeperVO?.photo?.getPhotoPath()).defaultAvatar()
            .into(mBinding.descAvatar1)
        mBinding.desName1.text = chart?.gridHouseKeeperVO?.gridHouseKeeperName.defString()
        mBinding.vPointGrid.setPoint(chart?.zhRatio?.toString().defString())
        mBinding.vRankGrid.setNumPercent(
            chart?.rank?.toString().defString(),
            getString(R.string.rank_desc_grid, chart?.surpassRate.defString()),
            chart?.compareRank
        )
    }

    private fun displayOtherCard(index: Int, cardInfo: RankChartInfo?) {
        // Index must be 1 to 3 here; showRank sends index 0 to displayUserCard instead.
        mBinding.vRankOther.changeStartTitle(mStartStringArray[index - 1])
        mBinding.vPointOther.changeTitle(mPointStringArray[index - 1])
        val chart = cardInfo?.rankChart
        mBinding.desSection1.text = chart?.orgName.defString()
        mBinding.vPointOther.setPoint(chart?.zhRatio?.toString().defString())
        mBinding.vRankOther.setNumPercent(
            chart?.rank?.toString().defString(),
            getString(mDesStringArray[index - 1], chart?.surpassRate.defString()),
            chart?.compareRank
        )
    }

    private fun showRank(index: Int) {
        // Returns null when no event has arrived yet for this tab, and the display methods then
        // fall back to defString values.
        val otherCard = mOtherCharSP.get(index)
        if (index == 0) {
            displayUserCard(otherCard)
        } else {
            displayOtherCard(index, otherCard)
        }
    }

}
