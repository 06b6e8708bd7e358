/*
 * Route paths for work-order screens, each with its Chinese label, plus two lookup tables that
 * chain together. M_WO_MAP turns a handling route into a workflow flow key, and M_APPROVE_MAP
 * turns that flow key into the route used to approve it. For example, PATROL_SIGNIN gives
 * "zyxcgd", which gives APPROVE_APPROVEDEAL. A route missing from the first table, or a flow key
 * missing from the second, yields null from the map lookup.
 */
package com.cyratix.fishing.helper.logicExt.router

object WORedirectAdapter {
    const val PATROL = "/patrolOrderDeal"                           // 巡查工单
    const val PATROL_SIGNIN = "/patrolOrderSignInDeal"              // 巡查工单签到
    const val POINT_CHECK = "/pointCheckDetail"                     // 报修点检工单
    const val REGULAR = "/planOrderDeal"                            // 报修定期工单
    const val RECTIFY = "/rectifyOrderDeal"                         // 整改工单
    /**
     * TRANSFER_ORDER and DISPATCH_ORDER have no entry in M_WO_MAP, so looking either of them up
     * there returns null.
     */
    const val TRANSFER_ORDER = "/transfer"                          // 调岗工单
    const val DISPATCH_ORDER = "/dispatch"                          // 派工
    const val DISPATCH = "/dispatchlistOrderDeal"                   // 派工清单
    const val UNQUALIFIED = "/unqualifiedOrderDeal"                 // 不合格工单
    const val SUPPLIER_UNQUALIFIED = "/supplierUnqualifiedOrderDeal"// 供应商不合格工单
    const val QUALITY = "/qualityOrderDeal"                         // 质检
    const val CUSTOMER_INQUIRY = "/inquiryOrderDeal"                // 客户询价
    const val CUSTOMER_REPAIR = "/repairOrderDeal"                  // 客户报修
    const val CUSTOMER_COMPLAIN = "/complaintOrderDeal"             // 客户投诉
    const val APPROVE_APPROVEDEAL = "/approveDeal"                  // 工单审批
    const val APPROVE_DISPATCH = "/dispatchlistOrderWorkflow"       // 派工工单审批
    /**
     * Holds the same path string as APPROVE_DISPATCH, so the two cannot be told apart by value.
     */
    const val APPROVE_CUSTOMER_INQUIRY = "/dispatchlistOrderWorkflow" // 客户询价工单审批

    /**
     * Several routes share one flow key: PATROL and PATROL_SIGNIN both map to "zyxcgd", so the key
     * alone cannot tell which of the two routes it came from. RECTIFY, UNQUALIFIED,
     * SUPPLIER_UNQUALIFIED, POINT_CHECK and QUALITY get flow keys that M_APPROVE_MAP does not
     * list.
     */
    val M_WO_MAP: Map<String, String> = mapOf(
        DISPATCH to "zypgdlc",                                          //派工清单
        CUSTOMER_INQUIRY to "customer_enquiry_flow",                    //客户询价
        CUSTOMER_REPAIR to "customer_repair_flow",                      //客户报修
        CUSTOMER_COMPLAIN to "customer_complain_flow",                  //客户投诉
        REGULAR to "zyjhgd",                                            //报修定期工单
        RECTIFY to "unqualified_rectification_flow",                    //整改
        UNQUALIFIED to "unqualified_handle_flow",                       //不合格
        SUPPLIER_UNQUALIFIED to "supplier_disqualification_flow",       //供应商不合格
        POINT_CHECK to "wo_property_sbdj",                              //报修点检工单
        QUALITY to "pzjcgd",                                            //质检
        PATROL_SIGNIN to "zyxcgd",                                      //巡查工单签到
        PATROL to "zyxcgd"                                              //巡查工单
    )

    /**
     * Keyed by flow key: each of these flows is approved on APPROVE_APPROVEDEAL.
     */
    val M_APPROVE_MAP: Map<String, String> = mapOf(
        "zypgdlc" to APPROVE_APPROVEDEAL,                       //派工清单
        "zyjhgd" to APPROVE_APPROVEDEAL,                        //报修定期工单
        "zyxcgd" to APPROVE_APPROVEDEAL,                        //巡查工单
        "customer_enquiry_flow" to APPROVE_APPROVEDEAL,         //客户询价
        "customer_repair_flow" to APPROVE_APPROVEDEAL,          //客户报修
        "customer_complain_flow" to APPROVE_APPROVEDEAL         //客户投诉
    )
}
