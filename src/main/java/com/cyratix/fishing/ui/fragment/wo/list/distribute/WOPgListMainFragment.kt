/*
 * Main tab host for dispatch orders; the shared tabbed base builds its tabs from this list
 * fragment class and title.
 */
package com.cyratix.fishing.ui.fragment.wo.list.distribute

import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

class WOPgListMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOPgListFragment::class.java
    override fun getTitle(): String = "派工单"
}
