/*
 * Loads paged scheduling work orders for SchedulingProgressFragment and draws each one as a list
 * row. loadData reads the fragment's filter fields into a SchedulingListReq and runs the request
 * inside the block given to fragment.mTaskHelper.startJob(1). Results go to LoadDataCollector, and
 * failures go to LoadDataErrorHandler. When the coroutine ends without an exception, a
 * RefreshCompleteEvent with the fragment's mTag is sent on CoroutineBus. convertChildItem binds
 * each row and keeps the selection in each item's isCheck flag rather than in the views, then asks
 * the fragment to refresh its tip text.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.SchedulingListReq
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.databinding.ItemHomeScheduingBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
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
 * 排期工单列表辅助类
 * 封装工单列表的数据加载和 Item 渲染逻辑
 *
 * @param fragment 关联的 Fragment 实例
 * @param recyclerView 列表 RecyclerView
 */
class SchedulingOrderRecycler(
    private val fragment: SchedulingProgressFragment,
    recyclerView: RecyclerView
) : RecyclerRefreshHelper<ScheduingOrdersInfo>(recyclerView), RecyclerLoadCallback {

    override fun getItemLayoutId(): Int = R.layout.item_home_scheduing

    /**
     * 加载工单数据
     * 从 [fragment] 中获取筛选条件（组织ID、项目ID、工单类型、时间范围等），
     * 通过 [ServiceFactory] 发起分页请求
     *
     * @param reset true 表示重置列表并刷新
     */
    override fun loadData(reset: Boolean) {
        fragment.mTaskHelper.startJob(1) {
            fragment.lifecycleScope.launch {
                // getPageNO(reset) picks the page number. A blank orderType or exceptionLabel
                // becomes an empty list, and any other value becomes a one-element list, so
                // orderType "2" is sent as ["2"].
                val req = SchedulingListReq(
                    getPageNO(reset),
                    pageSize,
                    fragment.mOrgId,
                    fragment.mProjectId,
                    if (fragment.orderType.isBlank()) ArrayList() else mutableListOf(
                        fragment.orderType
                    ),
                    fragment.startTime,
                    fragment.endTime,
                    if (fragment.exceptionLabel.isBlank()) ArrayList() else mutableListOf(
                        fragment.exceptionLabel
                    ),
                    fragment.executePeriodType
                )
                // flowOn moves only the request and the noAuth check onto Dispatchers.IO.
                // Collection, and so LoadDataCollector, stays in the fragment's lifecycleScope
                // context.
                flow {
                    val result = ServiceFactory.apiService.SelectAssignWorkOrderList(req)
                    // 未授权时直接抛出异常，由 composeDeny 统一处理
                    if (result.noAuth) {
                        // A noAuth result is thrown before emit, so it never reaches
                        // LoadDataCollector; the fixed text is used when message is null.
                        throw AppNoAuthException(result.message ?: "\u672a\u6388\u6743\u53d7\u7528")
                    }
                    emit(result)
                }
                    .flowOn(Dispatchers.IO)
                    .composeDeny(true)
                    .catch {
                        // Catches failures from the request, the noAuth throw and composeDeny;
                        // exceptions thrown by LoadDataCollector in collect are not covered.
                        LoadDataErrorHandler(this@SchedulingOrderRecycler).handle(this, it)
                    }
                    .collect(LoadDataCollector(this@SchedulingOrderRecycler, reset, fragment))
            }.apply {
                // The completion cause is null only when the coroutine finishes normally. A
                // cancellation or an uncaught failure skips the RefreshCompleteEvent.
                invokeOnCompletion {
                    if (it == null) {
                        CoroutineBus.getInstance()
                            .send(SchedulingMainFragment.RefreshCompleteEvent(fragment.mTag))
                    }
                }
            }
        }
    }

    /**
     * 渲染单个工单 Item
     *
     * 根据工单类型和异常状态设置不同的 UI 展示：
     * - 工单类型为 0 或 1 时显示预计开始时间和指导工时
     * - 设置中间操作按钮，点击后根据 [AppRouter] 路由跳转
     * - 设置选择框，点击后切换选中状态并刷新底部提示栏
     */
    override fun convertChildItem(holder: BaseViewHolder, item: ScheduingOrdersInfo) {
        // Rows are recycled, so every visibility, text and listener below is set again on each
        // bind. None of them may rely on what an earlier item left behind.
        val binding = ItemHomeScheduingBinding.bind(holder.itemView)

        // In this list, only the middle button of the action area is shown.
        binding.vActionContainer.visibility = View.VISIBLE
        binding.btnLeft.visibility = View.GONE
        binding.btnRight.visibility = View.GONE
        binding.btnMiddle.visibility = View.VISIBLE

        // Only the first action's appRouter is used, and a null router falls back to a default
        // AppRouter. Null or empty actions do nothing. Any exception from building or opening the
        // route is swallowed, so the click then has no effect.
        binding.btnMiddle.setOnClickListener {
            item.actions?.run {
                if (this.isNotEmpty()) {
                    try {
                        val router = this[0].appRouter ?: AppRouter()
                        fragment.requireContext().openRouter(
                            AppRouter(
                                moduleType = router.moduleType,
                                innerLinkPath = router.innerLinkPath,
                                outLinkPath = router.outLinkPath,
                                params = router.params
                            )
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }

        binding.cb.visibility = View.VISIBLE
        binding.cb.isChecked = item.isCheck

        // The checkbox and the whole row share one toggle. Each flips item.isCheck, syncs the
        // checkbox to it, then calls fragment.refTipText so the bottom tip bar follows the change.
        binding.cb.setOnClickListener {
            item.isCheck = !item.isCheck
            binding.cb.isChecked = item.isCheck
            fragment.refTipText()
        }
        binding.llItem.setOnClickListener {
            item.isCheck = !item.isCheck
            binding.cb.isChecked = item.isCheck
            fragment.refTipText()
        }

        binding.txtState2.visibility = View.GONE
        // defString with "" shows an empty field when the code is missing.
        binding.txtNumber.text = defString(item.code, "")
        binding.txtTitle.text = item.workOrderTypeName
        binding.txtContent.text = item.taskSummary
        // Project name and space name are joined with one space, and the space name falls back to
        // "".
        binding.txtHandlerPos.text = "${item.projectName} ${defString(item.spaceName, "")}"

        // 根据异常标签显示状态标签
        binding.flState.visibility = View.VISIBLE
        // flState2 and flState3 are always hidden here. Only flState depends on the data: it shows
        // when exceptionLabel is non-empty and is hidden otherwise.
        binding.flState2.visibility = View.GONE
        binding.flState3.visibility = View.GONE
        if (item.exceptionLabel.isNullOrEmpty()) {
            binding.flState.visibility = View.GONE
        } else {
            binding.flState.visibility = View.VISIBLE
            binding.txtState.text = defString(item.exceptionLabel, "")
        }

        // 工单类型为 0 或 1 时显示预计开始时间和指导工时
        if (item.workOrderType == "0" || item.workOrderType == "1") {
            binding.llContent2.visibility = View.VISIBLE
            binding.llContent3.visibility = View.VISIBLE
            binding.txtExpected.text = defString(item.expectedStartTime)
            // Guidance hours fall back to "0.0" when workHoursForApp is missing.
            binding.txtGuidance.text = defString(item.workHoursForApp, "0.0")
        } else {
            // Any other workOrderType, including null, hides both the expected start time row and
            // the guidance row.
            binding.llContent2.visibility = View.GONE
            binding.llContent3.visibility = View.GONE
        }
    }
}
