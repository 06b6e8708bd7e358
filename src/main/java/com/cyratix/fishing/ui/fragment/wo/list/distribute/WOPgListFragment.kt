/*
 * A work-order list tab that pages WOPgListInfo rows through the shared helpers and lets the user
 * narrow them by specialty and status. The filter button loads the resource types once and keeps
 * them in mTypeList. It then shows a dialog that is built once and kept in mItemDialog. The dialog
 * callback stores the first chosen key of each section, rebuilds mFilterList and calls
 * resetAndRefresh, so later loads send the new filters. The search button opens a separate search
 * screen and passes it mType.
 */
package com.cyratix.fishing.ui.fragment.wo.list.distribute

import android.view.View
import androidx.core.os.bundleOf
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.PgResourceTypeInfo
import com.cyratix.fishing.bean.result.wo.WOPgListInfo
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.helper.logicExt.wo.PG_WO_STATUS
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListTab1Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import timber.log.Timber

class WOPgListFragment : BaseWOListTab1Fragment<WOPgListInfo>() {
    companion object {
        const val CONDITION_SPEC = "condition_spec"   //筛选条件--专业
        const val CONDITION_STATUS = "condition_status"   //筛选条件--工单状态
    }

    /**
     * Built on the first showDialog and reused, so its specialty items stay as mTypeList was at
     * that moment.
     */
    private var mItemDialog: CustomItemDialog? = null
    /**
     * Stays empty when the server returns no types, so each later filter click requests them
     * again.
     */
    private var mTypeList = mutableListOf<PgResourceTypeInfo>()
    /**
     * Rebuilt by resetFilter and handed to loadPgList on every load.
     */
    private var mFilterList = mutableListOf<ReqPageQuery>()
    private var mFilterSpec = ""    //筛选条件--专业
    private var mFilterStatus = ""  //筛选条件--工单状态

    override fun initEvent() {
        super.initEvent()
        Timber.d("==>initEvent: $mType, is todo: ${mType == 1}")
        // Only the to-do list type 1 registers the work-order actions.
        if (mType == 1) registerWOAction()
    }

    override fun toSearch() {
        // mType goes under the "data" key, which WOPgListSearchFragment reads back.
        startAct<FragmentContainerActivity, WOPgListSearchFragment>(
            bundleOf("data" to mType)
        )
    }

    override fun loadData(reset: Boolean) {
        loadPgList(reset, mType, mFilterList)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: WOPgListInfo) {
        bindPgItem(holder, item)
    }

    override fun onFilterClick() {
        if (mTypeList.isEmpty()) {
            loadRequestLogic({ pgResourceTypeRequest() }) {
                val data = it.value ?: listOf()
                // An empty response returns without showing the dialog.
                if (data.isEmpty()) return@loadRequestLogic
                mTypeList.clear()
                mTypeList.addAll(data)
                showDialog()
            }
        } else {
            showDialog()
        }
    }

    private fun showDialog() {
        // The elvis keeps an existing dialog, so the apply block runs only once.
        mItemDialog = mItemDialog ?: CustomItemDialog(requireActivity()).apply {
            val spec = mTypeList.map { CustomItemDialog.ItemBean(it.name, it.key) }
            val status = PG_WO_STATUS.map { CustomItemDialog.ItemBean(it.value, it.key) }
            val filters = listOf(
                CustomItemDialog.TitleItemBean("专业", CONDITION_SPEC, spec),
                CustomItemDialog.TitleItemBean("工单状态", CONDITION_STATUS, status)
            )
            buildItemList(filters).buildCallback {
                for (item in it) {
                    // Only the first selected key is used; no selection sets that filter to an
                    // empty string.
                    val select = item.selectItem?.firstOrNull() ?: ""
                    when (item.type) {
                        CONDITION_SPEC -> mFilterSpec = select
                        CONDITION_STATUS -> mFilterStatus = select
                    }
                }
                resetFilter()
            }
        }
        mItemDialog?.show()
    }

    private fun resetFilter() {
        mFilterList.clear()
        // Empty values add no query, so choosing only a specialty sends just one F_TX_CODE query,
        // and choosing nothing sends none.
        if (mFilterSpec.isNotEmpty()) mFilterList.add(ReqPageQuery("F_TX_CODE", mFilterSpec))
        if (mFilterStatus.isNotEmpty()) mFilterList.add(ReqPageQuery("F_STATUS", mFilterStatus))
        resetAndRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<WOPgListInfo, BaseViewHolder>, view: View, position: Int) {
        bindPgItemClick(mType, adapter, position)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_wo_pg_list
    }

}
