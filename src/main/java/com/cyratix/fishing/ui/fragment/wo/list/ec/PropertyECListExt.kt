/*
 * Extension functions that let a list fragment load, draw and open a paged list of
 * WOPropertyECListInfo records. loadPropertyECList sends one page request filtered by the selected
 * identity's orgId. It hands the rows to addData, or sends failures to onResultError.
 * bindPropertyECItem fills one row's views. bindPropertyECItemClick redirects using the record at
 * the clicked position.
 */
package com.cyratix.fishing.ui.fragment.wo.list.ec

import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPropertyECListDto
import com.cyratix.fishing.bean.result.wo.WOPropertyECListInfo
import com.cyratix.fishing.databinding.ItemWoPropertyEcListBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.const_.ECState
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.wo.getNormalStatus
import com.cyratix.fishing.helper.logicExt.wo.redirectWOHandle
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

fun BaseListFragment<*, WOPropertyECListInfo>.loadPropertyECList(reset: Boolean,searchValue:String=""): Job {
    val query= arrayListOf<ReqPageQuery>().apply {
        // If no identity is selected or it has no orgId, the massifId filter is still sent, with
        // an empty string as its value.
        add(ReqPageQuery("massifId", AppInfo.selectUserIdentity?.orgId?:""))
    }
    return lifecycleScope.launch {
        // reset is passed both to getPageNO here and to addData below, so the page requested and
        // how its rows are merged follow the same flag.
        val page= ReqPage(
            ReqPageInfo(
                getPageNO(reset),
                pageSize
            ),
            query
        )
        // The request runs on Dispatchers.IO while collection stays in lifecycleScope. Exceptions
        // thrown upstream reach onResultError through catch, the same path as a response whose
        // state is false.
        simpleRequest<WOPropertyECListDto>(page).flowOn(Dispatchers.IO)
            .composeDeny(true)
            .catch { onResultError(it.message) }
            .collect {
                if(it.state){
                    // A successful response with a null value or null rows still calls addData,
                    // with an empty list.
                    addData(reset, it.value?.rows?: emptyList())
                }else{
                    onResultError(it.message)
                }
            }
    }
}
fun bindPropertyECItem(holder: BaseViewHolder, item: WOPropertyECListInfo){
    ItemWoPropertyEcListBinding.bind(holder.itemView).apply {
        // defString is applied to every field before display, so null fields reach the views
        // through it and not as raw nulls.
        txtNum.setNumString(item.checkRecordCode.defString())
        txtCheckTitle.setValue(item.checkName.defString())
        txtProject.setValue(item.massifName.defString())
        txtTargetName.setValue(item.resourceName.defString())
        txtCheckPeople.setValue(item.createName.defString())
        txtTime.setValue(item.createTime.defString())

        // isUnusual drives both the label, through the name of the ECState entry, and the status
        // passed alongside it.
        vStateContainer.setStateText(ECState.getStateBody(item.isUnusual).name,item.isUnusual.getNormalStatus())
    }
}
fun BaseFragment<*>.bindPropertyECItemClick(adapter: BaseQuickAdapter<WOPropertyECListInfo, BaseViewHolder>, position: Int){
    // position indexes adapter.data directly, so it must be within the adapter's current data.
    val item=adapter.data[position]
    redirectWOHandle(item.toTransInfo(false,"wo_property_sbdj"))
}
