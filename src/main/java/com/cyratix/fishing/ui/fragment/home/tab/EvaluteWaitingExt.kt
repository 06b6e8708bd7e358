/*
 * Loads pages of work orders awaiting evaluation into a list fragment and binds each row,
 * including a share button. loadEvaluateWaiting requests one page for the selected identity's
 * organisation and passes rows or errors back to the fragment. bindEvaluateWaitItem fills the row
 * view and opens a share dialog whose action builds the link with getShareUrl.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.biz.ShareSelectConfig
import com.cyratix.fishing.bean.request.ReqEvaluateWaiting
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.evaluate.EvaluateWaitingInfo
import com.cyratix.fishing.databinding.ItemEvaluateWaitingBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.const_.MpShareUrl
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicHelper.ShareSelectHelper
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun BaseListFragment<*, EvaluateWaitingInfo>.loadEvaluateWaiting(reset: Boolean, keyword: String = ""): Job {
    // getPageNO(reset) picks the page, so reset and the later addData(reset, ...) must agree.
    val page = getPageNO(reset)
    // With no selected identity the request is still sent, with an empty orgId.
    val orgId = AppInfo.selectUserIdentity?.orgId ?: ""

    // Runs in the fragment's lifecycleScope, and the Job is returned so the caller can cancel it.
    return lifecycleScope.launch {
        ReqEvaluateWaiting(
            orgId,
            ReqPageInfo(page, pageSize),
            keyword
        ).simpleRequest()
            .flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch {
                // Reports exceptions from the upstream flow, with a null message becoming an empty
                // string.
                onResultError(it.message ?: "")
            }
            .collect {
                if (it.state) {
                    // A successful result with a null value or null rows adds an empty list.
                    addData(reset, it.value?.rows ?: emptyList())
                } else {
                    onResultError(it.message)
                }
            }
    }
}

fun BaseFragment<*>.bindEvaluateWaitItem(holder: BaseViewHolder, item: EvaluateWaitingInfo, dialogHelper: ShareSelectHelper) {
    ItemEvaluateWaitingBinding.bind(holder.itemView).run {
        txt1.text = item.eventType.defString()
        txt2.text = item.eventCreateDate.defString()
        txt3.text = item.eventContent.defString()
        txtHandlerName.text = item.ownerName.defString()
        txtHandlerPos.text = item.buildingName.defString() + " " + item.houseNo.defString()

        btnShare.setOnClickListener {
            // The boolean the dialog passes to action becomes the shareWx argument of getShareUrl.
            dialogHelper.showWithConfig(
                ShareSelectConfig(
                    "待评价的工单分享",
                    "待评价的工单分享",
                    "https://assets.example/media/assets/images_c/lALPDhJzx2LUgp3NA8DNBLA_1200_960.png",
                    action = {
                        item.url.defString("").getShareUrl(item.eventId ?: "", it)
                    }
                )
            )
        }
    }
}

private fun String.getShareUrl(id: String, shareWx: Boolean): String {
    val url = URLDecoder.decode(this, "UTF-8")
    // A null eventId ends the link in "?id=" with nothing after it.
    return url + MpShareUrl.getWWSuffix(!shareWx) + "?id=" + id
}
