package com.cyratix.fishing.helper.const_

/**
 * Paths of the mini-program pages that shares open.
 */
object MpShareUrl {

    /** 周期满意度评价页 */
    private const val PATH_PERIOD_EVALUATE = "pages/evaluate/periodEvaluate"

    /**
     * WeCom opens mini-program pages only by their ".html" path; WeChat takes the bare path.
     */
    fun getWWSuffix(isWW: Boolean): String = if (isWW) ".html" else ""

    /** The period evaluation page for one detail, on WeCom when isWW. */
    fun getPeriodEvaluate(isWW: Boolean, id: String, planId: String, versionId: String): String =
        PATH_PERIOD_EVALUATE + getWWSuffix(isWW) + "?id=" + id + "&planId=" + planId + "&versionId=" + versionId
}
