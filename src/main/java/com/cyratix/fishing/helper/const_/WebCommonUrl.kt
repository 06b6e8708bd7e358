/*
 * Builds H5 page addresses by joining the current host, a fixed prefix and a hash route. Each URL
 * is a getter rather than a stored value, so every read calls HostConfig.getHost() again and
 * follows a host change. getChartUrl inserts its arguments as given, with no encoding, after the #
 * so they sit in the fragment: orgId A1 and startTime T0 give the tail
 * charts/Clustering?orgId=A1&startTime=T0. The three external links at the end are fixed constants
 * and ignore the host.
 */
package com.cyratix.fishing.helper.const_

import com.cyratix.fishing.helper.network.HostConfig

object WebCommonUrl {

    /**
     * No separator is added between host and prefix, so the host string must end with a slash for
     * the result to be a valid path.
     */
    private val URL_PREFIX get() = HostConfig.getHost() + "h5/oula/#/"
    // 消防
    val URL_FIRE_APPLY get() = URL_PREFIX + "dashboard/fire/Add"
    val URL_FIRE_APPLY_LIST get() = URL_PREFIX + "dashboard/fire/List"
    // 访客登记
    val URL_VISIT_REGISTER get() = URL_PREFIX + "dashboard/visit/Add"
    val URL_VISIT_REGISTER_LIST get() = URL_PREFIX + "dashboard/visit/List"
    // 物品放行
    val URL_ITEM_RELEASE get() = URL_PREFIX + "dashboard/things/Add"
    val URL_ITEM_RELEASE_LIST get() = URL_PREFIX + "dashboard/things/List"
    // 装修登记
    val URL_FURNISH_REGISTER get() = URL_PREFIX + "dashboard/renovation/register/Add"
    val URL_FURNISH_REGISTER_EDIT get() = URL_PREFIX + "dashboard/renovation/register/Edit"
    val URL_FURNISH_REGISTER_LIST get() = URL_PREFIX + "dashboard/renovation/register/List"
    // 装修巡检
    val URL_FURNISH_PATROL_LIST get() = URL_PREFIX + "dashboard/renovation/inspect/List"
    // 装修验收
    val URL_FURNISH_ACCEPT get() = URL_PREFIX + "dashboard/renovation/accept/Add"
    val URL_FURNISH_ACCEPT_EDIT get() = URL_PREFIX + "dashboard/renovation/accept/Edit"
    val URL_FURNISH_ACCEPT_LIST get() = URL_PREFIX + "dashboard/renovation/accept/List"
    // 装修整改
    val URL_FURNISH_RECTIFY get() = URL_PREFIX + "dashboard/renovation/rectify/Add"
    val URL_FURNISH_RECTIFY_LIST get() = URL_PREFIX + "dashboard/renovation/rectify/List"
    // 巡检空房
    val URL_PATROL_EMPTY_LIST get() = URL_PREFIX + "dashboard/empty/List"
    // 空房巡检详情
    val URL_PATROL_EMPTY_DETAIL get() = URL_PREFIX + "dashboard/empty/AddMore"
    // 公告列表
    val URL_NOTICE_LIST get() = URL_PREFIX + "dashboard/notion"
    // 修改简介
    val URL_INTRO_EDIT get() = URL_PREFIX + "dashboard/account/EditIntro"

    // 分布详情
    fun getChartUrl(orgId: String, startTime: String) =
        URL_PREFIX + "charts/Clustering?orgId=$orgId&startTime=$startTime"

    // 隐私政策
    const val PRIVACY_URL = "https://portal.example/media/louyu/louyu_privacy.html"

    // 用户协议
    const val USER_AGREEMENT_URL = "https://portal.example/media/louyu/louyu_user_policy.html"

    // 物业激励
    const val EXCITATION_URL = "https://portal.example/h5/uni-ccpg-incentive/#/pages/rule/rule?source=oula"
}
