/*
 * Shows a delay approval: result, audit time, number of delay days, applicant, apply time, reason
 * and attachments. bindContent first asks getFormDate which form_data fields hold the days, reason
 * and attachment for a given key. It then builds a ContentData and hands it to displayContent,
 * which fills each row. The two accepted key values live in the companion object, and
 * TYPE_DISTRIBUTE is the default.
 */
package com.cyratix.fishing.widget.wo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.ApprovalDelay
import com.cyratix.fishing.bean.result.wo.ApprovalDelayFormData
import com.cyratix.fishing.databinding.CustomWoApprovalDelayBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.wo.getApprovalString

/**
 * 延期审批
 */
class WOApprovalDelayView : LinearLayout {

    val mBinding: CustomWoApprovalDelayBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.custom_wo_approval_delay, this, true)
        mBinding = CustomWoApprovalDelayBinding.bind(this)
    }

    /**
     * The key only decides which form_data field names are read. With a null info every field is
     * null, except the result, which still comes from getApprovalString.
     */
    fun bindContent(info: ApprovalDelay?, key: String = TYPE_DISTRIBUTE) {
        val formDate = getFormDate(key, info?.form_data)
        val data = ContentData(
            result = getApprovalString(info?.status),
            date = info?.audit_date,
            delayDay = formDate.delayDay,
            applyPeople = info?.apply_user,
            applyDate = info?.apply_date,
            reason = formDate.reason,
            attachment = formDate.attachment,
        )
        displayContent(data)
    }

    fun displayContent(content: ContentData) {
        mBinding.customResult.setValue(content.result)
        mBinding.customTime.setValue(defString(content.date))
        // The day count gets the suffix 天 after defString runs, so a delayDay of "3" shows as
        // "3天".
        mBinding.customDays.setValue("${defString(content.delayDay)}天")
        mBinding.customPeople.setValue(defString(content.applyPeople))
        mBinding.customApplyTime.setValue(defString(content.applyDate))
        mBinding.customReason.setValue(defString(content.reason))
        mBinding.customImg.initImage(defString(content.attachment, "[]"));
    }

    /**
     * Only TYPE_QC reads delay_time, apply_reason and attachment. Every other key, including
     * TYPE_DISTRIBUTE and any unknown string, falls through to extensionDays,
     * applicationDescription and applyFiles. A null data gives a FormDate of three nulls.
     */
    private fun getFormDate(key: String, data: ApprovalDelayFormData?): FormDate {
        return when(key) {
            TYPE_QC -> {
                FormDate(
                    data?.delay_time, data?.apply_reason, data?.attachment
                )
            }
            else -> FormDate(
                data?.extensionDays, data?.applicationDescription, data?.applyFiles
            )
        }
    }

    companion object {
        const val TYPE_DISTRIBUTE = "distribute"
        const val TYPE_QC = "qc"
    }

    class ContentData(
        val result: String,
        val date: String?,
        val delayDay: String?,
        val applyPeople: String?,
        val applyDate: String?,
        val reason: String?,
        val attachment: String?,
    )

    /**
     * Holds the days, reason and attachment in one shape, so bindContent does not depend on which
     * field naming the key chose.
     */
    class FormDate(
        val delayDay: String?,
        val reason: String?,
        val attachment: String?,
    )
}
