/*
 * Shows the customer repair work-order list, with a two-section filter dialog and a way into
 * search. Pages load through loadCustomerRepairList using mType and mFilterList. The first filter
 * click fetches two dictionaries in parallel and caches them in mSpecialList and mStatusList; only
 * then is the dialog built. Confirming the dialog stores the chosen keys in mFilterSpec and
 * mFilterStatus, resetFilter turns them into query conditions, and resetAndRefresh reloads the
 * list. Items are bound and clicked through bindCustomerRepairItem and
 * bindCustomerRepairItemClick, which the search screen also uses.
 */
package com.cyratix.fishing.ui.fragment.wo.list.repair

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.bean.request.wo.handle.DictionaryInfo
import com.cyratix.fishing.bean.result.wo.CustomerComplain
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WOCustomerRepairListFragment : BaseWOListTab1Fragment<CustomerComplain>() {

    companion object {
        /**
         * Type tags that link each dialog section to the filter field its selection sets in the
         * dialog callback.
         */
        const val CONDITION_SPEC = "condition_spec"
        const val CONDITION_STATUS = "condition_status"
    }

    override fun initEvent() {
        super.initEvent()
        if (mType == 1) registerWOAction()
    }

    override fun loadData(reset: Boolean) {
        // Gets whatever conditions resetFilter last built; the list is empty until the dialog is
        // first confirmed.
        loadCustomerRepairList(reset, mType, mFilterList)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: CustomerComplain) = holder.run {
        bindCustomerRepairItem(item)
    }

    private var mItemDialog: CustomItemDialog? = null
    private val mSpecialList: MutableList<DictionaryInfo> = mutableListOf()
    private val mStatusList: MutableList<DictionaryInfo> = mutableListOf()

    override fun onFilterClick() {
        // The cache counts only when both lists hold entries. If a request succeeds with a null or
        // empty value, that list stays empty and every later click requests both dictionaries
        // again.
        if (mSpecialList.isNotEmpty() && mStatusList.isNotEmpty()) {
            showDialog()
            return
        }

        // Both dictionaries are loaded once before the filter dialog is shown
        lifecycleScope.launch {
            mLoadAction.show()
            // combine emits a pair only after both flows have emitted, so the dialog waits for
            // both responses. Any exception hides the loader and ends with no toast.
            combine(flow<DictionaryDto> { simpleRequest1() }.flowOn(Dispatchers.IO).composeDeny(true),
                flow<DictionaryDto> { simpleRequest2() }.flowOn(Dispatchers.IO).composeDeny(true), ::Pair)
                .catch { mLoadAction.hide() }.collect { (dictionary, status) ->
                    mLoadAction.hide()
                    if (dictionary.state && status.state) {
                        mSpecialList.clear()
                        mSpecialList.addAll(dictionary.value ?: listOf())
                        mStatusList.clear()
                        mStatusList.addAll(status.value ?: listOf())
                        showDialog()
                    } else {
                        // If dictionary failed, its message is shown even when status also failed.
                        // A fixed fallback text is used when the chosen message is null.
                        val message = if (!dictionary.state) dictionary.message else status.message
                        toastMessage(message ?: "获取失败")
                    }
                }
        }
    }

    private fun showDialog() {
        // The dialog is built once and then reused, so its items match the lists as they were on
        // the first call.
        var dialog = mItemDialog
        if (dialog == null) {
            dialog = CustomItemDialog(requireActivity())
            dialog.buildItemList(
                listOf(
                    CustomItemDialog.TitleItemBean("报修区域",
                        CONDITION_SPEC,
                        mSpecialList.map { CustomItemDialog.ItemBean(it.name, it.key) }),
                    CustomItemDialog.TitleItemBean("工单状态",
                        CONDITION_STATUS,
                        mStatusList.map { CustomItemDialog.ItemBean(it.name, it.key) }))
            ).buildCallback {
                it.forEach { title ->
                    val index = title.selectItem.takeIf { items -> items.isNotEmpty() }?.get(0)
                        ?: ""
                    when (title.type) {
                        CONDITION_SPEC -> mFilterSpec = index
                        CONDITION_STATUS -> mFilterStatus = index
                    }
                }
                resetFilter()
            }
            mItemDialog = dialog
        }
        dialog.show()
    }

    private val mFilterList: MutableList<ReqPageQuery> = mutableListOf()
    private var mFilterSpec: String = ""
    private var mFilterStatus: String = ""
    /**
     * Rebuilds the conditions from scratch. For example, spec "3" with an empty status gives one
     * condition, bx_area_id = 3, and no state condition; the list is then reset and refreshed.
     */
    private fun resetFilter() {
        mFilterList.clear()
        if (mFilterSpec.isNotEmpty()) mFilterList.add(ReqPageQuery("bx_area_id", mFilterSpec))
        if (mFilterStatus.isNotEmpty()) mFilterList.add(ReqPageQuery("state", mFilterStatus))
        resetAndRefresh()
    }

    override fun toSearch() {
        // mType travels under the "data" key, which the search fragment reads back in initView.
        startAct(bundleOf("data" to mType),
            fClazz = WOCustomerRepairListSearchFragment::class.java,
            aClazz = FragmentContainerActivity::class.java)
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_customer_inquiry_list

    override fun onItemClick(adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>,
                             view: View,
                             position: Int) {
        bindCustomerRepairItemClick(mType, adapter, position)
    }
}
