/*
 * Main tab host for complaint orders; the shared tabbed base builds its tabs from this list
 * fragment class and title.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

class WOPgListComplainMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOPgListComplainFragment::class.java
    override fun getTitle(): String = "客户投诉"
}
