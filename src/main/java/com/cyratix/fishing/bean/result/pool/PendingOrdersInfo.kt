/*
 * Holds one pending-order row whose orderType text selects its list item view type.
 */
package com.cyratix.fishing.bean.result.pool

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class PendingOrdersInfo(val buildingName:String?,val projectName:String?,var orderType:String?,var isCheck:Boolean = false) : Serializable,MultiItemEntity {
    /**
     * An exact string match picks 2 or 1, and null or any other text gives 0.
     */
    override val itemType: Int
        get() {
           return if (orderType == "计划工单") {
               2
           }else if (orderType == "巡查工单"){
               1
           }else
               0
        }

}
