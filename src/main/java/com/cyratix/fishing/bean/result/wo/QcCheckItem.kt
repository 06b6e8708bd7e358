package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * id_ : 6195d4f0-c9d7-11ec-a0e4-366079ba8180
 * form_data_rev_ : 2
 * proc_inst_id_ : 617e0f98-c9d7-11ec-a0e4-366079ba8180
 * ref_id_ : 6195bb00-c9d7-11ec-a0e4-366079ba8180
 * F_check_content : 	管座安裝或對正
 * F_check_code : FB
 * F_check_method : 卡尺
 * F_check_request : Vp_檢驗要求001
 * F_check_result :
 * F_form_data_rev_ : 1
 * F_line_code : H1
 * F_line_name : 前段管線
 * F_type_code : C-i
 * F_type_name : 新製
 */
data class QcCheckItem(
    val F_check_code: String?,
    val F_check_content: String?,
    val F_check_method: String?,
    val F_check_request: String?,
    val F_check_result: String?,
    val F_form_data_rev_: Int?,
    val F_line_code: String?,
    val F_line_name: String?,
    val F_type_code: String?,
    val F_type_name: String?,
    val form_data_rev_: Int?,
    val id_: String?,
    val proc_inst_id_: String?,
    val ref_id_: String?
) : Serializable
