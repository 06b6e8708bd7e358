package com.cyratix.fishing.bean.result.wo

import java.io.Serializable

/**
 * Every property defaults to null, so the class can be built with no arguments and any field may
 * be absent. Because this is a data class, equals and hashCode cover every field, so changing a
 * var field after the object is put in a HashSet or used as a HashMap key makes it unfindable.
 * Java serialization needs every element of sub_repair_materials to be Serializable. With no
 * serialVersionUID declared, changing the fields breaks reading back objects stored before.
 */
data class RepairOrder(
    val bx_build: String? = null, // 楼栋名称
    var assign_grab_user: String? = null, // 设定抢单人name
    var assign_grab_user_id: String? = null, // 设定抢单人id
    val building_name: String? = null,
    val bx_code: String? = null, // 报修单号
    val bx_time: String? = null, // 报修时间
    val c_deadline_timeout: String? = null,
    val grid_name: String? = null,
    val handle_is_paid: String? = null,
    var isrepair: Boolean? = null, // 开始、完结校验   true校验通过  false校验未通过
    @set:JvmName("setEditChanged") var edit: Boolean? = null, // 待确认时编辑过区域、类别、性质或夜间服务
    var pd_remark: String? = null, // 是否正常处理
    val return_score: Int? = null, // 报修工单是否打分
    val state: String? = null, // 报修单状态
    val state_name: String? = null, // 报修单状态名称
    var sub_repair_materials: List<Any?>? = null, // 报修材料
    val anonymous: Int? = null, // 是否是匿名用户（1 表示匿名）
    val bx_appoint_time: String? = null, // 约定上门时间
    val bx_appoint_time_period: String? = null, // 约定上门时间段
    val bx_appoint_time_period_id: String? = null, // 约定上门时间段id
    var bx_area: String? = null, // 区域
    var bx_area_dictionary: String? = null, // 区域
    var bx_area_id: String? = null, // 区域
    val bx_attachment: String? = null, // 报修的图片
    val bx_build_id: String? = null, // 楼栋id
    var bx_cate: String? = null, // 服务分类
    var bx_cate_lv1: String? = null, // 一级分类
    var bx_cate_lv1_id: String? = null, // 一级分类
    var bx_cate_lv2: String? = null, // 二级分类
    var bx_cate_lv2_id: String? = null, // 二级分类
    var bx_cate_lv3: String? = null, // 三级分类
    var bx_cate_lv3_id: String? = null, // 三级分类
    val bx_content: String? = null, // 故障描述
    val bx_dk: String? = null,
    val bx_dk_id: String? = null,
    val bx_house: String? = null, // 楼盘名称
    val bx_house_id: String? = null, // 楼盘id
    val bx_mobile: String? = null, // 联系电话
    var bx_property_ass: String? = null,
    var bx_property_ass_id: String? = null,
    val bx_user: String? = null, // 报修人姓名
    val bx_way: String? = null, // 反馈方式名称
    val bx_way_id: String? = null, // 反馈方式id
    val id_: String? = null, // 工单id
    var isEdit: Boolean? = null, // 可编辑
    var night_service: String? = null,
    var night_service_name: String? = null,
    var joint_processor: String? = null, // 协同处理人部门
    var handle_result: String? = null, // 处理结果
    var handle_man_hour: String? = null, // 总工时
    var handle_attach: String? = null, // 处理结果附件
    val wx_build_id: String? = null,
    val c_deadline_time: String? = null,
    val handle_cont: String? = null,
    // A new repair from the repair form: project (楼盘), house (repairAddress), the three
    // category levels, nature, fee way, place and whether it is a paid service (isCharge "1").
    val projectName: String? = null,
    val projectValue: String? = null,
    val orgName: String? = null,
    val orgValue: String? = null,
    val repairAddressName: String? = null,
    val repairAddressValue: String? = null,
    val firstRepairTypeName: String? = null,
    val firstRepairTypeValue: String? = null,
    val secondRepairTypeName: String? = null,
    val secondRepairTypeValue: String? = null,
    val thirdRepairTypeName: String? = null,
    val thirdRepairTypeValue: String? = null,
    val repairItem: String? = null,
    val linkName: String? = null,
    val linkTel: String? = null,
    val natureName: String? = null,
    val natureValue: String? = null,
    val feeName: String? = null,
    val feeValue: String? = null,
    val placeName: String? = null,
    val placeValue: String? = null,
    val placeKey: String? = null,
    val fileInfos: String? = null,
    val isCharge: String? = null,
) : Serializable
