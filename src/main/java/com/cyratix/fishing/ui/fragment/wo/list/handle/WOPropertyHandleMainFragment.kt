/*
 * Main tab host for unqualified-handling orders; the shared tabbed base builds its tabs from this
 * list fragment class and title.
 */
package com.cyratix.fishing.ui.fragment.wo.list.handle

import androidx.fragment.app.Fragment
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListMainTab1Fragment

class WOPropertyHandleMainFragment : BaseWOListMainTab1Fragment() {
    override fun getListFragmentClazz(): Class<out Fragment> = WOPropertyHandleListFragment::class.java
    override fun getTitle(): String = "不合格处理单"
}
