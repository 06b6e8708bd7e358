/*
 * Hosts a resource's two tabs in a small tab layout. getTabInfo names the tab classes.
 * processFragment gives each created tab its arguments from the router params, which are read
 * once, lazily, from this fragment's own arguments.
 */
package com.cyratix.fishing.ui.fragment.wo.scan.resource

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.helper.const_.WOListTabType
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.wo.toRouterParams
import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment
import com.cyratix.fishing.ui.fragment.wo.list.regular.WOPropertyRegularListFragment

/**
 * 资源 (opened by route, e.g. after scanning a device): its info and its regular work orders.
 * The router params (oid = resource id) come under "data".
 */
class ResourceInfoMainFragment : BaseSmallTabFragment() {

    private val mParams by lazy { arguments?.getSerializable("data").toRouterParams() }

    override fun getTabInfo(): List<TabInfo> = listOf(
        TabInfo("资源信息", ResourceInfoBaseFragment::class.java),
        TabInfo("定期工作", WOPropertyRegularListFragment::class.java),
    )

    override fun processFragment(fragment: Fragment, position: Int) {
        // Tab 0 gets only the resource id as a string, empty if the params or their oid are
        // missing; any other position gets the to-do list type and the whole params.
        fragment.arguments = if (position == 0) {
            bundleOf("data" to mParams?.oid.orEmpty())
        } else {
            bundleOf("data" to WOListTabType.TYPE_TODO, WOPropertyRegularListFragment.PARAM_DATA to mParams)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("资源信息")
        super.initView(savedInstanceState)
    }
}
