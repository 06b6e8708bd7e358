package com.cyratix.fishing.helper.bus.event

/**
 * Bundles an id with one TransStaffInfo, plus an optional type string and an optional list.
 */
class StaffSelectEvent constructor(
    val id: String,
    val info: TransStaffInfo,
    val type: String? = null,
    val info2: List<TransStaffInfo>? = null
)
