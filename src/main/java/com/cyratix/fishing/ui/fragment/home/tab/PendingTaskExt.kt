/*
 * Binds one pending-task row of a home tab and routes its buttons to the task's detail page. It
 * also builds the flow bodies that a BaseHomePendTaskFragment runs to load its type filter and
 * each page of tasks. Rows of type "customer_service_task" also get an owner line and a call
 * button, and show a company or home icon; the icon and the company name are read from JSON in
 * businessMessage. Before a company complaint redirects, customerTshandle swaps its procDefKey,
 * and the click handler puts the old key back afterwards. Each request body emits the service
 * result through throwIfNoAuth, and each catch body either hides the loading dialog and shows a
 * toast, or passes the error to the fragment.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import com.alibaba.fastjson.JSONObject
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqTaskPending
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.award.AwardWOTaskDto
import com.cyratix.fishing.bean.result.home.SimplePendingTypeDto
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.throwIfNoAuth
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.award.toProcInfo
import com.cyratix.fishing.databinding.ItemHomePropertyWoBinding
import com.cyratix.fishing.helper.ext.dateFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.onCallPhone
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.home.orgSpecifType
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.helper.logicExt.task.getStateString
import com.cyratix.fishing.helper.logicExt.task.setStateTextColor
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.ui.base.BaseFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.FlowCollector

/**
 * pendingType is the tab's type and only decides where the right button goes, while
 * item.pendingType decides the row's layout.
 */
fun BaseFragment<*>.bindPendTaskItem(
    pendingType: String, holder: BaseViewHolder, item: AwardWOTaskInfo
) {
    with(ItemHomePropertyWoBinding.bind(holder.itemView)) {
        txtTitle.text = defString(item.procDefName)
        txtTime.text = dateFmt(item.workCreationDate)
        // A missing or non-numeric workOvertimeState becomes -1, so "2" gives 2 and "x" gives -1.
        // That one value drives the decoration, the state text and its colour.
        val state = item.workOvertimeState?.toIntOrNull() ?: -1
        bgDecorate.background = getStateDrawable(requireContext(), state)
        txtState.text = state.getStateString()
        txtState.setStateTextColor(state)
        txtContent.text = defString(item.pendingContent)

        val isCustomerService = item.pendingType == "customer_service_task"
        txtUserContainer.show(isCustomerService)
        if (isCustomerService) {
            // The building name defaults to an empty string, so a null building still gives a
            // leading space before the house name.
            txtHandlerPos.text =
                defString(item.buildingName, "") + " " + defString(item.houseName)
            val isCompany = isCompany(item)
            txtHandlerName.setCompoundDrawablesWithIntrinsicBounds(
                if (isCompany) R.mipmap.icon_company else R.mipmap.ic_home_body, 0, 0, 0
            )
            // The position line is hidden for companies and whenever orgSpecifType() returns
            // "ifm".
            txtHandlerPos.show(!isCompany && orgSpecifType() != "ifm")
            txtHandlerName.text = if (isCompany) getCompany(item) else defString(item.ownerName)
        }

        btnLeft.show(isCustomerService)
        vDivider.show(isCustomerService)
        if (isCustomerService) {
            btnLeft.setOnClickListener {
                onCallPhone(listOf(item.ownerPhone.orEmpty()))
            }
        }
        btnRight.setOnClickListener {
            // customerTshandle may rewrite procDefKey on this same list item, so the key is saved
            // here and restored after the redirect. That keeps isCompany, which only accepts
            // "customer_complain_flow", working on later clicks.
            val procDefKey = item.procDefKey
            redirectPendingDetail(pendingType, customerTshandle(item), item.appRouter)
            item.procDefKey = procDefKey
        }
    }
}

/**
 * Returns true only for "customer_complain_flow" items whose businessMessage JSON has
 * customer_type equal to "0" as text. Any other key, any other value or a parse exception gives
 * false.
 */
fun isCompany(item: AwardWOTaskInfo): Boolean {
    try {
        if (item.procDefKey == "customer_complain_flow") {
            val msg = JSONObject.parseObject(item.businessMessage.orEmpty())
            return msg["customer_type"].toString() == "0"
        }
    } catch (_: Exception) {
    }
    return false
}

/**
 * Reads b_customer from businessMessage as text, and falls back to "--" if parsing throws.
 */
fun getCompany(item: AwardWOTaskInfo): String {
    try {
        return JSONObject.parseObject(item.businessMessage.orEmpty())
            .get("b_customer").toString()
    } catch (_: Exception) {
    }
    return "--"
}

/**
 * Mutates and returns the same item, switching a company complaint's key to
 * "customer_company_complain_flow" so that the redirect carries that key.
 */
fun customerTshandle(item: AwardWOTaskInfo): AwardWOTaskInfo {
    try {
        if (isCompany(item)) item.procDefKey = "customer_company_complain_flow"
    } catch (_: Exception) {
    }
    return item
}

/**
 * "property_task" opens the work-order handler with the item's process info. Any other type opens
 * the given router and does not use the item.
 */
fun BaseFragment<*>.redirectPendingDetail(
    type: String, item: AwardWOTaskInfo, router: AppRouter?
) {
    when (type) {
        "property_task" -> redirectWOHandle(this, item.toProcInfo(true))
        else -> requireContext().openRouter(router)
    }
}

//================================================================================
// 待办任务: requests of BaseHomePendTaskFragment
//================================================================================

/** The work-order types of the filter (待办任务类型) of this kind of task. */
internal fun BaseHomePendTaskFragment.showFilterRequest(): suspend FlowCollector<SimplePendingTypeDto>.() -> Unit = {
    emit(ServiceFactory.apiService.pendingTypeList(pendType).throwIfNoAuth())
}

/** The types failed: drop the loading dialog and say why. */
internal fun showFilterCatch(fragment: BaseHomePendTaskFragment): suspend FlowCollector<SimplePendingTypeDto>.(Throwable) -> Unit = {
    fragment.mLoadAction.hide()
    toastMessage(it.errMessage)
}

/** One page of the tasks (待办任务列表) with the chosen type and overtime filters. */
internal fun loadDataRequest(fragment: BaseHomePendTaskFragment, pageNO: Int): suspend FlowCollector<AwardWOTaskDto>.() -> Unit = {
    val req = ReqTaskPending(
        fragment.pendType, ReqPageInfo(pageNO, fragment.pageSize),
        procDefKey = fragment.mOrderType.ifEmpty { null },
        workOvertimeState = fragment.mOverTimeState.ifEmpty { null }
    )
    emit(ServiceFactory.apiService.pendingTaskList(req).throwIfNoAuth())
}

/** A page failed: the list shows the error. */
internal fun loadDataCatch(fragment: BaseHomePendTaskFragment): suspend FlowCollector<AwardWOTaskDto>.(Throwable) -> Unit = {
    fragment.onCaughtException(it)
}
