/*
 * Basic-info tab of the customer detail: layoutInit sets the card title, then hands over to the
 * base class. createRows lists the rows in display order, each with a label and a field name.
 * Dividers split personal, contact and identity fields.
 */
package com.cyratix.fishing.ui.fragment.grid.customer

import android.os.Bundle
import android.view.LayoutInflater
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.biz.CustomerDetailTitleView

/**
 * 基本信息 tab of the customer detail: the owner record of the "uid" argument, one row per field.
 */
class CustomerInfoFragment : ACustomerInfoFragment() {

    override fun layoutInit(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        // The safe calls make this a no-op when the view or the title card is absent; the title is
        // set before the base layout work runs.
        view?.findViewById<CustomerDetailTitleView>(R.id.card_title)?.setTitle("基本信息")
        super.layoutInit(inflater, savedInstanceState)
    }

    /**
     * List order is display order, and each newRowDivider starts a new group.
     */
    override fun createRows(): List<Row> = listOf(
        newRow("姓名", "name", -1),
        newRow("手机号码", "cellphone", -1),
        newRow("出生日期", "birthdate", -1),
        newRowDivider(),
        newRow("固定电话", "telephone", -1),
        newRow("微信", "wechat", -1),
        newRow("QQ", "qq", -1),
        newRow("邮箱", "email", -1),
        newRowDivider(),
        newRow("证件号码", "credentialsNo", -1),
        newRow("籍贯", "homeTown", -1),
        newRow("户籍所在地", "householdLocation", -1),
        newRow("通讯地址", "commAddress", -1),
    )
}
