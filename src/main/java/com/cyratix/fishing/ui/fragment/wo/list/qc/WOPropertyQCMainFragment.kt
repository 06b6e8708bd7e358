package com.cyratix.fishing.ui.fragment.wo.list.qc

import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

/**
 * Main tab host for quality-check orders; the shared tabbed base builds its tabs from this list
 * fragment class and title.
 */
class WOPropertyQCMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOPropertyQCListFragment::class.java
    override fun getTitle(): String = "品质检查"
}
