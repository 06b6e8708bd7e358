/*
 * Serializable record of one billing item's payment fields, where isValidState judges the item
 * from two string fields alone, the collection state and the review status.
 */
package com.cyratix.fishing.bean.result.pay

import java.io.Serializable

/**
 * Only amountCost, costMonth, costYear, id and itemId are non-null.
 */
data class PayProjectInfo(
    val amountCost: Double,
    val CollectionState: String?,
    val CollectionStateTip: String?,
    val costMonth: String,
    val CostPeriod: String?,
    val costYear: String,
    val id: String,
    val itemId: String,
    val itemName: String?,
    val LateFee: Double?,
    val RecordMessgae: RecordMessgae?,
    val RecordMessgaeTip: Any?,
    val ReviewStatus: String?,
    val ReviewStatusTip: String?,
    val isYuCeFree: String?,
    val receivedCost: Double?,
    val tickAll: Boolean?
): Serializable{
    // 未收款且审核状态不是 Pending 时才有效
    fun isValidState(): Boolean{
        // Both fields are nullable, so a null value passes its check; e.g. CollectionState null
        // with ReviewStatus "Approved" returns true.
        return this.CollectionState != "HaveCollection" && this.ReviewStatus != "Pending"
    }
}
