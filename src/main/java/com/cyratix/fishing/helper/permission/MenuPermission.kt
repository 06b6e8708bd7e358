/*
 * Builds the app's menus from the signed-in user's authorization data held in AppInfo.
 * buildMainMenu turns the top-level module codes into tab descriptors. buildMyMenu turns the
 * children of the ly-wd module into applet entries.
 */
package com.cyratix.fishing.helper.permission

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.const_.MenuCode
import com.cyratix.fishing.helper.ext.NavMapper
import com.cyratix.fishing.ui.fragment.grid.GridMainFragment
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.my.MyMainFragment
import com.cyratix.fishing.ui.fragment.perform.PerformMainFragment
import com.cyratix.fishing.ui.fragment.pool.PoolMainFragment
import com.cyratix.fishing.ui.fragment.scheduling.SchedulingMainFragment

/**
 * Tabs start in the fixed order home, grid, pool, scheduling, perform, my. A tab is kept only if its code is
 * among the user's authorized module codes. Without auth info the list is empty.
 */
fun buildMainMenu(
    rank: Boolean,
): MutableList<NavMapper> {
    // 根据目录动态读取
    val menuButtonList = AppInfo.getUserAuthInfo()?.appAuthMenuDetailVO ?: emptyList()
    // Collected once, so that each tab's check below is a simple membership test on this list.
    val moduleCodeList = menuButtonList.map { it.moduleCode }
    // The fourth argument is the code matched against the user's module codes; grid and perform
    // take MenuCode constants, while the other tabs use literal codes.
    val tabMain1 = NavMapper(
        R.id.tab_home,
        R.drawable.selected_home_tab_main,
        R.string.tab_home,
        "ly-sy",
        HomeMainFragment::class.java,
        true
    )
    val tabGrid = NavMapper(
        R.id.tab_grid,
        R.drawable.selected_home_tab_grid,
        R.string.tab_grid,
        MenuCode.MAIN_GRID,
        GridMainFragment::class.java,
        true
    )
    val tabMain2 = NavMapper(
        R.id.tab_pool,
        R.drawable.selected_home_tab_pool,
        R.string.tab_pool,
        "lygd-jdc",
        PoolMainFragment::class.java,
        true
    )
    val tabMain3 = NavMapper(
        R.id.tab_scheduling,
        R.drawable.selected_home_tab_scheduling,
        R.string.tab_scheduling,
        "lygd-ddt",
        SchedulingMainFragment::class.java,
        true
    )
    val tabPerform = NavMapper(
        R.id.tab_perform,
        R.drawable.selected_home_tab_perform,
        R.string.tab_perform,
        MenuCode.MAIN_PERFORM,
        PerformMainFragment::class.java,
        true
    )
    // Uses the same code ly-wd that buildMyMenu looks up for its children, and is the only tab
    // built with false as the last argument.
    val tabMain4 = NavMapper(
        R.id.tab_my,
        R.drawable.selected_home_tab_my,
        R.string.tab_my,
        "ly-wd",
        MyMainFragment::class.java,
        false
    )
    val result = mutableListOf(
        tabMain1, tabGrid, tabMain2, tabMain3, tabPerform, tabMain4
    )
    // Filters in place and keeps the fixed order; for example, module codes [ly-wd, ly-sy] give
    // home then my, not the order in which the codes came.
    result.removeIf {
        it.menuCode !in moduleCodeList
    }
    return result
}

fun buildMyMenu(): MutableList<AppletInfo> {
    // 根据目录动态读取
    val menuButtonList =
        AppInfo.getUserAuthInfo()?.appAuthMenuDetailVO?.find { it.moduleCode == "ly-wd" }?.children.orEmpty()

    // Null name, icon and link paths become empty strings, while module type and code are passed
    // on unchanged, one applet per child in the same order.
    val appletList = menuButtonList.map {
        AppletInfo(
            it.name.orEmpty(),
            it.moduleType,
            it.moduleCode,
            it.titleIcon.orEmpty(),
            it.innerLinkPath.orEmpty(),
            it.outLinkPath.orEmpty(),
        )
    }.toMutableList()
    return appletList
}
