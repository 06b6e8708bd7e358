/*
 * Shows a paged list of customer inquiry work orders that can be narrowed by inquiry type and by
 * order status. The first filter tap loads both option dictionaries together off the main thread
 * and caches them, and later taps reuse the cached lists and dialog. Choices made in the dialog
 * are stored as keys and turned into query conditions in mFilterList, and that list is sent with
 * every page load after a reset and refresh. Search and item taps pass mType on to shared helpers.
 */
package com.cyratix.fishing.ui.fragment.wo.list.inquiry

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WOCustomerInquiryListFragment : BaseWOListTab1Fragment<CustomerComplain>() {

    companion object {

        /**
         * Tags that link each dialog section to the filter field its chosen key is written to.
         */
        const val CONDITION_SPEC = "condition_spec"
        const val CONDITION_STATUS = "condition_status"
    }

    /**
     * Built on the first showDialog call and then reused, so its sections keep the options cached
     * at that time.
     */
    private var mItemDialog: CustomItemDialog? = null
    private val mSpecialList = mutableListOf<DictionaryInfo>()
    private val mStatusList = mutableListOf<DictionaryInfo>()
    /**
     * Conditions sent with each page load and rebuilt by resetFilter; an empty list means no
     * filtering.
     */
    private val mFilterList = mutableListOf<ReqPageQuery>()
    /**
     * Key selected in the dialog; an empty string means this condition is left out.
     */
    private var mFilterSpec = ""
    private var mFilterStatus = ""

    override fun initEvent() {
        super.initEvent()

        // registerWOAction is called only when mType is 1.
        if (mType == 1) registerWOAction()
    }

    override fun loadData(reset: Boolean) {
        loadCustomerInquiryList(reset, mType, mFilterList)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: CustomerComplain) {
        bindCustomerInquiryItem(holder, item)
    }

    override fun onFilterClick() {
        // The dictionaries are fetched whenever either cached list is empty, so an empty result
        // from the server leads to another fetch on the next tap.
        if (mSpecialList.isNotEmpty() && mStatusList.isNotEmpty()) {
            showDialog()
        } else {
            lifecycleScope.launch {
                mLoadAction.show()
                val specFlow = flow {
                    emit(requestSpecDictionary())
                }.flowOn(Dispatchers.IO).composeDeny(true)
                val statusFlow = flow {
                    emit(requestStatusDictionary())
                }.flowOn(Dispatchers.IO).composeDeny(true)
                // 两个字典都返回后再处理
                combine(specFlow, statusFlow) { specResult, statusResult ->
                    specResult to statusResult
                }.catch {
                    // On an exception only the loading indicator is hidden and no message is
                    // shown.
                    mLoadAction.hide()
                }.collect { (specResult, statusResult) ->
                    mLoadAction.hide()

                    // Both lists are replaced only when both requests report success; a null value
                    // is stored as an empty list.
                    if (specResult.state && statusResult.state) {
                        mSpecialList.apply {
                            clear()
                            addAll(specResult.value ?: emptyList())
                        }
                        mStatusList.apply {
                            clear()
                            addAll(statusResult.value ?: emptyList())
                        }
                        showDialog()
                    } else {
                        // When both requests fail, the type request's message is shown; a null
                        // message falls back to the fixed text.
                        val message = if (!specResult.state) specResult.message else statusResult.message
                        toastMessage(message ?: "获取失败")
                    }
                }
            }
        }
    }

    private fun showDialog() {
        if (mItemDialog == null) {
            mItemDialog = CustomItemDialog(requireActivity()).apply {
                val specBean = CustomItemDialog.TitleItemBean(
                    "问询类型", CONDITION_SPEC,
                    mSpecialList.map { bean ->
                        CustomItemDialog.ItemBean(bean.name, bean.key)
                    }
                )
                val statusBean = CustomItemDialog.TitleItemBean(
                    "工单状态", CONDITION_STATUS,
                    mStatusList.map { bean ->
                        CustomItemDialog.ItemBean(bean.name, bean.key)
                    }
                )
                val dataList = listOf(specBean, statusBean)

                buildItemList(dataList).buildCallback { data ->
                    data.forEach {
                        // Takes the first selected key or an empty string, e.g. ["3"] gives "3"
                        // and [] gives "", which drops that filter in resetFilter.
                        val selectItem = it.selectItem.takeIf { t -> t.isNotEmpty() }?.get(0).orEmpty()

                        when (it.type) {
                            CONDITION_SPEC -> {
                                mFilterSpec = selectItem
                            }
                            CONDITION_STATUS -> {
                                mFilterStatus = selectItem
                            }
                        }
                    }
                    // Runs after every confirm, even when nothing changed, so the list is always
                    // rebuilt from the new conditions.
                    resetFilter()
                }
            }
        }
        mItemDialog!!.show()
    }

    private fun resetFilter() {
        mFilterList.clear()
        // 问询类型
        if (mFilterSpec.isNotEmpty()) {
            // Example: mFilterSpec "5" with mFilterStatus "" yields the single condition
            // wx_type_id = 5.
            mFilterList.add(ReqPageQuery("wx_type_id", mFilterSpec))
        }

        // 工单状态
        if (mFilterStatus.isNotEmpty()) {
            mFilterList.add(ReqPageQuery("state", mFilterStatus))
        }
        resetAndRefresh()
    }

    override fun toSearch() {
        // The search screen reads this int under "data" so that it queries the same order type.
        val bundle = bundleOf("data" to mType)
        startAct<FragmentContainerActivity, WOCustomerInquiryListSearchFragment>(bundle)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>, view: View, position: Int) {
        bindCustomerInquiryItemClick(mType, adapter, position)
    }

    override fun getItemLayoutId() = R.layout.item_wo_customer_inquiry_list

}
