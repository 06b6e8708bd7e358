package com.cyratix.fishing.ui.fragment.wo.list.rectify

import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

/**
 * Main tab host for unqualified-rectification orders; the shared tabbed base builds its tabs from
 * this list fragment class and title.
 */
class WOPropertyRectifyMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOPropertyRectifyListFragment::class.java
    override fun getTitle(): String = "不合格整改单"
}
