/*
 * Fills the small-tab pager with two pages of the same list class, both built and given their
 * arguments by WOListTabType, and sets the page title.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.helper.const_.WOListTabType
import com.cyratix.fishing.helper.ext.showTitle

/**
 * Work-order list container: the list fragment twice, as "to do" (type 1) and "mine" (type 2).
 */
abstract class BaseWOListMainTab1Fragment : BaseSmallTabFragment() {

    /** 列表页 **/
    abstract fun getListFragmentClazz(): Class<out Fragment>

    /** 页面标题 **/
    abstract fun getTitle(): String

    override fun getTabInfo(): List<TabInfo> =
        WOListTabType.buildMode2Tab(requireContext(), getListFragmentClazz())

    override fun processFragment(fragment: Fragment, position: Int) =
        WOListTabType.handleMode2Fragment(fragment, position)

    override fun initView(savedInstanceState: Bundle?) {
        // The title is set before super.initView builds the pager, whose first read of the lazy
        // tab list calls getTabInfo with the context already attached.
        showTitle(getTitle())
        super.initView(savedInstanceState)
    }
}
