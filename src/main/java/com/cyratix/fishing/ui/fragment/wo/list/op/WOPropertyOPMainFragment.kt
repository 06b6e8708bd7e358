/*
 * Main tab host for patrol orders that also copies an optional patrol point from its own router
 * params into each tab's arguments.
 */
package com.cyratix.fishing.ui.fragment.wo.list.op

import androidx.fragment.app.Fragment
import com.cyratix.fishing.helper.logicExt.wo.toRouterParams
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

/**
 * 秩序巡更. Router params given under "data" (a patrol point) reach every tab as PARAM_DATA.
 */
class WOPropertyOPMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOPropertyOPListFragment::class.java
    override fun getTitle(): String = "秩序巡更"

    override fun processFragment(fragment: Fragment, position: Int) {
        super.processFragment(fragment, position)
        // Runs after super, so the base's setup of the tab comes first; when "data" is absent or
        // does not convert, nothing is added.
        arguments?.getSerializable("data").toRouterParams()?.also {
            fragment.requireArguments().putSerializable(WOPropertyOPListFragment.PARAM_DATA, it)
        }
    }
}
