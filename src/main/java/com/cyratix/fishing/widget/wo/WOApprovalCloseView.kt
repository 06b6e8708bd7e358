/*
 * Shows the result of a closing approval as labelled rows plus an attachment image area, all
 * inside one inflated layout. bindContent reads the status, audit and apply fields from an
 * ApprovalClose and the description and files from its form_data. It packs them into a ContentData
 * and passes that to showContent, which writes every row. Callers that already hold prepared
 * values can call showContent directly.
 */
package com.cyratix.fishing.widget.wo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.ApprovalClose
import com.cyratix.fishing.databinding.CustomWoApprovalCloseBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.wo.getApprovalString

class WOApprovalCloseView : LinearLayout {

    /**
     * The constructor inflates the layout into this view before binding, so bind(this) finds the
     * child rows already attached.
     */
    val mBinding: CustomWoApprovalCloseBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.custom_wo_approval_close, this, true)
        mBinding = CustomWoApprovalCloseBinding.bind(this)
    }

    /**
     * A null info or null form_data reaches every field as null through the safe calls. The result
     * row still gets whatever getApprovalString returns for a null status.
     */
    fun bindContent(info: ApprovalClose?) {
        val form_data = info?.form_data
        mBinding.customResult.setValue(getApprovalString(info?.status))
        mBinding.customTime.setValue(defString(info?.audit_date))
        mBinding.customPeople.setValue(defString(info?.apply_user))
        mBinding.customApplyTime.setValue(defString(info?.apply_date))
        mBinding.customReason.setValue(defString(form_data?.applicationDescription))
        mBinding.customImg.initImage(defString(form_data?.applyFiles, "[]"));

        val data = ContentData(
            result = getApprovalString(info?.status),
            date = info?.audit_date,
            applyPeople = info?.apply_user,
            applyDate = info?.apply_date,
            reason = form_data?.applicationDescription,
            attachment = form_data?.applyFiles,
        )
        showContent(data)
    }

    fun showContent(content: ContentData) {
        mBinding.customResult.setValue(content.result)
        mBinding.customTime.setValue(defString(content.date))
        mBinding.customPeople.setValue(defString(content.applyPeople))
        mBinding.customApplyTime.setValue(defString(content.applyDate))
        mBinding.customReason.setValue(defString(content.reason))
        // The attachment comes as a single string. Unlike the plain text rows, defString gets "[]"
        // as its second argument here before the value reaches initImage.
        mBinding.customImg.initImage(defString(content.attachment, "[]"));
    }

    class ContentData(
        val result: String,
        val date: String?,
        val applyPeople: String?,
        val applyDate: String?,
        val reason: String?,
        val attachment: String?,
    )
}
