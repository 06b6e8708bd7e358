package com.cyratix.fishing.bean.result.award

import java.io.Serializable

/**
 *
 * buildingMdmID	String	可空	楼栋mdmID
 * buildingName	String	可空	楼栋名称
 * houseID	String	可空	房间id
 * houseMdmID	String	可空	房间mdmid
 * houseNo	String	可空	房间号
 * num	number	可空
 * arrearsMoney	number	可空	欠款金额
 * bonusDecimal	number	可空	当前次拆分比例
 */
data class AwardBonusTaskInfo (
    val arrearsMoney:Double?,
    val bonusDecimal:Double?,
    val buildingMdmID:String?,
    val buildingName:String?,
    val houseID:String?,
    val houseMdmID:String?,
    val houseNo:String?,
    val num:Int?
): Serializable {

}
