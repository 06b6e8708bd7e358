/*
 * Shows a grid's award satisfaction: a summary card with the cumulative bonus, quarter text,
 * satisfaction percent and quarter-over-quarter increase, plus a radar chart comparing evaluation
 * items across quarters. initView reads the grid from the fragment arguments and renders the
 * stored summary, or placeholders if there is none. It then starts two independent
 * lifecycle-scoped requests, whose results can arrive in either order. The summary result updates
 * the card, and the evaluation result either builds the radar chart or shows an empty view. The
 * chart view is removed before the fragment's view is destroyed.
 */
package com.cyratix.fishing.ui.fragment.perform.award

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.chart.RadarIndicator
import com.cyratix.fishing.bean.chart.RadarSeries
import com.cyratix.fishing.bean.result.award.AwardSatisEvalInfo
import com.cyratix.fishing.bean.result.award.AwardSatisfactionInfo
import com.cyratix.fishing.bean.result.award.GridSimpleInfo
import com.cyratix.fishing.databinding.FragmentAwardSatisfactionBinding
import com.cyratix.fishing.helper.chart.RadarDataHandler
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCHString
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.formatWithPrecision
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.getChartTypeColor
import com.cyratix.fishing.helper.logicExt.redirectWebExcitation
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.helper.network.ServiceFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.colorSpan
import com.torravik.common.ext.show

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

import timber.log.Timber

class AwardSatisfactionFragment : BaseFragment<FragmentAwardSatisfactionBinding>() {

    /**
     * Comes from the "data" argument; every request uses its id.
     */
    private var mGridInfo: GridSimpleInfo? = null
    /**
     * Assigned only when a non-empty evaluation list arrives, so reading it earlier throws.
     */
    private lateinit var mRadarHelper: RadarDataHandler

    /**
     * Kept on the fragment rather than the view, so a recreated view can show it immediately in
     * initView.
     */
    private var mSatisfactionInfo: AwardSatisfactionInfo? = null

    private val mGridId: String get() = mGridInfo?.gridId ?: ""

    override fun initBinding(container: ViewGroup?): FragmentAwardSatisfactionBinding {
        return FragmentAwardSatisfactionBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument returns here, so no listener, chart or request is
        // set up.
        mGridInfo = arguments?.getSerializable("data") as? GridSimpleInfo ?: return
        // With no stored info, the percent shows "--" until loadData succeeds.
        showInfo(mSatisfactionInfo)
        loadData()
        initBtnEvent()
        initRadarChart()
        loadEvaluate()
    }

    private fun initBtnEvent() {
        mBinding.vTitleItem.registerBtnListener {
            redirectWebExcitation()
        }
    }

    private fun initRadarChart() {
    }

    private fun loadEvaluate() {
        lifecycleScope.launch {
            simpleRequest { ServiceFactory.apiService.awardSatisEvaluate(mGridId) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { Timber.d("==>error fetch: ${it.message}") }
                .collect {
                    if (it.state) {
                        Timber.d("==>evaluate ok: ${it.value}")
                        // A successful response with a null value is treated as empty, which shows
                        // the empty view instead of the chart.
                        onGetRadarInfo(it.value ?: emptyList())
                    } else {
                        Timber.d("==>error state: ${it.message}")
                    }
                }
        }
    }

    /**
     * Shows exactly one of the chart and the empty recycler.
     */
    private fun onGetRadarInfo(list: List<AwardSatisEvalInfo>) {
        mBinding.vChartWeb.show(list.isNotEmpty())
        mBinding.emptyRecycler.show(list.isEmpty())
        if (list.isNotEmpty()) {
            // Indicators come only from the first entry, so every entry's values are matched to
            // them by position and should list the items in the same order.
            val indices = list.first().evalResults ?: emptyList()
            val indicators = indices.map { RadarIndicator(it.itemName.defString("")) }
            mRadarHelper = RadarDataHandler(indicators)
            // The first entry gets colour type 0 and every later one type 1; for example, three
            // quarters use 0, 1, 1. Values that are missing or not numeric are plotted as 0.0.
            val series = list.mapIndexed { index, awardSatisEvalInfo ->
                RadarSeries(
                    name = "${awardSatisEvalInfo.year}年${awardSatisEvalInfo.quarter}季度",
                    data = awardSatisEvalInfo.evalResults.orEmpty().map { it.currentVal?.toDoubleOrNull() ?: 0.0 },
                    color = requireContext().getChartTypeColor(if (index == 0) 0 else 1)
                )
            }
            val radarData = mRadarHelper.buildData(series)
            mBinding.vChartWeb.setData(radarData)
        } else {
            // Adapter without items, only used to show the empty view
            val emptyAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                // Nothing is bound because the list is always empty.
                override fun convert(holder: BaseViewHolder, item: String) {
                }
            }.apply {
                setList(emptyList())
                defEmpty(requireContext())
            }
            mBinding.emptyRecycler.addVerticalLM(1)
            mBinding.emptyRecycler.adapter = emptyAdapter
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            simpleRequest { ServiceFactory.apiService.awardSatisfactionSummary(mGridId) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { Timber.d("==>fetch error: ${it.message}") }
                .collect {
                    if (it.state) {
                        // A failed state keeps the previous info and leaves the card unchanged.
                        mSatisfactionInfo = it.value
                        showInfo(mSatisfactionInfo)
                    } else {
                        Timber.d("==>state error: ${it.message}")
                    }
                }
        }
    }

    private fun showInfo(info: AwardSatisfactionInfo?) {
        mBinding.txtCardTitle.text = info?.cumulativeBonus.defCurrency()
        val quarter = info?.quarterNumber.defCHString()
        val quarterMonth = info?.quarterLastMonth.defString()
        // A null percent yields "--", which is also passed to the award bag view.
        val per = info?.satisfyPercent?.let { "${it.formatWithPrecision()}%" } ?: "--"
        mBinding.txtCardTitleDesc.text = "${quarter}季度奖金已于${quarterMonth}月底发放"
        // Appends a leading space to the value so it is separated from the title.
        val span = getLogicSpan("${quarter}季度满意度", " $per")
        mBinding.txtSatisfaction.text = span
        mBinding.vAwardBag.setPercent(per)
        // The value is always prefixed with "+" and suffixed with "%", whatever the field holds.
        val spanUp = getLogicSpan("环比增长", "  +" + "${info?.quarterIncreasePercent.defString()}%")
        mBinding.txtUp.text = spanUp
    }

    /**
     * Leaves the title unstyled and colours only the value with txtRegular.
     */
    private fun getLogicSpan(title: String, value: String): CharSequence {
        return SpannableStringBuilder().also {
            it.append(title)
            it.append(SpannableString(value).colorSpan(ContextCompat.getColor(requireContext(), R.color.txtRegular)))
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the binding still references the chart.
        mBinding.vChartWeb.remove()
        super.onDestroyView()
    }
}
