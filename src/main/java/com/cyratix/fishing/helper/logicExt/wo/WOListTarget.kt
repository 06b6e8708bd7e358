/*
 * Defines the icon entries for the property and customer-service work-order history grids, and
 * maps each entry's key to the screen that opens it. It also builds AppletInfo lists from the
 * logged-in user's permission menu tree. A caller takes a key from an IconBean (its third
 * argument) and looks it up in M_TARGET to get a WORedirectType. That result holds either
 * WebFragment with a WebCommonUrl address, or a native list fragment class alone. The menu
 * builders read AppInfo.userAuthInfo on each call, so they reflect whatever permissions are loaded
 * at that moment.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.menu.AppletInfo
import com.cyratix.fishing.bean.biz.menu.IconBean
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.const_.WebCommonUrl
import com.cyratix.fishing.ui.fragment.common.WebFragment
import com.cyratix.fishing.ui.fragment.wo.list.complain.WOPgListComplainMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.distribute.WOPgListMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.ec.WOPropertyECListFragment
import com.cyratix.fishing.ui.fragment.wo.list.handle.WOPropertyHandleMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.inquiry.WOCustomerInquiryListMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.op.WOPropertyOPMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.qc.WOPropertyQCMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.rectify.WOPropertyRectifyMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.regular.WOPropertyRegularMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.repair.WOCustomerRepairListMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.supplier.WOPropertySupplierMainFragment

/**
 * The three collections are built lazily on first read and then reused. In M_TARGET, web-backed
 * entries pass WebFragment, the value 1 and a WebCommonUrl constant. Native entries pass only a
 * fragment class, so the other WORedirectType parameters take their defaults. Every key used in
 * the two icon lists has an M_TARGET entry: 10 property keys and 9 customer keys, 19 in all. An
 * icon added to a list without a matching map entry would make its lookup return null.
 */
object WOListTarget {
    //================================================================================
    // 物业列表
    //================================================================================
    val M_PROPERTY_DATA by lazy { listOf(
        IconBean("定期工作", R.mipmap.ic_wo_history_dqgz, PROPERTY_DQGZ),
        IconBean("派工单", R.mipmap.ic_wo_history_pgd, PROPERTY_PGD),
        IconBean("不合格处理单", R.mipmap.ic_wo_history_cld, PROPERTY_BHGCLD),
        IconBean("不合格整改单", R.mipmap.ic_wo_history_zgd, PROPERTY_BHGZGD),
        IconBean("供方不合格单", R.mipmap.ic_wo_history_gfbhgd, PROPERTY_GFBHGD),
        IconBean("品质检查", R.mipmap.ic_wo_history_pzjc, PROPERTY_PZJC),
        IconBean("设备点检", R.mipmap.ic_wo_history_dj, PROPERTY_SBDJ),
        IconBean("秩序巡更", R.mipmap.ic_wo_history_zxxg, PROPERTY_ZXXG),
        IconBean("空置房巡查", R.mipmap.ic_wo_history_kzfxc, PROPERTY_KZFXC),
        IconBean("装修巡查", R.mipmap.ic_wo_history_zxxc, PROPERTY_ZXXC),
    ) }

    //================================================================================
    // 客服
    //================================================================================
    val M_CUSTOMER_DATA by lazy { listOf(
        IconBean("客户问询", R.mipmap.ic_wo_history_wx, CUSTOMER_WX),
        IconBean("客户报修", R.mipmap.ic_wo_history_bx, CUSTOMER_BX),
        IconBean("客户投诉", R.mipmap.ic_wo_history_khts, CUSTOMER_TS),
        IconBean("动火申报", R.mipmap.ic_wo_history_dhsb, CUSTOMER_DHSB),
        IconBean("访客登记", R.mipmap.ic_wo_history_fkdj, CUSTOMER_FKDJ),
        IconBean("物品放行", R.mipmap.ic_wo_history_wpfx, CUSTOMER_WPFX),
        IconBean("装修登记", R.mipmap.ic_wo_history_zxdj, CUSTOMER_ZXDJ),
        IconBean("装修验收", R.mipmap.ic_wo_history_zxys, CUSTOMER_ZXYS),
        IconBean("违规整改", R.mipmap.ic_wo_history_wgzg, CUSTOMER_WGZG),
    ) }

    //================================================================================
    // 跳转类型定义
    //================================================================================
    val M_TARGET by lazy { mapOf(
        // 物业
        PROPERTY_KZFXC to WORedirectType(WebFragment::class.java, 1, WebCommonUrl.URL_PATROL_EMPTY_LIST),
        PROPERTY_ZXXC to WORedirectType(WebFragment::class.java, 1, WebCommonUrl.URL_FURNISH_PATROL_LIST),

        // 客户服务
        CUSTOMER_DHSB to WORedirectType(WebFragment::class.java, 1, WebCommonUrl.URL_FIRE_APPLY_LIST),
        CUSTOMER_ZXDJ to WORedirectType(WebFragment::class.java, 1, WebCommonUrl.URL_FURNISH_REGISTER_LIST),
        CUSTOMER_ZXYS to WORedirectType(WebFragment::class.java, 1, WebCommonUrl.URL_FURNISH_ACCEPT_LIST),
        CUSTOMER_WGZG to WORedirectType(WebFragment::class.java, 1, WebCommonUrl.URL_FURNISH_RECTIFY_LIST),
        CUSTOMER_FKDJ to WORedirectType(WebFragment::class.java, 1, WebCommonUrl.URL_VISIT_REGISTER_LIST),
        CUSTOMER_WPFX to WORedirectType(WebFragment::class.java, 1, WebCommonUrl.URL_ITEM_RELEASE_LIST),

        // 物业
        PROPERTY_PGD to WORedirectType(WOPgListMainFragment::class.java),
        // 客户服务
        CUSTOMER_TS to WORedirectType(WOPgListComplainMainFragment::class.java),
        CUSTOMER_WX to WORedirectType(WOCustomerInquiryListMainFragment::class.java),
        CUSTOMER_BX to WORedirectType(WOCustomerRepairListMainFragment::class.java),
        // 物业
        PROPERTY_BHGCLD to WORedirectType(WOPropertyHandleMainFragment::class.java),
        PROPERTY_BHGZGD to WORedirectType(WOPropertyRectifyMainFragment::class.java),
        PROPERTY_GFBHGD to WORedirectType(WOPropertySupplierMainFragment::class.java),

        PROPERTY_DQGZ to WORedirectType(WOPropertyRegularMainFragment::class.java),
        PROPERTY_PZJC to WORedirectType(WOPropertyQCMainFragment::class.java),
        PROPERTY_ZXXG to WORedirectType(WOPropertyOPMainFragment::class.java),
        PROPERTY_SBDJ to WORedirectType(WOPropertyECListFragment::class.java),
    ) }

    //================================================================================
    // 客服菜单：ly-sy > oulagjx > oulagdlb > oulakfgd 下的子模块
    //================================================================================
    fun buildCustomerMenu(): List<AppletInfo> {
        // The customer menu sits four levels down: "ly-sy", "oulagjx", "oulagdlb", then
        // "oulakfgd". Each level uses find, which takes the first child with that moduleCode. A
        // null userAuthInfo, a null children list or a missing code turns the rest of the chain
        // null. For example, if "oulagjx" is absent, s1, s2 and s3 are all null.
        val home = AppInfo.userAuthInfo?.appAuthMenuDetailVO?.find { it.moduleCode == "ly-sy" }
        val s1 = home?.children?.find { it.moduleCode == "oulagjx" }
        val s2 = s1?.children?.find { it.moduleCode == "oulagdlb" }
        val s3 = s2?.children?.find { it.moduleCode == "oulakfgd" }

        // Children map one-to-one to AppletInfo in their menu order. Null name, titleIcon, link
        // paths and moduleParam become empty strings, while moduleType and moduleCode pass through
        // unchanged. The seventh argument is always 0. If any level was missing, the elvis returns
        // an empty list, so callers never receive null.
        return s3?.children?.map {
            AppletInfo(
                it.name ?: "",
                it.moduleType,
                it.moduleCode,
                it.titleIcon ?: "",
                it.innerLinkPath ?: "",
                it.outLinkPath ?: "",
                0,
                it.moduleParam ?: "",
            )
        } ?: listOf()
    }

    //================================================================================
    // 物业菜单：ly-wd > lylsgd 下的子模块
    //================================================================================
    fun buildPropertyMenu(): List<AppletInfo> {
        // This is the same first-match lookup as buildCustomerMenu, but only two levels deep:
        // "ly-wd" at the top, then "lylsgd" beneath it.
        val home = AppInfo.userAuthInfo?.appAuthMenuDetailVO?.find { it.moduleCode == "ly-wd" }
        val s1 = home?.children?.find { it.moduleCode == "lylsgd" }

        // The mapping is identical to the one in buildCustomerMenu, including the fixed 0 and the
        // empty-string fallbacks. A change to AppletInfo's constructor has to be made in both
        // builders.
        return s1?.children?.map {
            AppletInfo(
                it.name ?: "",
                it.moduleType,
                it.moduleCode,
                it.titleIcon ?: "",
                it.innerLinkPath ?: "",
                it.outLinkPath ?: "",
                0,
                it.moduleParam ?: "",
            )
        } ?: listOf()
    }

    //================================================================================
    // 物业
    //================================================================================
    private const val PROPERTY_DQGZ = "property_dqgz"               // 定期工作
    /**
     * These keys link the property IconBean entries to M_TARGET. They must stay distinct, because
     * mapOf keeps only the last value when a key repeats, which would silently send one icon to
     * another icon's screen.
     */
    private const val PROPERTY_PGD = "property_pgd"                 // 派工单
    private const val PROPERTY_BHGCLD = "property_bhgcld"           // 不合格处理单
    private const val PROPERTY_BHGZGD = "property_bhgzgd"           // 不合格整改
    private const val PROPERTY_GFBHGD = "property_gfbhgd"           // 供方不合格单
    private const val PROPERTY_PZJC = "property_pzjc"               // 品质检查
    private const val PROPERTY_ZXXG = "property_zxxg"               // 秩序巡更
    private const val PROPERTY_SBDJ = "property_sbdj"               // 设备点检
    private const val PROPERTY_KZFXC = "property_kzfxc"             // 空置房巡查
    private const val PROPERTY_ZXXC = "property_zxxc"        // 装修巡查

    //================================================================================
    // 客户服务
    //================================================================================
    private const val CUSTOMER_WX = "customer_wx"         // 客户问询
    /**
     * These keys link the customer-service IconBean entries to M_TARGET and follow the same
     * uniqueness rule as the property keys.
     */
    private const val CUSTOMER_BX = "customer_bx"         // 客户报修
    private const val CUSTOMER_TS = "customer_ts"         // 客户投诉
    private const val CUSTOMER_DHSB = "customer_dhsb"     // 动火申报
    private const val CUSTOMER_FKDJ = "customer_fkdj"     // 访客登记
    private const val CUSTOMER_WPFX = "customer_wpfx"     // 物品放行
    private const val CUSTOMER_ZXDJ = "customer_zxdj"     // 装修登记
    private const val CUSTOMER_ZXYS = "customer_zxys"     // 装修验收
    private const val CUSTOMER_WGZG = "customer_wgzg"     // 违规整改
}
