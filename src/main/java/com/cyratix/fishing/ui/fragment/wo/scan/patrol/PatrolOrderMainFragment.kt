package com.cyratix.fishing.ui.fragment.wo.scan.patrol

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.helper.const_.WOListTabType
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.wo.toRouterParams
import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment
import com.cyratix.fishing.ui.fragment.wo.list.op.WOPropertyOPListFragment

/**
 * 巡更点 (opened by route, e.g. after scanning a patrol point): its base info and its patrol
 * orders. The router params (oid = patrol point id) come under "data".
 */
class PatrolOrderMainFragment : BaseSmallTabFragment() {

    private val mParams by lazy { arguments?.getSerializable("data").toRouterParams() }

    override fun getTabInfo(): List<TabInfo> = listOf(
        TabInfo("基础信息", PatrolOrderBaseFragment::class.java),
        TabInfo("巡更工单", WOPropertyOPListFragment::class.java),
    )

    override fun processFragment(fragment: Fragment, position: Int) {
        fragment.arguments = if (position == 0) {
            bundleOf("data" to mParams?.oid.orEmpty())
        } else {
            bundleOf("data" to WOListTabType.TYPE_TODO, WOPropertyOPListFragment.PARAM_DATA to mParams)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("巡更点")
        super.initView(savedInstanceState)
    }
}
