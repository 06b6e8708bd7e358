/*
 * Builds the customer repair order form, then creates a repair order from it. initView loads
 * option lists for four dictionary keys. It retries through the loading view, and onGetBaseInfo
 * then sets up the form in one of two ways. If a TransferCustomerVisit arrives in the "data"
 * argument, project, floor and house are filled from it. Otherwise floors load on demand for the
 * chosen project, and choosing a house fills the reporter's name and phone. submit checks the
 * required fields in order and sends a RepairOrder through submitWithFileLogic. net is the shared
 * request path: it shows the loader, runs the call on IO, turns noAuth into an exception and sends
 * each result to a callback or an error toast.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.repair

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.bean.result.wo.ComplainSubmit
import com.cyratix.fishing.bean.result.wo.ComplaintInfo
import com.cyratix.fishing.bean.result.wo.RepairOrder
import com.cyratix.fishing.bean.transfer.TransferCustomerVisit
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoCustomerRepairEditBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.loadViewLogicList
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.logicExt.wo.onRepairSelect
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.list.repair.RepairType
import com.cyratix.fishing.widget.form.FormPickItem
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WoCustomerRepairEditFragment :
    BaseFragment<FragmentWoCustomerRepairEditBinding>() {

    /**
     * These keys are joined into the single option request made by loadDataRequest; of them, only
     * REPAIR_TIME is looked up again, when the appointment picker is filled.
     */
    companion object {
        // 报修区域
        const val REPAIR_ARE = "repair_area"

        // 投诉方式
        const val REPAIR_METHOD = "complaint_method"

        // 报修性质评估
        const val REPAIR_PRO = "repair_nature_assessment"

        // 预约时间
        const val REPAIR_TIME = "appoint_time_period"
    }

    /**
     * Set once the option lists arrive; null means the form is in free-entry mode.
     */
    private var mVisitInfo: TransferCustomerVisit? = null
    /**
     * Pairs a display label with the value that is sent. The tag view gets the labels in this
     * order, so submit can read the value by the selected index, e.g. index 1 gives "0".
     */
    private val mSelectTag = listOf("是" to "1", "否" to "0")

    override fun initBinding(container: ViewGroup?): FragmentWoCustomerRepairEditBinding =
        FragmentWoCustomerRepairEditBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("客户报修")
        // The retry action and the first call both go through loadData, so a failed load can be
        // repeated from the loading view.
        mBinding.mLoadingView.registerRequest {
            loadData()
        }
        loadData()
    }

    private fun loadData() {
        loadViewLogicList(
            requestFn = {
                loadDataRequest()
            },
            mBinding.mLoadingView,
            false,
            resultAction = {
                onGetBaseInfo(it)
            },
        )
    }

    private fun onGetBaseInfo(infoList: List<ComplaintInfo>) {
        // The safe cast gives null when the argument is missing or of another type, and null
        // selects free-entry mode.
        val visit = arguments?.getSerializable("data") as? TransferCustomerVisit
        mVisitInfo = visit

        if (visit == null) {
            // 项目楼栋数据
            mBinding.vFloor.registerDialogCallback {
                // The floor list is fetched only when the picker has no data yet and a project
                // with a non-empty value is chosen; the project's value is the request id.
                selectPickItem(
                    pickItem = mBinding.vFloor,
                    parentSelected = {
                        !mBinding.vProject.getSelectValue()?.value.isNullOrEmpty()
                    },
                    selectParentMsg = "请选择物业项目",
                    errorMsg = "楼栋数据为空",
                    request = {
                        val id = mBinding.vProject.getSelectValue()?.value ?: ""
                        ServiceFactory.woApiService.getProjectFloorById(id)
                    },
                    result = {
                        mBinding.vFloor.resetDataList(value.orEmpty())
                        mBinding.vFloor.showDialog()
                    }
                )
            }
            // A new building makes the chosen house and the reporter fields out of date, so they
            // are cleared.
            mBinding.vFloor.registerConfirmCallback {
                mBinding.vRealEstate.changeSelectValue("")
                mBinding.vRepair.setInputValue("")
                mBinding.vPhone.setInputValue("")
            }
        } else {
            mBinding.vFloor.selectItem(
                SelectItem(
                    visit.buildingName,
                    visit.buildingId,
                )
            )
        }
        // 项目列表
        if (visit != null) {
            mBinding.vProject.resetSelectOrg(
                SelectItem(
                    visit.projectName,
                    visit.projectId,
                ),
                false
            )
        }
        // 客户房产数据
        mBinding.vRealEstate.apply {
            if (visit == null) {
                // The house picker asks for the current floor id each time it needs it, and gets
                // "" when no floor is chosen.
                registerBuildingCallback {
                    mBinding.vFloor.getSelectValue()?.value ?: ""
                }
                registerConfirmCallback {
                    // Choosing a house looks up the reporter for that house id, to fill the name
                    // and phone inputs.
                    getComplaintInfo(it.value)
                }
                initEvent(this@WoCustomerRepairEditFragment)
            } else {
                resetItem(
                    SelectItem(
                        visit.houseName,
                        visit.houseId,
                    ),
                    false
                )
                // In visit mode the reporter lookup runs at once for the visit's house, as no
                // house is picked by hand.
                getComplaintInfo(visit.houseId)
            }
        }

        // 初始化基础信息
        mBinding.vRepairMethod.apply {
            // These pickers are hidden, yet submit still reads them; an empty selection sends null
            // name and value fields.
            this.show(false)
        }
        // 报修区域
        mBinding.vRepairOrea.apply {
            this.show(false)
        }

        // 报修性质
        mBinding.vRepairCategory.apply {
            // onRepairSelect is handed mTypeSA, which holds the chosen repair type levels, and a
            // lambda that reads the repair area value on demand.
            onRepairSelect(
                mTypeSA,
                "请选择报修区域"
            ) {
                mBinding.vRepairOrea.getSelectValue()?.value
            }
        }
        // 性质评估
        mBinding.vRepairEva.apply {
            this.show(false)
        }
        // 是否收费
        mBinding.vRepairService.apply {
            setTagList(
                mSelectTag.map { it.first }
            )
        }
        // 预约时间
        mBinding.vRepairTime.apply {
            // The appointment options come from the entry whose keyName is REPAIR_TIME.
            initWithWithDefault(infoList, REPAIR_TIME)
            registerDialogCallback {
                showDialog(0)
            }
        }
        mBinding.btnSubmit.registerCallback {
            submit()
        }

        // Images picked here come back through onActivityResult, which passes them to this view.
        mBinding.vImageSelect.initImage(
            1001,
            9,
        ) {
            this@WoCustomerRepairEditFragment
        }
    }

    /**
     * Keyed by level 0, 1 and 2; submit sends empty strings for any level that is absent.
     */
    private val mTypeSA = SparseArray<RepairType>()

    private fun FormPickItem.initWithWithDefault(
        list: List<ComplaintInfo>,
        keyName: String,
        defKey: String = ""
    ) {
        // If no entry matches the key, the picker gets an empty list; an option with a null key
        // gets the value "".
        val data = list.firstOrNull { it.keyName == keyName }
        val items = (data?.keyList ?: listOf()).map {
            SelectItem(
                it.name,
                it.key ?: "",
            )
        }
        // With the default defKey of "", the list is set with that empty default key.
        resetDataListDefValue(items, defKey)
    }

    private fun submit() {

        // Each required field is checked in form order; the first one missing shows its own toast
        // and stops submit before any request.
        val project = mBinding.vProject.getSelectValue()
        if (project == null) {
            toastMessage("请选择物业项目")
            return
        }
        val floor = mBinding.vFloor.getSelectValue()
        if (floor == null) {
            toastMessage("请选择楼栋")
            return
        }
        val realEstate = mBinding.vRealEstate.getSelectValue()
        if (realEstate == null) {
            toastMessage("请选择房产")
            return
        }
        val customer = mBinding.vRepair.getInputValue()
        if (customer.isEmpty()) {
            toastMessage("请输入报修人姓名")
            return
        }
        val phone = mBinding.vPhone.getInputValue()
        if (phone.isEmpty()) {
            toastMessage("请输入联系方式")
            return
        }
        val method = mBinding.vRepairMethod.getSelectValue()
        val area = mBinding.vRepairOrea.getSelectValue()
        val category = mBinding.vRepairCategory.getSelectValue()
        val pro = mBinding.vRepairEva.getSelectValue()
        // The selected tag index picks the value: the first tag gives "1" and the second gives
        // "0".
        val service = mSelectTag[mBinding.vRepairService.getSelectIndex()].second

        val desc = mBinding.vProblemDesc.getInputValue()
        if (desc.isEmpty()) {
            toastMessage("请输入报修内容")
            return
        }

        // submitWithFileLogic gets the chosen images and a builder that takes the image list for
        // fileInfos. Its last lambda runs on success: it shows a toast and ends the action with
        // WOActionEvent(true).
        submitWithFileLogic(mBinding.vImageSelect.getSelectImage(), { images ->
            flow {
                val firstType = mTypeSA[0]
                val secondType = mTypeSA[1]
                val thirdType = mTypeSA[2]
                // Note the mapping. The project picker fills the org fields, and the floor picker
                // fills projectName and projectValue. The method picker fills the fee fields, and
                // the area value goes into both placeValue and placeKey.
                val bean = ServiceFactory.woApiService.repairSubmit(
                    ComplainSubmit(
                        RepairOrder(
                            projectName = floor.name,
                            firstRepairTypeName = firstType?.dataName ?: "",
                            firstRepairTypeValue = firstType?.dataKey ?: "",
                            secondRepairTypeName = secondType?.dataName ?: "",
                            secondRepairTypeValue = secondType?.dataKey ?: "",
                            thirdRepairTypeName = thirdType?.dataName ?: "",
                            thirdRepairTypeValue = thirdType?.dataKey ?: "",
                            repairItem = desc,
                            orgName = project.name,
                            orgValue = project.value,
                            repairAddressName = realEstate.name,
                            repairAddressValue = realEstate.value,
                            linkTel = phone,
                            natureName = pro?.name,
                            natureValue = pro?.value,
                            linkName = customer,
                            feeName = method?.name,
                            feeValue = method?.value,
                            fileInfos = images,
                            placeName = area?.name,
                            placeValue = area?.value,
                            placeKey = area?.value,
                            projectValue = floor.value,
                            isCharge = service,
                        )
                    )
                )
                // A noAuth response is thrown as AppNoAuthException, with a fallback message when
                // the response has none, so it never reaches the success callback.
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }
                emit(bean)
            }.flowOn(Dispatchers.IO).composeDeny(true)
        }) {
            toastMessage("操作成功")
            finishWOAction(
                WOActionEvent(true)
            )
        }
    }

    /**
     * Failures show the given message through net. A response with no entries clears both reporter
     * inputs, so values from a previous house do not stay.
     */
    private fun getComplaintInfo(houseId: String) {
        net("未获取到报修人信息", {
            complaintInfoRequest(houseId)
        }, {
            val address = value?.firstOrNull()
            if (address != null) {
                mBinding.vRepair.setInputValue(address.name ?: "")
                mBinding.vPhone.setInputValue(address.cellphone ?: "")
            } else {
                toastMessage("未获取到报修人信息")
                mBinding.vRepair.setInputValue("")
                mBinding.vPhone.setInputValue("")
            }
        })
    }

    /**
     * One request with the keys comma-joined:
     * "repair_area,complaint_method,repair_nature_assessment,appoint_time_period".
     */
    private suspend fun loadDataRequest() =
        ServiceFactory.woApiService.getComplaintInfo(listOf(REPAIR_ARE, REPAIR_METHOD, REPAIR_PRO, REPAIR_TIME).joinToString(","))

    /**
     * Calls the same endpoint as loadDataRequest, but with a house id in place of the key list.
     */
    private suspend fun complaintInfoRequest(houseId: String) = ServiceFactory.woApiService.getComplaintInfo(houseId)

    private fun <T : BaseStateBean> selectPickItem(
        pickItem: FormPickItem,
        parentSelected: () -> Boolean,
        selectParentMsg: String,
        errorMsg: String,
        request: suspend () -> T,
        result: T.() -> Unit
    ) {
        // If the picker already has data, it opens without a new request, so floors load once per
        // loaded list; a parent change alone does not reload them.
        if (pickItem.mNotEmpty) {
            pickItem.showDialog()
        } else {
            if (parentSelected()) {
                net(errorMsg, request, result)
            } else {
                toastMessage(selectParentMsg)
            }
        }
    }


    /**
     * Runs request on Dispatchers.IO inside lifecycleScope, so collection ends with the fragment's
     * lifecycle. Both the catch path and the collect path hide the loader.
     */
    private fun <T : BaseStateBean> net(
        errorMsg: String,
        request: suspend () -> T,
        result: T.() -> Unit
    ) {
        lifecycleScope.launch {
            mLoadAction.show()
            flow {
                val bean = request()
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }
                emit(bean)
            }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    // Any exception that reaches this point shows the caller's errorMsg, not the
                    // exception's own text.
                    mLoadAction.hide()
                    toastMessage(errorMsg)
                }
                .collect {
                    mLoadAction.hide()
                    // state true runs the result callback on the response; state false shows the
                    // server's error through toastErrMessage.
                    if (it.state) {
                        it.result()
                    } else {
                        toastErrMessage(it)
                    }
                }
        }
    }

    /**
     * Only the image selector gets activity results here; super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBinding.vImageSelect.onActivityResult(requestCode, resultCode, data)
    }

}
