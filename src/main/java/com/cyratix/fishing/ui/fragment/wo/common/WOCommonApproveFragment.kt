/*
 * Shows the detail of a work-order approval and, when opened for editing, lets the user approve or
 * reject it. initView reads the "data" argument map, starts loadData and listens on the shared
 * coroutine bus for staff-selection events that carry this fragment's own key. loadData runs the
 * detail request and the dictionary request together, and onHandleResult fills the views by audit
 * type and applyFlowKey, storing the detail in mData. onConfirm asks for confirmation, then
 * onSubmit checks the input and posts the decision. completionDeadline is state shared between
 * onHandleResult, the date picker callback and onSubmit.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.wo.ReqApprovalComplete
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.wo.ApprovalCommonDetailInfo
import com.cyratix.fishing.bean.result.wo.ComplaintInfo
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoCommonApprovalBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishCommonApprove
import com.cyratix.fishing.helper.logicExt.handleResult
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WOCommonApproveFragment: BaseFragment<FragmentWoCommonApprovalBinding>() {
    override fun initBinding(container: ViewGroup?): FragmentWoCommonApprovalBinding {
        return FragmentWoCommonApprovalBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Arguments map; the keys procInstId, complete and isEdit are read from it.
     */
    lateinit var mTransInfo: HashMap<String,Any>
    /**
     * Collaborators from the last multi-select result; it is sent back as "selectedData" when the
     * collaborator picker opens again.
     */
    var xtrList: List<TransStaffInfo> = mutableListOf()
    override fun initView(savedInstanceState: Bundle?) {
        showTitle("工单详情")
        mTransInfo = arguments?.getSerializable("data") as HashMap<String, Any>
        // The loading view's retry action runs the same load again.
        mBinding.mLoadingView.registerRequest {
            loadData()
        }
        loadData()
        lifecycleScope.launch {
            CoroutineBus.instance.mBus.drop(1).filterIsInstance<StaffSelectEvent>().collect {
                // Events are matched by string equality against this fragment's toString plus a
                // suffix, so selections for other pages or other instances are ignored.
                if (it.id == "${this@WOCommonApproveFragment}" + "processed") {
                    mBinding.vApproveProcessed1.setDefaultValue(SelectItem(it.info.name, it.info.id))
                } else if (it.id == "${this@WOCommonApproveFragment}" +"collaborator") {
                    // A null info2 becomes an empty list, which clears the field.
                    xtrList = it.info2 ?: mutableListOf()
                    // Names and ids are joined in the same order, e.g. staff A (id 1) and B (id 2)
                    // give the label "A,B" and the value "1,2".
                    mBinding.vApproveCollaborator1.setDefaultValue(SelectItem(
                        xtrList.joinToString(",") { i->i.name },
                        xtrList.joinToString(",") { i -> i.id }
                    ))
                }
            }
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            // The dictionary codes are sent as one comma-separated string.
            val dict = mQueryDict.joinToString(",")
            flow {
                // A missing key gives the string "null", because Kotlin's toString on null returns
                // that text.
                val bean = ServiceFactory.woApiService.commonApprovalDetail(mTransInfo["procInstId"].toString(),mTransInfo["complete"].toString())
                // Throwing makes this flow fail, which ends up in the catch below rather than in
                // collect.
                if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }.flowOn(Dispatchers.IO).composeDeny(true) // 发起工单详情请求
                .combine(flow {
                    val bean = ServiceFactory.woApiService.queryDictList(dict)
                    if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                    emit(bean)
                }.flowOn(Dispatchers.IO).composeDeny(true)) { d, c -> // 发起获取字典请求
                    Pair(d, c)
                }.catch {
                    // A failure in either request shows the error state instead of the content.
                    mBinding.mLoadingView.onError()
                }.collect { pair ->
                    mBinding.mLoadingView.handleResult(pair.first) { data ->
                        onHandleResult(data, pair.second.data ?: listOf())
                    }
                }
        }
    }

    internal fun onHandleResult(info: ApprovalCommonDetailInfo?, dictList: List<ComplaintInfo>) {
        if (info == null) return
        // Stored before the views are filled because onSubmit reads it; on a null detail the
        // method returns first, so no action buttons are wired.
        mData = info
        mBinding.vApproveNum.setValue(info.auditCode.defString())
        mBinding.vApproveType.setValue(info.auditSubTypeName.defString())
        mBinding.vApproveProject.setValue(info.orgName.defString())
        mBinding.vApprovePeople.setValue(info.applyUser.defString())
        mBinding.vApproveTime.setValue(info.applyDate.defString())
        mBinding.vApplyType.setValue(info.applyFlowKeyName.defString())
        mBinding.vApplyNum.setValue(info.orderNo.defString())
        // Tapping the order number opens the detail's router, copied into a new AppRouter; nothing
        // happens when router is null.
        mBinding.vApplyNum.setOnClickListener {
            info.router?.let {
                requireContext().openRouter(
                    AppRouter(
                        moduleType = it.moduleType,
                        innerLinkPath = it.innerLinkPath,
                        outLinkPath = it.outLinkPath,
                        params = it.params
                    )
                )
            }
        }
        mBinding.vApplyReason.setValue(info.applyReason.defString())
        // Only one of these branches runs; any other audit type shows just the common fields
        // above.
        if (info.auditType == "transfer_audit") {
            mBinding.vApplyProcessed.show(true).setValue(info.handleUser.defString())
            mBinding.vApplyCollaborator.show(true).setValue(info.synergyUserNames.defString())
        } else if (info.auditType == "delay_audit") {
            mBinding.vApplyDelay.show(true).setValue(info.delayDays.defString())
            mBinding.vApplyImg.show(true).initImage(info.file.defString("[]"))
        } else if (info.auditType == "submit_audit") {
            // The tags show the labels from mSelectTag, so the selected index maps back to a code
            // in onSubmit.
            mBinding.vHandleType.show(true).setTagList(mSelectTag.map { it.first })
            if (info.applyFlowKey == "maintenance_flow") {
                mBinding.vApplyAiJg.show(true).setValue(info.aiResult.defString())
                mBinding.vApplyAiYj.show(true).setValue(info.aiView.defString())
            }
        }
        // The map value must be the String "1"; any other value, or a missing key, gives the
        // read-only view.
        if (mTransInfo["isEdit"] == "1") {// 审批进来
            mBinding.vApproveContainer.show(true)
            if (info.auditType == "transfer_audit") {// 转办
                // Opens single-choice staff selection; the result comes back through the bus
                // collector in initView under the "processed" key.
                mBinding.vApproveProcessed1.show(true).registerDialogCallback {
                    requireContext().openRouter(
                        AppRouter(
                            innerLinkPath = "LYSmart://Home/personnelselect",
                            params = mutableMapOf(
                                "pageId" to "$this" +"processed",
                                "isMultiple" to false,
                                "orgId" to info.orgId
                            )
                        )
                    )
                }
                // Prefills the current collaborators so that submitting without a change sends the
                // existing ids.
                mBinding.vApproveCollaborator1.setDefaultValue(SelectItem(
                    info.synergyUserNames.defString(""),
                    info.synergyUserIds.defString("")
                ))
                mBinding.vApproveCollaborator1.show(true).registerDialogCallback {
                    requireContext().openRouter(
                        AppRouter(
                            innerLinkPath = "LYSmart://Home/personnelselect",
                            params = mutableMapOf(
                                "pageId" to "$this" + "collaborator",
                                "isMultiple" to true,
                                "orgId" to info.orgId,
                                "selectedData" to xtrList
                            )
                        )
                    )
                }
                // For this flow the deadline can be edited; the picked time is stored as
                // "yyyy-MM-dd HH:mm:ss" and sent by onSubmit.
                if(info.applyFlowKey=="ly_maintain_flow"){
                    mBinding.vApproveEndTime.show(true).apply {
                        completionDeadline = info.completionDeadline
                        setFmtData(completionDeadline.defString(""))
                        registerCallback {
                            completionDeadline = it.time.defFmt("","yyyy-MM-dd HH:mm:ss")
                        }
                    }
                }else if(info.applyFlowKey=="ly_check_work_order_flow"){
                    // Only the picker is hidden; its prefilled value is still read and sent in
                    // onSubmit.
                    mBinding.vApproveCollaborator1.show(false)
                }

            }

            // For a delayed unqualified-rectification order, the existing deadline is kept so that
            // onSubmit sends it unchanged.
            if(info.auditType=="delay_audit"){//延期
                //不合格工单延期
                if(info.applyFlowKey=="unqualified_rectification_flow"){
                    Log.d("tag1","${info.completionDeadline}")
                    completionDeadline = info.completionDeadline
                    Log.d("tag1","${completionDeadline}")
                }

            }


            // Both buttons go through the confirmation dialog with the action name the server
            // receives.
            mBinding.btnAction.onOk { onConfirm("agree") }
            mBinding.btnAction.onDeny { onConfirm("reject") }

        } else {
            // Read-only view: shows the recorded decision instead of the input form.
            mBinding.vApproveContainer.show(false)
            mBinding.vApproveInfoContainer.show(true)
            if (info.auditSubType == "transfer_audit") {// 转办
                mBinding.vApproveProcessed.show(true).setValue(info.newHandleUserName.defString())
                mBinding.vApproveCollaborator.show(true).setValue(info.newSynergyUserIds.defString())
            }
            if (info.auditType == "submit_audit") {
                if (info.applyFlowKey == "maintenance_flow") {
                    mBinding.vApplyAiJg0.show(true).setValue(info.aiResult.defString())
                    mBinding.vApplyAiYj0.show(true).setValue(info.aiView.defString())
                }
            }
            mBinding.vApproveResult.setValue(info.statusName.defString())
            mBinding.vApproveTime1.setValue(info.auditDate.defString())
            mBinding.vApproveOpinion1.setValue(info.opinion.defString())

        }
    }
    private lateinit var mData: ApprovalCommonDetailInfo
    /**
     * Only the positive button submits; cancelling closes the dialog with no request.
     */
    private fun onConfirm(agree: String) {
        val state = if (agree == "agree") "通过" else "不通过"
        AlertDialog.Builder(requireContext())
            .setTitle("确认审批 $state?")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认") { _, _ -> onSubmit(agree) }
            .create().show()
    }
    /**
     * Checks the input, builds the request and posts it; the user sees a toast on every failure
     * path.
     */
    private fun onSubmit(agree: String) {
        var handleType = ""
        // An index of -1 means no tag was chosen, so handleType stays empty.
        if (mBinding.vHandleType.selectIndex != -1) {
            handleType = mSelectTag[mBinding.vHandleType.selectIndex].second
        }
        val opinion = mBinding.vApproveOpinion2.getInputValue()
        // An opinion is required for both agree and reject.
        if (opinion.isNullOrEmpty()) return toastMessage("请填写审批意见")
        // A new handler is required only when agreeing to a transfer; a reject may leave it empty.
        if (mData.auditType == "transfer_audit" &&
            mBinding.vApproveProcessed1.getSelectValue() == null && agree == "agree") {
            return toastMessage("请选择处理人")
        }
        val approvalComplete = ReqApprovalComplete(
            actionName = agree,
            id = mData.id.toString(),
            opinion = opinion,
            newHandleUserId = mBinding.vApproveProcessed1.getSelectValue()?.value,
            newSynergyUserIds = mBinding.vApproveCollaborator1.getSelectValue()?.value,
            handleType = handleType
        )


        Log.d("tag1","${completionDeadline}")
        // The deadline is added only when it is non-empty; otherwise the request keeps its default
        // for that field.
        if(!completionDeadline.isNullOrEmpty()){
            approvalComplete.completionDeadline = completionDeadline
        }
        Log.d("tag2","${approvalComplete.completionDeadline}")
        // The loading indicator is hidden on both the error path and the result path.
        lifecycleScope.launch {
            mLoadAction.show()
            flow {
                val bean = ServiceFactory.woApiService.commonApprovalComplete(approvalComplete)
                if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }.flowOn(Dispatchers.IO).composeDeny(true).catch {
                mLoadAction.hide()
                toastMessage(it.message.defString("异常"))
            }.collect {
                mLoadAction.hide()
                // Only state true counts as success and closes the approval screen; otherwise the
                // server message, or "异常", is shown.
                if (it.state) {
                    toastMessage("提交成功")
                    finishCommonApprove()
                } else {
                    toastMessage(it.message.defString("异常"))
                }
            }
        }
    }
    /**
     * Label and code pairs for the handling type; index 0 sends "0" and index 1 sends "1".
     */
    private val mSelectTag = listOf(Pair("有效处理 ", "0"), Pair("无效处理", "1"))
    /**
     * Dictionary codes requested together with the detail.
     */
    private val mQueryDict = arrayOf("meter_type", "meter_attr", "xb", "nationality", "Country","credentials_type")
    /**
     * Builds a TransProcInfo from the detail's flow key and instance id, with null values becoming
     * empty strings, and hands it to redirectWOHandle.
     */
    private fun redirectWo(detailInfo: ApprovalCommonDetailInfo) {
        val dto = TransProcInfo(
            procDefKey = detailInfo.apply_flow_key ?: "",
            procInstId = detailInfo.apply_instance_id ?: "",
            extKey = "",
            extValue = "",
            isPreview = false
        )
        redirectWOHandle(dto)
    }
    /**
     * Deadline sent with the decision; it is set from the detail or the picker and stays null when
     * neither applies.
     */
    var completionDeadline:String ? = null
}
