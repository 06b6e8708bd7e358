/*
 * Supplies BaseListFragment with the common work-order filter layout: its recycler view and
 * refresh layout come from includeRefreshRecycler. Subclasses add the item handling and
 * onFilterClick, which the floating filter button calls.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.databinding.FragmentCommonWoFilterBinding
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Refreshable work-order list with a floating filter button; the button goes to onFilterClick.
 */
abstract class BaseCommonWOFilterFragment<T> : BaseListFragment<FragmentCommonWoFilterBinding, T>() {

    override fun initBinding(container: ViewGroup?): FragmentCommonWoFilterBinding =
        FragmentCommonWoFilterBinding.inflate(layoutInflater, container, false)

    override fun getRecyclerView(): RecyclerView = mBinding.includeRefreshRecycler.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.includeRefreshRecycler.refreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        // The click listener is set before super.initView runs the base list setup; each click
        // goes to the subclass's onFilterClick.
        mBinding.btnFilter.setOnClickListener { onFilterClick() }
        super.initView(savedInstanceState)
    }

    /** 筛选按钮点击 **/
    abstract fun onFilterClick()
}
