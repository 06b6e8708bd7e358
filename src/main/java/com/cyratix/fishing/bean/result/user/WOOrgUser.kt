/*
 * Serializable organisation user record whose fields are mostly untyped and nullable; only id is
 * required, and toStaff maps it to a TransStaffInfo.
 */
package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import java.io.Serializable

data class WOOrgUser(
    val account: String?,
    val address: Any?,
    val birthday: Any?,
    val createTime: Any?,
    val education: Any?,
    val email: Any?,
    val entryDate: Any?,
    val from: Any?,
    val fullname: String?,
    val hasSyncToWx: Any?,
    val id: String,
    val idCard: Any?,
    val isDele: Any?,
    val leaveDate: Any?,
    val mobile: String?,
    val notifyType: Any?,
    val password: Any?,
    val pendingCount: Int?,
    val phone: Any?,
    val photo: Any?,
    val sex: Any?,
    val status: Int?,
    val updateTime: Any?,
    val userNumber: Any?,
    val version: Any?,
    val weixin: Any?
) : Serializable {

    fun toStaff(): TransStaffInfo {
        // Passes id with fullname, turning a null fullname into an empty string so TransStaffInfo
        // gets a non-null name.
        return TransStaffInfo(id, fullname?:"")
    }
}
