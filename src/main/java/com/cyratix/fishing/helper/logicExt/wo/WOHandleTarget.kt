/*
 * Defines the process keys that identify work-order flows. M_TARGET maps each key to a
 * WORedirectType saying how its detail is opened: a native fragment, or WebFragment with type 1 (a
 * web page at a fixed WebCommonUrl) or type 2 (a uni mini app given by path and appId).
 * UniParamProcessor.handUrl switches on the same keys, compared against TransProcInfo.procKey, to
 * build the query string for the opened page. A key absent from M_TARGET yields null on lookup.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.helper.const_.WebCommonUrl
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.fishing.ui.fragment.wo.list.complain.WOPgCompanyComplainDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.complain.WOPgComplainDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.inquiry.WOInquiryDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.proposal.WoProposalDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.regular.WoPropertyRegularDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.repair.WOCustomerRepairDetailFragment
import com.cyratix.fishing.ui.fragment.wo.property.distribute.WOPropertyDistributeInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.dj.WOPropertyDjInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.handle.detail.UnqualifiedHandleDetailFragment
import com.cyratix.fishing.ui.fragment.wo.property.op.WOPropertyOPInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.qc.WOPropertyQCInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.rectify.detail.RecitifyDetailInfoFragment
import com.cyratix.fishing.ui.fragment.wo.property.supplier.detail.UnqualifiedSupplierDetailInfoFragment
import com.property.unilibrary.conts.UniConstant

/**
 * M_TARGET is built when the object is first accessed, so the UniConstant paths and appIds are
 * read once at that point and not on each lookup.
 */
object WOHandleTarget {
    /**
     * Opens a uni mini app page, and handUrl adds procInstId, taskId and isEditMode=true for it.
     */
    const val WO_INSPECTION_ORDER = "inspect_check_flow"

    //物业
    const val WO_PROPERTY_PGD = "zypgdlc"                           //物业派工单
    /**
     * CLD and ZGD open native fragments, yet handUrl still lists them with an empty suffix.
     */
    const val WO_PROPERTY_CLD = "unqualified_handle_flow"           //不合格处理单
    const val WO_PROPERTY_ZGD = "unqualified_rectification_flow"    //整改单
    const val WO_PROPERTY_DQGZ = "zyjhgd"                           //定期工作工单
    const val WO_PROPERTY_ZXXG = "zyxcgd"
    /**
     * WO_PROPERTY_CY has no M_TARGET entry, so a lookup by it returns null.
     */
    const val WO_PROPERTY_CY = "wo_property_cy"
    const val WO_PROPERTY_PZJC = "pzjcgd"
    const val WO_PROPERTY_GFBHG = "supplier_disqualification_flow"  //供方不合格单
    const val WO_PROPERTY_SBDJ = "wo_property_sbdj"                 //设备点检

    //顾客
    const val WO_CUSTOMER_ZZFU = "va_service_flow"                  //顾客增值服务
    /**
     * DJ, YS and KZFXC open WebFragment type 1 pages; handUrl adds no query for them, so each page
     * opens at its WebCommonUrl value unchanged.
     */
    const val WO_CUSTOMER_DJ = "zxglnew"
    const val WO_CUSTOMER_QYTS = "customer_company_complain_flow"
    const val WO_CUSTOMER_TS = "customer_complain_flow"             //顾客投诉
    const val WO_CUSTOMER_BX = "customer_repair_flow"               //顾客报修
    const val WO_CUSTOMER_WX = "customer_enquiry_flow"              //顾客咨询
    const val WO_CUSTOMER_JY = "wo_customer_jy"                     //顾客建议
    const val WO_CUSTOMER_KZFXC = "kzfxcgd"
    const val WO_CUSTOMER_YS = "zxyslc"
    /**
     * WO_CUSTOMER_DHSB also has no M_TARGET entry, though handUrl has an empty-suffix branch for
     * it.
     */
    const val WO_CUSTOMER_DHSB = "wo_customer_dhsb"
    /**
     * Shares the getCallmoduleAppId appId with WO_EMINDER_WORK_ORDER and WO_INSPECTION_ORDER; the
     * three differ only by path and by the query handUrl builds.
     */
    const val WO_CUSTOMER_ZGD_NEW = "ext_inspect_unqualified_flow"

    /**
     * Mini app target whose query from handUrl passes oid as id and procInstId as url.
     */
    const val WO_EMINDER_WORK_ORDER = "eminder_work_order"          //催办工单


    // type 1: web page by url, type 2: uni mini app by path and appId
    val M_TARGET = mapOf(
        WO_PROPERTY_PGD to WORedirectType(WOPropertyDistributeInfoFragment::class.java),
        WO_PROPERTY_CLD to WORedirectType(UnqualifiedHandleDetailFragment::class.java),
        WO_PROPERTY_ZGD to WORedirectType(RecitifyDetailInfoFragment::class.java),
        WO_PROPERTY_GFBHG to WORedirectType(UnqualifiedSupplierDetailInfoFragment::class.java),
        WO_CUSTOMER_TS to WORedirectType(WOPgComplainDetailFragment::class.java),
        WO_CUSTOMER_QYTS to WORedirectType(WOPgCompanyComplainDetailFragment::class.java),
        WO_CUSTOMER_WX to WORedirectType(WOInquiryDetailFragment::class.java),
        WO_CUSTOMER_BX to WORedirectType(WOCustomerRepairDetailFragment::class.java),
        WO_PROPERTY_PZJC to WORedirectType(WOPropertyQCInfoFragment::class.java),
        WO_PROPERTY_SBDJ to WORedirectType(WOPropertyDjInfoFragment::class.java),
        WO_PROPERTY_ZXXG to WORedirectType(WOPropertyOPInfoFragment::class.java),
        WO_PROPERTY_DQGZ to WORedirectType(WoPropertyRegularDetailFragment::class.java),
        WO_CUSTOMER_JY to WORedirectType(WoProposalDetailFragment::class.java),
        WO_CUSTOMER_DJ to WORedirectType(WebFragment::class.java, 1,
            WebCommonUrl.URL_FURNISH_REGISTER_EDIT),
        WO_CUSTOMER_YS to WORedirectType(WebFragment::class.java, 1,
            WebCommonUrl.URL_FURNISH_ACCEPT_EDIT),
        WO_CUSTOMER_KZFXC to WORedirectType(WebFragment::class.java, 1,
            WebCommonUrl.URL_PATROL_EMPTY_DETAIL),
        WO_CUSTOMER_ZZFU to WORedirectType(WebFragment::class.java, 2,
            UniConstant.getAddedDetailsPath(), UniConstant.getAddedDetailsAppId()),
        WO_EMINDER_WORK_ORDER to WORedirectType(WebFragment::class.java, 2,
            UniConstant.getCallDetailsPath(), UniConstant.getCallmoduleAppId()),
        WO_CUSTOMER_ZGD_NEW to WORedirectType(WebFragment::class.java, 2,
            UniConstant.getZgdDetailsPath(), UniConstant.getCallmoduleAppId()),
        WO_INSPECTION_ORDER to WORedirectType(WebFragment::class.java, 2,
            UniConstant.getJcgdDetailsPath(), UniConstant.getCallmoduleAppId()),
    )
}
