/*
 * Drives a work-order handling page: initView reads the flow info from the arguments, wires retry,
 * subscribes to the finishing signals and starts the first detail load. loadDetail fetches the
 * detail on the IO dispatcher and sends any failure to the loading view. On success it stores the
 * detail in mDetail before handing it to handleResult. submitOrder and the forward, close and
 * delay actions all build on the same mTransInfo, so none of them may run before initView has set
 * it. The transfer info also reads mDetail for its orgId.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.ComplainSubmit
import com.cyratix.fishing.bean.result.wo.OrderTaskId
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.registerWOResponse
import com.cyratix.fishing.helper.logicExt.wo.ApproveActionCastFlow
import com.cyratix.fishing.helper.logicExt.wo.ApproveActionFinishCollector
import com.cyratix.fishing.helper.logicExt.wo.ApproveActionNameFlow
import com.cyratix.fishing.helper.logicExt.wo.ApproveActionTypeFlow
import com.cyratix.fishing.helper.logicExt.wo.handleWOClose
import com.cyratix.fishing.helper.logicExt.wo.handleWODelay
import com.cyratix.fishing.helper.logicExt.wo.handleWOForward
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WODetailDataHelper
import com.cyratix.fishing.widget.load.DefLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Work-order handling page. The flow info (TransProcInfo) comes under "data"; the order detail is
 * loaded into the loading view and handed to handleResult. A forward, close or approval action on
 * the same instance id finishes this page (WOResponseEvent / WOApproveActionEvent).
 */
abstract class BaseWOApproveFragment<B : ViewBinding> : BaseFragment<B>() {

    /**
     * Set once in initView; every request and bus filter here reads it, so touching it earlier
     * throws an uninitialized-property error.
     */
    lateinit var mTransInfo: TransProcInfo

    /** 最近一次加载的详情 **/
    var mDetail: ApprovalDetailInfo? = null

    abstract fun getLoadingView(): DefLoadingView

    /** 显示工单详情, null 表示无数据 **/
    abstract fun handleResult(info: ApprovalDetailInfo?)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument ends the whole activity instead of showing an empty
        // page, and the return skips every registration below.
        val info = arguments?.getSerializable("data") as? TransProcInfo
        if (info == null) {
            requireActivity().finish()
            return
        }
        mTransInfo = info
        // The loading view's retry runs loadDetail again, and each call launches a fresh
        // coroutine.
        getLoadingView().registerRequest { loadDetail() }
        registerWOResponse(mTransInfo.procInstId)
        registerApproveAction()
        loadDetail()
    }

    /** 该工单的审批操作(延期/转办等)完成后结束本页 **/
    private fun registerApproveAction() {
        // Collected in lifecycleScope, so the subscription ends with the fragment; drop(1)
        // discards the first value the bus hands this new collector.
        lifecycleScope.launch {
            ApproveActionNameFlow(
                ApproveActionCastFlow(ApproveActionTypeFlow(CoroutineBus.instance.mBus.drop(1))),
                mTransInfo.procInstId
            ).collect(ApproveActionFinishCollector(this@BaseWOApproveFragment))
        }
    }

    /** 加载工单详情 **/
    fun loadDetail() {
        lifecycleScope.launch {
            val loadView = getLoadingView()
            loadView.onLoad()
            flow {
                val result = ServiceFactory.woApiService.approvalDetail(
                    mTransInfo.procKey, mTransInfo.procInstId, mTransInfo.taskId
                )
                // A no-auth reply is turned into an exception so it takes the same path as a
                // network failure: through composeDeny(true) and into catch, which shows it on the
                // loading view.
                if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
                emit(result)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { loadView.onError(it) }
                .collect {
                    // A reply with state false leaves the earlier mDetail untouched and shows its
                    // message, or 服务异常 when it has none.
                    if (it.state) {
                        loadView.onOK()
                        mDetail = it.value
                        // value may be null even on success, and handleResult is then called with
                        // null.
                        handleResult(it.value)
                    } else loadView.onError(AppException(it.message ?: "服务异常"))
                }
        }
    }

    /**
     * 提交当前环节: [values] are the fields of this step, sent with the task id to the order's
     * flow. A success toasts, refreshes the lists and closes this page.
     */
    fun submitOrder(values: Map<String, Any?>, successMsg: String = "提交成功") {
        // The body pairs the step's field map with the current task id; finishWOAction runs only
        // on success.
        loadRequestLogic({
            ServiceFactory.woApiService.workOrderSubmit(
                mTransInfo.procKey, ComplainSubmit(values = values, dateInfo = OrderTaskId(mTransInfo.taskId))
            )
        }, successMsg = successMsg) {
            finishWOAction()
        }
    }

    /** 当前工单, 供延期/关闭/转派使用; orgId 取自详情 (转派人范围) **/
    fun toTransferInfo() = TransferWODelay(
        mTransInfo.procKey, mTransInfo.oid, mTransInfo.procInstId, mTransInfo.taskId,
        mDetail?.let { WODetailDataHelper.getDetailOrgId(mTransInfo.procKey, it) } ?: ""
    )

    /** 转派工单 **/
    fun handleForward() = handleWOForward(toTransferInfo())

    /** 申请关闭工单 **/
    fun handleClose() = handleWOClose(toTransferInfo())

    /** 申请延期 **/
    fun handleDelay() = handleWODelay(toTransferInfo())
}
