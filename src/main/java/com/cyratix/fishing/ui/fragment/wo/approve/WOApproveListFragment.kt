/*
 * Shows a paged list of approval items for either the pending or the processed tab, chosen by the
 * "data" argument. initView turns that argument into the processed flag and seeds the query
 * conditions with it. Only after that does it let the base class start loading. loadData sends the
 * current conditions and page info to the approval service on the IO dispatcher; a no-auth
 * response is turned into an error, and other results go to addData or onResultError. The filter
 * dialog stores the chosen type and status, then resetFilter rebuilds the conditions and reloads.
 * A tapped row opens the detail route with parameters derived from the processed flag.
 */
package com.cyratix.fishing.ui.fragment.wo.approve

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.wo.ApproveListDto
import com.cyratix.fishing.bean.result.wo.ApproveListInfo
import com.cyratix.fishing.databinding.ItemWoApproveListBinding
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.registerCommonApprove
import com.cyratix.fishing.helper.logicExt.wo.APPROVE_CONDITION_STATUS
import com.cyratix.fishing.helper.logicExt.wo.APPROVE_CONDITION_TYPE
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.BaseCommonWOFilterFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WOApproveListFragment : BaseCommonWOFilterFragment<ApproveListInfo>() {

    companion object{
        /**
         * TYPE_TODO and TYPE_DONE are the values WOApproveMainFragment puts under the "data"
         * argument, one per tab.
         */
        const val TYPE_TODO = 0
        const val TYPE_DONE = 1

        /**
         * Keys that tag the two filter groups in the dialog; the dialog callback matches on them
         * to decide which field a selection updates.
         */
        const val CONDITION_TYPE = "condition_type"
        const val CONDITION_STATUS = "condition_status"
    }

    /**
     * The dialog is created on the first filter click and kept, so later clicks only show it
     * again.
     */
    private var mItemDialog: CustomItemDialog? = null

    var mType = TYPE_TODO

    /**
     * Conditions sent with every page request; the "processed" entry must always remain, which is
     * why resetFilter keeps it when rebuilding.
     */
    private var mFilterCondition: MutableList<ReqPageQuery> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {

        // With no arguments or no "data" key, the current mType is kept, which is TYPE_TODO unless
        // changed.
        mType = arguments?.getInt("data",mType)?:mType
        // Anything other than TYPE_TODO counts as processed. The same flag drives both the list
        // query and the detail page parameters; set before super.initView loads the first page.
        processed = mType != TYPE_TODO

        //初始化条件
        mFilterCondition.add(ReqPageQuery("processed",processed.toString()))
        super.initView(savedInstanceState)
        //注册事件

        initEvent()
    }

    private var processed:Boolean = false

    override fun getItemLayoutId(): Int {
        return R.layout.item_wo_approve_list
    }

    private fun initEvent() {
        registerCommonApprove()
    }

    /**
     * getPageNO(reset) picks the page number, and the same reset flag tells addData whether the
     * rows replace the list or extend it.
     */
    override fun loadData(reset: Boolean) {

        lifecycleScope.launch {

            val reqPage = ReqPage(
                ReqPageInfo(getPageNO(reset), getPageSize()),
                mFilterCondition
            )

            flow {

                val response: ApproveListDto = if (mType == TYPE_TODO){

                    ServiceFactory.woApiService.getAuditPageForApp(reqPage)
                }else{

                    ServiceFactory.woApiService.getAuditPageForApp(reqPage)
                }

                // Throwing here makes a no-auth response leave the flow as an error, so the catch
                // block reports it instead of collect.
                if (response.noAuth) throw AppNoAuthException(response.message?:"未授权受用")

                emit(response)


            }.flowOn(Dispatchers.IO).composeDeny(true).catch {
                onResultError(it.message ?: "数据异常")
            }.collect {
                // A false state is a failure reported by the server; when it succeeds with null
                // value or rows, an empty list is passed, so addData still runs for that page.
                if (it.state){

                    addData(reset, it.value?.rows ?: listOf())
                }else{
                    onResultError(it.message?:"数据异常")
                }
            }


        }

    }

    override fun convertChildItem(holder: BaseViewHolder, item: ApproveListInfo) {

        val itemBinding = ItemWoApproveListBinding.bind(holder.itemView)

        itemBinding.txtNum.setNumString(item.auditCode.defString())
        itemBinding.txtPeople.setValue(item.applyUser.defString())
        itemBinding.txtType.setValue(item.auditSubTypeName.defString())
        itemBinding.txtProject.setValue(item.orgName.defString())
        itemBinding.txtTime.setValue(item.applyDate.defString())

        itemBinding.vStateContainer.setStateText(item.auditStatusName.defString(), -1)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<ApproveListInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) {

        // Pending items open editable (complete "false", isEdit "1"), processed items read-only
        // (complete "true", isEdit "0"); procInstId comes from the row at the tapped position.
        requireContext().openRouter(AppRouter(innerLinkPath = "LYSmart://workOrder/approveDetail",
            params = mutableMapOf<String,String?>().also {
                it["complete"] = processed.toString()
                it["isEdit"] = if (processed) "0" else "1"
                it["procInstId"] = adapter.data[position].procInstId
            }))

    }

    private var mFilterType = ""
    private var mFilterStatus = ""

    override fun onFilterClick() {

        if (mItemDialog == null) {


            mItemDialog = CustomItemDialog(requireActivity()).also { dialog ->
                dialog.buildItemList(
                    listOf(

                        CustomItemDialog.TitleItemBean("审批类型", CONDITION_TYPE, APPROVE_CONDITION_TYPE.map {
                            CustomItemDialog.ItemBean(it.value, it.key)
                        }),

                        CustomItemDialog.TitleItemBean("工单状态", CONDITION_STATUS, APPROVE_CONDITION_STATUS.map {

                            CustomItemDialog.ItemBean(it.value, it.key)
                        })

                    )
                ).buildCallback {
                    // Only the first selected item of each group is used; an empty selection
                    // yields "", which resetFilter treats as no filter for that group.
                    it.forEach {
                        val type = it.type
                        val value = it.selectItem.takeIf { it.isNotEmpty() }?.let {
                            it[0]
                        }?:""

                        when(type){

                            // Entries with any other type are ignored.
                            CONDITION_TYPE -> mFilterType = value
                            CONDITION_STATUS -> mFilterStatus = value
                        }


                    }
                    resetFilter()
                }
            }
        }
        mItemDialog?.show()

    }

    private fun resetFilter() {
        // Keeps only the "processed" condition so earlier type and status filters do not pile up;
        // for example, choosing a type and then clearing it leaves just processed.
        mFilterCondition = mFilterCondition.filter {
            it.property == "processed"
        }.toMutableList()


        // Blank values add no condition, so clearing a group drops its filter.
        if (mFilterType.isNotBlank()) {
            mFilterCondition.add(
                ReqPageQuery(
                    property = "audit_type",
                    value = mFilterType
                )
            )
        }

        if (mFilterStatus.isNotBlank()) {
            mFilterCondition.add(
                ReqPageQuery(
                    property = "status",
                    value = mFilterStatus
                )
            )
        }

        // The rebuilt conditions take effect on the next request, which resetAndRefresh starts.
        resetAndRefresh()
    }
}
