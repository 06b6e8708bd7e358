/*
 * Holds nullable bonus and income amounts plus start and end dates kept as strings.
 */
package com.cyratix.fishing.bean.result.award

import java.io.Serializable

data class AwardCardInfo(
    val currentGridResidueBonus :Double?,// 当前网格可申请奖金
    val endDate :String?,
    val incomeMoney :Double?,// 收入
    val startDate :String?,
): Serializable
