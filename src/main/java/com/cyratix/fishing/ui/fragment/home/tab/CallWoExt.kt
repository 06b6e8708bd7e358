/*
 * Loads pages of call work orders into a list fragment and binds each row's state label, fee
 * summary and house code. The left button shows a loading dialog and requests a regenerated order
 * for the item. On success it opens a share dialog, whose handler builds a mini-program path from
 * the item's url, the returned order value and divideId. The right button passes a TransProcInfo
 * to redirectWOHandle. Both requests run upstream on Dispatchers.IO through composeDeny(true), and
 * thrown errors go to catch.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.ReGenerateOrder
import com.cyratix.fishing.bean.request.ReqCallWo
import com.cyratix.fishing.bean.result.call.CallWoInfo
import com.cyratix.fishing.bean.biz.ShareSelectConfig
import com.cyratix.fishing.databinding.ItemCallWoBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.const_.MpShareUrl
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.helper.logicExt.task.setStateTextColor
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.helper.logicHelper.ShareSelectHelper
import com.cyratix.fishing.helper.logicHelper.shareMiniProgram
import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.helper.load.SimpleUiLoadAction
import timber.log.Timber
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 获取我的催缴工单数据
 */
fun BaseListFragment<*, CallWoInfo>.loadCallWo(reset: Boolean, keyword: String = ""): Job {
    // The page number is fixed before the coroutine starts, and the same reset flag is passed on
    // to addData.
    val pageNO = getPageNO(reset)
    return lifecycleScope.launch {
        val requestDto = ReqCallWo(pageNO, pageSize,keyword)
        simpleRequest(requestDto)
            .flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch { onResultError(it.message) }
            .collect {
                // A response with state false goes to onResultError, the same path a thrown
                // exception takes.
                if (it.state) {
                    // A null value or null rows still calls addData, with an empty list.
                    addData(reset, it.value?.rows ?: emptyList())
                } else {
                    onResultError(it.message)
                }
            }
    }
}

fun BaseFragment<*>.bindCallWoItem(
    holder: BaseViewHolder,
    item: CallWoInfo,
    dialogHelper: ShareSelectHelper
) {
    // The binding is rebuilt from holder.itemView on every bind, so each field below is
    // overwritten for recycled views.
    val binding = ItemCallWoBinding.bind(holder.itemView)
    binding.txtTitle.text = "催缴工单"
    binding.bgDecorate.background = requireContext().getStateDrawable()
    val txtState = binding.txtState
    // The colour index is always 0, whatever item.state is.
    txtState.setStateTextColor(0)
    // Null or unlisted states show "未知".
    txtState.text = item.state.getStateString()
    binding.txtTime.text = item.createTime.defString()
    // For example, costs 120, 80 and 40 give "催缴总金额：￥120，本年：￥80，往年：￥40".
    val content =
        "催缴总金额：￥${item.arrearsAllCost.defString()}，本年：￥${item.allCurrentFees.defString()}，" +
                "往年：￥${item.allOldFees.defString()}"
    binding.txtContent.text = content
    binding.txtHandlerPos.text = item.houseCode.defString()

    binding.btnLeft.setOnClickListener {
        // Each click gets its own lazy loader, created on first use, so show and both hide calls
        // act on the same instance.
        val mLoadAction = lazy { SimpleUiLoadAction(requireContext()) }
        // The phone is read at click time; a null user or mobile becomes the text "null" through
        // toString.
        val payeePhone = AppInfo.userInfo?.mobile
        lifecycleScope.launch {
            mLoadAction.value.show()
            val requestDto = ReGenerateOrder(
                item.divideId.toString(),
                item.billCode.toString(),
                payeePhone.toString(),
                item.ownerPhone.toString(),
                item.ownerName.toString(),
                item.arrearsAllCost.toString(),
                item.ownerName.toString()
            )
            simpleRequest(requestDto)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    // The loader is hidden in both catch and collect, so it closes on either
                    // outcome; a thrown error is only logged, not toasted.
                    mLoadAction.value.hide()
                    Timber.i("==>生成订单异常:" + it.message)
                }
                .collect { dto ->
                    mLoadAction.value.hide()
                    if (dto.state) {
                        val content = "${item.buildingName.defString()}催缴工单分享"
                        // shareHandle passes the dialog's Boolean to shareCallWoConfig as isWx,
                        // together with this dto.
                        val config = ShareSelectConfig(
                            "催缴工单分享", content,
                            "https://ifee.einwin.com/init/file/pfile/yyjf_banner.png",
                            shareHandle = {
                                shareCallWoConfig(item, dto, it)
                            })
                        dialogHelper.showWithConfig(config)
                    } else {
                        // A response with state false shows its message as a toast and opens no
                        // share dialog.
                        toastMessage(dto.message.toString())
                    }
                }
        }
    }
    binding.btnRight.setOnClickListener {
        // A null url or id is sent as an empty string.
        val transfer = TransProcInfo(
            "eminder_work_order",
            item.url ?: "", "", item.id ?: ""
        )
        redirectWOHandle(transfer)
    }

}

fun String?.getStateString(): String {
    return when (this) {
        "closed" -> "已关闭"
        "part_closed" -> "部分完成"
        "completed" -> "已完成"
        "executing" -> "执行中"
        else -> "未知"
    }
}

private fun String.getShareUrl(orderId: String, villageId: String, isWx: Boolean): String {
    // The url is decoded before the suffix and query are appended; for example, "a%2Fb" with order
    // 7 and village 3 gives "a/b" + suffix + "?OrderID=7&VillageId=3". orderId and villageId are
    // appended without encoding.
    val decodeUrl = URLDecoder.decode(this, "UTF-8")
    // getWWSuffix receives the inverse of isWx.
    val wwSuffix = MpShareUrl.getWWSuffix(!isWx)
    return decodeUrl + wwSuffix + "?OrderID=" + orderId + "&VillageId=" + villageId
}

/**
 * Shares the regenerated payment order (dto: its order number) as the pay page of the house's
 * community, to WeChat or WeCom.
 */
private fun BaseFragment<*>.shareCallWoConfig(item: CallWoInfo, dto: StringDto, isWx: Boolean) {
    // Null url, order value or divideId become empty strings before the path is built.
    val path = item.url.defString("").getShareUrl(dto.value.defString(""), item.divideId.defString(""), isWx)
    shareMiniProgram(isWx, path, "催缴工单分享", "${item.buildingName.defString()}催缴工单分享",
        "https://files.vendor.example/init/file/pfile/yyjf_banner.png")
}
