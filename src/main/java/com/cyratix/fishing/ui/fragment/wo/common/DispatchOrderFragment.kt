/*
 * Shows a screen for assigning one or more work orders, passed in as a serializable list of maps,
 * to one handler and optional collaborators, then submits them in a single batch request. initView
 * fills the header from the first order and wires both staff fields to open a picker through the
 * router. Picks come back as StaffSelectEvents on the shared coroutine bus, matched by a pageId
 * built from this fragment's string form. onSubmit checks the inputs, builds the request on the IO
 * dispatcher and posts it through ServiceFactory.apiService. On success it finishes with the
 * "DispatchOrder" event; otherwise it shows a toast.
 */
package com.cyratix.fishing.ui.fragment.wo.common

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.cyratix.fishing.bean.request.BatchAssignWorkOrderReq
import com.cyratix.fishing.bean.request.BatchCancelWorkOrderReq
import com.cyratix.fishing.bean.request.HandleUser
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentTransferDispatchOrderBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.getErrMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.ext.defString2
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishSendEvent
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class DispatchOrderFragment : BaseFragment<FragmentTransferDispatchOrderBinding>() {

    /**
     * Set in initView; when true the deadline field is shown and must be filled before submit.
     */
    var isWxgd = false
    /**
     * Updated by the deadline field's callback; stays null until the user picks a value.
     */
    var date: Date? = null
    /**
     * Both lateinit fields are assigned in initView, before the submit button can call onSubmit.
     */
    lateinit var mData: List<*>
    lateinit var mFirstData: Map<*, *>

    /**
     * Holds the current collaborator picks so they can be sent back as selectedData when the
     * picker is opened again.
     */
    var xtrList: List<TransStaffInfo> = ArrayList()

    override fun initBinding(container: ViewGroup?): FragmentTransferDispatchOrderBinding {
        return FragmentTransferDispatchOrderBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        showTitle("派单")

        val list = arguments?.getSerializable("data") as List<*>
        // Only a null first element reaches this branch, which closes the host activity instead of
        // building the form.
        val first = list.first() ?: let {
            requireActivity().finish()
            return
        }
        mData = list
        mFirstData = first as Map<*, *>

        mBinding.vXmmc.setValue(mFirstData["projectName"].toString().defString2())
        mBinding.vGsmc.setValue(mFirstData["companyName"].toString().defString2())

        // Matches only the string values "3" or "6" of the first order's workOrderType, so every
        // order in the batch is judged by the first.
        isWxgd = mFirstData["workOrderType"] == "3" || mFirstData["workOrderType"] == "6"
        mBinding.vJzsj.show(isWxgd)
        mBinding.vJzsj.registerCallback { date = it }

        // The pageId suffix here must match the id the collector below builds from
        // this@DispatchOrderFragment, or the picked staff is never applied.
        mBinding.vClr.registerDialogCallback {
            requireContext().openRouter(
                AppRouter(
                    innerLinkPath = "LYSmart://Home/personnelselect",
                    params = mutableMapOf(
                        "pageId" to "${toString()}processed",
                        "isMultiple" to false,
                        "orgId" to mFirstData["orgId"],
                    )
                )
            )
        }

        mBinding.vXtr.registerDialogCallback {
            requireContext().openRouter(
                AppRouter(
                    innerLinkPath = "LYSmart://Home/personnelselect",
                    params = mutableMapOf(
                        "pageId" to "${toString()}collaborator",
                        "isMultiple" to true,
                        "orgId" to mFirstData["orgId"],
                        "selectedData" to xtrList,
                    )
                )
            )
        }

        // Runs for the fragment's lifecycle scope; drop(1) discards the first value the bus
        // delivers to this collector, so only later events are matched.
        lifecycleScope.launch {
            CoroutineBus.instance.mBus
                .drop(1)
                .filterIsInstance<StaffSelectEvent>()
                .collect { event ->
                    if (event.id == "${this@DispatchOrderFragment}processed"){
                        mBinding.vClr.setDefaultValue(SelectItem(event.info.name, event.info.id))
                    }else if (event.id == "${this@DispatchOrderFragment}collaborator"){
                        // A null multi-pick result clears the list instead of keeping the old
                        // picks.
                        xtrList = event.info2 ?: ArrayList()
                        // Names and ids are joined in the same order, e.g. staff (A, 1) and (B, 2)
                        // give "A,B" and "1,2", which onSubmit splits again and pairs by position.
                        mBinding.vXtr.setDefaultValue(SelectItem(
                            xtrList.joinToString(",") { staff -> staff.name },
                            xtrList.joinToString(",") { staff -> staff.id }
                        ))
                    }

                }
        }

        mBinding.btnSubmit.registerCallback {
            onSubmit()
        }
    }

    private fun onSubmit() {
        // The handler is required, and the deadline only when isWxgd is true; each check returns
        // after a toast, before any loading is shown.
        val clrSelect = mBinding.vClr.selectValue ?: run {
            toastMessage("请选择处理人")
            return
        }

        if (isWxgd && date == null){
            toastMessage("请选择完成截止时间")
            return
        }

        lifecycleScope.launch {
            // The loader shown here is hidden in both catch and collect, so each exit path must
            // keep a hide call.
            mLoadAction.show()
            flow {
                // Every order in mData becomes one entry of the batch, with map values turned into
                // text.
                val list = mData.map {
                    val map = it as Map<*, *>
                    BatchCancelWorkOrderReq(
                        projectId = "${map["projectId"]}",
                        type = "${map["workOrderType"]}",
                        ywId = "${map["id"]}",
                        processId = "${map["procInstId"]}",
                    )
                }.toMutableList()

                // The collaborator field is read inside the flow, so its value is taken at submit
                // time.
                val xtrSelect = mBinding.vXtr.selectValue
                // zip pairs ids with names by position and stops at the shorter list; with no
                // selection the list is empty.
                val s1 = xtrSelect?.value?.split(",")
                val s2 = xtrSelect?.name?.split(",")

                val req = BatchAssignWorkOrderReq(
                    workOrderReqFormList = list,
                    handleUser = HandleUser(clrSelect.value, clrSelect.name),
                    taskUserListReq = s1?.zip(s2 ?: emptyList()) { i1, i2 ->
                        HandleUser(i1, i2)
                    }?.toMutableList() ?: emptyList(),
                    completeDeadline = defFmt(date?.time, "", "yyyy-MM-dd HH:mm:ss"),
                    changeReason = mBinding.editBzxx.inputValue,
                )
                val bean = ServiceFactory.apiService.batchAssignWorkOrder(req)
                // A noAuth reply is turned into an exception so it goes through the same catch
                // path as network errors.
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }
                emit(bean)
            }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    // After an error the flow ends here and collect never runs.
                    mLoadAction.hide()
                    toastMessage(it.getErrMessage())
                }
                .collect {
                    mLoadAction.hide()
                    // Only a true state closes the screen; any other reply keeps the form open and
                    // shows the server's error.
                    if (it.state) {
                        toastMessage("操作成功")
                        Log.d("tagg1", JSON.toJSONString(it))
                        finishSendEvent("DispatchOrder")
                    } else
                        toastErrMessage(it as BaseStateBean)
                }
        }
    }
}
