package com.cyratix.fishing.bean.request.wo.supplier.bechecked

/**
 * An item of a supplier contract that can be checked.
 */
data class SupplierBeCheckedInfo(
    val id: String = "",
    val name: String = ""
)
