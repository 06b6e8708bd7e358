/*
 * Turns a route, carried as the intent's data URI plus an optional AppRouter extra stored under
 * "data", into navigation. Each recognised route string opens a screen through startAct, hands
 * pending work-order routes to redirectWODeal, opens web pages through redirectWeb, or opens a
 * knowledge list titled by module through redirectBuilding. All of this runs inside
 * executeOnActivity from BaseRouterHandler. Routes are matched on the whole URI string, so the
 * scheme-prefixed form and the bare path form of a route appear as separate cases.
 */
package com.cyratix.fishing.helper.router

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.transfer.TransArrears
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.helper.toJsonString
import com.cyratix.fishing.helper.logicExt.redirectWeb
import com.cyratix.fishing.helper.logicExt.wo.redirectWODeal
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.fragment.grid.house.HouseArrearsChooseFragment
import com.cyratix.fishing.ui.fragment.home.tab.HomeEvaluateFragment
import com.cyratix.fishing.ui.fragment.wo.approve.WOApproveMainFragment
import com.cyratix.fishing.ui.fragment.wo.common.DispatchOrderFragment
import com.cyratix.fishing.ui.fragment.wo.common.TransferOrderFragment
import com.cyratix.fishing.ui.fragment.wo.common.WOCommonApproveFragment
import com.cyratix.fishing.ui.fragment.wo.common.staff.PersonnelSelectFragment
import com.cyratix.fishing.ui.fragment.wo.customer.complaint.WoCustomerCompanyComplaintEditFragment
import com.cyratix.fishing.ui.fragment.wo.customer.complaint.WoCustomerComplaintEditFragment
import com.cyratix.fishing.ui.fragment.wo.customer.repair.WoCustomerRepairEditFragment
import com.cyratix.fishing.ui.fragment.wo.history.WOHistoryMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.complain.WOPgListComplainMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.distribute.WOPgListMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.ec.WOPropertyECListFragment
import com.cyratix.fishing.ui.fragment.wo.list.handle.WOPropertyHandleMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.inquiry.WOCustomerInquiryListMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.knowledge.KnowledgeListFragment
import com.cyratix.fishing.ui.fragment.wo.list.op.WOPropertyOPMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.proposal.WOProposalListFragment
import com.cyratix.fishing.ui.fragment.wo.list.proposal.WoProposalDetailFragment
import com.cyratix.fishing.ui.fragment.wo.list.qc.WOPropertyQCMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.rectify.WOPropertyRectifyMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.regular.WOPropertyRegularMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.repair.WOCustomerRepairListMainFragment
import com.cyratix.fishing.ui.fragment.wo.list.supplier.WOPropertySupplierMainFragment
import com.cyratix.fishing.ui.fragment.wo.scan.patrol.PatrolOrderMainFragment
import com.cyratix.fishing.ui.fragment.wo.scan.resource.ResourceInfoMainFragment
import timber.log.Timber

/**
 * Binds the given FragmentActivity through BaseRouterHandler. handleAction is the only entry point
 * shown here.
 */
class HomeRouterHandler(activity: FragmentActivity): BaseRouterHandler(activity) {

    /**
     * The body reads intent and calls startAct with no qualifier. Both resolve against the
     * receiver that executeOnActivity supplies.
     */
    override fun handleAction() = executeOnActivity {
        val data = intent.data
        // An unrecognised route falls to the empty else branch, so this log line is the only trace
        // it leaves.
        Timber.d("==>forward uri: ${data?.toString()}")

        // The safe cast gives null when the extra is missing or is not an AppRouter. Branches then
        // pass a null params value into their bundles instead of failing.
        val router = intent.getSerializableExtra("data") as? AppRouter
        // The match is exact and case-sensitive on the full string. A null URI becomes the text
        // "null" and matches nothing. Any query string or trailing slash also misses every case,
        // so "/planOrderList?x=1" falls to else and nothing opens.
        when(data.toString()){
            //知识管理-共享知识
            "LYSmart://mine/fileList" ->{
                // Passes the router's params under "data". KnowledgeListFragment also receives a
                // plain title String under the same key from redirectBuilding, so that screen gets
                // different value types from the two paths.
                startAct(KnowledgeListFragment::class.java, bundleOf("data" to router?.params))
            }

            //投诉工单-待处理
            "/complaintOrderDeal" -> {
                // Passes the raw route string along with the router, so redirectWODeal can tell
                // the pending routes apart itself. The same call serves every pending case that
                // uses it.
                redirectWODeal(data.toString(), router)
            }
            //投诉工单-所有工单
            "/complaintOrderList" -> {
                // List routes like this one open their screen with no bundle and ignore any router
                // params.
                startAct(WOPgListComplainMainFragment::class.java)
            }
            //派工单-待处理
            "/dispatchlistOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //派工单-所有工单
            "/dispatchlistOrderList" -> {
                startAct(WOPgListMainFragment::class.java)
            }
            //计划工单-待处理
            "/planOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //计划工单-所有工单
            "/planOrderList" -> {
                startAct(WOPropertyRegularMainFragment::class.java)
            }
            //反馈公司投诉-新建
            "/companyComplaintOrderCreate" -> {
                startAct(WoCustomerCompanyComplaintEditFragment::class.java)
            }
            //客户投诉-新建
            "/complaintOrderCreate" -> {
                startAct(WoCustomerComplaintEditFragment::class.java)
            }
            //客户报修-新建
            "/repairOrderCreate" -> {
                startAct(WoCustomerRepairEditFragment::class.java)
            }
            //巡更单-签到-待处理
            "/patrolOrderSignInDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //巡更单-待处理
            "/patrolOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //巡更单-所有工单
            "/patrolOrderList" -> {
                // The patrol list is one of the few list screens that forwards router params.
                startAct(PatrolOrderMainFragment::class.java, bundleOf("data" to router?.params))
            }
            //缴费-欠费房屋选择
            "/chargesList" -> {
                // The bundle is built from fixed arguments, so anything the incoming router
                // carries is not used on this route.
                startAct(HouseArrearsChooseFragment::class.java, bundleOf("data" to TransArrears("pay", 0)))
            }
            //整改工单-待处理
            "/rectifyOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //整改工单-所有工单
            "/rectifyOrderList" -> {
                startAct(WOPropertyRectifyMainFragment::class.java)
            }
            //维修工单-待处理
            "/repairOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //维修工单-所有工单
            "/repairOrderList" -> {
                startAct(WOCustomerRepairListMainFragment::class.java)
            }
            //咨询工单-待处理
            "/inquiryOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //咨询工单-所有工单
            "/inquiryOrderList" -> {
                startAct(WOCustomerInquiryListMainFragment::class.java)
            }
            //服务建议-客服-待处理
            "/fwjyOrderDeal" -> {
                // Unlike the other pending routes, this one bypasses redirectWODeal and opens the
                // detail screen directly with the router params.
                startAct(WoProposalDetailFragment::class.java, bundleOf("data" to router?.params))
            }
            //服务建议-客服-所有工单
            "/fwjyOrderList" -> {
                startAct(WOProposalListFragment::class.java)
            }
            //供方不合格-待处理
            "/supplierUnqualifiedOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //供方不合格-所有工单
            "/supplierUnqualifiedOrderList" -> {
                startAct(WOPropertySupplierMainFragment::class.java)
            }
            //不合格-待处理
            "/unqualifiedOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //不合格-所有工单
            "/unqualifiedOrderList" -> {
                startAct(WOPropertyHandleMainFragment::class.java)
            }
            //审批-待我审批
            "LYSmart://workOrder/approveList" ->{
                startAct(WOApproveMainFragment::class.java)
            }
            //审批-审批详情
            "LYSmart://workOrder/approveDetail" ->{
                // The approval detail depends on router params to know which item to show. A
                // missing extra delivers null under "data".
                startAct(WOCommonApproveFragment::class.java, bundleOf("data" to router?.params))
            }
            //个人中心 - 历史工单
            "LYSmart://mine/historyWorkOrder" ->{
                startAct(WOHistoryMainFragment::class.java)
            }
            //补充专项工单-专项-所有工单
            "/zxxgOrderList" -> {
                startAct(WOPropertyOPMainFragment::class.java)
            }
            //质量管理工单-检验-待处理
            "/qualityOrderDeal" -> {
                redirectWODeal(data.toString(), router)
            }
            //质量管理工单-检验-所有工单
            "/qualityOrderList" -> {
                startAct(WOPropertyQCMainFragment::class.java)
            }
            //点检工单-电工-待处理
            "/pointCheckDetail" -> {
                // pointCheckDetail is the pending route for point checks, despite its name, and
                // goes through redirectWODeal like the other pending routes.
                redirectWODeal(data.toString(), router)
            }
            //点检工单-电工-所有工单
            "/pointCheckList" -> {
                startAct(WOPropertyECListFragment::class.java)
            }
            //员工关怀
            "/periodEvaluate" -> {
                startAct(HomeEvaluateFragment::class.java)
            }
            "/resourceOrderList" ->{
                // The resource list receives the router params under "data", like the patrol list.
                startAct(ResourceInfoMainFragment::class.java, bundleOf("data" to router?.params))
            }

            "/dispatch" -> {
                val bundle = bundleOf("data" to router?.params)
                startAct(DispatchOrderFragment::class.java, bundle)
            }
            "LYSmart://Home/dispatch" -> {
                val bundle = bundleOf("data" to router?.params)
                startAct(DispatchOrderFragment::class.java, bundle)
            }
            "LYSmart://Home/transfer" -> {
                val bundle = bundleOf("data" to router?.params)
                // Transfer is reachable only through its scheme-prefixed form. No bare-path case
                // exists for it.
                startAct(TransferOrderFragment::class.java, bundle)
            }

            "LYSmart://Home/personnelselect" -> {
                val bundle = bundleOf("data" to router?.params)
                // Personnel selection is likewise reachable only through its scheme-prefixed form,
                // with params forwarded.
                startAct(PersonnelSelectFragment::class.java, bundle)
            }

            //以下模块跳转知识列表，标题取模块名
            "/MyYYQT" -> {
                // The module name becomes the page title. The fixed placeholder is used when the
                // router or its moduleName is null. The four module routes share this behaviour.
                redirectBuilding(router?.moduleName ?: "标题")
            }
            "/MyZSGL" -> {
                redirectBuilding(router?.moduleName ?: "标题")
            }
            "/MyFWBG" -> {
                redirectBuilding(router?.moduleName ?: "标题")
            }
            "/MyXXPT" -> {
                redirectBuilding(router?.moduleName ?: "标题")
            }

            "/webView" -> router?.let { redirectWeb(TransferWebInfo(it.outLinkPath ?:"", otherParam = it.params.toJsonString())) }
            else -> {

            }
        }
    }

    //打开知识列表，title 作为页面数据传入
    private fun redirectBuilding(title: String) {
        // Takes its own executeOnActivity scope so startAct resolves the same way as in
        // handleAction. This call is nested inside handleAction's scope when reached from there.
        executeOnActivity {
            startAct(KnowledgeListFragment::class.java, bundleOf("data" to title))
        }
    }

}
