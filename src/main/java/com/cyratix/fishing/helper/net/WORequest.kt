/*
 * Thin suspending wrappers over the work-order service. Each one forwards its arguments unchanged
 * to the matching call and passes the answer through throwIfNoAuth before returning it. The four
 * dictionary loaders call the same endpoint and differ only in the type string, so each list
 * screen gets its specialty and status filters from one place.
 */
package com.cyratix.fishing.helper.net

import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.wo.CustomerComplainDto
import com.cyratix.fishing.bean.result.wo.WOPgListInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListDto
import com.cyratix.fishing.helper.ext.throwIfNoAuth
import com.cyratix.fishing.helper.network.ServiceFactory

/**
 * Work-order list and filter requests. Each call suspends on the network and throws
 * AppNoAuthException for a 401 answer; any other answer is returned as is.
 */
object WORequest {

    // Dictionary types sent to loadSpecialCategory.
    private const val DICT_RECTIFY_SPEC = "rectify_special"
    /**
     * Status filter for the rectification list; its specialty counterpart is DICT_RECTIFY_SPEC.
     */
    private const val DICT_RECTIFY_STATUS = "rectify_status"
    /**
     * Specialty filter for the customer repair list.
     */
    private const val DICT_REPAIR_SPEC = "repair_special"
    private const val DICT_REPAIR_STATUS = "repair_status"

    //===================================================== 整改单

    suspend fun rectifySpecDictionary(): DictionaryDto =
        ServiceFactory.woApiService.loadSpecialCategory(DICT_RECTIFY_SPEC).throwIfNoAuth()

    /**
     * Same endpoint as rectifySpecDictionary; only the dictionary type sent differs.
     */
    suspend fun rectifyStatusDictionary(): DictionaryDto =
        ServiceFactory.woApiService.loadSpecialCategory(DICT_RECTIFY_STATUS).throwIfNoAuth()

    /**
     * type goes into the "type" query, separating the tabs; page is sent as the JSON body.
     */
    suspend fun propertyRectifyList(type: Int, page: ReqPage): WOPropertyHandleListDto =
        ServiceFactory.woApiService.propertyRectifyList(type, page).throwIfNoAuth()

    //===================================================== 处理单 / 派工单 / 咨询

    suspend fun propertyHandleList(type: Int, page: ReqPage): WOPropertyHandleListDto =
        ServiceFactory.woApiService.propertyHandleList(type, page).throwIfNoAuth()

    /**
     * Unlike the handle and rectify lists, the pg list answers a generic page bean of
     * WOPgListInfo.
     */
    suspend fun pgList(type: Int, page: ReqPage): BasePageBean<WOPgListInfo> =
        ServiceFactory.woApiService.pgList(type, page).throwIfNoAuth()

    /**
     * Returns the same CustomerComplainDto shape that the complaint and repair lists use.
     */
    suspend fun customerInquiryList(type: Int, page: ReqPage): CustomerComplainDto =
        ServiceFactory.woApiService.customerInquiryList(type, page).throwIfNoAuth()

    //===================================================== 客户报修

    suspend fun repairSpecDictionary(): DictionaryDto =
        ServiceFactory.woApiService.loadSpecialCategory(DICT_REPAIR_SPEC).throwIfNoAuth()

    /**
     * Pairs with repairSpecDictionary; the two together give the repair list its filters.
     */
    suspend fun repairStatusDictionary(): DictionaryDto =
        ServiceFactory.woApiService.loadSpecialCategory(DICT_REPAIR_STATUS).throwIfNoAuth()
}
