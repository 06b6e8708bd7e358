/*
 * Shows a form for transferring a work order to a new handler and sends it to one of several
 * backend endpoints, chosen by the order's workOrderType code. initView reads the order map from
 * the arguments and shows or hides fields by type. It opens a personnel-select route for the
 * handler and the collaborators, then collects StaffSelectEvent results from the shared
 * CoroutineBus, matching each one by a page id built from this fragment's toString(). onSubmit
 * checks the input, builds and sends the request on the IO dispatcher, and on success toasts and
 * sends the "dispatchorder" and "didTran" events.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.cyratix.fishing.bean.request.BizData
import com.cyratix.fishing.bean.request.DoNextParam
import com.cyratix.fishing.bean.request.HandleUser
import com.cyratix.fishing.bean.request.TransferOrder2Req
import com.cyratix.fishing.bean.request.TransferOrder3Req
import com.cyratix.fishing.bean.request.TransferOrderReq
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentTransferDispatchOrderBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.ext.defString2
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishSendEvent
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.uni.sendUniMPReDidTranEvent
import com.cyratix.fishing.ui.base.BaseFragment
import com.torravik.common.ext.show
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TransferOrderFragment : BaseFragment<FragmentTransferDispatchOrderBinding>() {

    /**
     * Set in initView, so onSubmit and the picker callbacks rely on initView having run first.
     */
    lateinit var mData: Map<*, *>
    /**
     * Type code compared as text in initView and onSubmit; it decides which rows show and which
     * endpoint is called.
     */
    var workOrderType: String = ""
    /**
     * Filled by the deadline picker callback and null until the user picks a time; onSubmit
     * requires it only for types "3" and "5".
     */
    var date: Date? = null
    /**
     * Last collaborator list from the bus, passed back as "selectedData" so the multi-select page
     * can start from the current choice.
     */
    private var xtrList: List<TransStaffInfo> = mutableListOf()
    override fun initBinding(container: ViewGroup?): FragmentTransferDispatchOrderBinding {
        return FragmentTransferDispatchOrderBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("转单")
        // The "data" argument must be a Map. If it is absent the cast throws. A missing key's
        // toString() below gives the text "null".
        mData = arguments?.getSerializable("data") as Map<*, *>
        // The raw value is turned into text, so an Int 3 and a String "3" both give "3".
        workOrderType = mData["workOrderType"].toString()
        val vJzsj = mBinding.vJzsj
        // The deadline row shows for "3", "5" and "6", but onSubmit requires a date only for "3"
        // and "5", so for "6" it stays optional.
        vJzsj.show(workOrderType=="3"||workOrderType=="6"||workOrderType=="5")
        vJzsj.registerCallback {
            date=it
        }
        val vXtr = mBinding.vXtr
        // Types "4" and "5" hide the collaborator and company rows; their TransferOrder3Req
        // requests carry no collaborator list.
        vXtr.show(workOrderType!="4"&&workOrderType!="5")

        val vGsmc = mBinding.vGsmc
        vGsmc.setValue(mData["companyName"].toString().defString2())
        vGsmc.show(workOrderType!="4"&&workOrderType!="5")
        // Types "4" and "5" reuse the same row for the project name, and the others use it for the
        // inspected organisation.
        if (workOrderType == "4" || workOrderType == "5") {
            mBinding.vXmmc.setValue(mData["projectName"].toString().defString2())
            mBinding.vXmmc.setTitle("项目名称")
        } else {
            mBinding.vXmmc.setValue(mData["orgName"].toString().defString2())
            mBinding.vXmmc.setTitle("被检查组织")
        }

        mBinding.vXclr.setValue(mData["handleUserName"].toString().defString2())

        // The "processed" suffix on this fragment's toString() lets the bus collector tell a
        // handler result from a collaborator result.
        mBinding.vClr.registerDialogCallback {
            requireContext().openRouter(
                AppRouter(
                    innerLinkPath = "LYSmart://Home/personnelselect",
                    params = mutableMapOf(
                        "pageId" to toString() + "processed",
                        "isMultiple" to false,
                        "orgId" to mData["orgId"]
                    )
                )
            )
        }
        // Multi-select picker; its result comes back under the "collaborator" page id.
        mBinding.vXtr.registerDialogCallback {
            requireContext().openRouter(
                AppRouter(
                    innerLinkPath = "LYSmart://Home/personnelselect",
                    params = mutableMapOf(
                        "pageId" to toString() + "collaborator",
                        "isMultiple" to true,
                        "orgId" to mData["orgId"],
                        "selectedData" to xtrList
                    )
                )
            )
        }

        // Collection is tied to lifecycleScope, and drop(1) skips the first item the bus delivers
        // to this collector.
        lifecycleScope.launch {
            CoroutineBus.instance.mBus
                .drop(1)
                .filterIsInstance<StaffSelectEvent>()
                .collect {

                    // Single selection: the picked staff's name is shown, and its id becomes
                    // selectValue.value, which onSubmit sends as the handler id.
                    if (it.id == this@TransferOrderFragment.toString() + "processed") {
                        mBinding.vClr.setDefaultValue(SelectItem(it.info.name, it.info.id))

                    } else if (it.id == this@TransferOrderFragment.toString() + "collaborator") {

                        // A null info2 clears the list. Names and ids are joined with commas, e.g.
                        // staff A(id 1) and B(id 2) give "A,B" and "1,2", and onSubmit splits them
                        // back.
                        xtrList = it.info2 ?: mutableListOf()
                        mBinding.vXtr.setDefaultValue(
                            SelectItem(
                                xtrList.joinToString(",") { it.name },
                                xtrList.joinToString(",") { it.id }
                            )
                        )
                    }
                }
        }
        mBinding.btnSubmit.registerCallback {
            onSubmit()
        }


    }

    private fun onSubmit() {
        val selectValue = mBinding.vClr.selectValue
        // A null selectValue means no handler was chosen, so nothing is sent.
        if (selectValue == null) {
            "请选择处理人".toastMessage()
            return
        }
        // Checked before any loading dialog opens, so an early return leaves no UI to undo.
        if ((workOrderType == "3" || workOrderType == "5") && date == null) {
            "请选择完成截止时间".toastMessage()
            return
        }

        lifecycleScope.launch {
            // The loading dialog is hidden again in both the catch and the collect paths.
            mLoadAction.show()
            flow {
                // With no collaborators the id list is null, so handleUsers is empty and
                // serialises to "[]".
                val xtrSelect = mBinding.vXtr.selectValue
                val idList = xtrSelect?.value?.split(",")
                val nameList = xtrSelect?.name?.split(",")
                // pair each collaborator id with its name, up to the shorter list
                val handleUsers = idList?.zip(nameList ?: emptyList()) { id, name ->
                    HandleUser(id, name)
                }?.toMutableList() ?: emptyList()

                // "2" goes to the emergency flow, "0" to transXj, "1" to transWb, "4" to transPz
                // and "5" to transZdg. Any other code, including "3", "6" or "null", goes to the
                // maintain flow with a due time.
                val bean = when (workOrderType) {
                    "2" -> {
                        val body = TransferOrderReq(
                            processInstanceId = mData["procInstId"].toString(),
                            taskId = mData["taskId"].toString(),
                            sendHandleUserId = selectValue.value,
                            sendCollabUsers = JSONObject.toJSONString(handleUsers),
                            handleContent = mBinding.editBzxx.inputValue
                        )
                        ServiceFactory.apiService.transferEmergencyFlowOrder(
                            body
                        )
                    }

                    "0" -> {
                        val taskId = mData["taskId"].toString()
                        // The "0" and "1" branches build the same TransferOrder2Req with btnType
                        // true and differ only in the endpoint they call.
                        val params = TransferOrder2Req(
                            DoNextParam(taskId = taskId),

                            BizData(
                                date?.time.defFmt("", "yyyy-MM-dd HH:mm:ss"),
                                taskId,
                                selectValue.name,
                                selectValue.value,
                                JSONObject.toJSONString(handleUsers),
                                mBinding.editBzxx.inputValue,
                                btnType = true
                            ),

                        )
                        ServiceFactory.apiService.transXj(params)
                    }

                    "1" -> {
                        val taskId = mData["taskId"].toString()
                        val params = TransferOrder2Req(
                            DoNextParam(taskId = taskId),
                            BizData(
                                date?.time.defFmt("", "yyyy-MM-dd HH:mm:ss"),
                                taskId,
                                selectValue.name,
                                selectValue.value,
                                JSONObject.toJSONString(handleUsers),
                                mBinding.editBzxx.inputValue,
                                btnType = true
                            ),

                            )
                        ServiceFactory.apiService.transWb(params)
                    }

                    "4" -> {
                        // This request carries only the remark, the process instance and the
                        // handler id, with no collaborators or deadline.
                        val params = TransferOrder3Req(
                            mBinding.editBzxx.inputValue,
                            processInstanceId = mData["procInstId"].toString(),
                            selectValue.value
                        )
                        ServiceFactory.apiService.transPz(params)
                    }

                    "5" -> {
                        // Same as "4", plus the formatted deadline, which onSubmit has already
                        // required for this type.
                        val params = TransferOrder3Req(
                            mBinding.editBzxx.inputValue,
                            processInstanceId = mData["procInstId"].toString(),
                            selectValue.value,
                            date?.time.defFmt("", "yyyy-MM-dd HH:mm:ss")
                        )
                        ServiceFactory.apiService.transZdg(params)
                    }

                    else -> {
                        val body = TransferOrderReq(
                            processInstanceId = mData["procInstId"].toString(),
                            taskId = mData["taskId"].toString(),
                            sendHandleUserId = selectValue.value,
                            sendCollabUsers = JSONObject.toJSONString(handleUsers),
                            handleContent = mBinding.editBzxx.inputValue,
                            dueTime = date?.time.defFmt("", "yyyy-MM-dd HH:mm:ss")
                        )
                        ServiceFactory.apiService.transferMaintainFlowOrder(
                            body
                        )
                    }
                }
                // A no-auth response is turned into an exception, so it takes the catch path, with
                // a fixed text used when the message is null.
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    // Reached for the no-auth exception and for any failure thrown by the request
                    // in the flow block; the error text is shown as a toast.
                    mLoadAction.hide()
                    it.errMessage.toastMessage()
                }.collect {
                    mLoadAction.hide()
                    // The state flag separates success from a server-side refusal, whose message
                    // is shown through toastErrMessage.
                    if (it.state) {
                        "操作成功".toastMessage()
                        // Sent only after success, so listeners of "dispatchorder" and "didTran"
                        // see only completed transfers.
                        finishSendEvent("dispatchorder")
                        sendUniMPReDidTranEvent("didTran")
                    } else {
                        (it as BaseStateBean).toastErrMessage()
                    }
                }
        }

    }
}
