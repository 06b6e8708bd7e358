package com.cyratix.fishing.ui.fragment.wo.list.supplier

import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

/**
 * The tabbed 供方不合格单 list screen, where each tab page is a WOPropertySupplierListFragment under a
 * fixed title.
 */
class WOPropertySupplierMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOPropertySupplierListFragment::class.java
    override fun getTitle(): String = "供方不合格单"
}
