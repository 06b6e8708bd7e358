package com.cyratix.fishing.ui.fragment.wo.list.repair

import java.io.Serializable

/**
 * One level of the repair category tree (报修类别); children are the next level.
 */
class RepairType : Serializable {
    var dataKey: String = ""
    var dataName: String = ""
    var children: List<RepairType>? = null
}
