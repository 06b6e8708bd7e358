/*
 * Builds the tab lists for three modes of secondary work-order lists and sets each tab fragment's
 * type argument. A buildModeNTab call gives one TabInfo per title, all sharing the same fragment
 * class. The matching handleModeNFragment turns a tab position into an int stored under the "data"
 * key, so title order and position mapping must stay in step.
 */
package com.cyratix.fishing.helper.const_

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.tab.TabInfo

/**
 * 用于二级列表的分页编号
 */

object WOListTabType {
    /**
     * Values overlap across modes: TYPE_TODO and TYPE_FLOW are both 1, and TYPE_MY and TYPE_FLOWED
     * are both 2.
     */
    const val TYPE_MY = 2
    const val TYPE_TODO = 1
    const val TYPE_FLOW = 1
    const val TYPE_FLOWED = 2
    const val TYPE_COMPLETE = 3
    const val TYPE_INFORM = 4

    private val TAB_TITLE_LIST1 = listOf(
        R.string.wo_list_m1_tab1,
        R.string.wo_list_m1_tab2,
        R.string.wo_list_m1_tab3
    )
    private val TAB_TITLE_LIST2 = listOf(
        R.string.wo_list_m2_tab1,
        R.string.wo_list_m2_tab2
    )
    private val TAB_TITLE_LIST3 = listOf(
        R.string.wo_list_m1_tab1,
        R.string.wo_list_m1_tab2,
        R.string.wo_list_m1_tab3,
        R.string.wo_list_m1_tab4
    )

    /**
     * 构建指定fragment的tab集合
     */
    fun buildMode1Tab(context: Context, clazz: Class<out Fragment>) =
        TAB_TITLE_LIST1.map {
            TabInfo(context.getString(it), clazz)
        }

    /**
     * 处理Fragment携带的参数
     */
    fun handleMode1Fragment(fragment: Fragment, position: Int) {
        // Position 0, or any unlisted position such as 5, falls back to TYPE_TODO (1).
        when (position) {
            1 -> TYPE_FLOWED
            2 -> TYPE_COMPLETE
            else -> TYPE_TODO
        }.let {
            // Assigning a new bundle replaces any arguments the fragment already had.
            fragment.arguments = bundleOf("data" to it)
        }
    }

    fun buildMode2Tab(context: Context, clazz: Class<out Fragment>) =
        TAB_TITLE_LIST2.map {
            TabInfo(context.getString(it), clazz)
        }

    fun buildMode3Tab(context: Context, clazz: Class<out Fragment>) =
        TAB_TITLE_LIST3.map {
            TabInfo(context.getString(it), clazz)
        }

    fun handleMode2Fragment(fragment: Fragment, position: Int) {
        when (position) {
            1 -> TYPE_MY
            else -> TYPE_FLOW
        }.let {
            fragment.arguments = bundleOf("data" to it)
        }
    }

    fun handleMode3Fragment(fragment: Fragment, position: Int) {
        when (position) {
            1 -> TYPE_FLOWED
            2 -> TYPE_COMPLETE
            // Only mode 3 sends TYPE_INFORM, for its fourth tab at position 3.
            3 -> TYPE_INFORM
            else -> TYPE_TODO
        }.let {
            fragment.arguments = bundleOf("data" to it)
        }
    }
}
