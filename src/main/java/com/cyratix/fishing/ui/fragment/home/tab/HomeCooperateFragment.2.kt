package com.cyratix.fishing.ui.fragment.home.tab

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.databinding.ItemHomeWoBinding
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun BaseFragment<*>.bindCooperateItem(holder: BaseViewHolder, item : AwardWOTaskInfo) {
    ItemHomeWoBinding.bind(holder.itemView).apply {
        tvBtnright.text = "查看"
        txtTitle.text = item.orderTypeName.defString()
        txtNumber.text = item.orderNo.defString("")
        // The badge stays hidden when overtime is null or empty.
        if (item.overtime.isNullOrEmpty()) {
            flState2.visibility = View.GONE
        } else {
            flState2.visibility = View.VISIBLE
            txtState2.text = item.overtime.defString("")
        }
        if (item.rejectTag.isNullOrEmpty()) {
            flState.visibility = View.GONE
        } else {
            flState.visibility = View.VISIBLE
            txtState.text = item.rejectTag.defString("")
        }
        txtContent.text = item.orderDesc.defString()
        // The expected and guidance block shows only for these two flow order types.
        if (item.orderType == "inspection_flow" || item.orderType == "maintenance_flow") {
            llContent2.visibility = View.VISIBLE
            txtExpected.text = item.prop1.defString()
            txtGuidance.text = item.prop2.defString()
        } else {
            llContent2.visibility = View.GONE
        }
        txtHandlerPos.text = item.projectName.defString() + " " + item.prop3.defString("")
        bgDecorate.background = getStateDrawable(requireContext(), -1)
        btnRight.setOnClickListener {
            if (!item.actions.isNullOrEmpty()) {
                // Only the first action is used; a null appRouter falls back to a default
                // AppRouter, so openRouter is still called.
                val appRouter = item.actions!![0].appRouter ?: AppRouter()
                // A new AppRouter is built, so only these four fields are carried over.
                requireContext().openRouter(
                    AppRouter(
                        moduleType = appRouter.moduleType,
                        innerLinkPath = appRouter.innerLinkPath,
                        outLinkPath = appRouter.outLinkPath,
                        params = appRouter.params
                    )
                )
            }
        }
    }
}

/**
 * The returned Job is tied to lifecycleScope; reset picks the page number and whether addData
 * replaces or appends.
 */
fun BaseListFragment<*, AwardWOTaskInfo>.loadCooperate(reset: Boolean, keyword: String? = null, projectId: String? = null, workOrderType : String? = null): Job = lifecycleScope.launch {
    val req = ReqCooperate(
        projectId,
        workOrderType,
        keyword,
        getPageNO(reset),
        getPageSize()
    )
    flow {
        val ret = ServiceFactory.woApiService.synergyList(req)
        // A no-auth reply becomes an exception, so it reaches onCaughtException through catch
        // rather than onResultError.
        if (ret.noAuth) throw AppNoAuthException(ret.message ?: "未授权受用")
        emit(ret)
    }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch {
            onCaughtException(it)
        }.collect {
            if (it.state) {
                // Null rows count as an empty page, so addData still runs and a reset can clear
                // the list.
                val datas = it.value?.rows ?: listOf()
                addData(reset, datas)
            } else {
                onResultError(it.message)
            }
        }

}
