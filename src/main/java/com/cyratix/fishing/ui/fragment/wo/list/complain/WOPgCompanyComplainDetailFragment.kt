/*
 * Shows one complaint work order and lets the user dispatch it, record its handling or rate the
 * return visit, depending on the order's state. handleResult receives the loaded
 * ApprovalDetailInfo and fills the read-only rows. showInfo also wires the input, staff-picker and
 * submit callbacks, and picks which sections are visible from f_state and mTransInfo.editAble.
 * Staff are chosen on a separate screen, and the choice comes back as a StaffSelectEvent on
 * CoroutineBus, matched to this fragment by its toString() value. submit reads whichever inputs
 * belong to the current state, builds a ComplainOrder and sends it through loadRequestLogic.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.ComplainOrder
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoCompanyComplainDistributeInfoBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.ui.fragment.wo.common.staff.WOStaffSelectFragment
import com.cyratix.fishing.ui.fragment.wo.customer.complaint.WoCustomerCompanyComplaintEditFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Screen for a single complaint order, built on the approval base fragment, which supplies
 * mBinding, mTransInfo and the loading view returned below.
 */
class WOPgCompanyComplainDetailFragment : BaseWOApproveFragment<FragmentWoCompanyComplainDistributeInfoBinding>() {
    override fun initBinding(container: ViewGroup?): FragmentWoCompanyComplainDistributeInfoBinding {
        return FragmentWoCompanyComplainDistributeInfoBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun getLoadingView() = mBinding.mLoadingView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("投诉工单")
    }

    /**
     * A null info leaves every row as the layout defines it. Otherwise the order's own fields are
     * filled first, then the dispatch, handling and return-visit rows.
     */
    override fun handleResult(info: ApprovalDetailInfo?) {
        info?.let {
            showInfo(it)
            showHandleUsr(it)
            showHandleInfo(it)
            showVisitInfo(it)
        }

    }

    /**
     * Besides filling rows, this registers every callback and sets section visibility, so it must
     * run once the info has arrived rather than in initView.
     */
    private fun showInfo(info: ApprovalDetailInfo) {
        mBinding.vClientName.setValue(info.b_customer.defString())
        mBinding.vUser.setValue(info.f_ts_user.defString())
        mBinding.vPhone.setValue(info.f_ts_mobile.defString())
        mBinding.vDepartmen.setValue(info.b_customer_dept.defString())
        // "1" reveals only the first original-order row and "2" reveals both. "0", null or any
        // other value leaves their visibility as laid out, although both rows are still given
        // values just below.
        when (info.f_unsatisfy_version) {
            "0", null -> {

            }
            "1" -> {
                mBinding.vFirstComplaint.visibility = View.VISIBLE
            }
            "2" -> {
                mBinding.vFirstComplaint.visibility = View.VISIBLE
                mBinding.vAgainComplaint.visibility = View.VISIBLE
            }
        }
        mBinding.vFirstComplaint.setValue(info.f_original_code.defString())
        mBinding.vAgainComplaint.setValue(info.sub_original_code.defString())

        // Each row's click callback is given the whole info and this fragment, so it can act on
        // the order's codes.
        mBinding.vFirstComplaint.registerClickCallback(FirstComplaintClickCallback(info, this))
        mBinding.vAgainComplaint.registerClickCallback(AgainComplaintClickCallback(info, this))

        mBinding.vMethod.setValue(info.b_complain_way_name.defString())
        // For "operate" or "market" the category row replaces the staff row. For any other
        // non-null type the staff row is shown instead. A null type leaves both rows untouched.
        when (info.b_complain_type) {
            null -> {

            }
            "operate", "market" -> {
                mBinding.type.visibility = View.VISIBLE
                mBinding.vStaff.visibility = View.GONE
            }
            else -> {
                mBinding.type.visibility = View.GONE
                mBinding.vStaff.visibility = View.VISIBLE
            }
        }
        mBinding.vType.setValue(info.b_complain_type_name.defString())
        mBinding.type.setValue(info.b_complain_category_name.defString())
        mBinding.vStaff.setValue(info.complain_employee.defString())
        mBinding.vRegion.setValue(info.b_region.defString())
        mBinding.vProject.setValue(info.b_projects.defString())
        // is_urgent "0" maps to 否 and any other non-null value to 是. A null value falls through to
        // defString's default.
        mBinding.vUrgent.setValue(info.is_urgent?.let { if ("0" == it) "否" else "是" }.defString())
        mBinding.vContent.setValue(info.f_ts_content.defString())
        // When the attachment is absent, [] is passed as the fallback to initImage.
        mBinding.vImage.initImage(info.f_ts_attachment.defString("[]"))



        // The picker screen receives this fragment's toString() as the request id along with a
        // fixed id string. The same id is matched in the bus filter below, so selections made for
        // other screens are ignored.
        mBinding.pdUser.registerDialogCallback {
            startAct<WOStaffSelectFragment>(
                bundleOf("data" to TransStaffSelect(this.toString(), "2255f907-33d4-43fb-9c27-8eda2eae99c7"))
            )
        }
        // Collection runs in lifecycleScope and stops with it. drop(1) skips the first value the
        // bus hands this collector, so if the bus replays its latest event, that earlier selection
        // is not applied.
        lifecycleScope.launch {
            CoroutineBus.getInstance().mBus
                .drop(1)
                .filterIsInstance<StaffSelectEvent>()
                // only the selection started by this fragment
                .filter {
                    it.id == this@WOPgCompanyComplainDetailFragment.toString()
                }
                .collect {
                    // The chosen staff becomes the only item, and index 0 selects it.
                    // getSelectValue in submit then returns it, with name as the staff name and
                    // value as the staff id.
                    val listOf = listOf(SelectItem(it.info.name, it.info.id))
                    mBinding.pdUser.resetDataList(listOf, 0)
                }
        }
        // Each of the three text inputs gets its own callback built with 400 and this fragment.
        mBinding.pdDesc.registerCallback(DescInputCallback(400, this))
        mBinding.edHandleResult.registerCallback(HandleResultInputCallback(400, this))
        mBinding.edHandleFeedBack.registerCallback(HandleFeedBackInputCallback(400, this))

        // In for_confirm, the dispatch form appears only when editable. In dealing, the handling
        // form appears only when editable. In return_visit and closed, the earlier results are
        // shown. Any other state leaves visibility as laid out.
        when (info.f_state) {
            "for_confirm" -> {
                mBinding.pdInfoLayout.visibility = View.GONE
                if (mTransInfo.editAble) {
                    mBinding.pdLayout.visibility = View.VISIBLE
                    mBinding.vSubmitDispatch.visibility = View.VISIBLE
                } else {
                    mBinding.pdLayout.visibility = View.GONE
                }
            }
            "dealing" -> {
                mBinding.pdInfoLayout.visibility = View.VISIBLE
                if (mTransInfo.editAble) {
                    mBinding.handleLayout.visibility = View.VISIBLE
                    mBinding.handleResultLayout.visibility = View.GONE
                    mBinding.vSubmitHandle.visibility = View.VISIBLE
                } else {
                    mBinding.handleLayout.visibility = View.GONE
                    mBinding.handleResultLayout.visibility = View.GONE
                }
            }
            "return_visit" -> {
                // Only the rating form depends on editAble. The dispatch info and handling result
                // are always shown for this state.
                if (mTransInfo.editAble) {
                    mBinding.returnVisit.visibility = View.VISIBLE
                    mBinding.vSubmitVisitHandle.visibility = View.VISIBLE
                }
                mBinding.handleResultLayout.visibility = View.VISIBLE
                mBinding.vSubmitHandle.visibility = View.GONE
                mBinding.pdInfoLayout.visibility = View.VISIBLE

            }
            "closed" -> {
                mBinding.vSubmitHandle.visibility = View.GONE
                mBinding.handleResultLayout.visibility = View.VISIBLE
                mBinding.pdInfoLayout.visibility = View.VISIBLE
                mBinding.returnVisitLayout.visibility = View.VISIBLE
            }
        }

        // All three submit buttons call the same submit, which branches on f_state, so a button
        // only has an effect when its state's inputs are filled.
        mBinding.vSubmitVisitHandle.registerCallback {
            submit(info)
        }
        mBinding.vSubmitDispatch.registerCallback {
            submit(info)
        }

        mBinding.vSubmitHandle.run {
            registerCallback {
                submit(info)
            }
            // Forwarding passes the order id, the same fixed id used for staff selection, and the
            // current task and process instance ids.
            onForwardClick {
                startAct<WOPgComplainForwardFragment>(
                    bundleOf(
                        "id" to info.id_,
                        "divideId" to "2255f907-33d4-43fb-9c27-8eda2eae99c7",
                        "taskId" to mTransInfo.taskId,
                        "instId" to mTransInfo.procInstId,
                    )
                )
            }
        }
    }

    /**
     * The inputs of every section are read up front, but only those belonging to f_state are used.
     * A failed check shows a toast and returns before any request is made.
     */
    private fun submit(info: ApprovalDetailInfo) {
        val strategy = mBinding.pdUser.getSelectValue()
        val content = mBinding.pdDesc.getInputValue()
        val handleResult = mBinding.edHandleResult.getInputValue()
        val scoreContent = mBinding.pdEvaluation.getInputValue()
        val score = mBinding.customRatingbar.getRating()
        // States other than the three handled below leave data null.
        var data: ComplainOrder? = null
        when (info.f_state) {
            "for_confirm" -> {
                // A staff member must have been picked through the bus flow above. The process
                // mode falls back to "2" when the order has none.
                if(strategy==null){
                    toastMessage("请选择派单人员")
                    return
                }
                data = ComplainOrder(
                    f_pd_assignor = strategy.name,
                    f_pd_assignee = strategy.value,
                    f_pd_remark = content,
                    f_ts_process_mode = info.ts_process_mode ?: "2"
                )
            }
            "dealing" -> {
                // Only the handling result is required; the feedback may be empty.
                if (handleResult.isEmpty()) {
                    toastMessage("请输入处理结果")
                    return
                }
                val feedback = mBinding.edHandleFeedBack.getInputValue()
                data = ComplainOrder(
                    f_handle_result = handleResult,
                    f_handle_feedback = feedback
                )
            }
            "return_visit" -> {
                if (scoreContent.isEmpty()) {
                    toastMessage("请输入评价说明")
                    return
                }
                // The rating is sent as Float text, so a 4-star rating becomes "4.0".
                data = ComplainOrder(
                    f_return_score_ = score.toString(),
                    f_return_remark = scoreContent
                )
            }
        }

        // The request lambda runs with the request object as receiver. The toast uses the server
        // message when there is one, and the follow-up steps run only when state is true.
        loadRequestLogic({
            this.submitComplainOrder(data)
        }, success = {
            toastMessage(it.message ?: "提交成功")
            if (it.state) {
                // After a successful rating, an order with is_allow_upgrade "0" gets a dialog
                // instead of finishWOAction. Both buttons finish the activity, and the positive
                // one also opens the complaint edit screen with this order's info.
                if ("return_visit" == info.f_state && "0" == info.is_allow_upgrade) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("评价成功")
                        .setMessage("如果该处理结果让客户不满意，可申请重新处理")
                        .setNegativeButton("不了，谢谢") { a, i ->
                            requireActivity().finish()
                        }
                        .setPositiveButton("申请重新处理") { a, i ->
                            requireActivity().finish()
                            startAct<WoCustomerCompanyComplaintEditFragment>(
                                bundleOf(
                                    "data" to info
                                )
                            )
                        }
                        .create()
                        .show()
                } else {
                    finishWOAction()
                }
            }
        })
    }

    /**
     * Shows the stored dispatcher and dispatch remark as read-only text.
     */
    private fun showHandleUsr(info: ApprovalDetailInfo) {
        mBinding.pdUserNoe.setValue(info.f_pd_assignor.defString())
        mBinding.pdPsNoe.setValue(info.f_pd_remark.defString())
    }

    /**
     * Shows the stored handling result and feedback as read-only text.
     */
    private fun showHandleInfo(info: ApprovalDetailInfo) {
        mBinding.edHandleResultNoe.setValue(info.f_handle_result.defString())
        mBinding.edHandleFeedBackNoe.setValue(info.feedback.defString())
    }

    private fun showVisitInfo(info: ApprovalDetailInfo) {
        // An empty return remark marks the visit as not yet done, and none of the other visit
        // fields are shown.
        if (info.rerurn_remark.isNullOrEmpty()) {
            mBinding.edReturnVisitNoe.noVisit(true)
        } else {
            mBinding.edReturnVisitNoe.noVisit(false)
            mBinding.edReturnVisitNoe.setTime(info.f_return_time)
            // A missing score is displayed as a 0 rating.
            mBinding.edReturnVisitNoe.setRating(info.f_return_score?.toFloat() ?: 0f)
            mBinding.edReturnVisitNoe.setUser(info.f_return_user)
            mBinding.edReturnVisitNoe.setDesc(info.rerurn_remark)
        }
    }

}
