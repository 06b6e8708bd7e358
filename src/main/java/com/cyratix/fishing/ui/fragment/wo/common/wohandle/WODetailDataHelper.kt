package com.cyratix.fishing.ui.fragment.wo.common.wohandle

import com.cyratix.fishing.helper.ext.getFiledValue

object WODetailDataHelper {

    /**
     * Reads the org id from the detail object; the field holding it depends on the flow.
     */
    fun getDetailOrgId(resource: String, detail: Any): String {
        // Resources not listed here, including an empty string, fall back to the F_DIVIDE_ID
        // field.
        val key = when (resource) {
            "customer_repair_flow" -> "u_project_id"
            "customer_complain_flow" -> "u_city_area_id"
            "customer_enquiry_flow" -> "u_city_area_id"
            else -> "F_DIVIDE_ID"
        }
        return try {
            // A null value, a non-String value or any exception while reading the field all yield
            // "", so callers never see an exception.
            detail.getFiledValue<Any?>(key) as String? ?: ""
        } catch (e: Exception) {
            ""
        }
    }




}
