/*
 * Holds menu codes for the PDA client as plain string constants with no logic, grouped by the home
 * page section they belong to.
 */
package com.cyratix.fishing.helper.const_

/**
 * PDA端菜单编号
 */

object MenuCode {
    // 主页-工单
    const val MAIN_WYGD = "oulawygd"
    const val MAIN_JX = "oulagjx"
    // 主页-首页
    const val MAIN_HOME = "ly-sy"
    const val MAIN_HOME_XZ = "lyxz"
    // 手机建单
    const val LYLSGD = "lylsgd"
    // 设备巡检，池子巡检，调度任务
    const val MAIN_FGD = "oulakfgd"
    const val MAIN_POOL = "lygd-jdc"
    const val MAIN_SCHEDULING = "lygd-ddt"
    // 主页-履约积分，工单列表，绩效考核，物业工单(网格管家)
    const val MAIN_MY = "ly-wd"
    const val MAIN_GDLB = "oulagdlb"
    const val MAIN_PERFORM = "oulayj"
    const val MAIN_GRID = "oulawg"
}
