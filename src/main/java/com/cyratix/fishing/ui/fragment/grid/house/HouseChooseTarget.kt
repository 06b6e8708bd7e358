package com.cyratix.fishing.ui.fragment.grid.house

import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment
import com.cyratix.fishing.ui.fragment.grid.customer.CustomerManageFragment
import com.cyratix.fishing.ui.fragment.grid.pay.GridTmpChargeFragment
import com.cyratix.fishing.ui.fragment.grid.visit.CustomerVisitFragment

/**
 * What the house chooser opens once a house is picked: its "data" argument maps to the page
 * shown over it.
 */
object HouseChooseTarget {

    /** 临时缴费 **/
    const val PAY_TEMP = "pay_temp"

    /** 住户管理 **/
    const val CUSTOMER_MANAGE = "customer_manage"

    /** 新增拜访 **/
    const val VISIT = "visit"

    val M_TARGET: Map<String, Class<out BaseHouseChooseBackFragment<*>>> = mapOf(
        PAY_TEMP to GridTmpChargeFragment::class.java,
        CUSTOMER_MANAGE to CustomerManageFragment::class.java,
        VISIT to CustomerVisitFragment::class.java,
    )
}
