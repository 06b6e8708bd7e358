/*
 * Shows a paged list of customer complaints: the base class drives loading and paging, and this
 * class supplies the item layout, item binding, click handling and search navigation. The filter
 * button fetches two dictionary lists in parallel the first time and caches them. It then shows a
 * single-select dialog built from the status list. The chosen key is turned into an "F_state"
 * query in mFilterList, which every later loadData call passes to the complaint loader, so the
 * order is fetch, dialog, resetFilter, refresh.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

import androidx.core.os.bundleOf
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.request.wo.handle.DictionaryInfo
import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.registerWOAction
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOListTab1Fragment
import com.cyratix.fishing.ui.fragment.wo.property.handle.DictionaryQueryType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WOPgListComplainFragment : BaseWOListTab1Fragment<CustomerComplain>() {

    companion object{
        const val CONDITION_STATUS = "condition_status"
        const val CONDITION_SPEC = "condition_spec"
    }

    /**
     * Built once on the first showDialog and then reused, so its items come from mStatusList as it
     * stood at that moment.
     */
    private var mItemDialog: CustomItemDialog?= null

    /**
     * Both caches are filled only when both fetches succeed, and being non-empty is what marks
     * them as already loaded.
     */
    private val mSpecialList = mutableListOf<DictionaryInfo>()
    private val mStatusList = mutableListOf<DictionaryInfo>()

    override fun initEvent() {
        super.initEvent()
        // Work-order actions are registered only when mType is 1.
        if(mType == 1){
            registerWOAction()
        }
    }

    /**
     * resetFilter writes this list and loadData reads it; an empty list means the load carries no
     * filter query.
     */
    private var mFilterList = mutableListOf<ReqPageQuery>()
    override fun loadData(reset: Boolean) {
        loadCustomerComplainList(reset, mType, mFilterList)
    }

    override fun convertChildItem(
        holder: BaseViewHolder,
        item: CustomerComplain
    ) {
        bindCustomerComplainItem(holder, item)
    }

    override fun onFilterClick() {
        // If either dictionary comes back as an empty list, this check fails and every click
        // fetches both lists again.
        if(mSpecialList.isNotEmpty() && mStatusList.isNotEmpty()){
            showDialog()
        }else{
            lifecycleScope.launch {
                mLoadAction.show()
                // combine pairs the first value of each flow; each flow emits once, so collect
                // runs at most once with both results together.
                combine(
                    flow {
                        val result = ServiceFactory.woApiService.loadSpecialCategory(
                            DictionaryQueryType.COMPLAIN_PROPERTY.type)
                        // A no-auth result is turned into an exception, so it ends up in catch
                        // rather than in collect.
                        if(result.noAuth){
                            throw AppNoAuthException(result.message?:"未授权受用")
                        }
                        emit(result)
                    }.flowOn(Dispatchers.IO).composeDeny(true),
                    flow {
                        val result = ServiceFactory.woApiService.loadSpecialCategory(
                            DictionaryQueryType.COMPLAIN_STATUS.type)
                        if(result.noAuth){
                            throw AppNoAuthException(result.message?:"未授权受用")
                        }
                        emit(result)
                    }.flowOn(Dispatchers.IO).composeDeny(true)
                ) { spec, status -> spec to status }
                    .catch {
                        // The loader is hidden here as well so it is not left showing after a
                        // failure.
                        mLoadAction.hide()
                        toastMessage(it.message ?: "获取失败")
                    }
                    .collect {
                        mLoadAction.hide()
                        val specResult = it.first
                        val statusResult = it.second
                        // The caches are replaced only when both calls report success, so the two
                        // lists never come from different attempts.
                        if(specResult.state && statusResult.state){
                            mSpecialList.clear()
                            mSpecialList.addAll(specResult.value ?: listOf())
                            mStatusList.clear()
                            mStatusList.addAll(statusResult.value ?: listOf())
                            showDialog()
                        }else{
                            // If both calls fail, the spec result's message is shown, because it
                            // is checked first.
                            val message = if(!specResult.state) specResult.message else statusResult.message
                            toastMessage(message ?: "获取失败")
                        }
                    }
            }
        }
    }

    private fun showDialog(){
        if(mItemDialog == null){
            //生成单选/多选的ItemList
            mItemDialog = CustomItemDialog(requireActivity()).apply {
                buildItemList(
                    listOf(
                        CustomItemDialog.TitleItemBean("工单状态", CONDITION_STATUS, mStatusList.map { CustomItemDialog.ItemBean(it.name, it.key) })
                    )
                )
                .buildCallback { itemResult: List<CustomItemDialog.ItemSelectResult> ->
                    itemResult.forEach { result ->
                        val key = result.selectItem.getOrNull(0) ?: ""
                        when(result.type){
                            CONDITION_STATUS -> mFilterStatus = key
                        }
                    }
                    // Runs after all results have been applied, so the query list is rebuilt once
                    // per dialog confirmation.
                    resetFilter()
                }
            }
        }
        mItemDialog!!.show()
    }

    private var mFilterSpec =""
    private var mFilterStatus =""
    private fun resetFilter(){
        mFilterList.clear()
        // Picking a status with key "2" adds ReqPageQuery("F_state", "2"); an empty mFilterStatus
        // adds nothing.
        if(mFilterStatus.isNotEmpty()){ mFilterList.add(ReqPageQuery("F_state",mFilterStatus)) }
        // This comes after the list is rebuilt, so the reload sees the new filter.
        resetAndRefresh()
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_customer_inquiry_list

    override fun onItemClick(
        adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        bindCustomerComplainItemClick(mType, adapter, position)
    }

    override fun toSearch(){
        // mType is passed as "data", so the search screen gets the same list type as this tab.
        startAct(
            FragmentContainerActivity::class.java,
            WOCustomerComplainListSearchFragment::class.java,
            bundle = bundleOf("data" to mType)
        )
    }
}
