/*
 * Collects a company complaint, or a re-handling request for an existing one, and submits it with
 * photos. The pickers for customer, project, complained-about staff and assignee open separate
 * screens with a page id built from this fragment's toString(). Their answers come back on the
 * shared CoroutineBus and are picked up by the four collectors that initEvents starts. Region data
 * is fetched on demand, and the complaint type decides whether the category row or the staff row
 * is shown. submit checks each field in screen order before it builds the request and uploads the
 * images.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto
import com.cyratix.fishing.bean.request.wo.handle.ReqOrgTree
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.bean.transfer.wo.TransComplaintProect
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoCustomerComplaintComplaintEditBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.staff.WOStaffSelectFragment
import com.cyratix.fishing.ui.fragment.wo.list.complain.CustomerPComplainListSearchFragment
import com.cyratix.fishing.ui.fragment.wo.list.complain.WOPgComplainTypesDialog
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * 反馈公司投诉: the customer company (with its contact), where and how, the complaint type
 * with its category or the employee complained about, urgency, the assignee, the description and
 * photos. Given an ApprovalDetailInfo under "data" it files a re-handling of that complaint.
 */
class WoCustomerCompanyComplaintEditFragment : BaseFragment<FragmentWoCustomerComplaintComplaintEditBinding>() {

    /** 客户分类, 随客户带出 **/
    var customer_classification_id: String = ""
    var customer_classification_name: String = ""

    /** 申请重新处理时的原投诉 **/
    var approvalDetailInfo: ApprovalDetailInfo? = null

    /** 最近一次选择的项目 **/
    var staffSelectEvent: StaffSelectEvent? = null

    override fun initBinding(container: ViewGroup?): FragmentWoCustomerComplaintComplaintEditBinding =
        FragmentWoCustomerComplaintComplaintEditBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("反馈公司投诉")
        // Read before the pickers are built; a missing argument or one of another type leaves it
        // null, and the form starts empty.
        approvalDetailInfo = arguments?.getSerializable("data") as? ApprovalDetailInfo
        initPickers()
        initEvents()
        // Runs after initPickers so the prefilled lists replace the defaults set there; initEvents
        // has already started, so later bus results can still replace them.
        approvalDetailInfo?.let { fillOriginal(it) }
        // REQ_IMG is the request code of this image picker; onActivityResult hands results back to
        // it.
        mBinding.vImageSelect.initImage(REQ_IMG, 9, "[]") { this }
        mBinding.btnSubmit.registerCallback { submit() }
    }

    private fun initPickers() = mBinding.run {
        // 客户名称
        vClientName.registerDialogCallback {
            // The search screen copies this toString() into the picked account's pageId, which is
            // the only link between that result and this instance.
            startAct(
                FragmentContainerActivity::class.java, CompanySearchFragment::class.java,
                this@WoCustomerCompanyComplaintEditFragment,
                bundleOf("data" to this@WoCustomerCompanyComplaintEditFragment.toString())
            )
        }
        // 投诉方式
        vMethod.resetDataList(METHODS)
        vMethod.registerDialogCallback { vMethod.showDialog(0) }
        // 所属城区
        vRegion.registerDialogCallback { loadRegion() }
        // The project search is scoped to the region, so a new region clears the project list and
        // the remembered staffSelectEvent.
        vRegion.registerConfirmCallback {
            vProject.resetDataList(emptyList())
            staffSelectEvent = null
        }
        // 投诉项目
        vProject.registerDialogCallback {
            // Without a region the project search cannot be scoped, so the tap only shows a toast.
            val region = vRegion.getSelectValue() ?: run {
                toastMessage("请选择所属城区")
                return@registerDialogCallback
            }
            val project = vProject.getSelectValue()
            // The page id adds "vProject" to tell project results apart from the staff results
            // this fragment also receives; the current project is passed along with the region.
            startAct(
                FragmentContainerActivity::class.java, CustomerPComplainListSearchFragment::class.java,
                this@WoCustomerCompanyComplaintEditFragment,
                bundleOf(
                    "data" to TransComplaintProect(
                        pageId = this@WoCustomerCompanyComplaintEditFragment.toString() + "vProject",
                        selecteRionId = region.value,
                        selectProjectId = project?.value,
                        selectProjecName = project?.name,
                    )
                )
            )
        }
        // 投诉类型: 经营 / 营销 选类别, 员工 选人员
        vType.resetDataList(TYPES)
        vType.registerDialogCallback { vType.showDialog(0) }
        vType.registerConfirmCallback { showTypeRows(it.value) }
        // Until a type is chosen, both the category row and the staff row are hidden.
        showTypeRows(null)
        vCategory.registerDialogCallback {
            WOPgComplainTypesDialog(requireActivity()).apply {
                // The picked path becomes one item: its name joins each level's dataName with
                // spaces and its value is the last level's dataKey, e.g. levels A then B give "A
                // B" with B's key.
                setCallback { path ->
                    vCategory.setDefaultValue(
                        SelectItem(path.joinToString(" ") { it.dataName.orEmpty() }, path.last().dataKey.orEmpty())
                    )
                }
            }.show()
        }
        // The suffix "vStaff" or "vAssign" in the page id tells apart the two pickers, which share
        // WOStaffSelectFragment.
        vStaff.registerDialogCallback { pickStaff("vStaff") }
        // 紧急程度
        vUrgent.resetDataList(listOf(SelectItem("否", "0"), SelectItem("是", "1")), 0)
        vUrgent.registerDialogCallback { vUrgent.showDialog(0) }
        // 派单人
        vAssign.registerDialogCallback { pickStaff("vAssign") }
    }

    /**
     * Null hides both rows, TYPE_STAFF shows only the staff row, and any other value such as
     * "operate" shows only the category row.
     */
    private fun showTypeRows(type: String?) {
        val isEmployee = type == TYPE_STAFF
        mBinding.vCategory.show(type != null && !isEmployee)
        mBinding.vStaff.show(isEmployee)
    }

    /**
     * Passes the region value, or an empty string when no region is picked, together with the page
     * id.
     */
    private fun pickStaff(field: String) {
        startAct(
            FragmentContainerActivity::class.java, WOStaffSelectFragment::class.java, this,
            bundleOf("data" to TransStaffSelect(toString() + field, mBinding.vRegion.getSelectValue()?.value.orEmpty()))
        )
    }

    /** 选择结果: 客户, 项目, 被投诉员工, 派单人 **/
    private fun initEvents() {
        // drop(1) throws away the first value each collector receives; each of the four launches
        // below collects this same flow on its own and stops with lifecycleScope.
        val bus = CoroutineBus.instance.mBus.drop(1)
        lifecycleScope.launch {
            // Account picks go through the page filter before AccountUserCollector applies them.
            AccountUserPageFilterFlow(AccountUserBusFlow<NeoAccountUserDtO>(bus), this@WoCustomerCompanyComplaintEditFragment)
                .collect(AccountUserCollector<NeoAccountUserDtO>(this@WoCustomerCompanyComplaintEditFragment))
        }
        lifecycleScope.launch {
            StaffEventIdFilterFlow(StaffEventCastFlow(StaffEventTypeFlow(bus)), this@WoCustomerCompanyComplaintEditFragment)
                .collect(CompanyComplaintProjectCollector(this@WoCustomerCompanyComplaintEditFragment))
        }
        lifecycleScope.launch {
            CompanyComplaintStaffFilterFlow(
                StaffSelectEventCastFlow(StaffSelectEventTypeFilterFlow(bus)), this@WoCustomerCompanyComplaintEditFragment
            ).collect(StaffSelectListCollector(this@WoCustomerCompanyComplaintEditFragment))
        }
        lifecycleScope.launch {
            AsTypeBusFlow2(FilterStaffFlow(AsTypeBusFlow1<Any>(bus), this@WoCustomerCompanyComplaintEditFragment))
                .collect(AssignStaffCollector(this@WoCustomerCompanyComplaintEditFragment))
        }
    }

    private fun loadRegion() {
        // Once the region list holds data, it is shown again without a new request.
        if (mBinding.vRegion.mNotEmpty) {
            mBinding.vRegion.showDialog()
            return
        }
        lifecycleScope.launch {
            mLoadAction.show()
            // On error the loading indicator is hidden and a toast is shown; a reply is passed to
            // CompanyComplaintNetCollector together with CompanyComplaintRegionLambda.
            simpleRequest<PgUserOrgDto>(ReqOrgTree(false, ""))
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    toastMessage(it.message ?: "获取城区失败")
                }
                .collect(CompanyComplaintNetCollector(this@WoCustomerCompanyComplaintEditFragment, CompanyComplaintRegionLambda(this@WoCustomerCompanyComplaintEditFragment)))
        }
    }

    /** 重新处理: 带出原投诉内容 **/
    private fun fillOriginal(info: ApprovalDetailInfo) = mBinding.run {
        // The title changes, and showTypeRows is called directly with the original type so the
        // matching row is visible.
        showTitle("申请重新处理")
        // Customer, region and project each get a one-item list selected at index 0, so submit can
        // read them without a new pick.
        vClientName.resetDataList(listOf(SelectItem(info.b_customer.defString(""), info.b_customer_id.defString(""))), 0)
        vPeople.setInputValue(info.f_ts_user.defString(""))
        vPhone.setInputValue(info.f_ts_mobile.defString(""))
        vDepartment.setInputValue(info.b_customer_dept.defString(""))
        // METHODS and TYPES are preselected by matching the stored value against the item values,
        // not the labels.
        vMethod.resetDataListDefValue(METHODS, info.b_complain_way.defString(""))
        // Region and project are prefilled only when their ids are present; category, staff,
        // urgency and assignee are left for the user to pick.
        info.b_region_id?.let { vRegion.resetDataList(listOf(SelectItem(info.b_region.defString(""), it)), 0) }
        info.b_projects_id?.let { vProject.resetDataList(listOf(SelectItem(info.b_projects.defString(""), it)), 0) }
        vType.resetDataListDefValue(TYPES, info.b_complain_type.defString(""))
        showTypeRows(info.b_complain_type)
        vProblemDesc.setInputValue(info.f_ts_content.defString(""))
        // The original photos go to vImageAdd, while vImageSelect holds only newly chosen photos,
        // and only those are uploaded by submit.
        vImageAdd.initImage(info.f_ts_attachment.defString("[]"))
    }

    /**
     * Each check shows a toast and returns at the first failure, in screen order; department and
     * project are optional.
     */
    private fun submit() {
        with(mBinding) {
            val client = vClientName.getSelectValue() ?: run { toastMessage("请选择客户名称"); return }
            val contact = vPeople.getInputValue()
            if (contact.isBlank()) { toastMessage("请输入联系人"); return }
            val phone = vPhone.getInputValue()
            if (phone.isBlank()) { toastMessage("请输入联系电话"); return }
            val method = vMethod.getSelectValue() ?: run { toastMessage("请选择投诉方式"); return }
            val region = vRegion.getSelectValue() ?: run { toastMessage("请选择所属城区"); return }
            val type = vType.getSelectValue() ?: run { toastMessage("请选择投诉类型"); return }
            val staff = vStaff.getSelectValue()
            val category = vCategory.getSelectValue()
            // Staff is required only for TYPE_STAFF and the category only for the other types, yet
            // both values are passed to the request whichever row is visible.
            if (type.value == TYPE_STAFF && staff == null) { toastMessage("请选择被投诉员工"); return }
            if (type.value != TYPE_STAFF && category == null) { toastMessage("请选择投诉类别"); return }
            val urgent = vUrgent.getSelectValue() ?: run { toastMessage("请选择紧急程度"); return }
            val assign = vAssign.getSelectValue() ?: run { toastMessage("请选择派单人"); return }
            val desc = vProblemDesc.getInputValue()
            // isBlank also rejects text made only of whitespace.
            if (desc.isBlank()) { toastMessage("请输入问题描述"); return }

            val request = WoCustomerCompanyComplaintEditSubmit(
                desc, client, this@WoCustomerCompanyComplaintEditFragment, phone, vDepartment.getInputValue(),
                contact, method, region, vProject.getSelectValue(), type, staff, category, urgent, assign
            )
            // The images that submitWithFileLogic passes to the lambda go into the request; the
            // trailing block finishes the action with WOActionEvent(true).
            submitWithFileLogic(vImageSelect.getSelectImage(), { images -> request.invoke(images) }, successMsg = "提交成功") {
                finishWOAction(WOActionEvent(true))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the image picker is given activity results here.
        mBinding.vImageSelect.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQ_IMG = 10071
        /**
         * Shared by TYPES, showTypeRows and submit, so changing it moves all three checks
         * together.
         */
        private const val TYPE_STAFF = "staff"

        /**
         * fillOriginal matches b_complain_way against these values.
         */
        private val METHODS = listOf(
            SelectItem("电话", "phone"),
            SelectItem("来访", "visit"),
            SelectItem("邮件", "email"),
            SelectItem("其他", "other"),
        )
        private val TYPES = listOf(
            SelectItem("经营类", "operate"),
            SelectItem("营销类", "market"),
            SelectItem("员工类", TYPE_STAFF),
        )
    }
}
