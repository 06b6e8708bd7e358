/*
 * The performance tab hosts two pages, reward and rank, in tab_container through the child
 * fragment manager, each tagged with its class name. showTab marks the chosen title. It hides the
 * other page, adds the chosen one if it is missing and shows it otherwise. A page, once added, is
 * kept hidden rather than removed.
 */
package com.cyratix.fishing.ui.fragment.perform

import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.FragmentPerformMainBinding
import com.cyratix.fishing.ui.base.BaseFragment
import com.torravik.common.ext.paddingStatusBar

/**
 * 绩效 tab: 激励 (PerformRewardFragment) and 排名 (PerformRankFragment), switched by the two titles.
 * A page is created when first shown and kept while the other one shows.
 */
class PerformMainFragment : BaseFragment<FragmentPerformMainBinding>() {

    /**
     * Index 0 is the reward page and index 1 the rank page, matching the two title clicks in
     * initView.
     */
    private val mPages = listOf(PerformRewardFragment::class.java, PerformRankFragment::class.java)

    override fun initBinding(container: ViewGroup?) = FragmentPerformMainBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vMainContainer.paddingStatusBar()
        mBinding.tabAward.setOnClickListener { showTab(0) }
        mBinding.tabRank.setOnClickListener { showTab(1) }
        showTab(0)
    }

    private fun showTab(index: Int) {
        mBinding.tabAward.isSelected = index == 0
        mBinding.tabRank.isSelected = index == 1
        val transaction = childFragmentManager.beginTransaction()
        mPages.forEachIndexed { i, clazz ->
            val page = childFragmentManager.findFragmentByTag(clazz.name)
            when {
                i != index -> page?.let { transaction.hide(it) }
                // newInstance needs a public no-argument constructor.
                page == null -> transaction.add(R.id.tab_container, clazz.newInstance(), clazz.name)
                else -> transaction.show(page)
            }
        }
        // commitNow applies the change at once, so the next showTab finds pages added here by
        // their tags and does not add them twice.
        transaction.commitNow()
    }
}
