/*
 * Lists regular-maintenance work orders and adds a filter dialog for specialty and order status.
 * When launched with AppRouterParams, the list is narrowed to that object's oid as resourceId and
 * the filter button is hidden; otherwise the user filters through the dialog. Filter choices are
 * kept in fields, then resetAndRefresh reloads from the first page, and loadData passes them to
 * the shared list loader. The specialty options are fetched once, on the first filter click, and
 * the dialog is built once and reused.
 */
package com.cyratix.fishing.ui.fragment.wo.list.regular

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AppRouterParams
import com.cyratix.fishing.bean.result.wo.PgResourceTypeInfo
import com.cyratix.fishing.bean.result.wo.WOPropertyRegularListInfo
import com.cyratix.fishing.helper.const_.OrderStatus
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListTab2Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述 工单-设施维保-常规维保 列表
 */
class WOPropertyRegularListFragment : BaseWOListTab2Fragment<WOPropertyRegularListInfo>() {

    /**
     * Non-null only when the arguments carried an AppRouterParams under PARAM_DATA.
     */
    private var mAppRouterParams: AppRouterParams? = null
    private var mItemDialog: CustomItemDialog? = null

    /**
     * Filled once from filterTypeRequest and kept for the fragment's life.
     */
    private var mTypeList = mutableListOf<PgResourceTypeInfo>()
    /**
     * Empty means no specialty filter; the loader turns it into null.
     */
    private var mFilterSpec = ""
    private var mFilterStatus = ""
    private var mShowFilter: Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.getSerializable(PARAM_DATA).run {
            // A missing value or one of another type leaves this null, which also turns the filter
            // on.
            mAppRouterParams = this as? AppRouterParams
            mShowFilter = mAppRouterParams == null
        }

        super.initView(savedInstanceState)
    }

    override fun initEvent() {
        super.initEvent()

        // The work-order action is registered only for type 1 lists.
        if (mType == 1) {
            registerWOAction()
        }
    }

    override fun loadData(reset: Boolean) {
        val value = mAppRouterParams?.oid ?: ""
        loadPropertyRegularList(reset, mType, mFilterSpec, mFilterStatus, resourceId = value)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyRegularListInfo) {
        bindPropertyRegularItem(holder, item)
    }

    /**
     * 条件筛选点击
     */
    override fun onFilterClick() {
        if (mTypeList.isEmpty()) {
            // An empty response opens no dialog and leaves the cache empty, so the next click asks
            // the server again.
            loadRequestLogic(filterTypeRequest()) {
                val value = it.value ?: listOf()
                if (value.isEmpty()) return@loadRequestLogic

                mTypeList.clear()
                mTypeList.addAll(value)
                showDialog()
            }
        } else {
            showDialog()
        }
    }

    /**
     * The dialog is built on first use only, so the specialty list and status options are fixed
     * when it is first shown.
     */
    private fun showDialog() {
        (mItemDialog ?: CustomItemDialog(requireActivity()).apply {
            val list = mutableListOf<OrderStatus>().apply {
                // Handle is always offered, and Close is added only when mType is 2.
                add(OrderStatus.Handle())
                if (mType == 2) add(OrderStatus.Close())
            }
            buildItemList(
                listOf(
                    CustomItemDialog.TitleItemBean("专业",
                        CONDITION_SPEC,
                        mTypeList.map { CustomItemDialog.ItemBean(it.name, it.key) }),
                    CustomItemDialog.TitleItemBean("工单状态",
                        CONDITION_STATUS,
                        list.map { CustomItemDialog.ItemBean(it.name, it.value) }),
                )
            ).buildCallback {
                it.forEach { data ->
                    val value = data.selectItem?.firstOrNull() ?: ""
                    when (data.type) {
                        CONDITION_SPEC -> mFilterSpec = value
                        CONDITION_STATUS -> mFilterStatus = value
                    }
                }

                // Fires once after all groups are applied, so both filters reach a single reload.
                resetFilter()
            }
            mItemDialog = this
        }).show()
    }

    private fun resetFilter() {
        resetAndRefresh()
    }

    override fun showFilter() = mShowFilter

    /**
     * The list type is passed under "data" to the search screen, which opens inside
     * FragmentContainerActivity.
     */
    override fun toSearch() {
        startAct<FragmentContainerActivity>(WOPropertyRegularListSearchFragment::class.java,
            bundleOf("data" to mType))
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<WOPropertyRegularListInfo, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        bindPropertyRegularItemClick(mType, adapter, position)
    }

    override fun getItemLayoutId() = R.layout.item_wo_property_regular_list

    companion object {
        /**
         * Argument key for the optional AppRouterParams that limits the list to one resource.
         */
        const val PARAM_DATA = "param_data"

        /**
         * Group type keys: the dialog groups and the callback's when branches must use the same
         * values.
         */
        const val CONDITION_SPEC = "condition_spec"
        const val CONDITION_STATUS = "condition_status"
    }

}
