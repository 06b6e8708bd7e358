package com.cyratix.fishing.ui.fragment.home.tab

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.wo.ApproveListInfo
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

val AUDIT_TYPE = "audit_type"

fun BaseFragment<*>.bindApproveItem(holder: BaseViewHolder, item: ApproveListInfo) {
    val binding = ItemHomeWoBinding.bind(holder.itemView)
    // Passing "" leaves a missing code blank instead of using defString's default.
    binding.txtNumber.text = item.auditCode.defString("")
    binding.txtTitle.text = item.auditSubTypeName.defString()
    binding.txtContent.text = item.applyReason.defString()
    binding.txtHandlerUser.visibility = View.VISIBLE
    binding.txtHandlerUser.text = item.applyUser.defString()
    binding.txtHandlerPos.text = item.orgName.defString() + " " + item.spaceName.defString("")
    binding.bgDecorate.background = requireContext().getStateDrawable(-1)
    binding.btnRight.setOnClickListener { _ ->
        if (!item.actions.isNullOrEmpty()) {
            // A first action without appRouter still opens a router, built from a default
            // AppRouter.
            val router = item.actions[0].appRouter ?: AppRouter()
            // Open a fresh router carrying only the link fields of the first action
            requireContext().openRouter(
                AppRouter(
                    moduleType = router.moduleType,
                    innerLinkPath = router.innerLinkPath,
                    outLinkPath = router.outLinkPath,
                    params = router.params
                )
            )
        }
    }
}

fun BaseListFragment<*, ApproveListInfo>.loadApprove(
    reset: Boolean,
    keyword: String? = null,
    querys: MutableList<ReqPageQuery>
): Job {
    // The returned Job lets callers cancel a load, and lifecycleScope cancels it with the
    // fragment.
    return lifecycleScope.launch {
        flow {
            // reset is passed to both getPageNO and addData, so the page number and how rows are
            // added always come from the same flag.
            ReqPage(ReqPageInfo(getPageNO(reset), pageSize), querys).let {
                ServiceFactory.woApiService.getAuditPageForApp(it).apply {
                    // A noAuth result is thrown instead of emitted, so it reaches
                    // onCaughtException rather than collect; the fallback text is used only when
                    // the server message is null.
                    when (noAuth) {
                        true -> throw AppNoAuthException(message ?: "未授权受用")
                        else -> emit(this)
                    }
                }
            }
        }.flowOn(Dispatchers.IO).composeDeny(true)
            .catch { e ->
                onCaughtException(e)
            }.collect {
                if (it.state) {
                    // A null value or null rows counts as an empty page, not an error.
                    addData(reset, it.value?.rows ?: emptyList())
                } else {
                    onResultError(it.message)
                }
            }
    }
}
