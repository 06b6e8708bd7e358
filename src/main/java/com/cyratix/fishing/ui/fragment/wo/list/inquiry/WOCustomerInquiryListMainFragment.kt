package com.cyratix.fishing.ui.fragment.wo.list.inquiry

import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

/**
 * Main tab host for customer enquiries; the shared tabbed base builds its tabs from this list
 * fragment class and title.
 */
class WOCustomerInquiryListMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOCustomerInquiryListFragment::class.java
    override fun getTitle(): String = "客户问询"
}
