/*
 * Shows a customer complaint form, checks its fields and submits the complaint along with any
 * chosen photos. When the arguments carry a TransferCustomerVisit, the project, building and house
 * come from it and the complainant is fetched at once. Otherwise the building list is loaded from
 * the selected project, and choosing a house fetches the complainant. Staff are picked on a
 * separate screen, and the choice comes back through CoroutineBus keyed by this fragment's
 * toString(). The category dialog fills the four F_ts_cate fields that submit sends, and every
 * request runs through net, which shows and hides the loading view.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.bean.result.wo.ComplainSubmitDetail
import com.cyratix.fishing.bean.result.wo.ComplaintInfo
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.bean.transfer.TransferCustomerVisit
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoCustomerComplaintEditBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.staff.WOStaffSelectFragment
import com.cyratix.fishing.ui.fragment.wo.list.complain.WOPgComplainTypesDialog
import com.cyratix.fishing.widget.form.FormPickItem
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 客户投诉
 */
class WoCustomerComplaintEditFragment :
    BaseFragment<FragmentWoCustomerComplaintEditBinding>() {

    /**
     * Read from the "data" argument in initView. When it is not null, the building, project and
     * house are preset from it and their pickers get no callbacks.
     */
    private var mVisitInfo: TransferCustomerVisit? = null

    /**
     * These four fields are written only by the category dialog callback, and only when it returns
     * at least two levels. submit sends them as they stand, so they stay empty strings for a staff
     * complaint.
     */
    @JvmField
    var F_ts_cate = ""
    @JvmField
    var F_ts_cate_id = ""
    @JvmField
    var F_ts_cate_cc = ""
    @JvmField
    var F_ts_cate_cc_id = ""

    override fun initBinding(container: ViewGroup?): FragmentWoCustomerComplaintEditBinding =
        FragmentWoCustomerComplaintEditBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) = with(mBinding) {
        showTitle(this@WoCustomerComplaintEditFragment, "客户投诉")
        mVisitInfo = arguments?.getSerializable("data") as? TransferCustomerVisit

        // 楼栋
        vFloor.apply {
            // With no visit, the building list is loaded the first time the picker opens.
            // selectPickItem shows the dialog directly once mNotEmpty is true and skips the
            // request.
            if (mVisitInfo == null) {
                registerDialogCallback {
                    selectPickItem(vFloor, {
                        // The request is sent only when the project has a non-empty selected
                        // value. Otherwise the user is asked to pick a project.
                        vProject.getSelectValue()?.value.isNullOrEmpty().not()
                    }, "请选择物业项目", "楼栋数据为空", {
                        ServiceFactory.woApiService.getProjectFloorById(vProject.getSelectValue()?.value ?: "")
                    }, { floors ->
                        vFloor.resetDataList(floors.value?.map { SelectItem(it.name, it.id) } ?: emptyList())
                        // The dialog opens only after the fetched floors are in the list. A null
                        // value gives an empty list.
                        vFloor.showDialog()
                    })
                }
                // A new building clears the house and the complainant name and phone, since those
                // depend on the chosen building.
                registerConfirmCallback {
                    vRealEstate.changeSelectValue("")
                    vPeople.setInputValue("")
                    vPhone.setInputValue("")
                }
            } else {
                selectItem(SelectItem(mVisitInfo!!.buildingName, mVisitInfo!!.buildingId))
            }
        }
        mVisitInfo?.let {
            vProject.resetSelectOrg(SelectItem(it.projectName, it.projectId), false)
        }

        // 房产
        vRealEstate.apply {
            if (mVisitInfo == null) {
                // The house picker reads the current building id on demand, and gets an empty
                // string when no building is chosen.
                registerBuildingCallback { vFloor.getSelectValue()?.value ?: "" }
                registerConfirmCallback {
                    // Choosing a house fills the complainant fields through getComplaintInfo.
                    getComplaintInfo(it.value)
                }
                initEvent(this@WoCustomerComplaintEditFragment)
            } else {
                resetItem(SelectItem(mVisitInfo!!.houseName, mVisitInfo!!.houseId), false)
                // In visit mode the complainant is fetched straight away, using the visit's house
                // id.
                getComplaintInfo(mVisitInfo!!.houseId)
            }
        }

        // 投诉方式
        vMethod.registerDialogCallback { vMethod.showDialog(0) }
        // 投诉类型
        vType.resetDataList(
            listOf(
                SelectItem("物业服务 ", "0"),
                SelectItem("物业员工", "1")
            )
        )
        vType.registerDialogCallback { vType.showDialog(0) }
        // Type "0" shows the category picker and hides staff, and "1" does the opposite. submit
        // checks whichever field matches the type.
        vType.registerConfirmCallback {
            vCategory.show(it.value == "0")
            vStaff.show(it.value == "1")
        }
        // 选择人员
        vStaff.registerDialogCallback {
            // The toString() of this fragment goes out as an id, together with the project value.
            // The collector below keeps only StaffSelectEvents carrying the same id, so other
            // screens' selections are ignored.
            val bundle = bundleOf(
                "data" to TransStaffSelect(
                    this@WoCustomerComplaintEditFragment.toString(),
                    vProject.getSelectValue()?.value ?: ""
                )
            )
            startAct(
                FragmentContainerActivity::class.java,
                WOStaffSelectFragment::class.java,
                this@WoCustomerComplaintEditFragment,
                bundle,
                -1,
                null,
                -1,
                false
            )
        }
        // Bound to lifecycleScope. drop(1) discards the first value the bus emits to this
        // collector.
        lifecycleScope.launch {
            CoroutineBus.instance.mBus.drop(1).filterIsInstance<StaffSelectEvent>()
                .filter { it.id == this@WoCustomerComplaintEditFragment.toString() }
                .collect {
                    val list = listOf(SelectItem(it.info.name, it.info.id))
                    // The staff list is replaced by the single chosen person.
                    vStaff.resetDataList(list, 0)
                }
        }

        // 投诉二级类别选择
        vCategory.registerDialogCallback {
            WOPgComplainTypesDialog(requireActivity()).apply {
                setCallback {
                    // The label joins each level's dataName with a leading space, so levels "A"
                    // and "B" give " A B".
                    var text = ""
                    it.forEach { type -> text += " ${type.dataName}" }
                    // Only the first two levels are copied. A one-level result leaves the earlier
                    // F_ts_cate values as they were.
                    if (it.size > 1) {
                        F_ts_cate = it[0].dataName
                        F_ts_cate_id = it[0].dataKey
                        F_ts_cate_cc = it[1].dataName
                        F_ts_cate_cc_id = it[1].dataKey
                    }
                    // The picker's value key comes from the last, deepest level.
                    it.last()?.let { data ->
                        vCategory.setDefaultValue(SelectItem(text, data.dataKey))
                    }
                }
            }.show()
        }
        // 紧急程度
        vUrgent.resetDataList(
            listOf(
                SelectItem("否", "0"),
                SelectItem("是", "1")
            )
        )
        vUrgent.registerDialogCallback { vUrgent.showDialog(0) }

        // 限制投诉内容长度
        vProblemDesc.registerCallback { text ->
            val content = text.toString()
            // Longer input is written back cut to 400 characters, so 401 characters become 400.
            if (content.length > 400) mBinding.vProblemDesc.setInputValue(content.take(400))
        }

        // 提交
        btnSubmit.registerCallback { submit() }
        // 添加照片
        vImageSelect.apply {
            // Allows up to 9 images under REQ_IMG. The picked images return through
            // onActivityResult.
            initImage(REQ_IMG, 9) { this@WoCustomerComplaintEditFragment }
        }

        initData()
    }

    /**
     * Replaces the picker's items with keyList entries, using "" for a null key. A null keyList
     * leaves the items unchanged.
     */
    private fun setComplain(pickItem: FormPickItem, complain: ComplaintInfo) {
        complain.keyList?.let { list ->
            pickItem.resetDataList(list.map { SelectItem(it.name, it.key ?: "") })
        }
    }

    private fun getComplaintInfo(houseId: String?) {

        // Only the first record is used. A null or empty list shows a toast and sets both fields
        // to empty strings.
        net("未获取到投诉人信息", { ServiceFactory.woApiService.getComplaintInfo(houseId) }, {
            var name = ""
            var phone = ""
            it.value?.firstOrNull()?.let {
                name = it.name ?: ""
                phone = it.cellphone ?: ""
            } ?: toastMessage("未获取到投诉人信息")
            mBinding.vPeople.setInputValue(name)
            mBinding.vPhone.setInputValue(phone)
        })
    }

    /**
     * Has three outcomes: show the already-filled dialog, fetch through net once the parent is
     * chosen, or ask the user to choose the parent.
     */
    private fun <T : BaseStateBean> selectPickItem(
        pickItem: FormPickItem,
        parentSelected: () -> Boolean,
        selectParentMsg: String, errorMsg: String, request: suspend () -> T,
        result: (T) -> Unit
    ) {
        if (pickItem.mNotEmpty) pickItem.showDialog()
        else {
            if (parentSelected()) {
                net(errorMsg, request, result)
            } else {
                toastMessage(selectParentMsg)
            }
        }
    }

    /**
     * The request runs on Dispatchers.IO. Loading is hidden on both an exception and a response.
     * An exception shows errorMsg, and a response with state false shows its own error, so result
     * runs only for successful states.
     */
    private fun <T : BaseStateBean> net(
        errorMsg: String, request: suspend () -> T, result: (T) -> Unit
    ) {
        lifecycleScope.launch {
            mLoadAction.show()
            simpleRequest(request)
                .flowOn(Dispatchers.IO).composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    toastMessage(errorMsg)
                }
                .collect {
                    mLoadAction.hide()
                    if (it.state) result(it)
                    else it.toastErrMessage()
                }
        }
    }

    /**
     * Checks fields top to bottom and stops at the first failure with a toast. Each value that
     * passes is then non-null for the request.
     */
    fun submit() = with(mBinding) {
        val project = vProject.getSelectValue().let {
            if (it == null) {
                toastMessage("请选择物业项目")
                return
            }
            it
        }
        val floor = vFloor.getSelectValue().let {
            if (it == null) {
                toastMessage("请选择楼栋")
                return
            }
            it
        }
        val house = vRealEstate.getSelectValue().let {
            if (it == null) {
                toastMessage("请选择房产")
                return
            }
            it
        }
        val people = vPeople.getInputValue().also {
            if (it.isEmpty()) {
                toastMessage("请输入投诉人姓名")
                return
            }
        }
        val phone = vPhone.getInputValue().also {
            if (it.isEmpty()) {
                toastMessage("请输入投诉人联系方式")
                return
            }
        }
        // Optional; a null selection sends null for both the method name and value.
        val method = vMethod.getSelectValue()

        val type = vType.getSelectValue().let {
            if (it == null) {
                toastMessage("请选择投诉类型")
                return
            }
            it
        }
        val category = vCategory.getSelectValue()
        val staff = vStaff.getSelectValue()
        // Type "0" requires a category. Type "1" requires staff only while the staff picker is
        // visible, and any other type value skips both checks.
        if (type.value == "0") {
            if (category == null) {
                toastMessage("请选择投诉类别")
                return
            }
        } else if (type.value == "1" && staff == null && vStaff.visibility == View.VISIBLE) {
            toastMessage("请选择投诉员工")
            return
        }
        val urgent = vUrgent.getSelectValue().let {
            if (it == null) {
                toastMessage("请选择是否紧急")
                return
            }
            it
        }
        val desc = vProblemDesc.getInputValue().also {
            if (it.isEmpty()) {
                toastMessage("请输入投诉内容")
                return
            }
        }
        // Images are handed to submitWithFileLogic, which calls the lambda with the image value
        // used to build the request. On success, the server message, if any, is shown and
        // finishWOAction is called with WOActionEvent(true).
        submitWithFileLogic(vImageSelect.getSelectImage(), { image ->
            val detail = ComplainSubmitDetail(
                image,
                floor.name,
                floor.value,
                F_ts_cate,
                F_ts_cate_cc,
                F_ts_cate_cc_id,
                F_ts_cate_id,
                staff?.name,
                staff?.value,
                desc,
                project.name,
                project.value,
                house.name,
                house.value,
                phone,
                people,
                method?.name,
                method?.value,
                type.value,
                urgent.value,
                "1"
            )
            simpleRequest { ServiceFactory.woApiService.submitComplain(detail) }
                .flowOn(Dispatchers.IO).composeDeny(true)
        }) {
            it.message?.let { toastMessage(it) }
            finishWOAction(WOActionEvent(true))
        }
    }

    companion object {
        const val REQ_IMG = 1001
    }

    /**
     * Every result goes to the image picker, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBinding.vImageSelect.onActivityResult(requestCode, resultCode, data)
    }

    private fun initData() {}
}
