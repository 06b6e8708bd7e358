/*
 * Read-only detail of a dispatch order: it supplies the title and one head row per
 * ApprovalDetailInfo field, which the base form-info fragment asks for.
 */
package com.cyratix.fishing.ui.fragment.wo.property.distribute

import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.ui.fragment.wo.common.WOFormRow
import com.cyratix.fishing.ui.fragment.wo.property.base.BasePropertyFormInfoFragment

/**
 * 派工单详情
 */
class WOPropertyDistributeInfoFragment : BasePropertyFormInfoFragment() {

    override fun getTitle(): String = "派工单"

    /**
     * Rows appear in list order; F_ATTACHMENT goes through WOFormRow.image rather than the plain
     * constructor.
     */
    override fun buildHeadRows(info: ApprovalDetailInfo): List<WOFormRow> = listOf(
        WOFormRow("工单编号", info.F_ORDER_NO),
        WOFormRow("专业", info.F_TX_NAME),
        WOFormRow("派工内容", info.F_DESC),
        WOFormRow("发起人", info.F_PROC_NAME),
        WOFormRow("发起时间", info.F_CREATE_TIME),
        WOFormRow("要求完成时间", info.F_DEADLINE),
        WOFormRow.image("附件", info.F_ATTACHMENT),
    )
}
