/*
 * Supplies the coverage variant of BaseAwardCoverReuseFragment: quota key "cvrg", coverPercent and
 * coverNumber from AwardCoverReuseInfo, and a next-step text whose needed count defaults to 0.
 */
package com.cyratix.fishing.ui.fragment.perform.award

import com.cyratix.fishing.bean.result.award.AwardCoverReuseInfo

/**覆盖率*/
class AwardCoverRateFragment : BaseAwardCoverReuseFragment() {
    override val quotaType = "cvrg"
    override fun actionDes(info: AwardCoverReuseInfo?) = "覆盖${info?.nextNeedCount?.toInt() ?: 0}户"
    override fun getPercent(info: AwardCoverReuseInfo?): Double? {
        return info?.coverPercent
    }

    override fun getNum(info: AwardCoverReuseInfo?): Int? {
        return info?.coverNumber
    }
}
