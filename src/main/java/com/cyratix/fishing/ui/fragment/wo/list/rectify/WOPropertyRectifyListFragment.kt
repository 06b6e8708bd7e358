/*
 * Lists property rectification work orders and lets the user filter them by specialty and handling
 * status. The first filter click fetches both dictionaries, FilterResultCollector stores them here
 * and calls showDialog. Dialog choices become ReqPageQuery entries in mFilterList, which loadData
 * passes on every reload.
 */
package com.cyratix.fishing.ui.fragment.wo.list.rectify

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.request.wo.handle.DictionaryInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.helper.net.WORequest
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListTab1Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WOPropertyRectifyListFragment : BaseWOListTab1Fragment<WOPropertyHandleListInfo>() {

    companion object {
        /**
         * These are the group type keys used to build the dialog and to tell which group a
         * returned selection belongs to.
         */
        const val CONDITION_SPEC = "condition_spec"
        const val CONDITION_STATUS = "condition_status"
    }

    /**
     * The dialog is built once from the dictionary lists as they are at that moment and reused
     * afterwards.
     */
    private var mItemDialog: CustomItemDialog? = null
    /*过滤条件*/
    internal val mSpecialList = mutableListOf<DictionaryInfo>()
    /**
     * Both lists are filled only by FilterResultCollector, and onFilterClick fetches again while
     * either one is empty.
     */
    internal val mStatusList = mutableListOf<DictionaryInfo>()
    /*过滤条件*/
    private var mFilterList = mutableListOf<ReqPageQuery>()
    /**
     * An empty string means no filter for that field.
     */
    private var mFilterSpec = ""
    private var mFilterStatus = ""

    /**
     * 事件初始化
     */
    override fun initEvent() {
        super.initEvent()
        // registerWOAction is called only when mType is 1.
        if (mType == 1) {
            registerWOAction()
        }
    }

    /**
     * 列表拉取
     */
    override fun loadData(reset: Boolean) {
        loadPropertyRectifyList(reset, mType, mFilterList)
    }

    /**
     * 列表 item
     */
    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyHandleListInfo) {
        bindPropertyRectifyItem(holder, item)
    }

    /**
     * 过滤点击事件
     */
    override fun onFilterClick() {
        // If either list is empty, both dictionaries are requested again, even if the other list
        // is already filled.
        if (mSpecialList.isEmpty() || mStatusList.isEmpty()) {
            lifecycleScope.launch {
                mLoadAction.show()
                // combine emits a pair only after both single-emission flows have produced a
                // value, so the collector gets exactly one pair when neither request throws.
                combine(
                    flow { emit(WORequest.rectifySpecDictionary()) }
                        .flowOn(Dispatchers.IO)
                        .composeDeny(true),
                    flow { emit(WORequest.rectifyStatusDictionary()) }
                        .flowOn(Dispatchers.IO)
                        .composeDeny(true)
                ) { spec, status -> spec to status }
                    .catch { mLoadAction.hide() }
                    .collect(FilterResultCollector(this@WOPropertyRectifyListFragment))
            }
        } else {
            // Both lists are already filled, so the cached or newly built dialog opens without a
            // request.
            showDialog()
        }
    }

    /**
     * 显示工单过滤
     */
    internal fun showDialog() {
        if (mItemDialog == null) {
            mItemDialog = CustomItemDialog(requireActivity()).apply {
                val list = listOf(
                    CustomItemDialog.TitleItemBean(
                        "专业", CONDITION_SPEC,
                        mSpecialList.map { CustomItemDialog.ItemBean(it.name, it.key) }
                    ),
                    CustomItemDialog.TitleItemBean(
                        "工单状态", CONDITION_STATUS,
                        mStatusList.map { CustomItemDialog.ItemBean(it.name, it.key) }
                    )
                )
                // The callback records one value per group: the first selected key, or "" when
                // nothing is selected. For example, spec ["A"] and status [] give mFilterSpec =
                // "A" and mFilterStatus = "".
                buildItemList(list).buildCallback { dataList ->
                    dataList.forEach { item ->
                        item.selectItem.takeIf { it.isNotEmpty() }.let {
                            val selectValue = it?.get(0) ?: ""
                            // Returned groups whose type matches neither constant are ignored.
                            when(item.type) {
                                CONDITION_SPEC -> mFilterSpec = selectValue
                                CONDITION_STATUS -> mFilterStatus = selectValue
                            }
                        }
                    }
                    // Every confirm rebuilds the query list and reloads from the first page.
                    resetFilter()
                }
            }
        }
        mItemDialog?.show()
    }

    /**
     * Only non-empty selections become queries. With spec "A" and status "", the list holds just
     * the "line" query.
     */
    private fun resetFilter() {
        mFilterList.clear()
        if (mFilterSpec.isNotEmpty())
            mFilterList.add(ReqPageQuery(property = "line", value = mFilterSpec))
        if (mFilterStatus.isNotEmpty())
            mFilterList.add(ReqPageQuery(property = "handle_status", value = mFilterStatus))
        resetAndRefresh()
    }

    /**
     * 跳转搜索
     */
    override fun toSearch() {
        // Opens the search fragment inside FragmentContainerActivity and passes mType under the
        // key "data".
        startAct(
            FragmentContainerActivity::class.java,
            WOPropertyRectifyListSearchFragment::class.java,
            this,
            bundleOf("data" to mType), -1, null, -1, false
        )
    }

    /**
     * The click is handled by bindPropertyRectifyItemClick with this fragment's mType.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>, view: View, position: Int) {
        bindPropertyRectifyItemClick(mType, adapter, position)
    }

    override fun getItemLayoutId() = R.layout.item_wo_property_handle_list
}
