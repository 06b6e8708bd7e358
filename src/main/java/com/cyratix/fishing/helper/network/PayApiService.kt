package com.cyratix.fishing.helper.network

import com.cyratix.fishing.bean.request.ReGenerateOrder
import com.cyratix.fishing.bean.request.ReqArrearsBuilding
import com.cyratix.fishing.bean.request.ReqArrearsHouse2
import com.cyratix.fishing.bean.request.ReqHouseFee
import com.cyratix.fishing.bean.request.ReqPayProject
import com.cyratix.fishing.bean.request.ReqPrepay
import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqSmsNotify
import com.cyratix.fishing.bean.request.ReqTempProject
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.result.base.BaseListBean
import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.bean.result.grid.ArrearsBuildingInfo
import com.cyratix.fishing.bean.result.grid.ArrearsHouseInfo
import com.cyratix.fishing.bean.result.grid.HouseFeeInfo
import com.cyratix.fishing.bean.result.pay.PayProjectDto
import com.cyratix.fishing.bean.result.pay.PayTempProjectInfo
import com.cyratix.fishing.bean.result.pay.PrePayInfo
import com.cyratix.fishing.bean.result.pay.ReceiveCodeDto

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Payment calls on the pay host (HostConfig.getPayHost), all under "/payment/api/app/v1/".
 */
interface PayApiService {

    /**
     * 欠费楼栋（分页）
     */
    @POST("/payment/api/app/v1/arrearsBuildingList")
    suspend fun arrearsBuildingList(@Body body: ReqArrearsBuilding): BasePageBean<ArrearsBuildingInfo>

    /**
     * 楼栋下的欠费房屋（分页）
     */
    @POST("/payment/api/app/v1/arrearsHouseList2")
    suspend fun arrearsHouseList2(@Body body: ReqArrearsHouse2): BasePageBean<ArrearsHouseInfo>

    /**
     * 房屋费用汇总
     */
    @POST("/payment/api/app/v1/houseFee")
    suspend fun houseFee(@Body body: ReqHouseFee): BaseBean<HouseFeeInfo>

    /**
     * 欠费短信提醒
     */
    @POST("/payment/api/app/v1/smsNotify")
    suspend fun smsNotify(@Body body: ReqSmsNotify): AnyDto

    /**
     * 房屋欠费项目
     */
    @POST("/payment/api/app/v1/payProject")
    suspend fun payProject(@Body body: ReqPayProject): PayProjectDto

    /**
     * 预存项目
     */
    @POST("/payment/api/app/v1/payPreProject")
    suspend fun payPreProject(@Body body: ReqPrepay): BaseListBean<PrePayInfo>

    /**
     * 临时收费项目
     */
    @POST("/payment/api/app/v1/payTempProject")
    suspend fun payTempProject(@Body body: ReqTempProject): BaseListBean<PayTempProjectInfo>

    /**
     * 生成收款码（订单）
     */
    @POST("/payment/api/app/v1/receiveCode")
    suspend fun receiveCode(@Body body: ReqReceiveCode): ReceiveCodeDto

    /**
     * 催缴工单重新生成缴费订单，data 为订单号
     */
    @POST("/payment/api/app/v1/regenerateOrder")
    suspend fun regenerateOrder(@Body body: ReGenerateOrder): StringDto
}
