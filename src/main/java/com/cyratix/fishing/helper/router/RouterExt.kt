/*
 * Collects route path strings under the LYSmart scheme as compile-time constants, grouped by the
 * workOrder, Home and mine segments.
 */
package com.cyratix.fishing.helper.router

/**
 * As const vals, these strings are inlined at each use.
 */
object RouterExt {

    /**
     * 缓存 看到的缓存
     */
    const val  WORKORDER_CACHE = "LYSmart://workOrder/cache"

    /**
     *流转 工单统计
     */
    const val  TRANSFER_ORDER = "LYSmart://Home/transfer"

    /**
     * 检查人员选择
     */
    const val  PERSONNEL_SELECT = "LYSmart://Home/personnelselect"

    /**
     * 调度 工单合计
     */
    const val  DISPATCH_ORDER = "LYSmart://Home/dispatch"

    /**
     *调度查看
     */
    const val  APPROVE_APPROVEDEAL = "LYSmart://workOrder/approveDetail"
    /**
     * 附件显示页面
     */
    const val FILELIST = "LYSmart://mine/fileList"

}
