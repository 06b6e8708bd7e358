/*
 * A supplier work-order list tab whose filter dialog narrows the list by speciality and handling
 * status. On the first filter tap, both option lists are fetched together and the dialog is built
 * from them. The dialog's callback stores the chosen keys and rebuilds mFilterList. loadData then
 * sends mFilterList with every page request, and resetAndRefresh reloads the list from the start.
 */
package com.cyratix.fishing.ui.fragment.wo.list.supplier

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.request.wo.handle.DictionaryInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListTab1Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 物业合格供方
 */
class WOPropertySupplierListFragment : BaseWOListTab1Fragment<WOPropertyHandleListInfo>() {
    companion object {
        const val CONDITION_SPEC = "condition_spec"
        const val CONDITION_STATUS = "condition_status"
    }

    /**
     * Built once on the first showDialog call and reused later, so its options are the lists as
     * they stood then.
     */
    private var mItemDialog: com.cyratix.fishing.ui.dialog.CustomItemDialog? = null

    /**
     * Filled only by onFilterClick, and only once both requests succeed.
     */
    val mSpecialList = mutableListOf<DictionaryInfo>()
    val mStatusList = mutableListOf<DictionaryInfo>()

    // 当前选中
    private var mFilterList = mutableListOf<ReqPageQuery>()
    /**
     * An empty string means no filter on that field, and resetFilter then adds no query for it.
     */
    private var mFilterSpec: String = ""
    private var mFilterStatus: String = ""

    override fun initEvent() {
        super.initEvent()
        // Only type 1 registers the work-order action.
        if (mType == 1) {
            registerWOAction()
        }
    }

    override fun loadData(reset: Boolean) {
        loadPropertySupplierList(reset, mType, mFilterList)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyHandleListInfo) =
        holder.bindPropertySupplierItem(item)

    override fun onFilterClick() {
        // Both option lists are fetched only while either one is still empty, so after one fully
        // successful fetch the cached lists are reused.
        if (mSpecialList.isNotEmpty() && mStatusList.isNotEmpty()) {
            showDialog()
        } else {
            lifecycleScope.launch {
                mLoadAction.show()
                // combine pairs the first emission of each request, so the collect block runs
                // once, after both have answered.
                combine(
                    flow { emit(filterSpecRequest()) }.flowOn(Dispatchers.IO)
                        .composeDeny(true),
                    flow { emit(filterStatusRequest()) }.flowOn(Dispatchers.IO)
                        .composeDeny(true),
                ) { spec, status -> spec to status }
                    .catch { mLoadAction.hide() }.collect { res ->
                        mLoadAction.hide()
                        // The lists are only replaced when both results succeed, so a half-failed
                        // fetch leaves the old lists intact.
                        if (res.first.state && res.second.state) {
                            mSpecialList.run {
                                clear()
                                addAll(res.first.value ?: emptyList())
                            }
                            mStatusList.run {
                                clear()
                                addAll(res.second.value ?: emptyList())
                            }
                            showDialog()
                        } else {
                            // The speciality error is shown first; if it succeeded, the status
                            // error is shown instead.
                            val message = if (!res.first.state) res.first.message else res.second.message
                            toastMessage(message ?: "获取失败")
                        }
                    }
            }
        }
    }

    fun showDialog() {
        mItemDialog = mItemDialog ?: run {
            val dialog = com.cyratix.fishing.ui.dialog.CustomItemDialog(requireActivity())
            dialog.buildItemList(listOf(
                CustomItemDialog.TitleItemBean(
                    "专业",
                    CONDITION_SPEC,
                    mSpecialList.map { CustomItemDialog.ItemBean(it.name, it.key) }
                ),
                CustomItemDialog.TitleItemBean(
                    "工单状态",
                    CONDITION_STATUS,
                    mStatusList.map { CustomItemDialog.ItemBean(it.name, it.key) }
                ),
            )).buildCallback { results ->
                results.forEach {
                    // Only the first selected key counts; with no selection the field is cleared
                    // to "". For example, a selection of ["a", "b"] stores "a".
                    val value = it.selectItem.takeIf { it.isNotEmpty() }?.get(0) ?: ""
                    when (it.type) {
                        CONDITION_SPEC -> mFilterSpec = value
                        CONDITION_STATUS -> mFilterStatus = value
                    }
                }

                // Runs after every confirm, even if nothing changed, so each confirm reloads from
                // the first page.
                resetFilter()
            }

            dialog
        }

        mItemDialog?.show()
    }

    /**
     * Rebuilds the list in place, because loadData passes this same list object to each request.
     */
    private fun resetFilter() {
        mFilterList.clear()

        if (mFilterSpec.isNotEmpty()) {
            mFilterList.add(ReqPageQuery("line", mFilterSpec))
        }
        if (mFilterStatus.isNotEmpty()) {
            mFilterList.add(ReqPageQuery("handle_status", mFilterStatus))
        }
        resetAndRefresh()
    }

    /**
     * The list type travels to the search screen under "data".
     */
    override fun toSearch() {
        startAct(
            FragmentContainerActivity::class.java, WOPropertySupplierListSearchFragment::class.java,
            this,
            bundleOf("data" to mType),
            -1, null, -1, false
        )
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_wo_property_handle_list
    }

    /**
     * Clicks are routed by mType, which decides whether the record opens as an acceptance.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) = bindPropertySupplierItemClick(mType, adapter, position)
}
