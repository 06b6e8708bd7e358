/*
 * Loads pages of scheduling work orders into a RecyclerView and binds each order to a card with
 * three action buttons. loadData builds a request from the page number and the fragment's current
 * filter fields, runs the API call on the IO dispatcher, and sends failures to LoadErrorHandler
 * and results to LoadDataResultCollector together with the reset flag. When the load coroutine
 * finishes normally, a refresh-complete event tagged with the fragment's mTag is sent on
 * CoroutineBus. The filter fields are read only when the request is built, so they must be set
 * before loadData runs. convertChildItem sets text and visibility from order fields, and wires the
 * buttons to a dialog or to router navigation.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.SchedulingListReq
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.databinding.ItemHomeScheduingBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.scheduling.showCustomDialog
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

/**
 * Acts as both the RecyclerRefreshHelper for ScheduingOrdersInfo and its own load callback; the
 * fragment supplies filter state, the coroutine scope and the context for dialogs and navigation.
 */
class SchedulingDistributedRecycler(
    private val fragment: SchedulingDistributedFragment,
    recyc: RecyclerView,
) : RecyclerRefreshHelper<ScheduingOrdersInfo>(recyc), RecyclerLoadCallback {

    /**
     * reset goes to getPageNO to pick the page, and to the result collector so it knows whether
     * this is a fresh first page.
     */
    override fun loadData(reset: Boolean) {
        fragment.getMTaskHelper().startJob(1) {
            fragment.lifecycleScope.launch {
                // The inner launch is a child of the outer job, so the outer job completes only
                // after collection ends, and the completion handler below runs after the list has
                // been updated.
                fragment.lifecycleScope.launch {
                    // Each blank filter string becomes an empty list and any other value a
                    // one-element list, e.g. workStatus "" gives [] and "2" gives ["2"].
                    var req = SchedulingListReq(
                        getPageNO(reset),
                        this@SchedulingDistributedRecycler.pageSize,
                        fragment.mOrgId,
                        fragment.mProjectId,
                        orderType = if (fragment.orderType.isBlank()) arrayListOf() else mutableListOf(fragment.orderType),
                        startTime = fragment.startTime,
                        endTime = fragment.endTime,
                        exceptionLabel = if (fragment.exceptionLabe.isBlank()) arrayListOf() else mutableListOf(fragment.exceptionLabe),
                        workStatus = if (fragment.workStatus.isBlank()) arrayListOf() else mutableListOf(fragment.workStatus)
                    )

                    // flowOn below moves only this upstream block, the API call and emit, onto IO;
                    // catch and collect still run in the lifecycleScope context.
                    flow {
                        ServiceFactory.apiService.SelectTrackWorkOrderList(req).apply {
                            // A no-auth response is turned into an exception so it reaches the
                            // catch handler instead of the collector.
                            if (noAuth) {
                                throw AppNoAuthException(message ?: "\u672a\u6388\u6743\u53d7\u7528")
                            }
                            emit(this)
                        }
                    }
                        .flowOn(Dispatchers.IO)
                        .composeDeny(true)
                        .catch { LoadErrorHandler(this@SchedulingDistributedRecycler)(this, it) }
                        .collect(LoadDataResultCollector(this@SchedulingDistributedRecycler, reset))
                }
            }.apply {
                invokeOnCompletion {
                    // A null cause means normal completion; cancellation gives a non-null cause,
                    // so no event is sent when the load is cancelled.
                    if (it == null) {
                        CoroutineBus.instance.send(SchedulingMainFragment.RefreshCompleteEvent(fragment.mTag))
                    }
                }
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_scheduing
    }

    override fun convertChildItem(holder: BaseViewHolder, item: ScheduingOrdersInfo) {

        val viewBinding = ItemHomeScheduingBinding.bind(holder.itemView)
        viewBinding.txtTitle.text = item.workOrderTypeName
        viewBinding.txtContent.text = item.taskSummary
        viewBinding.txtHandlerPos.text = defString(item.projectName, "") + " " + defString(item.spaceName, "")

        // Both branches set visibility because holders are recycled; otherwise a chip shown for an
        // earlier item would stay visible on an item with no label.
        if (item.exceptionLabel.isNullOrEmpty()) {
            viewBinding.flState.isVisible = false
        } else {
            viewBinding.flState.isVisible = true
            viewBinding.txtState.text = defString(item.exceptionLabel, "")
        }

        if (item.rejectTag.isNullOrEmpty()) {
            viewBinding.flState2.isVisible = false
        } else {
            viewBinding.flState2.isVisible = true
            viewBinding.txtState2.text = defString(item.rejectTag, "")
        }

        viewBinding.txtState3.text = item.workStatusName

        // Only types "0" and "1" show the expected-time and hours rows, with "0.0" passed to
        // defString as the fallback for the hours.
        if (item.workOrderType == "0" || item.workOrderType == "1") {
            viewBinding.llContent2.isVisible = true
            viewBinding.llContent3.isVisible = true
            viewBinding.txtExpected.text = defString(item.expectedStartTime)
            viewBinding.txtGuidance.text = defString(item.workHoursForApp, "0.0")
        } else {
            viewBinding.llContent2.isVisible = false
            viewBinding.llContent3.isVisible = false
        }

        viewBinding.btnLeft.setOnClickListener {
            // The first argument is true only for type "3"; the dialog gets a list holding just
            // this item and a cancel action tied to it.
            fragment.requireActivity().showCustomDialog(
                item.workOrderType == "3",
                mutableListOf(item),
                CancelChildItemAction(fragment, item)
            )
        }

        viewBinding.btnMiddle.setOnClickListener {
            if (item.actions.isNullOrEmpty()) {
                return@setOnClickListener
            }
            try {
                // Uses the first action whose actionType is "appRouter" and copies its fields into
                // a new AppRouter; if there is no match or no appRouter, the chain stops and the
                // click does nothing.
                item.actions
                    ?.firstOrNull { it.actionType == "appRouter" }
                    ?.appRouter?.apply {
                        fragment.requireContext().openRouter(
                            AppRouter(
                                moduleType = this.moduleType,
                                innerLinkPath = this.innerLinkPath,
                                outLinkPath = this.outLinkPath,
                                params = this.params
                            )
                        )
                    }
            } catch (e: Exception) {
            }
        }

        viewBinding.btnRight.setOnClickListener {
            // The whole item is converted with fastjson and passed as params to a fixed transfer
            // link.
            fragment.requireContext().openRouter(
                AppRouter(
                    innerLinkPath = "LYSmart://Home/transfer",
                    params = JSON.toJSON(item)
                )
            )
        }
    }
}
