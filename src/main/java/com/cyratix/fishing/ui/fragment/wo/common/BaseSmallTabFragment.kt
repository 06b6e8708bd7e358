package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.databinding.FragmentCommonSmallTabBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabSmall
import com.cyratix.fishing.helper.logicExt.wo.SmallTabEventCollector
import com.cyratix.fishing.helper.logicExt.wo.SmallTabEventFlow
import com.cyratix.fishing.helper.logicExt.wo.SmallTabTypeFlow
import com.cyratix.fishing.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Small tab bar over a pager. Each page is a new instance of its TabInfo class, handed to
 * processFragment (for its arguments) before it is shown. A SmallTabEvent on the bus switches
 * the page.
 */
abstract class BaseSmallTabFragment : BaseFragment<FragmentCommonSmallTabBinding>() {

    /** Sent on CoroutineBus to switch the shown page to [index]. */
    data class SmallTabEvent(val index: Int)

    private val mTabInfo: List<TabInfo> by lazy { getTabInfo() }

    abstract fun getTabInfo(): List<TabInfo>

    /** Hands each page its arguments; called right after the page is created. */
    open fun processFragment(fragment: Fragment, position: Int) {}

    override fun initBinding(container: ViewGroup?): FragmentCommonSmallTabBinding =
        FragmentCommonSmallTabBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val tabLayout = mBinding.includeTab.mainTabLayout
        tabLayout.init { _, _ -> }
        mBinding.mainPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTabInfo.size

            override fun createFragment(position: Int): Fragment =
                (mTabInfo[position].clazz.newInstance() as Fragment).also { processFragment(it, position) }
        }
        TabLayoutMediator(tabLayout, mBinding.mainPager) { tab, position ->
            tab.initTabSmall(requireContext(), mTabInfo[position].name)
        }.attach()

        lifecycleScope.launch {
            SmallTabEventFlow(SmallTabTypeFlow(CoroutineBus.instance.mBus.drop(1)))
                .collect(SmallTabEventCollector { index ->
                    if (index in mTabInfo.indices) mBinding.mainPager.currentItem = index
                })
        }
    }
}
