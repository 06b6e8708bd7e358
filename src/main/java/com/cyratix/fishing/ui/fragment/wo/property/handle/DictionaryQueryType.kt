package com.cyratix.fishing.ui.fragment.wo.property.handle

/**
 * Dictionary keys sent to loadSpecialCategory; [type] is the dictionary code on the server.
 */
enum class DictionaryQueryType(val type: String) {
    SPECIAL_CATEGORY("special_category"),                                           // 专业类别
    RECTIFICATION_UNQUALIFIED_ORDER_LINE("rectification_unqualified_order_line"),   // 整改/供方专业条线
    RECTIFICATION_UNQUALIFIED_LEVEL("rectification_unqualified_level"),             // 不合格等级
    UNQUALIFIED_HANDLE_STATUS("unqualified_handle_status"),                         // 不合格单状态
    CONTRACT_TYPE("contract_type"),                                                 // 合同类型
    PUNISH_MENT("punishment"),                                                      // 处罚方式
    SUPPLIER_DEDUCTMARKS("supplier_deductmarks"),                                   // 供方扣分
    COMPLAIN_PROPERTY("complain_property"),                                         // 投诉性质
    COMPLAIN_STATUS("complain_status"),                                             // 投诉工单状态
    INQUIRY_TYPE("inquiry_type"),                                                   // 问询类型
    INQUIRY_STATUS("inquiry_status"),                                               // 问询工单状态
}
