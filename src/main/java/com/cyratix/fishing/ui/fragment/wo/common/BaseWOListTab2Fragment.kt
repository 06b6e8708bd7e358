package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import com.torravik.common.ext.show

/**
 * Tab list whose filter button can be hidden (showFilter). Lists that show it override
 * onFilterClick.
 */
abstract class BaseWOListTab2Fragment<T> : BaseWOListTab1Fragment<T>() {

    /** 是否显示筛选按钮 **/
    open fun showFilter(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.btnFilter.show(showFilter())
    }

    /** The filter is hidden unless a subclass shows it, so there is nothing to open here. */
    override fun onFilterClick() = Unit
}
