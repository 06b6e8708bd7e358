/*
 * A property handle list tab that adds a filter dialog to the shared list base. Tapping filter
 * loads the special and status dictionaries together through combine, and
 * FilterDictionaryCollector stores them in mSpecialList and mStatusList before calling showDialog.
 * The dialog's selections set mFilterSpec and mFilterStatus. resetFilter then rebuilds mFilterList
 * from them and reloads, and loadData sends that list with every page request.
 */
package com.cyratix.fishing.ui.fragment.wo.list.handle

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.request.wo.handle.DictionaryInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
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

class WOPropertyHandleListFragment : BaseWOListTab1Fragment<WOPropertyHandleListInfo>() {
    private var mItemDialog: CustomItemDialog? = null
    /**
     * Filled only by FilterDictionaryCollector; if either list is empty, onFilterClick fetches
     * both dictionaries again.
     */
    internal val mSpecialList: MutableList<DictionaryInfo> = mutableListOf()
    internal val mStatusList: MutableList<DictionaryInfo> = mutableListOf()
    /**
     * The same list object goes to each loadData call, so rebuilding it in resetFilter changes
     * later page requests.
     */
    private var mFilterList = mutableListOf<ReqPageQuery>()
    /**
     * Selected dictionary keys; an empty string means no filter on that field.
     */
    private var mFilterSpec: String = ""
    private var mFilterStatus: String = ""

    override fun getItemLayoutId(): Int = R.layout.item_wo_property_handle_list

    override fun initEvent() {
        super.initEvent()
        // Only type 1 registers the WO action.
        if (mType == 1) {
            registerWOAction()
        }
    }

    override fun loadData(reset: Boolean) {
        loadPropertyHandleList(reset, mType, mFilterList)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyHandleListInfo) {
        bindPropertyHandleItem(holder, item)
    }

    override fun onFilterClick() {
        // The dialog needs both lists, so if either is missing both are requested again.
        if (mSpecialList.isNullOrEmpty() || mStatusList.isNullOrEmpty()) {
            lifecycleScope.launch {
                mLoadAction.show()
                // combine emits only after each flow has produced a value; if either request
                // throws, catch hides the loading indicator and no dialog opens.
                combine(
                    flow { emit(specialDictionaryRequest()) }.flowOn(Dispatchers.IO)
                        .composeDeny(true),
                    flow { emit(statusDictionaryRequest()) }.flowOn(Dispatchers.IO)
                        .composeDeny(true),
                    { spec, status -> spec to status },
                ).catch { mLoadAction.hide() }
                    .collect(FilterDictionaryCollector(this@WOPropertyHandleListFragment))
            }
        } else {
            showDialog()
        }
    }

    internal fun showDialog() {
        // The dialog is built once from the lists held at that moment; later calls only show it
        // again.
        if (mItemDialog == null) {
            mItemDialog = CustomItemDialog(requireActivity()).apply {
                buildItemList(
                    listOf(
                        CustomItemDialog.TitleItemBean(
                            "专业", CONDITION_SPEC, mSpecialList.map { CustomItemDialog.ItemBean(it.name, it.key) }
                        ),
                        CustomItemDialog.TitleItemBean(
                            "工单状态", CONDITION_STATUS, mStatusList.map { CustomItemDialog.ItemBean(it.name, it.key) }
                        )
                    )
                )
                    .buildCallback {
                        for (bean in it) {
                            // Only the first selected key is used; a null or empty selection
                            // clears that filter.
                            val item = bean.selectItem?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
                            when (bean.type) {
                                CONDITION_SPEC -> mFilterSpec = item
                                CONDITION_STATUS -> mFilterStatus = item
                            }
                        }
                        // Rebuilds the queries and reloads after each callback.
                        resetFilter()
                    }
            }
        }
        mItemDialog?.show()
    }

    companion object {
        const val CONDITION_SPEC = "condition_spec"
        const val CONDITION_STATUS = "condition_status"
    }

    /**
     * Example: spec "A" with an empty status gives one query, ("line", "A"); both empty give no
     * queries, so the list is unfiltered.
     */
    private fun resetFilter() {
        mFilterList.clear()
        if (mFilterSpec.isNotEmpty()) {
            mFilterList.add(ReqPageQuery("line", mFilterSpec))
        }
        if (mFilterStatus.isNotEmpty()) {
            mFilterList.add(ReqPageQuery("handle_status", mFilterStatus))
        }
        // Reloads the list so the new queries take effect.
        resetAndRefresh()
    }

    override fun toSearch() {
        startAct<FragmentContainerActivity, WOPropertyHandleListSearchFragment>(
            this, bundleOf("data" to mType)
        )
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>,
        view: View, position: Int
    ) {
        // Opens the tapped item using this tab's type.
        bindPropertyHandleItemClick(mType, adapter, position)
    }
}
