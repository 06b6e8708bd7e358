/*
 * Creates a device point-check record. A resource is loaded by the id in the arguments or by
 * scanning its QR code. Picking a specialty then fetches that resource's check items, and each one
 * is listed with either a numeric input or a normal/abnormal choice. Answers collect in mResults
 * by item id, and submit posts the resource, specialty, project, remark, photos and every item's
 * answer in one body. The steps must run in order: resource first, then specialty, then the item
 * answers.
 */
package com.cyratix.fishing.ui.fragment.wo.property.dj

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.wo.OrderResourceInfo
import com.cyratix.fishing.bean.result.wo.WODjCheckItem
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoPropertyDjBinding
import com.cyratix.fishing.databinding.ItemWoPropertyDjBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.convertClassEntity
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.requestQRScan
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.property.handle.DictionaryQueryType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.flow

/**
 * 新建设备点检: the resource (its id under "data", else scanned here), a specialty, then the
 * result of each check item of that resource, a remark and photos.
 */
class WOPropertyDjFragment : BaseFragment<FragmentWoPropertyDjBinding>() {

    /**
     * Set together with mResourceId, and only when a lookup returns a resource; submit needs this
     * object, while loadItems needs only the id.
     */
    private var mResource: OrderResourceInfo? = null
    private var mResourceId = ""
    /**
     * The adapter built in showItems wraps this list directly, so the list is cleared and refilled
     * in place rather than replaced.
     */
    private val mItems = mutableListOf<WODjCheckItem>()
    /** 检查项结果, 按检查项 id: 数值项为输入值, 其余为 "0" 正常 / "1" 异常 **/
    private val mResults = mutableMapOf<String, String>()

    override fun initBinding(container: ViewGroup?): FragmentWoPropertyDjBinding =
        FragmentWoPropertyDjBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("设备点检")
        mBinding.vImageSelect.initImage(REQ_IMG, 6, "[]") { this }
        mBinding.vCheckContainer.show(false)
        mBinding.vSpecial.registerDialogCallback { loadSpecial() }
        mBinding.vSpecial.registerConfirmCallback { loadItems(it) }
        mBinding.vObject.setOnClickListener { scanResource() }
        mBinding.btnSubmit.registerCallback { submit() }

        // The id arrives as a Serializable and is converted to a string; a missing or blank id
        // starts a scan straight away.
        val id = arguments?.getSerializable("data")?.toString().orEmpty()
        if (id.isNotBlank()) loadResource(id) else scanResource()
    }

    /** 扫描设备二维码, 取其 oid **/
    private fun scanResource() {
        // The QR text must parse as an AppRouter whose params is a map holding oid; a failed
        // parse, non-map params or a blank oid all end in the invalid-code toast.
        requestQRScan { content ->
            val oid = (content.convertClassEntity(AppRouter::class.java)?.params as? Map<*, *>)
                ?.get("oid")?.toString()
            if (oid.isNullOrBlank()) toastMessage("无效的设备码") else loadResource(oid)
        }
    }

    private fun loadResource(id: String) {
        loadRequestLogic({ ServiceFactory.woApiService.orderResource(id) }) { dto ->
            val info = dto.value ?: run {
                toastMessage("未找到设备")
                return@loadRequestLogic
            }
            mResourceId = id
            mResource = info
            mBinding.vObject.setValue(info.resourceName.defString())
            mBinding.vObjectAddress.setValue(info.location.defString())
            // A new resource drops and hides the listed items, so submit's item check fails until
            // a specialty is confirmed again; mResults is cleared only by the next loadItems.
            mItems.clear()
            mBinding.vCheckContainer.show(false)
        }
    }

    private fun loadSpecial() {
        // Once the specialty list holds entries it is reused, so the dictionary is fetched again
        // only until a non-empty list has arrived.
        if (mBinding.vSpecial.mNotEmpty) {
            mBinding.vSpecial.showDialog()
            return
        }
        loadRequestLogic({
            ServiceFactory.woApiService.loadSpecialCategory(DictionaryQueryType.SPECIAL_CATEGORY.type)
        }) { dto ->
            val list = dto.value.orEmpty().map { SelectItem(it.name, it.key) }
            if (list.isEmpty()) {
                toastMessage("暂无专业")
                return@loadRequestLogic
            }
            mBinding.vSpecial.resetDataList(list)
            mBinding.vSpecial.showDialog()
        }
    }

    private fun loadItems(special: SelectItem) {
        // Check items depend on both resource and specialty, so nothing is fetched without a
        // loaded resource id.
        if (mResourceId.isBlank()) {
            toastMessage("请先扫描设备")
            return
        }
        loadRequestLogic({ ServiceFactory.woApiService.pointCheckItems(mResourceId, special.value) }) { dto ->
            mItems.clear()
            mItems.addAll(dto.value.orEmpty())
            // Answers given under an earlier specialty or resource are dropped, so they cannot
            // satisfy submit's completeness check.
            mResults.clear()
            mBinding.vCheckContainer.show(mItems.isNotEmpty())
            showItems()
        }
    }

    private fun showItems() {
        mBinding.projectRecycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.projectRecycler.isNestedScrollingEnabled = false
        // A fresh adapter is built on every load, wrapping mItems itself.
        mBinding.projectRecycler.adapter = object : BaseQuickAdapter<WODjCheckItem, BaseViewHolder>(
            R.layout.item_wo_property_dj, mItems
        ) {
            override fun convert(holder: BaseViewHolder, item: WODjCheckItem) {
                val binding = ItemWoPropertyDjBinding.bind(holder.itemView)
                // Items without an id all share the empty key, so their answers overwrite one
                // another in mResults.
                val key = item.id.defString("")
                binding.txtTitle.text = item.itemName.defString()
                binding.txtContent.setValue(item.itemContent.defString())
                binding.txtRemark.setValue(item.remark.defString())
                val numeric = item.itemType == TYPE_NUMBER
                binding.vRange.show(numeric)
                binding.txtRange.setValue(item.standardRange.defString())
                binding.txtResult1.show(numeric)
                binding.txtResult2.show(!numeric)
                if (numeric) {
                    binding.txtResult1.registerCallback { mResults[key] = it }
                } else {
                    // The stored index is the position in this two-entry list, which is where the
                    // 0/1 codes of mResults come from.
                    binding.txtResult2.setTagList(listOf("正常", "异常"))
                    binding.txtResult2.registerCallback { index -> mResults[key] = index.toString() }
                }
            }
        }
    }

    private fun submit() {
        val resource = mResource ?: run {
            toastMessage("请先扫描设备")
            return
        }
        val special = mBinding.vSpecial.getSelectValue() ?: run {
            toastMessage("请选择专业")
            return
        }
        // The check fails on an empty item list and on any item whose stored answer is missing or
        // blank; for example, three items answered "12.5", "0" and nothing stop here.
        if (mItems.isEmpty() || mItems.any { mResults[it.id.defString("")].isNullOrBlank() }) {
            toastMessage("请填写所有检查项")
            return
        }
        // Read once when submit runs, before the request flow is built.
        val remark = mBinding.vRemark.getInputValue()
        submitWithFileLogic(mBinding.vImageSelect.getSelectImage(), { files ->
            flow {
                val body = mapOf(
                    "resourceId" to mResourceId,
                    "resourceName" to resource.resourceName,
                    "massifId" to mBinding.vProject.getSelectValue()?.value,
                    "special" to special.value,
                    "remark" to remark,
                    "attachment" to files,
                    "items" to mItems.map { mapOf("id" to it.id, "result" to mResults[it.id.defString("")]) },
                )
                val bean = ServiceFactory.woApiService.pointCheckAdd(body)
                // A reply flagged noAuth becomes AppNoAuthException; otherwise the reply is
                // emitted, and on success the toast shows and finishWOAction runs.
                if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }
        }, successMsg = "提交成功") {
            finishWOAction()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards picker results to vImageSelect, which was initialised with REQ_IMG as its
        // request code.
        mBinding.vImageSelect.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQ_IMG = 10051
        /** 数值型检查项 **/
        const val TYPE_NUMBER = "number"
    }
}
