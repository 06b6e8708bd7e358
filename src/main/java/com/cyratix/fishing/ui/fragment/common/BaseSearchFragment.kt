package com.cyratix.fishing.ui.fragment.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.databinding.FragmentBaseSearchBinding
import com.cyratix.fishing.helper.ext.hideToolBar
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.torravik.common.ext.show
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * A search screen: a search bar over a paged list of results. Typing pauses briefly, then the
 * list reloads with the new key; subclasses load a page for mImmutableKey in handleLoadData. An
 * empty key shows no results.
 */
abstract class BaseSearchFragment<T> : BaseListFragment<FragmentBaseSearchBinding, T>() {

    protected var mKeyWord = ""

    /**
     * The key of the search being loaded.
     */
    val mImmutableKey: String get() = mKeyWord

    private val mKeyFlow = MutableStateFlow("")

    override fun initBinding(container: ViewGroup?): FragmentBaseSearchBinding =
        FragmentBaseSearchBinding.inflate(layoutInflater, container, false)

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    @OptIn(FlowPreview::class)
    override fun initView(savedInstanceState: Bundle?) {
        // The search bar has its own back button.
        hideToolBar(true)
        super.initView(savedInstanceState)
        showEmpty()
        mBinding.searchView.registerChangeListener { mKeyFlow.value = it.trim() }
        viewLifecycleOwner.lifecycleScope.launch {
            mKeyFlow.drop(1).debounce(SEARCH_DELAY).collect {
                mKeyWord = it
                showEmpty()
                resetAndRefresh()
            }
        }
    }

    override fun loadData(reset: Boolean) {
        if (mKeyWord.isBlank()) addData(reset, emptyList()) else handleLoadData(reset)
    }

    override fun getEmptyString(): CharSequence = if (mKeyWord.isBlank()) "请输入关键字搜索" else "暂无搜索结果"

    private fun showEmpty() {
        mBinding.emptyView.show(mKeyWord.isBlank())
    }

    /**
     * Loads page getPageNO(reset) of the results for mImmutableKey.
     */
    abstract fun handleLoadData(reset: Boolean)

    companion object {
        private const val SEARCH_DELAY = 400L
    }
}
