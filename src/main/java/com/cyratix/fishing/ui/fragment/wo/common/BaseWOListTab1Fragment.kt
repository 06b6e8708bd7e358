package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.cyratix.fishing.R
import com.cyratix.fishing.helper.const_.WOListTabType

/**
 * One tab of a work-order list container. The tab type (WOListTabType, 1 = to do) comes in the
 * "data" argument; the toolbar search item goes to toSearch.
 */
abstract class BaseWOListTab1Fragment<T> : BaseCommonWOFilterFragment<T>() {

    var mType = WOListTabType.TYPE_TODO

    override fun initView(savedInstanceState: Bundle?) {
        mType = arguments?.getInt("data", mType) ?: mType
        setHasOptionsMenu(true)
        super.initView(savedInstanceState)
        initEvent()
    }

    /** 注册事件, 在 initView 之后调用 **/
    open fun initEvent() {}

    /** 打开搜索页 **/
    abstract fun toSearch()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            toSearch()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
