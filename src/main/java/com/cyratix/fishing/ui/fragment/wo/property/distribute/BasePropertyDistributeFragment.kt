/*
 * Base form for creating a dispatch order from a source item, with the layout left to subclasses.
 * views() returns the shared widgets, and extraFields() adds fields or stops the submit. initView
 * reads the source, prefills the description and the object, and wires the pickers. Dictionary
 * pickers load their entries on the first open. The responsible picker reloads the selected
 * project's users each time it opens, and its list is cleared whenever a project is confirmed.
 * submit checks project, 专业, responsible and description in that order, then uploads the images
 * and posts a follow-up order under the process key "zypgdlc".
 */
package com.cyratix.fishing.ui.fragment.wo.property.distribute

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.bean.request.wo.supplier.UnqualifiedSupplier
import com.cyratix.fishing.bean.transfer.wo.TransPropertyDistribute
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.widget.form.FormImageSelect
import com.cyratix.fishing.widget.form.FormMultiInput
import com.cyratix.fishing.widget.form.FormPickItem
import com.cyratix.fishing.widget.form.FormSubmitBtn
import com.cyratix.fishing.widget.wo.WOFormOrgSelectView
import kotlinx.coroutines.flow.flow

/**
 * 创建派工单 for a failed check item (TransPropertyDistribute under "data"): the project, its
 * 专业, the kind of order, the object, the person responsible (the project's staff) and the
 * problem, prefilled from the item.
 */
abstract class BasePropertyDistributeFragment<B : ViewBinding> : BaseFragment<B>() {

    /** The form's views, the same in both layouts **/
    class Views(
        val project: WOFormOrgSelectView, val special: FormPickItem, val woType: FormPickItem,
        val objectType: FormPickItem, val obj: FormPickItem, val responsible: FormPickItem,
        val area: FormMultiInput, val desc: FormMultiInput, val images: FormImageSelect, val submit: FormSubmitBtn,
    )

    abstract fun views(): Views

    /** More fields of the order; null when the form misses one (it has said which) **/
    open fun extraFields(): Map<String, Any?>? = emptyMap()

    /**
     * Set in initView from views(), so submit and onActivityResult must not run before initView.
     */
    private lateinit var v: Views
    private var mSource: TransPropertyDistribute? = null

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("创建派工单")
        v = views()
        // as? gives null when "data" is missing or of another type, which leaves the description
        // empty and sourceId null.
        mSource = arguments?.getSerializable("data") as? TransPropertyDistribute
        v.desc.setInputValue(mSource?.content.orEmpty())
        // The two object types carry the values space and resource.
        v.objectType.resetDataList(listOf(SelectItem("空间", "space"), SelectItem("设备", "resource")), 0)
        v.objectType.registerDialogCallback { v.objectType.showDialog(0) }
        // The source's place becomes the only object choice, used as both name and value. Without
        // a place, no object list is set here.
        mSource?.place?.let { v.obj.resetDataList(listOf(SelectItem(it, it)), 0) }
        v.obj.registerDialogCallback { v.obj.showDialog(0) }
        pickDict(v.special, "resource_type")
        pickDict(v.woType, "work_order_type")
        // Confirming a project empties the responsible choices, so the next open loads that
        // project's users.
        v.project.registerConfirmCallback { v.responsible.resetDataList(emptyList()) }
        v.responsible.registerDialogCallback {
            // Without a selected project the picker only shows a toast. Otherwise users are
            // requested with the project's value.
            val project = v.project.getSelectValue() ?: return@registerDialogCallback toastMessage("请选择项目")
            loadRequestLogic({ ServiceFactory.woApiService.getUserByConditionRoles(project.value) }) { dto ->
                v.responsible.resetDataList(dto.value.orEmpty().map { SelectItem(it.name, it.id) })
                v.responsible.showDialog(0)
            }
        }
        v.images.initImage(REQ_IMG, 9) { this }
        v.submit.registerCallback { submit() }
    }

    /** A picker over the entries of dictionary [type] **/
    fun pickDict(item: FormPickItem, type: String) = item.registerDialogCallback {
        // Entries are fetched only while dataList is empty, so later opens reuse them without a
        // request.
        if (item.dataList.isNotEmpty()) return@registerDialogCallback item.showDefDataDialog()
        loadRequestLogic({ ServiceFactory.woApiService.loadSpecialCategory(type) }) { dto ->
            item.resetDataList(dto.value.orEmpty().map { SelectItem(it.name, it.key) })
            item.showDialog(0)
        }
    }

    private fun submit() {
        // Each missing required field returns at once with its own toast, so only the first
        // problem is reported.
        val project = v.project.getSelectValue() ?: return toastMessage("请选择项目")
        val special = v.special.getSelectValue() ?: return toastMessage("请选择专业")
        val responsible = v.responsible.getSelectValue() ?: return toastMessage("请选择责任人")
        val desc = v.desc.getInputValue()
        if (desc.isBlank()) return toastMessage("请输入问题描述")
        // A null from extraFields stops the submit without any further message here.
        val extra = extraFields() ?: return
        submitWithFileLogic(v.images.getSelectImage(), { files ->
            val biz = mapOf(
                "projectId" to project.value, "line" to special.value, "handlerId" to responsible.value, "summary" to desc,
                "orderType" to v.woType.getSelectValue()?.value, "objectType" to v.objectType.getSelectValue()?.value,
                "spaceName" to (v.obj.getSelectValue()?.name ?: v.area.getInputValue().ifBlank { null }),
                "area" to v.area.getInputValue(), "sourceId" to mSource?.sourceId, "attachment" to files,
            ) + extra
            flow { emit(ServiceFactory.woApiService.createFollowUpOrder(UnqualifiedSupplier(biz, "zypgdlc"))) }
        }, successMsg = "创建成功") {
            // The finish event is marked isAdd = true.
            finishWOAction(WOActionEvent(isAdd = true))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result, whatever its code, goes to the image picker.
        v.images.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQ_IMG = 10061
    }
}
