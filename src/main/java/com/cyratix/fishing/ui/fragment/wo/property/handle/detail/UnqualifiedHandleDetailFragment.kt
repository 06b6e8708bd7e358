/*
 * Read-only detail of an unqualified-handling order: it supplies the title, switches off all three
 * base actions and lists head rows built from the detail's snake_case fields.
 */
package com.cyratix.fishing.ui.fragment.wo.property.handle.detail

import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.ui.fragment.wo.common.WOFormRow
import com.cyratix.fishing.ui.fragment.wo.property.base.BasePropertyFormInfoFragment

/**
 * 不合格处理单详情; the flow has no delay, close or forward.
 */
class UnqualifiedHandleDetailFragment : BasePropertyFormInfoFragment() {

    override fun getTitle(): String = "不合格处理单"

    override fun actions(): Triple<Boolean, Boolean, Boolean> = Triple(false, false, false)

    /**
     * The attachment uses the image row; the other six are plain text rows, shown in this order.
     */
    override fun buildHeadRows(info: ApprovalDetailInfo): List<WOFormRow> = listOf(
        WOFormRow("单号", info.code),
        WOFormRow("检查人", info.check_user_name),
        WOFormRow("被检查人", info.checked_user_name),
        WOFormRow("专业", info.line_name),
        WOFormRow("不合格描述", info.handle_describe),
        WOFormRow("创建时间", info.create_time),
        WOFormRow.image("附件", info.attachment),
    )
}
