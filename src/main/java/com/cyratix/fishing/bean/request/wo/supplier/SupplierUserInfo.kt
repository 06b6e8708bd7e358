package com.cyratix.fishing.bean.request.wo.supplier

/**
 * A supplier.
 */
data class SupplierUserInfo(
    val supplierCodeId: String = "",
    val supplierName: String = ""
)
