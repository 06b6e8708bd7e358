/*
 * Holds one patrol point record with every field nullable, and turns its coded line, sign type and
 * photo flag into display labels.
 */
package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * Serializable, so a whole record can be passed as one value; mac, major and minor are untyped and
 * never read here.
 */
data class PatrolPointInfo(
  val createId: String?,
  val createTime: String?,
  val id: String?,
  val isDelete: Int?,
  val isEnable: Int?,
  val isPhoto: Int?,
  val line: String?,
  val location: String?,
  val mac: Any?,
  val major: Any?,
  val massId: String?,
  val massName: String?,
  val minor: Any?,
  val patrolPointCode: String?,
  val patrolPointName: String?,
  val picExampleUrl: String?,
  val projectId: String?,
  val projectName: String?,
  val remark: String?,
  val signType: Int?,
  val updateId: String?,
  val updateTime: String?
) : Serializable {
  fun getLineName(): String {
    // Matches the exact key; null or an unlisted key falls to the last branch.
    return when(line) {
      "order_classification" -> "秩序"
      "customer_quality_classification" -> "品质"
      "engineering_classification" -> "工程"
      "customer_synthesize_classification" -> "综合"
      "environmental_bj_classification" -> "保洁"
      "environmental_lh_classification" -> "园艺"
      "customer_service_classification" -> "客服"
      else -> "未知"
    }
  }

  fun getSignTypeName(): String {
    // Codes 1 to 4 each have a label; null or other numbers give the fallback.
    return when(signType) {
      1 -> "二维码"
      2 -> "NFC"
      3 -> "不签到"
      4 -> "蓝牙"
      else -> "未知"
    }
  }

  fun getNeedPhoto(): String {
    // Only 0 and 1 are known; null gives the fallback label.
    return when(isPhoto) {
      0 -> "否"
      1 -> "是"
      else -> "未知"
    }
  }
}
