/*
 * Shows a quality-check order and lets its handler evaluate each check item. handleResult first
 * decides whether the form is editable, then fills the header and the finished-result section.
 * showCheckItems then seeds mResults from the stored results and lists the items. Evaluations land
 * in mResults by id_, and a failed item offers an unqualified follow-up. submit requires an answer
 * for every listed item and posts all answers, with the photos, to the order's process task.
 */
package com.cyratix.fishing.ui.fragment.wo.property.qc

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.ComplainSubmit
import com.cyratix.fishing.bean.result.wo.OrderTaskId
import com.cyratix.fishing.bean.result.wo.QcCheckItem
import com.cyratix.fishing.databinding.FragmentWoPropertyQcInfoBinding
import com.cyratix.fishing.databinding.ItemWoQcCheckBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.chooseUnqualifiedAdd
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.bean.transfer.wo.TransPropertyUnqualified
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.flow

/**
 * 品质检查: the check plan, its check items and, while on the user's to-do list, the evaluation of
 * every item (A/B/N/X) with photos; the order can also be delayed.
 */
class WOPropertyQCInfoFragment : BaseWOApproveFragment<FragmentWoPropertyQcInfoBinding>() {

    /** 检查项选择结果, 按检查项 id **/
    private val mResults = mutableMapOf<String, String>()
    /**
     * Set in handleResult before the list is built, because each row reads it to enable or lock
     * its evaluation.
     */
    private var mEditable = false

    override fun initBinding(container: ViewGroup?): FragmentWoPropertyQcInfoBinding =
        FragmentWoPropertyQcInfoBinding.inflate(layoutInflater, container, false)

    override fun getLoadingView(): DefLoadingView = mBinding.mLoadingView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("品质检查")
        mBinding.edPhotoPick.initImage(REQ_IMG, 6, "[]") { this }
        mBinding.vContainerHandle.registerCallback { submit() }
        mBinding.vContainerHandle.onDelayClick { handleDelay() }
    }

    override fun handleResult(info: ApprovalDetailInfo?) {
        info ?: return
        // The form is editable only while the order is on the user's to-do list and no check
        // result time exists yet; once a result is recorded, it stays read-only even for the
        // handler.
        mEditable = mTransInfo.editAble && info.F_check_result_time.isNullOrBlank()
        mBinding.run {
            vNum.setValue(info.F_ORDER_NO.defString())
            vPlan.setValue(info.F_WP_NAME.defString())
            vProfession.setValue(info.F_LINE_NAME.defString())
            vProject.setValue(info.F_PROJECT_NAME.defString())
            vResponsible.setValue(info.F_RESPONSIBLE_NAME.defString())
            vCreateTime.setValue(info.F_CREATE_TIME.defString())
            vEndTime.setValue(info.F_DEADLINE.defString())

            // Because mEditable is false whenever a result time exists, this is true exactly when
            // a result time is present.
            val done = !mEditable && !info.F_check_result_time.isNullOrBlank()
            vResultContainer.show(done)
            tResultPeople.setValue(info.F_check_user_name.defString())
            tResultTime.setValue(info.F_check_result_time.defString())
            // Handle attachments default to "[]" when absent.
            tResultImg.initImage(info.handle_attach.defString("[]"))

            vHandle.show(mEditable)
            vContainerHandle.showActionBtn(firstBtn = mEditable)
            // The delay section appears only when the detail carries a delay approval.
            vDelayContainer.show(info.approvalDelay != null)
            vDelayContainer.bindContent(info.approvalDelay)
        }
        showCheckItems(info.checkItems.orEmpty())
    }

    private fun showCheckItems(items: List<QcCheckItem>) {
        // Starts from the stored results, so a finished order shows them and a reload keeps no
        // stale picks; items without F_check_result stay unset.
        mResults.clear()
        items.forEach { item -> item.F_check_result?.let { mResults[item.id_.defString("")] = it } }
        mBinding.vCheckRecycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.vCheckRecycler.adapter = object : BaseQuickAdapter<QcCheckItem, BaseViewHolder>(
            R.layout.item_wo_qc_check, items.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: QcCheckItem) {
                val binding = ItemWoQcCheckBinding.bind(holder.itemView)
                binding.tContent.setValue(item.F_check_content.defString())
                binding.tMethod.setValue(item.F_check_method.defString())
                binding.tEvaluate.enableEdit(mEditable)
                // Restores this row's stored answer each time the row is bound, so recycled rows
                // show the right state.
                binding.tEvaluate.setCurrentState(mResults[item.id_.defString("")])
                // The result is stored whether or not the item failed; only a failed evaluation
                // also triggers the follow-up offer.
                binding.tEvaluate.registerDenyCallback { result, failed ->
                    mResults[item.id_.defString("")] = result
                    // 不通过项: offer a follow-up order for it
                    if (failed) chooseUnqualifiedAdd(TransPropertyUnqualified(mTransInfo.procInstId, item.F_check_content))
                }
            }
        }
    }

    private fun submit() {
        // Items are taken back from the adapter; before any list is bound this is empty, so the
        // check below passes and an empty check_results is sent.
        val items = (mBinding.vCheckRecycler.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()
            .filterIsInstance<QcCheckItem>()
        // Only missing answers block submission; for example, with three items and two evaluated,
        // the toast shows and nothing is sent.
        if (items.any { mResults[it.id_.defString("")] == null }) {
            toastMessage("请评价所有检查项")
            return
        }
        submitWithFileLogic(mBinding.edPhotoPick.getSelectImage(), { files ->
            flow {
                val values = mapOf(
                    "check_results" to items.map { mapOf("id_" to it.id_, "F_check_result" to mResults[it.id_.defString("")]) },
                    "handle_attach" to files,
                )
                // Submits against the current procKey and taskId; a noAuth reply becomes
                // AppNoAuthException, otherwise the reply is emitted, and success finishes the
                // action.
                val bean = ServiceFactory.woApiService.workOrderSubmit(
                    mTransInfo.procKey, ComplainSubmit(values = values, dateInfo = OrderTaskId(mTransInfo.taskId))
                )
                if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }
        }, successMsg = "提交成功") {
            finishWOAction()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards picker results to edPhotoPick, which was initialised with REQ_IMG as its
        // request code.
        mBinding.edPhotoPick.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQ_IMG = 10041
    }
}
