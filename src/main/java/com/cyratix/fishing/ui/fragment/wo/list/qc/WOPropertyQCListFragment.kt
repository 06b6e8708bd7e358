/*
 * One tab of quality-check orders. mType selects the tab for loading, search and item clicks, and
 * the status filter dialog fills mFilterList, which every later load sends until the filter
 * changes. Rows reuse the regular-work row binding, and only the type 1 tab registers for
 * work-order actions.
 */
package com.cyratix.fishing.ui.fragment.wo.list.qc

import android.view.View
import androidx.core.os.bundleOf
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPropertyRegularListInfo
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.helper.logicExt.wo.PG_WO_STATUS
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListTab1Fragment
import com.cyratix.fishing.ui.fragment.wo.list.regular.bindPropertyRegularItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 品质检查 列表页签, filtered by order status.
 */
class WOPropertyQCListFragment : BaseWOListTab1Fragment<WOPropertyRegularListInfo>() {

    /**
     * Built on the first filter click and reused, so the same dialog object is shown each time.
     */
    private var mItemDialog: CustomItemDialog? = null
    /**
     * Passed by reference to loadPropertyQCList; it is cleared and refilled in place when the
     * filter changes.
     */
    private val mFilterList = mutableListOf<ReqPageQuery>()

    override fun initEvent() {
        super.initEvent()
        if (mType == 1) registerWOAction()
    }

    override fun loadData(reset: Boolean) {
        loadPropertyQCList(reset, mType, mFilterList)
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_property_regular_list

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyRegularListInfo) {
        bindPropertyRegularItem(holder, item)
    }

    override fun onFilterClick() {
        val dialog = mItemDialog ?: CustomItemDialog(requireActivity()).apply {
            buildItemList(
                listOf(
                    CustomItemDialog.TitleItemBean("工单状态", CONDITION_STATUS,
                        PG_WO_STATUS.map { CustomItemDialog.ItemBean(it.value, it.key) })
                )
            ).buildCallback { results ->
                mFilterList.clear()
                // Only the first selected key of each result is used; when none is selected the
                // key is empty and no condition is added.
                results.forEach { result ->
                    val key = result.selectItem?.firstOrNull() ?: ""
                    // Example: picking a status with key k yields one condition, F_STATUS = k;
                    // picking none leaves the list empty, which clears the filter.
                    if (result.type == CONDITION_STATUS && key.isNotEmpty()) {
                        mFilterList.add(ReqPageQuery("F_STATUS", key))
                    }
                }
                // Reloads from the first page with the new conditions.
                resetAndRefresh()
            }
            mItemDialog = this
        }
        dialog.show()
    }

    override fun toSearch() {
        // The tab type goes to the search screen as "data", so the search queries the same tab.
        startAct(
            FragmentContainerActivity::class.java, WOPropertyQCListSearchFragment::class.java,
            this, bundleOf("data" to mType)
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<WOPropertyRegularListInfo, BaseViewHolder>, view: View, position: Int) {
        bindPropertyQCItemClick(mType, adapter, position)
    }

    companion object {
        const val CONDITION_STATUS = "condition_status"
    }
}
