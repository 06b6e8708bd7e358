/*
 * Function objects used by the company complaint detail screen. Two click callbacks open the first
 * or the second original complaint of the order read-only through redirectWOHandle, and show a
 * toast instead when there is no id. MaxInputCallback trims a form input back to a maximum length;
 * each subclass names which input of the fragment's binding it trims.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.widget.form.FormMultiInput

//================================================================================
// 公司投诉详情的点击与输入回调
//================================================================================

/** 首次投诉: opens the first complaint of this order, read only **/
internal class FirstComplaintClickCallback(
    private val info: ApprovalDetailInfo,
    private val fragment: WOPgCompanyComplainDetailFragment,
) : () -> Unit {
    /**
     * Reads f_original_proc_inst_id.
     */
    override fun invoke() = openOriginal(fragment, info.f_original_proc_inst_id)
}

/** 再次投诉: opens the second complaint of this order, read only **/
internal class AgainComplaintClickCallback(
    private val info: ApprovalDetailInfo,
    private val fragment: WOPgCompanyComplainDetailFragment,
) : () -> Unit {
    /**
     * Reads sub_original_proc_inst_id.
     */
    override fun invoke() = openOriginal(fragment, info.sub_original_proc_inst_id)
}

private fun openOriginal(fragment: WOPgCompanyComplainDetailFragment, procInstId: String?) {
    // A null or blank id shows a toast and opens nothing.
    if (procInstId.isNullOrBlank()) {
        toastMessage("无原投诉工单")
        return
    }
    // editable = false opens the order read-only; the two empty strings are passed as they are.
    fragment.redirectWOHandle(
        TransProcInfo("customer_company_complain_flow", procInstId, "", "", editable = false)
    )
}

/** Keeps an input within [max] characters, cutting longer text back with a toast. **/
internal abstract class MaxInputCallback(private val max: Int) : (String) -> Unit {

    /**
     * The input is read from the fragment's binding each time the callback runs.
     */
    abstract fun input(): FormMultiInput

    /**
     * With max 200, a text of 205 characters is cut to its first 200 and a toast names the limit;
     * a text of 200 or fewer is left alone.
     */
    override fun invoke(content: String) {
        if (content.length > max) {
            input().setInputValue(content.substring(0, max))
            toastMessage("输入的字数超过" + max + "个")
        }
    }
}

/** 派单备注 **/
internal class DescInputCallback(max: Int, private val fragment: WOPgCompanyComplainDetailFragment) :
    MaxInputCallback(max) {
    override fun input(): FormMultiInput = fragment.mBinding.pdDesc
}

/** 处理结果 **/
internal class HandleResultInputCallback(max: Int, private val fragment: WOPgCompanyComplainDetailFragment) :
    MaxInputCallback(max) {
    override fun input(): FormMultiInput = fragment.mBinding.edHandleResult
}

/** 处理反馈 **/
internal class HandleFeedBackInputCallback(max: Int, private val fragment: WOPgCompanyComplainDetailFragment) :
    MaxInputCallback(max) {
    override fun input(): FormMultiInput = fragment.mBinding.edHandleFeedBack
}
