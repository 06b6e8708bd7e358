package com.cyratix.fishing.bean.result.wo

/**
 * A new company (B-side) complaint. original_id and is_resubmit are set when the complaint is
 * submitted again from an approval.
 */
class CompanyComplainSubmitDetail(
    val f_ts_attachment: String,
    val f_ts_content: String,
    val anonymous: String,
    val b_customer: String,
    val b_customer_id: String,
    val customer_classification_id: String,
    val customer_classification_name: String,
    val f_ts_mobile: String,
    val b_customer_dept: String,
    val f_ts_user: String,
    val f_ts_cate: String,
    val b_complain_way: String,
    val b_complain_way_name: String,
    val b_region_id: String,
    val b_region: String,
    val b_projects_id: String?,
    val b_projects: String?,
    val b_complain_type: String,
    val b_complain_type_name: String,
    val complain_employee: String?,
    val complain_employee_id: String?,
    val b_complain_category: String?,
    val b_complain_category_name: String?,
    val is_urgent: String,
    val assign_grab_user: String,
    val assign_grab_user_id: String,
    val original_id: String?,
    val remark: String,
    val is_resubmit: String
)
