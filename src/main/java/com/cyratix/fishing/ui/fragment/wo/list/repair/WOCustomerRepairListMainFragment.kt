/*
 * Host screen that supplies the customer repair list fragment class and its title to the shared
 * tab base.
 */
package com.cyratix.fishing.ui.fragment.wo.list.repair

import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

class WOCustomerRepairListMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOCustomerRepairListFragment::class.java
    override fun getTitle(): String = "客户报修"
}
