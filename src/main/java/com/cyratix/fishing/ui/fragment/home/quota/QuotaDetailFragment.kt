/*
 * Reads a TransQuotaDetail from the arguments. It shows an error and stops if the argument is
 * missing. Otherwise it builds a ViewPager2 with one page per entry of mTabInfo and links the tab
 * layout through TabLayoutMediator. It then loads the overall rank through loadRank, which the
 * loading view's retry calls again with the same orgId.
 */
package com.cyratix.fishing.ui.fragment.home.quota

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.bean.result.quota.QuotaInsightDto
import com.cyratix.fishing.bean.transfer.TransQuotaDetail
import com.cyratix.fishing.databinding.FragmentQuotaDetailBinding
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabSmall
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.home.quota.tab.QuotaDetailSatisfyFragment
import com.cyratix.fishing.ui.fragment.home.quota.tab.QuotaDetailSeizeFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 指标详情 of an organisation (TransQuotaDetail under "data"): its place among the organisations of
 * its level, and one tab per quota (satisfaction, collection), each given the same "data".
 */
class QuotaDetailFragment : BaseFragment<FragmentQuotaDetailBinding>() {

    /**
     * The list order gives the tab order and labels. Each class is created through newInstance, so
     * it needs a public no-argument constructor.
     */
    private val mTabInfo = listOf(
        TabInfo("满意度", QuotaDetailSatisfyFragment::class.java),
        TabInfo("收缴率", QuotaDetailSeizeFragment::class.java),
    )

    override fun initBinding(container: ViewGroup?) = FragmentQuotaDetailBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // The as? cast makes an argument of the wrong type behave like a missing one.
        val data = arguments?.getSerializable("data") as? TransQuotaDetail
        showTitle(data?.orgName ?: "指标详情")
        // The early return leaves the pager and tabs empty and registers no retry.
        if (data == null) return mBinding.mLoadingView.onError(AppException("入参数有误"))
        mBinding.mPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = mTabInfo.size

            // A fresh instance is made for each page the adapter asks for, and every page gets the
            // same "data".
            override fun createFragment(position: Int): Fragment =
                mTabInfo[position].clazz.newInstance().apply { arguments = bundleOf("data" to data) }
        }
        // The selection listener is empty; the mediator alone switches pages.
        mBinding.includeTab.mainTabLayout.init { _, _ -> }
        TabLayoutMediator(mBinding.includeTab.mainTabLayout, mBinding.mPager) { tab, index ->
            tab.initTabSmall(requireContext(), mTabInfo[index].name)
        }.attach()
        mBinding.mLoadingView.registerRequest { loadRank(data.orgId) }
        loadRank(data.orgId)
    }

    /** 综合排名: the place and the number of organisations ranked (orgList). */
    private fun loadRank(orgId: String) {
        // This runs in the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            simpleRequest<QuotaInsightDto>(mapOf("orgId" to orgId))
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    // A response with state false is shown as a page error, with "异常" when it has
                    // no message.
                    if (!it.state) return@collect mBinding.mLoadingView.onError(AppException(it.message ?: "异常"))
                    mBinding.mLoadingView.onOK()
                    mBinding.txtNum.text = it.value?.rank.defString()
                    // Example: rank 3 with an orgList of 12 entries shows "3" and "/12". If
                    // orgList is not a List, defString receives null.
                    mBinding.txtNumTotal.text = "/${(it.value?.orgList as? List<*>)?.size.defString()}"
                }
        }
    }
}
