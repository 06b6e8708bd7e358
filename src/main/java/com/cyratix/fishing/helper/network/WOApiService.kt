/*
 * Declares the Retrofit calls for work orders. Each annotation gives the HTTP verb and path, each
 * parameter becomes a query value, a JSON body or a multipart part, and the return type is the
 * bean the answer is parsed into. Every path starts with "/", so Retrofit resolves it from the
 * host root and drops any path in the base URL. For example, a base URL ending in "/x/" still
 * sends pgList to "/workOrder/api/app/v1/pgList" on that host. All functions suspend, so callers
 * must run them in a coroutine. A null query value, which getComplaintInfo allows, is left out of
 * the URL. The close, delay and forward groups at the end each take one request bean and answer
 * AnyDto.
 */
package com.cyratix.fishing.helper.network

import com.cyratix.fishing.bean.request.PersonnelSelectReq
import com.cyratix.fishing.bean.request.ProposalList
import com.cyratix.fishing.bean.request.ReqProposalReply
import com.cyratix.fishing.bean.request.TransferOrderReq
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.wo.ReqApprovalComplete
import com.cyratix.fishing.bean.request.wo.ReqDelay2
import com.cyratix.fishing.bean.request.wo.ReqDelay3
import com.cyratix.fishing.bean.request.wo.ReqJobList
import com.cyratix.fishing.bean.request.wo.ReqOPList
import com.cyratix.fishing.bean.request.wo.ReqOrderClose
import com.cyratix.fishing.bean.request.wo.ReqOrderClose2
import com.cyratix.fishing.bean.request.wo.ReqPgDelay
import com.cyratix.fishing.bean.request.wo.ReqPgForward
import com.cyratix.fishing.bean.request.wo.ReqRegularList
import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.bean.request.wo.handle.PunishUserDto
import com.cyratix.fishing.bean.request.wo.handle.RspCrateWorkOrderDto
import com.cyratix.fishing.bean.request.wo.supplier.SupplierUserDto
import com.cyratix.fishing.bean.request.wo.supplier.UnqualifiedSupplier
import com.cyratix.fishing.bean.request.wo.supplier.bechecked.SupplierBeCheckedDto
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto
import com.cyratix.fishing.bean.request.wo.handle.ReqOrgTree
import com.cyratix.fishing.bean.request.wo.handle.ReqUserOrgTree
import com.cyratix.fishing.bean.request.wo.handle.SpecifyUserInfo
import com.cyratix.fishing.bean.result.award.AwardWOTaskDto
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.result.base.BaseListBean
import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.bean.result.wo.ApprovalCommonDetailInfo
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.ApproveListDto
import com.cyratix.fishing.bean.result.wo.CompanyComplainSubmitDetail
import com.cyratix.fishing.bean.result.wo.ComplainSubmit
import com.cyratix.fishing.bean.result.wo.ComplainSubmitDetail
import com.cyratix.fishing.bean.result.wo.ComplaintDto
import com.cyratix.fishing.bean.result.wo.CustomerComplainDto
import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import com.cyratix.fishing.bean.result.wo.OrderResourceDto
import com.cyratix.fishing.bean.result.wo.PatrolPointInfo
import com.cyratix.fishing.bean.result.wo.PersonnelSelectDto
import com.cyratix.fishing.bean.result.wo.PgResourceTypeInfo
import com.cyratix.fishing.bean.result.wo.StaffSearch
import com.cyratix.fishing.bean.result.wo.WODjCheckItem
import com.cyratix.fishing.bean.result.wo.WOJobDto
import com.cyratix.fishing.bean.result.wo.WOPgListInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyECListDto
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListDto
import com.cyratix.fishing.bean.result.wo.WOPropertyOPListInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyRegularListInfo
import com.cyratix.fishing.bean.result.wo.WoProposaListDto
import com.cyratix.fishing.bean.result.wo.WoProposalDetailInfo
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.ui.fragment.home.tab.ReqCooperate
import com.cyratix.fishing.ui.fragment.home.tab.ReqProjectOrder
import com.cyratix.fishing.ui.fragment.scheduling.InformLetter
import com.cyratix.fishing.ui.fragment.wo.list.repair.RepairType

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query


/**
 * Work-order calls on the main host, all under "/workOrder/api/app/v1/". Lists that serve two
 * tabs take the tab as the "type" query (the caller's type/status value).
 */
interface WOApiService {

    //===================================================== 字典 / 上传

    /**
     * 按类型查询字典（或按房屋查询投诉人），一次一个类型
     */
    @GET("/workOrder/api/app/v1/getComplaintInfo")
    suspend fun getComplaintInfo(@Query("type") type: String?): ComplaintDto

    /**
     * 按类型批量查询字典，types 以逗号分隔
     */
    @GET("/workOrder/api/app/v1/queryDictList")
    suspend fun queryDictList(@Query("types") types: String): ComplaintDto

    /**
     * 报修处理用的字典（区域、性质等）
     */
    @GET("/workOrder/api/app/v1/getComplaintList")
    suspend fun getComplaintList(): ComplaintDto

    /**
     * 专业、状态等筛选字典
     */
    @GET("/workOrder/api/app/v1/loadSpecialCategory")
    suspend fun loadSpecialCategory(@Query("type") type: String): DictionaryDto

    /**
     * 派工单资源（专业）类型
     */
    @GET("/workOrder/api/app/v1/pgResourceType")
    suspend fun pgResourceType(): BaseListBean<PgResourceTypeInfo>

    /**
     * 报修类别树（按报修区域）
     */
    @GET("/workOrder/api/app/v1/repairTypeTree")
    suspend fun repairTypeTree(@Query("area") area: String): BaseListBean<RepairType>

    /**
     * 投诉类别树
     */
    @GET("/workOrder/api/app/v1/complainTypeTree")
    suspend fun complainTypeTree(): BaseListBean<RepairType>

    /**
     * 工单资源
     */
    @GET("/workOrder/api/app/v1/orderResource")
    suspend fun orderResource(@Query("id") id: String): OrderResourceDto

    /**
     * 上传文件，data 为文件信息的 JSON 文本
     */
    @Multipart
    @POST("/workOrder/api/app/v1/uploadFile")
    suspend fun uploadFile(@Part file: MultipartBody.Part): StringDto

    //===================================================== 组织 / 人员

    /**
     * 项目下的楼栋（name 为楼栋名，value 为楼栋 id）
     */
    @GET("/workOrder/api/app/v1/getProjectFloorById")
    suspend fun getProjectFloorById(@Query("projectId") projectId: String): BaseListBean<SelectItem>

    /**
     * 项目下可指派的人员
     */
    @GET("/workOrder/api/app/v1/getUserByConditionRoles")
    suspend fun getUserByConditionRoles(@Query("projectId") projectId: String): BaseListBean<SpecifyUserInfo>

    /**
     * 按关键字查询客户（公司投诉）
     */
    @GET("/workOrder/api/app/v1/queryAccountUser")
    suspend fun queryAccountUser(@Query("keyword") keyword: String): BaseListBean<NeoAccountUserDtO>

    /**
     * 组织下的人员（分页）
     */
    @POST("/workOrder/api/app/v1/queryByUserLyOrg")
    suspend fun queryByUserLyOrg(@Body body: PersonnelSelectReq): PersonnelSelectDto

    /**
     * 人员搜索（分页）
     */
    @POST("/workOrder/api/app/v1/woStaffPage")
    suspend fun woStaffPage(@Body body: ReqPage): BasePageBean<StaffSearch>

    /**
     * 用户的组织树
     */
    @POST("/workOrder/api/app/v1/userOrgTree")
    suspend fun userOrgTree(@Body body: ReqUserOrgTree): PgUserOrgDto

    /**
     * 区域下的组织树
     */
    @POST("/workOrder/api/app/v1/orgTree")
    suspend fun orgTree(@Body body: ReqOrgTree): PgUserOrgDto

    /**
     * 岗位列表
     */
    @POST("/workOrder/api/app/v1/jobList")
    suspend fun jobList(@Body body: ReqJobList): WOJobDto

    //===================================================== 首页列表

    /**
     * 项目工单
     */
    @POST("/workOrder/api/app/v1/todoList")
    suspend fun todoList(@Body body: ReqProjectOrder): AwardWOTaskDto

    /**
     * 协同工单
     */
    @POST("/workOrder/api/app/v1/synergyList")
    suspend fun synergyList(@Body body: ReqCooperate): AwardWOTaskDto

    /**
     * 我的审批（分页）
     */
    @POST("/workOrder/api/app/v1/getAuditPageForApp")
    suspend fun getAuditPageForApp(@Body body: ReqPage): ApproveListDto

    //===================================================== 工单列表

    /**
     * 物业处理单，type 区分待办/已办
     */
    @POST("/workOrder/api/app/v1/propertyHandleList")
    suspend fun propertyHandleList(@Query("type") type: Int, @Body body: ReqPage): WOPropertyHandleListDto

    /**
     * 物业整改单
     */
    @POST("/workOrder/api/app/v1/propertyRectifyList")
    suspend fun propertyRectifyList(@Query("type") type: Int, @Body body: ReqPage): WOPropertyHandleListDto

    /**
     * 供方不合格单
     */
    @POST("/workOrder/api/app/v1/propertySupplierList")
    suspend fun propertySupplierList(@Query("type") type: Int, @Body body: ReqPage): WOPropertyHandleListDto

    /**
     * 派工单
     */
    @POST("/workOrder/api/app/v1/pgList")
    suspend fun pgList(@Query("type") type: Int, @Body body: ReqPage): BasePageBean<WOPgListInfo>

    /**
     * 客户咨询
     */
    @POST("/workOrder/api/app/v1/customerInquiryList")
    suspend fun customerInquiryList(@Query("type") type: Int, @Body body: ReqPage): CustomerComplainDto

    /**
     * 客户投诉
     */
    @POST("/workOrder/api/app/v1/customerComplainList")
    suspend fun customerComplainList(@Query("type") type: Int, @Body body: ReqPage): CustomerComplainDto

    /**
     * 常规（运营）工单
     */
    @POST("/workOrder/api/app/v1/propertyRegularList")
    suspend fun propertyRegularList(@Query("type") type: Int, @Body body: ReqRegularList): BasePageBean<WOPropertyRegularListInfo>

    /**
     * 巡检工单
     */
    @POST("/workOrder/api/app/v1/propertyOPList")
    suspend fun propertyOPList(@Query("type") type: Int, @Body body: ReqOPList): BasePageBean<WOPropertyOPListInfo>

    /**
     * 品质检查工单
     */
    @POST("/workOrder/api/app/v1/propertyQCList")
    suspend fun propertyQCList(@Query("type") type: Int, @Body body: ReqPage): BasePageBean<WOPropertyRegularListInfo>

    /**
     * 客户报修
     */
    @POST("/workOrder/api/app/v1/customerRepairList")
    suspend fun customerRepairList(@Query("type") type: Int, @Body body: ReqPage): CustomerComplainDto

    /**
     * 电梯/设备（EC）工单
     */
    @POST("/workOrder/api/app/v1/propertyECList")
    suspend fun propertyECList(@Body body: ReqPage): WOPropertyECListDto

    /**
     * 提案列表
     */
    @POST("/workOrder/api/app/v1/getProposalList")
    suspend fun getProposalList(@Body body: ProposalList): WoProposaListDto

    /**
     * 提案详情
     */
    @GET("/workOrder/api/app/v1/getProposalDetail")
    suspend fun getProposalDetail(
        @Query("communityId") communityId: String,
        @Query("id") id: String
    ): BaseBean<WoProposalDetailInfo>

    /**
     * 回复提案
     */
    @POST("/workOrder/api/app/v1/replyProposal")
    suspend fun replyProposal(@Body body: ReqProposalReply): AnyDto

    //===================================================== 客户报修 / 投诉

    /**
     * 提交客户报修
     */
    @POST("/workOrder/api/app/v1/repairSubmit")
    suspend fun repairSubmit(@Body body: ComplainSubmit): AnyDto

    /**
     * 完成客户报修处理
     */
    @POST("/workOrder/api/app/v1/repairSubmitDone")
    suspend fun repairSubmitDone(@Body body: ComplainSubmit): AnyDto

    /**
     * 提交客户投诉
     */
    @POST("/workOrder/api/app/v1/submitComplain")
    suspend fun submitComplain(@Body body: ComplainSubmitDetail): AnyDto

    /**
     * 提交公司投诉
     */
    @POST("/workOrder/api/app/v1/submitCompanyComplain")
    suspend fun submitCompanyComplain(@Body body: CompanyComplainSubmitDetail): AnyDto

    /**
     * 告知函
     */
    @POST("/workOrder/api/app/v1/informLetterAdd")
    suspend fun informLetterAdd(@Body body: InformLetter): AnyDto

    //===================================================== 工单处理

    /**
     * 工单详情（按流程）
     */
    @GET("/workOrder/api/app/v1/approvalDetail")
    suspend fun approvalDetail(
        @Query("procKey") procKey: String,
        @Query("procInstId") procInstId: String,
        @Query("taskId") taskId: String
    ): BaseBean<ApprovalDetailInfo>

    /**
     * 提交工单当前环节
     */
    @POST("/workOrder/api/app/v1/workOrderSubmit")
    suspend fun workOrderSubmit(@Query("procKey") procKey: String, @Body body: ComplainSubmit): AnyDto

    /**
     * 设备点检项
     */
    @GET("/workOrder/api/app/v1/pointCheckItems")
    suspend fun pointCheckItems(
        @Query("resourceId") resourceId: String,
        @Query("special") special: String
    ): BaseListBean<WODjCheckItem>

    /**
     * 提交设备点检
     */
    @POST("/workOrder/api/app/v1/pointCheckAdd")
    suspend fun pointCheckAdd(@Body body: Any): AnyDto

    /**
     * 巡更点信息
     */
    @GET("/workOrder/api/app/v1/patrolPointInfo")
    suspend fun patrolPointInfo(@Query("id") id: String): BaseBean<PatrolPointInfo>

    //===================================================== 审批

    /**
     * 审批详情
     */
    @GET("/workOrder/api/app/v1/commonApprovalDetail")
    suspend fun commonApprovalDetail(
        @Query("procInstId") procInstId: String,
        @Query("complete") complete: String
    ): BaseBean<ApprovalCommonDetailInfo>

    /**
     * 审批通过/驳回
     */
    @POST("/workOrder/api/app/v1/commonApprovalComplete")
    suspend fun commonApprovalComplete(@Body body: ReqApprovalComplete): AnyDto

    //===================================================== 关闭

    @POST("/workOrder/api/app/v1/inquiryOrderClose")
    suspend fun inquiryOrderClose(@Body body: ReqOrderClose): AnyDto

    /**
     * Takes the same ReqOrderClose bean as the inquiry, repair and pg closes, so one body builder
     * can feed any of the four. Only the path decides which kind of order is closed. The method
     * declares no query parameter, so whatever identifies the order has to travel inside the body.
     */
    @POST("/workOrder/api/app/v1/complaintOrderClose")
    suspend fun complaintOrderClose(@Body body: ReqOrderClose): AnyDto

    /**
     * Same body type and AnyDto answer as the complaint close above. Posting the identical bean to
     * this path instead of another is the only thing that targets repair orders.
     */
    @POST("/workOrder/api/app/v1/repairOrderClose")
    suspend fun repairOrderClose(@Body body: ReqOrderClose): AnyDto

    /**
     * Pg orders close with the shared ReqOrderClose bean. Their delay and forward calls below, by
     * contrast, each take a pg-specific bean (ReqPgDelay and ReqPgForward).
     */
    @POST("/workOrder/api/app/v1/pgOrderClose")
    suspend fun pgOrderClose(@Body body: ReqOrderClose): AnyDto

    /**
     * This is the only close that takes ReqOrderClose2. The distinct parameter type makes the
     * compiler reject a ReqOrderClose sent here, or a ReqOrderClose2 sent to the other closes.
     */
    @POST("/workOrder/api/app/v1/inspectOrderClose")
    suspend fun inspectOrderClose(@Body body: ReqOrderClose2): AnyDto

    //===================================================== 延期

    @POST("/workOrder/api/app/v1/complaintOrderDelay")
    suspend fun complaintOrderDelay(@Body body: ReqDelay3): AnyDto

    /**
     * Shares ReqDelay3 with complaintOrderDelay, so the same delay data can be posted for either
     * order type, with only the path changing.
     */
    @POST("/workOrder/api/app/v1/qiOrderDelay")
    suspend fun qiOrderDelay(@Body body: ReqDelay3): AnyDto

    /**
     * The inspection delay takes ReqDelay2, just as the inspection close takes its own
     * ReqOrderClose2. Inspection orders therefore need their own request beans for both actions.
     */
    @POST("/workOrder/api/app/v1/inspectOrderDelay")
    suspend fun inspectOrderDelay(@Body body: ReqDelay2): AnyDto

    /**
     * Pg delay has its own ReqPgDelay bean, unlike the pg close, which uses the shared
     * ReqOrderClose. A pg screen therefore builds different beans for closing and for delaying.
     */
    @POST("/workOrder/api/app/v1/pgOrderDelay")
    suspend fun pgOrderDelay(@Body body: ReqPgDelay): AnyDto

    //===================================================== 转派

    @POST("/workOrder/api/app/v1/pgOrderForward")
    suspend fun pgOrderForward(@Body body: ReqPgForward): AnyDto

    /**
     * The complaint, repair, inquiry, propertyOP and ifmVaService forwards all take
     * TransferOrderReq, so one body builder can serve all five. pgOrderForward above is the one
     * forward with a bean of its own.
     */
    @POST("/workOrder/api/app/v1/complaintOrderForward")
    suspend fun complaintOrderForward(@Body body: TransferOrderReq): AnyDto

    /**
     * Same TransferOrderReq body as the complaint forward; only this path makes it a repair
     * forward.
     */
    @POST("/workOrder/api/app/v1/repairOrderForward")
    suspend fun repairOrderForward(@Body body: TransferOrderReq): AnyDto

    /**
     * Same body as the other TransferOrderReq forwards. As with every call in this group, the
     * answer is parsed as AnyDto with no typed payload.
     */
    @POST("/workOrder/api/app/v1/inquiryOrderForward")
    suspend fun inquiryOrderForward(@Body body: TransferOrderReq): AnyDto

    /**
     * The path of this forward does not follow the "...OrderForward" pattern of its neighbours, so
     * it must be called exactly as declared. Its body is still TransferOrderReq.
     */
    @POST("/workOrder/api/app/v1/propertyOPForward")
    suspend fun propertyOPForward(@Body body: TransferOrderReq): AnyDto

    /**
     * Last of the TransferOrderReq forwards. Each forward's path is fixed by its annotation, so
     * forwarding another order type needs a new method with its own path.
     */
    @POST("/workOrder/api/app/v1/ifmVaServiceOrderForward")
    suspend fun ifmVaServiceOrderForward(@Body body: TransferOrderReq): AnyDto

    //===================================================== 不通过项创建工单

    /**
     * 单位下的人员（被处理人 / 被检查负责人）
     */
    @GET("/workOrder/api/app/v1/punishUserList")
    suspend fun punishUserList(@Query("orgId") orgId: String): PunishUserDto

    /**
     * 专业下的供方
     */
    @GET("/workOrder/api/app/v1/supplierList")
    suspend fun supplierList(@Query("orgId") orgId: String, @Query("professional") professional: String): SupplierUserDto

    /**
     * 供方合同的检查项
     */
    @GET("/workOrder/api/app/v1/supplierCheckItems")
    suspend fun supplierCheckItems(
        @Query("supplierId") supplierId: String,
        @Query("contractType") contractType: String
    ): SupplierBeCheckedDto

    /**
     * 创建不通过项的后续工单（code 为流程 key）
     */
    @POST("/workOrder/api/app/v1/createFollowUpOrder")
    suspend fun createFollowUpOrder(@Body body: @JvmSuppressWildcards UnqualifiedSupplier<Map<String, Any?>>): RspCrateWorkOrderDto
}
