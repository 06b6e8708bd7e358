package com.cyratix.fishing.bean.result.wo

/**
 * A new customer complaint: images (JSON list), building, category, staff complained about,
 * content, project, house, complainant, way, type (0 service, 1 staff), urgency and source.
 */
class ComplainSubmitDetail(
    val F_ts_attachment: String,
    val building_name: String,
    val building_id: String,
    val F_ts_cate: String?,
    val F_ts_cate_cc: String?,
    val F_ts_cate_cc_id: String?,
    val F_ts_cate_id: String?,
    val complain_employee: String?,
    val complain_employee_id: String?,
    val F_ts_content: String,
    val project_name: String,
    val project_id: String,
    val house_code: String,
    val house_id: String,
    val F_ts_mobile: String,
    val F_ts_user: String,
    val F_ts_way: String?,
    val F_ts_way_id: String?,
    val F_ts_type: String,
    val is_urgent: String,
    val F_ts_source: String
)
