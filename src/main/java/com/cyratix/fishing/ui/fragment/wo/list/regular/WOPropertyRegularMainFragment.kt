/*
 * Shows the tabbed 定期工作 list screen, where each tab is a WOPropertyRegularListFragment, and copies
 * the router params into every tab while it is set up.
 */
package com.cyratix.fishing.ui.fragment.wo.list.regular

import androidx.fragment.app.Fragment
import com.cyratix.fishing.helper.logicExt.wo.toRouterParams
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

/**
 * 定期工作. Router params given under "data" (a resource) reach every tab as PARAM_DATA.
 */
class WOPropertyRegularMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOPropertyRegularListFragment::class.java
    override fun getTitle(): String = "定期工作"

    override fun processFragment(fragment: Fragment, position: Int) {
        super.processFragment(fragment, position)
        // Nothing is put when toRouterParams gives null. requireArguments throws
        // IllegalStateException if the tab has no arguments Bundle.
        arguments?.getSerializable("data").toRouterParams()?.also {
            fragment.requireArguments().putSerializable(WOPropertyRegularListFragment.PARAM_DATA, it)
        }
    }
}
