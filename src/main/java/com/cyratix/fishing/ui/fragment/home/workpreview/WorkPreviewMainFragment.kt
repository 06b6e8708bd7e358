/*
 * Hosts the plan and patrol work-order previews as two swipeable tabs under one title. The
 * ViewPager2 adapter and the TabLayoutMediator both index mTabInfo by position, so the order of
 * that list sets both the page and its tab label.
 */
package com.cyratix.fishing.ui.fragment.home.workpreview

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.databinding.FragmentWorkPreviewBinding
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabSmall
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator

class WorkPreviewMainFragment : BaseFragment<FragmentWorkPreviewBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentWorkPreviewBinding =
        FragmentWorkPreviewBinding.inflate(layoutInflater,container,false)

    val mTabInfo = listOf(
        TabInfo("计划工单", BaseWorkPreviewWOFragment::class.java),
        TabInfo("巡查工单", WorkPreviewWOPatrolFragment::class.java)
    )

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("工作预览")

        val mainTabLayout = mBinding.includeTab.mainTabLayout
        // The listener does nothing here, because the mediator handles switching pages.
        mainTabLayout.init { _, _ -> }

        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTabInfo.size

            // Reflection needs each class to have a public no-argument constructor. Each call
            // creates a new fragment instance.
            override fun createFragment(position: Int): Fragment = mTabInfo[position].clazz.newInstance()
        }


        val tabLayoutMediator = TabLayoutMediator(
            mainTabLayout,
            mBinding.viewPager
        ) { tab, position ->
            tab.initTabSmall(requireContext(), mTabInfo[position].name)
        }

        // attach builds the tabs from the adapter's item count, so the adapter must be set first.
        tabLayoutMediator.attach()
    }


}
