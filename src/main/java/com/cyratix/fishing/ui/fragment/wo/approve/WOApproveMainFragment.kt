/*
 * Hosts a titled screen with two tabs that both use WOApproveListFragment. processFragment gives
 * each tab a "data" argument: position 0 gets TYPE_TODO and any other position gets TYPE_DONE. The
 * list reads this argument in initView to set its processed filter.
 */
package com.cyratix.fishing.ui.fragment.wo.approve

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment

class WOApproveMainFragment:BaseSmallTabFragment() {

    override fun getTabInfo(): List<TabInfo> {

        return listOf(
            TabInfo("待审批", WOApproveListFragment::class.java),
            TabInfo("已审批", WOApproveListFragment::class.java)
        )
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        showTitle("我的审批")
    }

    override fun processFragment(fragment: Fragment, position: Int) {
        fragment.arguments = bundleOf(
            "data" to if (position == 0) WOApproveListFragment.TYPE_TODO else WOApproveListFragment.TYPE_DONE
        )
    }
}
