/*
 * Shows quota detail for one organisation: a card that compares its current and due amounts, a
 * ranked list of child organisations, and a ratio view. initView reads the TransQuotaDetail
 * argument. loadData then runs the summary and rank requests together, and LoadDataCollector hands
 * the paired result to initContent. Once the content is built, the card's add button opens an
 * organisation picker, and the picked organisation's summary fills the compare side of the same
 * card.
 */
package com.cyratix.fishing.ui.fragment.home.quota.tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.ReqQuotaSeize
import com.cyratix.fishing.bean.request.ReqQuotaSeizeRank
import com.cyratix.fishing.bean.result.quota.QuotaSeizeDto
import com.cyratix.fishing.bean.result.quota.QuotaSeizeInfo
import com.cyratix.fishing.bean.result.quota.QuotaSeizeRankInfo
import com.cyratix.fishing.bean.result.quota.QuotaSeizeRankDto
import com.cyratix.fishing.bean.transfer.TransQuotaDetail
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentQuotaDetailSeizeBinding
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.prettyFmtNum
import com.cyratix.fishing.helper.ext.removePercent
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.logicHelper.SimpleOrgSelectHelper
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class QuotaDetailSeizeFragment : BaseFragment<FragmentQuotaDetailSeizeBinding>() {

    /**
     * Set once in initView and read by loadData, by the current title and by the picker.
     */
    private lateinit var mData: TransQuotaDetail

    private lateinit var mOrgHelper: SimpleOrgSelectHelper

    override fun initBinding(container: ViewGroup?): FragmentQuotaDetailSeizeBinding {
        return FragmentQuotaDetailSeizeBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument shows the error state and returns before the retry
        // is registered, so nothing loads.
        val data = arguments?.getSerializable("data") as? TransQuotaDetail
        if (data == null) {
            mBinding.mLoadingView.onError(AppException("入参数有误"))
            return
        }
        mData = data
        mBinding.mLoadingView.registerRequest { loadData() }

        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            val reqQS = ReqQuotaSeize(orgId = mData.orgId)
            val reqQSR = ReqQuotaSeizeRank(orgId = mData.orgId)
            mBinding.mLoadingView.onLoad()

            // combine waits until each flow has emitted once, then pairs their latest values. This
            // way the collector always gets both responses together, with each request running on
            // the IO dispatcher.
            simpleRequest<QuotaSeizeDto>(reqQS)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .combine(
                    simpleRequest<QuotaSeizeRankDto>(reqQSR)
                        .flowOn(Dispatchers.IO)
                        .composeDeny(true)
                ) { t, t2 ->
                    Pair(t, t2)
                }
                .catch(catchLoadData())
                .collect(LoadDataCollector(this@QuotaDetailSeizeFragment))
        }
    }

    internal fun initContent(result: QuotaSeizeInfo?, childList: MutableList<QuotaSeizeRankInfo>) {
        // A null summary returns before mOrgHelper is created or the add click is registered.
        if (result == null) {
            return
        }

        val adapter = QuotaSeizeRankAdapter().apply { defEmpty(requireContext()) }
        mBinding.recyclerChild.apply { addVerticalLM(1) }.adapter = adapter
        adapter.setList(childList)
        mBinding.vCompareContainer.apply {
            initTitle("实际收缴(万元)", "当前应收(万元)")
            registerCallback { onAddClick() }
            setCurrentTitle(mData.orgName)
        }

        setIndexCardValue(result)
        mOrgHelper = SimpleOrgSelectHelper(this) { requestQuota(it) }

        // The first ratio entry feeds the quality side and the second feeds the unit side; an
        // entry the list lacks is passed as null.
        val list = result.indexPayRatioVos.orEmpty()
        val quality = list.getOrNull(0)?.toQuotaRate()
        val unit = list.getOrNull(1)?.toQuotaRate()
        mBinding.vQuality.initRatio(quality, unit)
    }

    private fun requestQuota(item: SelectItem) {
        val reqQS = ReqQuotaSeize(orgId = item.value)
        loadRequestLogic(block = seizeRequest(reqQS)) { onGetCompareInfo(it, item) }
    }

    private fun onGetCompareInfo(value: QuotaSeizeDto, item: SelectItem) {
        val info = value.value ?: return
        mBinding.vCompareContainer.apply {
            showCompareAddView(false)
            setCompareTitle(item.name)
        }
        setIndexCardValue(info, false)
    }

    private fun setIndexCardValue(info: QuotaSeizeInfo, isCurrent: Boolean = true) {
        mBinding.vCompareContainer.apply {
            val ratio = info.payRatioVo
            // With no ratio data the bar value falls back to 0.
            val value = ratio?.paymentRatio?.removePercent() ?: 0f

            val numerator = ratio?.numerator.prettyFmtNum()
            val denominator = ratio?.denominator.prettyFmtNum()
            // The default writes the organisation's own side; onGetCompareInfo passes false to
            // fill the compare side.
            if (isCurrent) {
                setCurrentValue(numerator, denominator, value)
            } else {
                setCompareValue(numerator, denominator, value)
            }
        }
    }

    private fun onAddClick() {
        // Reached only through the callback registered in initContent, so mOrgHelper is already
        // set by then.
        mOrgHelper.show(mData.orgId)
    }
}
