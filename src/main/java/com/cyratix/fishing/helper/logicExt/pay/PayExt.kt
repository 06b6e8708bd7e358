/*
 * Turns a receive-code request into a pay order screen. generateSpecOrder shows a loading
 * indicator and runs the request as a flow on the IO dispatcher. It hides the indicator whether
 * the flow fails or emits. A successful result goes to redirectOrder, which packs it with the
 * caller's arguments into a TransPayOrder and opens SeizeInfoFragment. A failed result only shows
 * a toast.
 */
package com.cyratix.fishing.helper.logicExt.pay

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqReceiveCodeItemExtra
import com.cyratix.fishing.bean.result.pay.ReceiveCodeDto
import com.cyratix.fishing.bean.result.pay.ReceiveCodeInfo
import com.cyratix.fishing.bean.transfer.TransPayOrder
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.grid.pay.SeizeInfoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

fun BaseFragment<*>.generateSpecOrder(
    orderType: Int,
    originItem: List<ReqReceiveCodeItemExtra>,
    receiveCode: ReqReceiveCode,
    houseDescription: String?
) {
    // The work runs in the fragment's lifecycleScope, so collection is cancelled when that
    // lifecycle is destroyed.
    lifecycleScope.launch {
        mLoadAction.show("生成中…")
        simpleRequest<ReceiveCodeDto>(receiveCode)
            .flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch {
                // Upstream exceptions are consumed here once the indicator is hidden, so collect
                // below only ever sees emitted results.
                mLoadAction.hide()
            }
            .collect {
                mLoadAction.hide()
                if (it.state) {
                    Timber.d("==>ok: ${it.value}")
                    // The next screen is started while this activity is still alive, and only then
                    // is the current activity finished.
                    redirectOrder(orderType, originItem, receiveCode, it.value!!, houseDescription)
                    requireActivity().finish()
                } else {
                    // Falls back to a fixed text when the result carries no message.
                    toastMessage(it.message ?: "生成失败")
                }
            }
    }
}

/** [generateSpecOrder] as a plain call, fragment first. */
@JvmName("generateSpecOrderOf")
fun generateSpecOrder(
    fragment: BaseFragment<*>,
    orderType: Int,
    originItem: List<ReqReceiveCodeItemExtra>,
    receiveCode: ReqReceiveCode,
    houseDescription: String?
) = fragment.generateSpecOrder(orderType, originItem, receiveCode, houseDescription)

fun BaseFragment<*>.redirectOrder(
    orderType: Int,
    originRcItem: List<ReqReceiveCodeItemExtra>,
    recCode: ReqReceiveCode,
    value: ReceiveCodeInfo,
    houseDescription: String?
) {
    // A null houseDescription is replaced by an empty string, so the transfer object never gets
    // null for it.
    val transData = TransPayOrder(
        orderType, houseDescription ?: "", recCode, value, originRcItem
    )
    // The order is placed in the bundle under the key "data" for the hosted fragment.
    startAct(
        FragmentContainerActivity::class.java,
        SeizeInfoFragment::class.java,
        this,
        bundleOf("data" to transData),
        -1,
        null,
        -1,
        false
    )
}
