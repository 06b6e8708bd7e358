package com.cyratix.fishing.ui.fragment.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyratix.fishing.databinding.FragmentLoadListBinding
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.ui.base.BaseFragment

/**
 * A whole (unpaged) list inside a loading view: loadData fetches it, driving the loading view,
 * and hands the rows to resetData. The loading view's retry runs loadData again.
 */
abstract class LoadListFragment<T> : BaseFragment<FragmentLoadListBinding>() {

    protected lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>

    override fun initBinding(container: ViewGroup?): FragmentLoadListBinding =
        FragmentLoadListBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = object : BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId()) {
            override fun convert(holder: BaseViewHolder, item: T) = convertChildItem(holder, item)
        }
        mBinding.recyclerView.addVerticalLM(1)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    /**
     * Replaces the rows.
     */
    fun resetData(list: List<T>?) {
        mAdapter.setList(list)
    }

    abstract fun loadData()

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    abstract fun convertChildItem(holder: BaseViewHolder, item: T)
}
