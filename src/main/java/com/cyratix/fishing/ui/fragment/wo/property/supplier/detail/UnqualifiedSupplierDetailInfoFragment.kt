/*
 * Shows the read-only head of a supplier nonconformity order: the title, an all-false action
 * triple and rows mapped from ApprovalDetailInfo for the base fragment to lay out.
 */
package com.cyratix.fishing.ui.fragment.wo.property.supplier.detail

import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.ui.fragment.wo.common.WOFormRow
import com.cyratix.fishing.ui.fragment.wo.property.base.BasePropertyFormInfoFragment

/**
 * 供方不合格单详情; the flow has no delay, close or forward.
 */
class UnqualifiedSupplierDetailInfoFragment : BasePropertyFormInfoFragment() {

    override fun getTitle(): String = "供方不合格单"

    override fun actions(): Triple<Boolean, Boolean, Boolean> = Triple(false, false, false)

    /**
     * Unlike the rectification detail, these rows carry the supplier and the deducted marks in
     * place of the handler, level and deadline.
     */
    override fun buildHeadRows(info: ApprovalDetailInfo): List<WOFormRow> = listOf(
        WOFormRow("单号", info.code),
        WOFormRow("供方", info.supplier_name),
        WOFormRow("检查人", info.check_user_name),
        WOFormRow("专业", info.line_name),
        WOFormRow("不合格描述", info.unqualified_describe),
        WOFormRow("扣分", info.deduct_marks),
        WOFormRow("创建时间", info.create_time),
        WOFormRow.image("附件", info.attachment),
    )
}
