/*
 * Defines the Retrofit contract through which the app reaches its backend. It covers login and
 * verification codes, organisation and identity switching, menus, grid and house data, owner
 * records, bonus boards, work-order transfer and dispatch, evaluation and quota charts, sign-in
 * and version checks. Retrofit builds the implementation at runtime. The base URL, JSON converter
 * and any headers come from the Retrofit instance that creates it, so the interface holds no state
 * of its own. Every method is a suspend function, so callers run it inside a coroutine and get
 * back the decoded response object, or an exception when the request fails.
 */
package com.cyratix.fishing.helper.network

import com.cyratix.fishing.bean.biz.menu.AuthMenuDto
import com.cyratix.fishing.bean.request.BatchAssignWorkOrderReq
import com.cyratix.fishing.bean.request.BtchCancelWorkOrderListReq
import com.cyratix.fishing.bean.request.CancelOrderReq
import com.cyratix.fishing.bean.request.DispatchAcceptWorkOrderDtoList
import com.cyratix.fishing.bean.request.MyAcceptWorkOrderReq
import com.cyratix.fishing.bean.request.QueryAppStatisticsReq
import com.cyratix.fishing.bean.request.ReqAuthInfoBody
import com.cyratix.fishing.bean.request.ReqAuthMenu
import com.cyratix.fishing.bean.request.ReqAuthMenuAll
import com.cyratix.fishing.bean.request.ReqAwardBonusTask
import com.cyratix.fishing.bean.request.ReqAwardCard
import com.cyratix.fishing.bean.request.ReqAwardDetailList
import com.cyratix.fishing.bean.request.ReqAwardWOTask
import com.cyratix.fishing.bean.request.ReqCallWo
import com.cyratix.fishing.bean.request.ReqChooseBuilding
import com.cyratix.fishing.bean.request.ReqChooseHouse2
import com.cyratix.fishing.bean.request.ReqCustomMenu
import com.cyratix.fishing.bean.request.ReqCustomerEdit
import com.cyratix.fishing.bean.request.ReqEvaluate
import com.cyratix.fishing.bean.request.ReqEvaluateDetail
import com.cyratix.fishing.bean.request.ReqEvaluateItem
import com.cyratix.fishing.bean.request.ReqEvaluateWaiting
import com.cyratix.fishing.bean.request.ReqFeedback
import com.cyratix.fishing.bean.request.ReqGridList
import com.cyratix.fishing.bean.request.ReqGridTag
import com.cyratix.fishing.bean.request.ReqGridTagAdd
import com.cyratix.fishing.bean.request.ReqGridTagUpdate
import com.cyratix.fishing.bean.request.ReqGridWO
import com.cyratix.fishing.bean.request.ReqHouseUser
import com.cyratix.fishing.bean.request.ReqPendNum
import com.cyratix.fishing.bean.request.ReqQuotaDetail
import com.cyratix.fishing.bean.request.ReqQuotaInsightRank
import com.cyratix.fishing.bean.request.ReqQuotaNorth
import com.cyratix.fishing.bean.request.ReqQuotaSatisfy
import com.cyratix.fishing.bean.request.ReqQuotaSeize
import com.cyratix.fishing.bean.request.ReqQuotaSeizeRank
import com.cyratix.fishing.bean.request.ReqRankInfo
import com.cyratix.fishing.bean.request.ReqRankList
import com.cyratix.fishing.bean.request.ReqSign
import com.cyratix.fishing.bean.request.ReqSignRecord
import com.cyratix.fishing.bean.request.ReqSimpleOrg
import com.cyratix.fishing.bean.request.ReqSmsAction
import com.cyratix.fishing.bean.request.ReqTaskPending
import com.cyratix.fishing.bean.request.ReqUserBase
import com.cyratix.fishing.bean.request.ReqUserGrid
import com.cyratix.fishing.bean.request.ReqUserModify
import com.cyratix.fishing.bean.request.ReqVersion
import com.cyratix.fishing.bean.request.ReqWOPreview
import com.cyratix.fishing.bean.request.SchedulingListReq
import com.cyratix.fishing.bean.request.TransferOrder2Req
import com.cyratix.fishing.bean.request.TransferOrder3Req
import com.cyratix.fishing.bean.request.TransferOrderReq
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.wo.ReqLyOrgUserParam
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto2
import com.cyratix.fishing.bean.result.award.AwardBonusTaskDto
import com.cyratix.fishing.bean.result.award.AwardBonusToGetDto
import com.cyratix.fishing.bean.result.award.AwardCardDto
import com.cyratix.fishing.bean.result.award.AwardCoverReuseDto
import com.cyratix.fishing.bean.result.award.AwardDetailListDto
import com.cyratix.fishing.bean.result.award.AwardItemBillDto
import com.cyratix.fishing.bean.result.award.AwardSatisEvalDto
import com.cyratix.fishing.bean.result.award.AwardSatisfactionDto
import com.cyratix.fishing.bean.result.award.AwardSummaryDto
import com.cyratix.fishing.bean.result.award.AwardWOTaskDto
import com.cyratix.fishing.bean.result.award.DicTypeDto
import com.cyratix.fishing.bean.result.award.GridSimpleDto
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.bean.result.call.CallWoDto
import com.cyratix.fishing.bean.result.common.VersionDto
import com.cyratix.fishing.bean.result.common.VersionUniDto
import com.cyratix.fishing.bean.result.customer.CustomerDto
import com.cyratix.fishing.bean.result.customer.CustomerOcrDto
import com.cyratix.fishing.bean.result.evaluate.EvaluateDetailDto
import com.cyratix.fishing.bean.result.evaluate.EvaluateInfoDto
import com.cyratix.fishing.bean.result.evaluate.EvaluateItemDto
import com.cyratix.fishing.bean.result.evaluate.EvaluateWaitingDto
import com.cyratix.fishing.bean.result.grid.BuildingInfoDto
import com.cyratix.fishing.bean.result.grid.GridDetailDto
import com.cyratix.fishing.bean.result.grid.GridListDto
import com.cyratix.fishing.bean.result.grid.GridTagDto
import com.cyratix.fishing.bean.result.grid.GridVisitDto
import com.cyratix.fishing.bean.result.grid.HouseInfo2Dto
import com.cyratix.fishing.bean.result.grid.HouseInfoDto
import com.cyratix.fishing.bean.result.grid.HouseUserDto
import com.cyratix.fishing.bean.result.home.NoticeAppDto
import com.cyratix.fishing.bean.result.home.PendingNumDto
import com.cyratix.fishing.bean.result.home.SimplePendingTypeDto
import com.cyratix.fishing.bean.result.knowledge.KnowledgeDto
import com.cyratix.fishing.bean.result.quota.NorthQuotaDto
import com.cyratix.fishing.bean.result.quota.QuotaDetailDto
import com.cyratix.fishing.bean.result.quota.QuotaInsightDto
import com.cyratix.fishing.bean.result.quota.QuotaInsightRankDto
import com.cyratix.fishing.bean.result.quota.QuotaSatisfyListDto
import com.cyratix.fishing.bean.result.quota.QuotaSeizeDto
import com.cyratix.fishing.bean.result.quota.QuotaSeizeRankDto
import com.cyratix.fishing.bean.result.quota.SimpleOrgDto
import com.cyratix.fishing.bean.result.rank.RankChartDto
import com.cyratix.fishing.bean.result.rank.RankDto
import com.cyratix.fishing.bean.result.sign.SelectLandmarkDto
import com.cyratix.fishing.bean.result.sign.SignRecordResultDto
import com.cyratix.fishing.bean.result.sign.SignResultDto
import com.cyratix.fishing.bean.result.user.LoginInfoDto
import com.cyratix.fishing.bean.result.user.UserAuthDto
import com.cyratix.fishing.bean.result.user.UserBaseDto
import com.cyratix.fishing.bean.result.user.UserContactDto
import com.cyratix.fishing.bean.result.user.UserGridDto
import com.cyratix.fishing.bean.result.user.UserInfoDto
import com.cyratix.fishing.bean.result.wo.MyAcceptWorkOrderDto
import com.cyratix.fishing.bean.result.wo.QueryAppStatisticsInfoDto
import com.cyratix.fishing.bean.result.wopreview.LineDto
import com.cyratix.fishing.bean.result.wopreview.WOPreviewDto

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersDto

interface ApiService {

    /**
     * 用户登录
     */
    @POST("uc/appAuth")
    suspend fun userLogin(
        @Body body: Any
    ): LoginInfoDto

    /**
     * 切换组织
     */
    @POST("uc/api/org/v1/setCurrentOrg")
    suspend fun userOrgChange(
        @Body body: Any
    ): AnyDto

    /**
     * 用户组织树
     */
    @GET("/uc/api/org/v1/org/getUserAllAuthOrgPropertyTree")
    suspend fun userOrgTreeForApp(
        @Query("userId") userId: String?,
        @Query("isTree") isTree: String?,
        @Query("demCode") demCode: String?
    ): PgUserOrgDto2

    /**
     * 用户组织树
     */
    @POST("/user-center/api/usercenter/v1/ucOrgUser/userOrgTreeForApp")
    suspend fun userOrgTreeForAppLy(
        @Body body: ReqLyOrgUserParam
    ): PgUserOrgDto

    /**
     * 用户验证码登录
     */
    @POST("uc/verificationCode")
    suspend fun userSmsAction(
        @Body body: ReqSmsAction
    ): LoginInfoDto

    /**
     * 用户菜单权限
     */
    @POST("/appcenter/api/appMenu/v1/getLyAppAuth")
    suspend fun userAppAuth(
        @Body body: ReqAuthInfoBody
    ): UserAuthDto

    /**
     * 用户自定义的功能菜单权限
     */
    @POST("/appcenter/api/appMenu/v1/getLyAppModuleUserDefine")
    suspend fun userAuthMenu(
        @Body body: ReqAuthMenu
    ): AuthMenuDto

    /**
     * 用户获取所有端的功能菜单权限
     */
    @POST("/appcenter/api/appMenu/v1/getLyAppAuthV2")
    suspend fun userAuthMenuAll(
        @Body body: ReqAuthMenuAll
    ): AuthMenuDto

    /**
     * 用户自定义的功能菜单更新
     */
    @POST("/appcenter/api/appMenu/v1/dealUserLyAppModule")
    suspend fun userAuthMenuUpdate(
        @Body body: ReqCustomMenu
    ): AnyDto

    /**
     * 重置密码（手机号 + 验证码）
     */
    @POST("uc/resetPassword")
    suspend fun userPwdReset(
        @Body body: Any
    ): AnyDto

    /**
     * 发送短信
     */
    @POST("uc/sendSms")
    suspend fun sendSms(
        @Body body: Any
    ): AnyDto

    /**
     * 用户基础信息
     */
    @POST("/user-center/api/usercenter/v1/ucUser/get/employeeInfo")
    suspend fun userBaseInfo(
        @Body body: ReqUserBase
    ): UserBaseDto

    /**
     * 用户网格信息
     */
    @POST("mdm-center/api/grid/v1/gridBasicInfo/getGridByPosition")
    suspend fun userGrid(
        @Body body: ReqUserGrid
    ): UserGridDto

    /**
     * 意见反馈
     */
    @POST("/appcenter/api/appcenter/v1/feedback/addForApp")
    suspend fun addFeedback(
        @Body body: ReqFeedback
    ): AnyDto

    @Multipart
    @POST
    suspend fun orcTtestation(
        @Url url: String,
        @Part file: MultipartBody.Part
    ): CustomerOcrDto

    /**
     * 修改用户信息
     */
    @POST("/user-center/api/usercenter/v1/ucUser/update/employee/Info")
    suspend fun userModify(
        @Body body: ReqUserModify
    ): AnyDto

    /**
     * 用户详情
     */
    @GET("user-center/api/usercenter/v1/ucUser/getUserInfoByUserId")
    suspend fun userInfo( @Query("userId") userId: String): UserInfoDto

    /**
     * 切换身份（组织、岗位）
     */
    @POST("/user-center/api/usercenter/v1/ucUser/switchUserIdentity")
    suspend fun switchUserIdentity(
        @Body body: Any
    ): AnyDto

    /**
     * 切换身份后的用户详情
     */
    @GET("/user-center/api/usercenter/v1/ucUser/getUserInfo")
    suspend fun getUserInfo(@Query("userId") userId: String): UserInfoDto

    /**
     * 用户网格列表
     */
    @GET("superkeeper/api/superkeeper/v1/gameDailyBonus/queryGridList")
    suspend fun gridListSimple(): GridSimpleDto

    /**
     * 首页公告列表
     */
    @POST("noticeAndActivite/api/Announcement/v1/communityAnnouncement/listForBApp")
    suspend fun noticeList(
        @Body body: ReqPage
    ): NoticeAppDto

    /**
     * 待办任务列表
     */
    @POST("/workOrder/api/workorder/v2/eulerTaskPending/queryAppList2")
    suspend fun pendingTaskList(
        @Body body: ReqTaskPending
    ): AwardWOTaskDto

    /**
     * 工单以及待办统计
     */
    @POST("/dashboard/api/dashboard/v1/event/statistics/pending/matter/num")
    suspend fun gridPendNum(
        @Body body: ReqPendNum
    ): PendingNumDto

    /**
     * 网格列表
     */
    @POST("/dashboard/api/dashboard/v1/event/statistics/query/board/view")
    suspend fun gridList(
        @Body body: ReqGridList
    ): GridListDto

    /**
     * 工作统计
     */
    @POST("/workOrder/api/workorder/v1/lyWorkOrderStatistics/queryAppStatisticsNew")
    suspend fun queryAppStatistics(
        @Body body: QueryAppStatisticsReq
    ): QueryAppStatisticsInfoDto

    /**
     * 超级管家积分统计
     */
    @GET("superkeeper/api/superkeeper/v1/gameDailyBonus/queryGameBoardByGridId")
    suspend fun awardSummary(
        @Query("gridId") gridId: String?
    ): AwardSummaryDto

    /**
     * 超级管家积分详单卡片
     */
    @POST("/superkeeper/api/superkeeper/v1/gameDailyBonus/queryGameDetailBoard")
    suspend fun awardCardDetail(
        @Body body: ReqAwardCard
    ): AwardCardDto

    /**
     * 积分类型列表
     */
    @GET("/superkeeper/api/superkeeper/v1/gameDailyBonus/queryBonusTypeList")
    suspend fun bonusTypeList(): DicTypeDto

    /**
     * 积分待结算
     */
    @GET("superkeeper/api/superkeeper/v1/gameDailyBonus/queryWaitSettleByType")
    suspend fun awardBonusToGet(
        @Query("gridId") gridId: String?,
        @Query("type") type: String?
    ): AwardBonusToGetDto

    /**
     * 工单详情看板
     */
    @GET("superkeeper/api/superkeeper/v1/gameDailyBonus/queryCoverGameBoardDetail")
    suspend fun awardCoverSummary(
        @Query("gridId") gridId: String?
    ): AwardCoverReuseDto

    /**
     * 物业服务费详情看板
     */
    @GET("/superkeeper/api/superkeeper/v1/gameDailyBonus/queryFeeGameBoardDetail")
    suspend fun awardFeeSummary(
        @Query("gridId") gridId: String?
    ): AwardCoverReuseDto

    /**
     * 满意度详情看板
     */
    @GET("superkeeper/api/superkeeper/v1/gameDailyBonus/queryEvalGameBoardDetail")
    suspend fun awardSatisfactionSummary(
        @Query("gridId") gridId: String?
    ): AwardSatisfactionDto

    /**
     * 复用详情看板
     */
    @GET("superkeeper/api/superkeeper/v1/gameDailyBonus/queryReuseGameBoardDetail")
    suspend fun awardReuseSummary(
        @Query("gridId") gridId: String?,
        @Query("type") type: String?
    ): AwardCoverReuseDto

    /**
     * 工单有效任务详情
     */
    @POST("/workOrder/api/workorder/v2/eulerTaskPending/queryEvaluateGridPending")
    suspend fun awardWOTask(
        @Body body: ReqAwardWOTask
    ): AwardWOTaskDto

    /**
     * 累计发生
     */
    @GET("/superkeeper/api/superkeeper/v1/gameDailyBonus/calculateYearReuCumulativeBonus")
    suspend fun awardCumulativeAmountGet(
        @Query("gridId") gridId: String?
    ): StringDto

    /**
     * 积分单据
     */
    @POST("/superkeeper/api/superkeeper/v1/gameDailyBonus/queryGameDetail")
    suspend fun awardDetailList(
        @Body body: ReqAwardDetailList
    ): AwardDetailListDto

    /**
     * 积分单据详情
     */
    @GET("/superkeeper/api/superkeeper/v1/gameDailyBonus/getBonusDetailById")
    suspend fun awardItemBill(
        @Query("id") id: String?
    ): AwardItemBillDto

    /**
     * 欠款列表
     */
    @POST("/superkeeper/api/superkeeper/v1/gameDailyBonus/pay/arrears")
    suspend fun awardBonusTask(
        @Body body: ReqAwardBonusTask
    ): AwardBonusTaskDto

    /**
     * 积分类型订单
     */
    @GET("/superkeeper/api/superkeeper/v1/gameDailyBonus/queryOrderTypeListByBonusTypeCode")
    suspend fun orderTypeList(
        @Query("bonusTypeCode") bonusTypeCode: String?
    ): DicTypeDto

    /**
     * 满意度积分考核详情看板
     */
    @GET("/superkeeper/api/superkeeper/v1/gameDailyBonus/eval/result")
    suspend fun awardSatisEvaluate(
        @Query("gridId") gridId: String?
    ): AwardSatisEvalDto

    /**
     * 返还积分类型结算
     */
    @GET("superkeeper/api/superkeeper/v1/gameDailyBonus/settlementBonusByType")
    suspend fun awardReceiveBonus(
        @Query("gridId") gridId: String?,
        @Query("type") type: String?,
    ): StringDto

    /**
     * 积分类型任务工单
     */
    @GET("superkeeper/api/superkeeper/v1/gameDailyBonus/queryTaskListByType")
    suspend fun awardTaskList(
        @Query("gridId") gridId: String?,
        @Query("type") type: String?
    ): AwardWOTaskDto

    /**
     * 转巡检计划任务
     */
    @POST("/workOrder/api/v1/planWorkOrder/trans/inspection_flow")
    suspend fun transXj(
        @Body body: TransferOrder2Req
    ): AnyDto

    /**
     * 转维保计划任务
     */
    @POST("/workOrder/api/v1/planWorkOrder/trans/maintenance_flow")
    suspend fun transWb(
        @Body body: TransferOrder2Req
    ): AnyDto

    /**
     * 转派整改单
     */
    @POST("/workOrder/api/v1/checkWorkOrder/transferHandleCheckWorkOrder")
    suspend fun transPz(
        @Body body: TransferOrder3Req
    ): AnyDto

    /**
     * 转派整改单/工单
     */
    @POST("/workOrder/api/rectification/v1/unqualifiedRectificationOrder/transferHandleCheckWorkOrder")
    suspend fun transZdg(
        @Body body: TransferOrder3Req
    ): AnyDto

    /**
     * 转派抢单协单工单
     */
    @POST("/workOrder/api/emergency/v1/lyEmergencyFlow/transferHandleEmergencyFlowOrder")
    suspend fun transferEmergencyFlowOrder(
        @Body body: TransferOrderReq
    ): AnyDto

    /**
     * 转派维修流程工单
     */
    @POST("/workOrder/api/maintain/v1/lyMaintainFlow/transferMaintainFlowOrder")
    suspend fun transferMaintainFlowOrder(
        @Body body: TransferOrderReq
    ): AnyDto

    /**
     * 获取用户的联系方式
     */
    @GET("/scrm-wx/api/scrm/v1/sync/get/qrContactWay")
    suspend fun userContact( @Query("qwUserId") qwUserId: String): UserContactDto

    /**
     * 释放工单
     */
    @GET("/workOrder/api/v1/planWorkOrder/cancellation/{procInstId}")
    suspend fun cancellation(@Path("procInstId") id: String): AnyDto

    /**
     *  网格业主、房屋信息
     */
    @GET("/superkeeper/api/mdm/v1/basic/getOwnerAndHouseInfo")
    suspend fun gridDetail( @Query("houseId") houseId: String): GridDetailDto

    /**
     * 楼栋房屋
     */
    @GET("/mdm-center/api/mdm/v1/house/getHousesByBuildingId")
    suspend fun chooseHouseList(@Query("buildingId") buildingId: String): HouseInfoDto

    /**
     * 网格工单：待服务（未手动接单）
     */
    @POST("/workOrder/workOrder/task/v1/getGridHouseClientOrderList")
    suspend fun gridDetailWOPending(@Body body: ReqGridWO): AwardWOTaskDto

    /**
     * 网格工单：历史服务
     */
    @POST("/workOrder/workOrder/task/v1/getHistoryClientOrderList")
    suspend fun gridDetailWOHistory(@Body body: ReqGridWO): AwardWOTaskDto

    /**
     * 网格的 待联系、待相约、已相约记录、已上门记录
     */
    @POST("/superkeeper/api/superkeeper/v1/visitCustomer/query/visitCustomer")
    suspend fun gridDetailVisit(@Body body: ReqGridWO): GridVisitDto

    /**
     * 房屋搜索
     */
    @POST("/mdm-center/api/mdm/v1/house/queryHouseByNumber")
    suspend fun chooseHouseList2(@Body body: ReqChooseHouse2): HouseInfo2Dto

    /**
     * 楼栋
     */
    @POST("/superkeeper/api/mdm/v1/basic/getBuildingByUserId")
    suspend fun chooseBuildingList(@Body body: ReqChooseBuilding): BuildingInfoDto

    /**
     * 房屋关联业主人数
     */
    @POST("/mdm-center/api/mdm/v1/houseOwnerRef/getOwnerRateByHouseId")
    suspend fun houseUser(@Body body: ReqHouseUser): HouseUserDto

    /**
     * 修改客户信息（移动）
     */
    @POST("/mdm-center/api/mdm/v1/owner/update")
    suspend fun customerEdit(@Body body: ReqCustomerEdit): AnyDto

    /**
     * 业主新增（移动）
     */
    @POST("/mdm-center/api/mdm/v1/owner/addOwnerClientForHouseId")
    suspend fun customerAdd(@Body body: ReqCustomerEdit): AnyDto

    /**
     * 网格：业主 信息（移动）
     */
    @GET("/mdm-center/api/mdm/v1/owner/get/{id}")
    suspend fun customerInfo( @Path("id") id: String): CustomerDto

    /**
     * 发送短信（移动）
     */
    @POST("/mdm-center/api/mdm/v1/owner/sendVerifyCodeSMS")
    suspend fun customerSendSms(@Body body: Any): AnyDto

    /**
     * 版本更新
     */
    @POST("/appcenter/api/appConf/v1/appbbConf/isUp")
    suspend fun versionCheck(@Body body: ReqVersion): VersionDto

    /**
     * 版本更新
     */
    @GET("/appcenter/api/appcenter/v1/appVersionManage/getUniProgramList")
    suspend fun versionUniCheck( @Query("appCode") appCode: String): VersionUniDto

    /**
     * 待办任务类型
     */
    @GET("/workOrder/workOrder/app/v1/todoList")
    suspend fun pendingTypeList(@Query("eulerPendingType") type: String): SimplePendingTypeDto

    /**
     * Posts an untyped body to the file-management list endpoint and decodes the reply as
     * KnowledgeDto. Because the parameter is Any, the converter serialises whatever object the
     * caller passes, and the compiler cannot check that its fields match what the server reads.
     * The path starts with a slash, so any path on the base URL is ignored.
     */
    @POST("/building/api/fileManage/v1/fileManage/list")
    suspend fun fileManageList(@Body body: Any): KnowledgeDto




    /**
     * 预览：规划 工单
     */
    @POST("/resource/api/resource/v2/eulerWorkPreview/queryWorkPlanPreviewForApp")
    suspend fun workPreviewPlan(@Body body: ReqWOPreview): WOPreviewDto

    /**
     * 预览：巡检 计划
     */
    @POST("/resource/api/resource/v2/eulerWorkPreview/queryInspectionPlanPreviewForApp")
    suspend fun workPreviewPatrol(@Body body: ReqWOPreview): WOPreviewDto

    /**
     * 线路类型
     */
    @GET("/resource/api/resource/v2/eulerWorkPreview/queryLineList")
    suspend fun lineTypeList(): LineDto


    // -------------------------------------改派抢派

    /**
     * 接单
     */
    @POST("/workOrder/dispatch/v1/batchAcceptWorkOrder")
    suspend fun batchAcceptWorkOrder(@Body body: DispatchAcceptWorkOrderDtoList): AnyDto

    /**
     *  批量取消调度工单
     */
    @POST("/workOrder/dispatch/v1/batchCancelWorkOrder")
    suspend fun batchCancelWorkOrder(@Body body: BtchCancelWorkOrderListReq): AnyDto

    /**
     *  批量指派工单
     */
    @POST("/workOrder/dispatch/v1/batchAssignWorkOrder")
    suspend fun batchAssignWorkOrder(@Body body: BatchAssignWorkOrderReq): AnyDto

    /**
     *  查询待接单
     */
    @POST("/workOrder/dispatch/v1/selectAssignWorkOrderList")
    suspend fun SelectAssignWorkOrderList(@Body body: SchedulingListReq): ScheduingOrdersDto

    /**
     *  查询已接单
     */
    @POST("/workOrder/dispatch/v1/selectTrackWorkOrderList")
    suspend fun SelectTrackWorkOrderList(@Body body: SchedulingListReq): ScheduingOrdersDto

    /**
     * 查询别人待接单
     */
    @POST("/workOrder/dispatch/v1/myAcceptWorkOrderList")
    suspend fun myAcceptWorkOrderList(@Body body: MyAcceptWorkOrderReq): MyAcceptWorkOrderDto

    /**
     * c中台出呼单列表
     */
    @POST("/ccpayment/api/ccpayment/v1/callingPaymentOrder/getCcpaymentAppList")
    suspend fun callWoList(@Body body: ReqCallWo): CallWoDto

    /**
     * Uses a relative path, unlike the root-relative evaluation calls below it. With a base URL
     * whose path is /gateway/, this request goes to /gateway/evaluation/..., whereas
     * evaluateDetail goes straight to /evaluation/.... Keep each slash as it is when copying or
     * moving these declarations, since adding or removing one changes the target whenever the base
     * URL has a path. The call posts a ReqEvaluate body and decodes the period list as
     * EvaluateInfoDto.
     */
    @POST("evaluation/api/evaluation/v1/intelligent/olPeriodList")
    suspend fun evaluateList(@Body body: ReqEvaluate): EvaluateInfoDto

    /**
     * Posts ReqEvaluateDetail to the olPeriodListDetail endpoint of the evaluation service,
     * resolved from the host root, and decodes EvaluateDetailDto.
     */
    @POST("/evaluation/api/evaluation/v1/intelligent/olPeriodListDetail")
    suspend fun evaluateDetail(@Body body: ReqEvaluateDetail): EvaluateDetailDto

    /**
     * Posts ReqEvaluateItem to the olPeriodListIdea endpoint, using the same root-relative form as
     * evaluateDetail, and decodes the items as EvaluateItemDto.
     */
    @POST("/evaluation/api/evaluation/v1/intelligent/olPeriodListIdea")
    suspend fun evaluateItemList(@Body body: ReqEvaluateItem): EvaluateItemDto

    /**
     * Posts ReqEvaluateWaiting to the evaluation service's eventWaitingList endpoint from the host
     * root and decodes EvaluateWaitingDto.
     */
    @POST("/evaluation/api/evaluation/v1/intelligent/eventWaitingList")
    suspend fun evaluateWaitingList(@Body body: ReqEvaluateWaiting): EvaluateWaitingDto

    /**
     * Maps quotaSatisfyRank to the targetChartV2 getCsr endpoint, so search by that path rather
     * than by the method name when tracing what the server returns. The reply decodes as
     * QuotaSatisfyListDto.
     */
    @POST("/evaluation/api/evaluation/v1/targetChartV2/getCsr")
    suspend fun quotaSatisfyRank(@Body body: ReqQuotaSatisfy): QuotaSatisfyListDto

    /**
     * Goes to the superkeeper-bigdata payment-rank query, a different service prefix from the
     * evaluation calls around it. Because one Retrofit instance serves the whole interface, any
     * base-URL or gateway change has to route both prefixes. The call posts ReqQuotaSeizeRank and
     * decodes QuotaSeizeRankDto.
     */
    @POST("/superkeeper-bigdata/api/v1/impala/payment/queryPaymentRank")
    suspend fun quotaSeizeRank(@Body body: ReqQuotaSeizeRank): QuotaSeizeRankDto

    /**
     * Posts ReqQuotaDetail to the targetChartV2 getTargetChartDetails endpoint from the host root
     * and decodes QuotaDetailDto.
     */
    @POST("/evaluation/api/evaluation/v1/targetChartV2/getTargetChartDetails")
    suspend fun quotaDetail(@Body body: ReqQuotaDetail): QuotaDetailDto

    /**
     * Posts ReqQuotaSeize to queryOrgPaymentRank, the organisation payment-rank endpoint next to
     * the one quotaSeizeRank uses under the same superkeeper-bigdata prefix. The reply decodes as
     * QuotaSeizeDto.
     */
    @POST("/superkeeper-bigdata/api/v1/impala/payment/queryOrgPaymentRank")
    suspend fun quotaSeizeInfo(@Body body: ReqQuotaSeize): QuotaSeizeDto

    /**
     * Takes an untyped body, unlike the other targetChartV2 calls, which take dedicated request
     * beans. The converter serialises whatever the caller passes, so its field names must match
     * the server's expectations without compiler help. The reply decodes as QuotaInsightDto.
     */
    @POST("/evaluation/api/evaluation/v1/targetChartV2/getTargetInsight")
    suspend fun quotaInsightInfo(@Body body: Any): QuotaInsightDto

    /**
     * Posts ReqQuotaInsightRank to getTargetInsightOrgList, root-relative like the other
     * targetChartV2 calls, and decodes the organisation list as QuotaInsightRankDto.
     */
    @POST("/evaluation/api/evaluation/v1/targetChartV2/getTargetInsightOrgList")
    suspend fun quotaInsightRank(@Body body: ReqQuotaInsightRank): QuotaInsightRankDto

    /**
     * Posts ReqSimpleOrg to getSameGradeOrgList and decodes SimpleOrgDto, resolving from the host
     * root like the rest of the targetChartV2 group.
     */
    @POST("/evaluation/api/evaluation/v1/targetChartV2/getSameGradeOrgList")
    suspend fun simpleOrgList(@Body body: ReqSimpleOrg): SimpleOrgDto

    /**
     * Starts without a slash, as do rankInfo and quotaNorth, so these three requests land under
     * the base URL's path. The targetChartV2 calls above resolve from the host root instead. The
     * call posts ReqRankList and decodes RankDto.
     */
    @POST("evaluation/api/evaluation/v1/rankCharts/getRankingList")
    suspend fun rankList(@Body body: ReqRankList): RankDto

    /**
     * Posts ReqRankInfo to rankCharts/getRankCharts under the base URL's path and decodes
     * RankChartDto.
     */
    @POST("evaluation/api/evaluation/v1/rankCharts/getRankCharts")
    suspend fun rankInfo(@Body body: ReqRankInfo): RankChartDto

    /**
     * Posts ReqQuotaNorth to rateData/getRateData, another relative path, and decodes
     * NorthQuotaDto.
     */
    @POST("evaluation/api/evaluation/v1/rateData/getRateData")
    suspend fun quotaNorth(@Body body: ReqQuotaNorth): NorthQuotaDto

    /**
     * 网格管理标签列表
     */
    @POST("/mdm-center/api/mdm/v1/houseLabelRef/getLabelByHouseId")
    suspend fun gridTagList(@Body body: ReqGridTag): GridTagDto

    /**
     * 网格管理标签添加
     */
    @POST("/mdm-center/api/mdm/v1/houseLabelRef/add")
    suspend fun gridTagAdd(@Body body: ReqGridTagAdd): AnyDto

    /**
     * 网格管理标签更新
     */
    @PATCH("mdm-center/api/mdm/v1/houseLabelRef/update")
    suspend fun gridTagUpdate(@Body body: ReqGridTagUpdate): AnyDto

    /**
     * 获取打卡点
     */
    @GET("building/api/signInRecord/v1/signInRecord/selectLandmark")
    suspend fun selectLandmark(): SelectLandmarkDto

    /**
     * Submits a sign-in built from ReqSign and decodes the reply as the generic AnyDto. Its path
     * is relative, while signInRecord just below uses a leading slash. The two sign-in calls
     * therefore resolve to different places whenever the base URL carries a path.
     */
    @POST("building/api/signInRecord/v1/signInRecord/add")
    suspend fun sign(@Body body: ReqSign): AnyDto

    /**
     * Posts ReqSignRecord to the getByUserId endpoint from the host root and decodes the records
     * as SignRecordResultDto.
     */
    @POST("/building/api/signInRecord/v1/signInRecord/getByUserId")
    suspend fun signInRecord(@Body body: ReqSignRecord): SignRecordResultDto

    /**
     * 根据经纬度获取附近打卡点
     */
    @GET("building/api/signInRecord/v1/signInRecord/getByLandmark/{longitude}/{latitude}")
    suspend fun getByLandmark(@Path("longitude") longitude: String?, @Path("latitude") latitude: String?): SignResultDto

    /**
     * Cancels an order in the emergency flow, the same flow whose orders
     * transferEmergencyFlowOrder reassigns. CancelOrderReq is also the body of
     * lyMaintainFlowcancelOrder, so any change to that bean alters what both endpoints receive.
     */
    @POST("/workOrder/api/emergency/v1/lyEmergencyFlow/cancelOrder")
    suspend fun cancelOrder(@Body body: CancelOrderReq): AnyDto

    /**
     * Sends the same CancelOrderReq body as cancelOrder, but to the lyMaintainFlow path, the flow
     * whose orders transferMaintainFlowOrder reassigns. The reply decodes as AnyDto.
     */
    @POST("/workOrder/api/maintain/v1/lyMaintainFlow/cancelOrder")
    suspend fun lyMaintainFlowcancelOrder(@Body body: CancelOrderReq): AnyDto
}
