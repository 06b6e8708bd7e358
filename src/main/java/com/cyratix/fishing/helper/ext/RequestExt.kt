/*
 * Each request becomes a cold Flow that makes one service call on the IO dispatcher and emits the
 * answer once. Every simpleRequest form ends in requestFlow, which runs either the given block or
 * dispatchRequest, checks a BaseStateBean answer with throwIfNoAuth, and then emits it.
 * dispatchRequest picks the service and method from the request's runtime class. For ReqPage,
 * String and unlisted bodies, the requested answer class picks the call. An unmatched pair throws
 * AppException, which reaches the collector as a flow error instead of an emitted value.
 */
package com.cyratix.fishing.helper.ext

import com.cyratix.fishing.bean.request.ReGenerateOrder
import com.cyratix.fishing.bean.request.ReqAuthMenu
import com.cyratix.fishing.bean.request.ReqAuthMenuAll
import com.cyratix.fishing.bean.request.ReqCallWo
import com.cyratix.fishing.bean.request.ReqCustomMenu
import com.cyratix.fishing.bean.request.ReqEvaluateItem
import com.cyratix.fishing.bean.request.ReqEvaluateWaiting
import com.cyratix.fishing.bean.request.ReqGridList
import com.cyratix.fishing.bean.request.ReqGridTag
import com.cyratix.fishing.bean.request.ReqGridTagAdd
import com.cyratix.fishing.bean.request.ReqGridTagUpdate
import com.cyratix.fishing.bean.request.ReqHouseFee
import com.cyratix.fishing.bean.request.ReqPayProject
import com.cyratix.fishing.bean.request.ReqPendNum
import com.cyratix.fishing.bean.request.ReqQuotaSeize
import com.cyratix.fishing.bean.request.ReqQuotaSeizeRank
import com.cyratix.fishing.bean.request.ReqRankInfo
import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqSmsNotify
import com.cyratix.fishing.bean.request.ReqTaskPending
import com.cyratix.fishing.bean.request.ReqUserGrid
import com.cyratix.fishing.bean.request.ReqUserModify
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.wo.ReqJobList
import com.cyratix.fishing.bean.request.wo.handle.ReqOrgTree
import com.cyratix.fishing.bean.request.wo.handle.ReqUserOrgTree
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.bean.result.call.CallWoDto
import com.cyratix.fishing.bean.result.evaluate.EvaluateItemDto
import com.cyratix.fishing.bean.result.evaluate.EvaluateWaitingDto
import com.cyratix.fishing.bean.result.grid.GridListDto
import com.cyratix.fishing.bean.result.grid.HouseFeeInfo
import com.cyratix.fishing.bean.result.quota.QuotaInsightDto
import com.cyratix.fishing.bean.result.wo.OrderResourceDto
import com.cyratix.fishing.bean.result.wo.WOPropertyECListDto
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

//===================================================== one request as a Flow

/**
 * Runs [block] on IO and emits its answer once. A 401 answer (noAuth) is thrown as
 * AppNoAuthException, so composeDeny can log the user out; any other answer is emitted as is.
 */
fun <T> simpleRequest(block: suspend () -> T): Flow<T> = requestFlow(block)

@PublishedApi
internal fun <T> requestFlow(block: suspend () -> T): Flow<T> = flow {
    // The block runs inside the flow builder, so nothing is sent until the flow is collected, and
    // each new collection sends the request again.
    val result = block()
    // Only BaseStateBean answers carry noAuth, so answers of other types are emitted without any
    // auth check.
    if (result is BaseStateBean) result.throwIfNoAuth()
    emit(result)
}.flowOn(Dispatchers.IO)

/**
 * Throws AppNoAuthException for a 401 answer, otherwise returns the answer.
 */
fun <T : BaseStateBean> T.throwIfNoAuth(): T {
    // The throw ends the flow before emit, so a no-auth answer never reaches a success handler. A
    // null message falls back to the fixed text.
    if (noAuth) throw AppNoAuthException(message ?: "未授权受用")
    return this
}

//===================================================== request-type dispatcher

/**
 * Sends [req] to the service method that takes its type; T is the answer type. Where one request
 * type serves several calls (ReqPage, a plain id or map), T picks the call.
 */
inline fun <reified T> simpleRequest(req: Any): Flow<T> = requestFlow { dispatchRequest(req, T::class.java) as T }

/**
 * Receiver form of [simpleRequest]: `ReqUserModify(path).simpleRequest<AnyDto>()`.
 */
@JvmName("simpleRequestOf")
inline fun <reified T> Any.simpleRequest(): Flow<T> = requestFlow { dispatchRequest(this, T::class.java) as T }

// Typed forms for the callers that name no answer type.
fun simpleRequest(req: ReqGridList): Flow<GridListDto> = simpleRequest<GridListDto>(req)

fun simpleRequest(req: ReqCallWo): Flow<CallWoDto> = simpleRequest<CallWoDto>(req)

fun simpleRequest(req: ReGenerateOrder): Flow<StringDto> = simpleRequest<StringDto>(req)

fun simpleRequest(req: ReqEvaluateItem): Flow<EvaluateItemDto> = simpleRequest<EvaluateItemDto>(req)

/**
 * This is a receiver form, so callers write ReqEvaluateWaiting(...).simpleRequest() with no type
 * argument.
 */
fun ReqEvaluateWaiting.simpleRequest(): Flow<EvaluateWaitingDto> = simpleRequest<EvaluateWaitingDto>(this)

fun simpleRequest(req: ReqHouseFee): Flow<BaseBean<HouseFeeInfo>> = simpleRequest<BaseBean<HouseFeeInfo>>(req)

fun simpleRequest(req: ReqSmsNotify): Flow<AnyDto> = simpleRequest<AnyDto>(req)

/**
 * A file part goes through the MultipartBody.Part branch of dispatchRequest, which calls
 * wo.uploadFile.
 */
fun simpleRequest(req: MultipartBody.Part): Flow<StringDto> = simpleRequest<StringDto>(req)

/**
 * The when branches are checked in order on the request's runtime class. For example, a
 * ReqGridList always goes to api.gridList whatever type is passed. The type argument only decides
 * the ReqPage, String and fallback branches.
 */
@PublishedApi
internal suspend fun dispatchRequest(req: Any, type: Class<*>): Any {
    // All three services are read from ServiceFactory on every call, even though each branch uses
    // only one of them.
    val api = ServiceFactory.apiService
    val wo = ServiceFactory.woApiService
    val pay = ServiceFactory.payApiService
    return when (req) {
        // user and menus
        is ReqUserModify -> api.userModify(req)
        is ReqAuthMenu -> api.userAuthMenu(req)
        is ReqAuthMenuAll -> api.userAuthMenuAll(req)
        is ReqCustomMenu -> api.userAuthMenuUpdate(req)
        is ReqTaskPending -> api.pendingTaskList(req)
        // grid and quota
        is ReqUserGrid -> api.userGrid(req)
        is ReqGridList -> api.gridList(req)
        is ReqPendNum -> api.gridPendNum(req)
        is ReqGridTag -> api.gridTagList(req)
        is ReqGridTagAdd -> api.gridTagAdd(req)
        is ReqGridTagUpdate -> api.gridTagUpdate(req)
        is ReqRankInfo -> api.rankInfo(req)
        is ReqQuotaSeize -> api.quotaSeizeInfo(req)
        is ReqQuotaSeizeRank -> api.quotaSeizeRank(req)
        is ReqCallWo -> api.callWoList(req)
        is ReqEvaluateItem -> api.evaluateItemList(req)
        is ReqEvaluateWaiting -> api.evaluateWaitingList(req)
        // work orders
        is ReqUserOrgTree -> wo.userOrgTree(req)
        is ReqOrgTree -> wo.orgTree(req)
        is ReqJobList -> wo.jobList(req)
        is MultipartBody.Part -> wo.uploadFile(req)
        is ReqPage -> when (type) {
            // The comparison is plain Class equality, so only exactly WOPropertyECListDto matches.
            // For example, simpleRequest<WOPropertyECListDto>(page) calls propertyECList; any
            // other answer class for a ReqPage is unsupported.
            WOPropertyECListDto::class.java -> wo.propertyECList(req)
            else -> unsupported(req, type)
        }
        is String -> when (type) {
            // A plain String request reaches orderResource only when the answer class is
            // OrderResourceDto.
            OrderResourceDto::class.java -> wo.orderResource(req)
            else -> unsupported(req, type)
        }
        // pay
        is ReqHouseFee -> pay.houseFee(req)
        is ReqSmsNotify -> pay.smsNotify(req)
        is ReqPayProject -> pay.payProject(req)
        is ReqReceiveCode -> pay.receiveCode(req)
        is ReGenerateOrder -> pay.regenerateOrder(req)
        // free-form bodies, picked by answer type
        else -> when (type) {
            // Any other body, such as a map, reaches quotaInsightInfo only when T is
            // QuotaInsightDto. Because the class comes from T::class.java, generic arguments are
            // erased and cannot take part in the choice.
            QuotaInsightDto::class.java -> api.quotaInsightInfo(req)
            else -> unsupported(req, type)
        }
    }
}

/**
 * The Nothing return type lets this call stand as the value of any when branch. The message names
 * both classes, e.g. "ReqPage -> StringDto", to show which pairing had no matching call.
 */
private fun unsupported(req: Any, type: Class<*>): Nothing =
    throw AppException("不支持的请求: ${req.javaClass.simpleName} -> ${type.simpleName}")
