/*
 * Shows a paged pool of work orders the user can accept, filtered by order type and project, and
 * sends batch accept requests. Filter changes come from the type dialog, the project picker
 * (answered over CoroutineBus) and the clear button. Each one updates orderType, mProjectId and
 * mProjectName, then calls resetFilter, which redraws the filter label and reloads from the first
 * page. loadData builds each page request from that state. isPart switches the list between
 * opening an order and checking rows for acceptance, and convertChildItem reads it on every bind.
 * Two FlutterBoost listeners reload the list on named events and are removed in onDestroy.
 */
package com.cyratix.fishing.ui.fragment.pool

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.MyAcceptWorkOrderReq
import com.cyratix.fishing.bean.request.BatchAcceptWorkOrderReq
import com.cyratix.fishing.bean.request.DispatchAcceptWorkOrderDtoList
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.bean.result.wo.MyAcceptWorkOrderInfo
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.databinding.FragmentPoolMainBinding
import com.cyratix.fishing.databinding.ItemHomePoolBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicHelper.RefreshTaskHelper
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.config.configRefresh
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.wo.common.staff.ProjectSelectFragmet
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.torravik.common.ext.paddingStatusBar
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * String event names. The two FlutterBoost listeners in initView register literals equal to
 * REFRESH_RECEIVING and REFRESH_RETURN.
 */
const val REFRESH_RETURN = "refresh_return"
const val REFRESH_TRANSFER = "refresh_transfer"
const val REFRESH_SUBMIT = "refresh_submit"
const val GET_WAITING_SUBMIT = "get_waiting_submit"
const val REFRESH_OFFLINE_SUBMIT = "refresh_offline_submit"
const val REFRESH_RECEIVING = "refresh_receiving"
const val REFRESH_EXTENSION = "refresh_extension"

class PoolMainFragment : BaseFragment<FragmentPoolMainBinding>() {
    /**
     * Page loads run inside this helper's jobs, and the callback set in initRefresh closes the
     * pull-to-refresh indicator when a job ends.
     */
    val mTaskHelper: RefreshTaskHelper by lazy { RefreshTaskHelper() }

    /**
     * Handles returned by FlutterBoost, kept only so onDestroy can detach the listeners. onDestroy
     * assumes initView has run and assigned both.
     */
    private lateinit var flutterList: ListenerRemover

    private lateinit var flutterList1: ListenerRemover

    /**
     * Assigned in initRecycler at the end of initView. The handlers registered earlier in initView
     * reach it only when they fire.
     */
    lateinit var mRefreshListHelper: RecyclerRefreshHelper<MyAcceptWorkOrderInfo>

    /**
     * True while rows show checkboxes for partial acceptance. Only onPartRefresh changes it, and
     * convertChildItem reads it on every bind.
     */
    var isPart = false

    override fun initBinding(container: ViewGroup?): FragmentPoolMainBinding {
        return FragmentPoolMainBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vMainContainer.paddingStatusBar()

        // Reloads the list from the first page when the "refresh_receiving" event arrives. The
        // name check repeats the key the listener was registered under.
        flutterList = FlutterBoost.instance().addEventListener("refresh_receiving") { name, params ->
            if ("refresh_receiving" == name) {
                mRefreshListHelper.resetAndRefresh()
            }
        }

        flutterList1 = FlutterBoost.instance().addEventListener("refresh_return") { name, params ->
            if ("refresh_return" == name) {
                mRefreshListHelper.resetAndRefresh()
            }
        }

        mBinding.btnSelectProject.setOnClickListener {
            // The fragment's toString is used as the page id, and the bus collector below accepts
            // only events carrying the same id. This way a project chosen from another screen's
            // picker is not applied here.
            val select = TransStaffSelect(pageId = this@PoolMainFragment.toString(), userId = AppInfo.userId)
            startAct<FragmentContainerActivity, ProjectSelectFragmet>(data = bundleOf("data" to select))
        }

        lifecycleScope.launch {
            // Skips the first value this collector receives from the bus, then keeps only
            // StaffSelectEvents addressed to this instance.
            CoroutineBus.getInstance().mBus.drop(1)
                .filterIsInstance<StaffSelectEvent>()
                .filter { it.id == this@PoolMainFragment.toString() }
                .collect {
                    mProjectId = it.info.id
                    mProjectName = it.info.name
                    mBinding.btnSelectProject.text = it.info.name
                    // resetFilter shows the project in the filter label and reloads with the new
                    // mProjectId.
                    resetFilter()
                    mBinding.refreshLayout.finishRefresh()
                }
        }

        mBinding.btnFilter.setOnClickListener {
            registerOrderTypeListener(requireActivity(), orderTypeList)
        }

        // Entering partial mode hides this button. The left handle action shows it again, and both
        // toggle isPart through onPartRefresh.
        mBinding.btnPartAcceptance.setOnClickListener {
            mBinding.llPart.visibility = View.GONE

            onPartRefresh()
        }

        mBinding.vHandle.onLeftClick {
            mBinding.llPart.visibility = View.VISIBLE
            onPartRefresh()
        }
        mBinding.vHandle.onRightClick {
            // Checked rows are read from the isCheck flag on each model, which the row click
            // handlers in convertChildItem toggle.
            val select = mRefreshListHelper.mAdapter.data.filter { it.isCheck }
            if (select.isEmpty()) {
                toastMessage("请选择")
                return@onRightClick
            }
            receivingOrders(select)
        }

        // Confirming sends every item the adapter currently holds, which means only the pages
        // loaded so far.
        mBinding.txtAll.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle("是否确认接收当前全部工单?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认") { _, _ ->
                    receivingOrders(mRefreshListHelper.mAdapter.data)
                }
                .create()
                .show()
        }

        initRecycler()
        initRefresh()
        initFilterContainer()
    }

    /**
     * Codes are what the request and the dialog carry, and resetFilter looks up the display name
     * by code.
     */
    var orderTypeList: ArrayList<SimplePendingTypeInfo> = arrayListOf<SimplePendingTypeInfo>(
        SimplePendingTypeInfo("0", "巡检"),
        SimplePendingTypeInfo("1", "维保"),
        SimplePendingTypeInfo("2", "应急"),
        SimplePendingTypeInfo("3", "维修"),
        SimplePendingTypeInfo("6", "IoT工单")
    )

    /**
     * An empty string means the filter is not applied: no type restriction and no project.
     */
    var orderType = ""
    var mProjectId = ""
    var mProjectName = ""

    /**
     * Built on the first open and then reused, so the list argument only matters when the dialog
     * is first built.
     */
    private var mFilterDialog: CustomItemDialog? = null

    fun registerOrderTypeListener(activity: Activity, orderTypeList: ArrayList<SimplePendingTypeInfo>) {
        var popup = mFilterDialog

        if (popup == null) {
            popup = CustomItemDialog(activity)
            popup.buildItemList(
                mutableListOf(
                    CustomItemDialog.TitleItemBean(
                        "工单类型",
                        "type_wo",
                        orderTypeList.map {
                            CustomItemDialog.ItemBean(it.name, it.code)
                        }
                    )
                )
            )
                .buildCallback {
                    it.forEach {
                        if (it.type == "type_wo") {
                            // Only the first selected code is used. An empty selection resets
                            // orderType to "", which clears the type filter.
                            orderType = it.selectItem.firstOrNull() ?: ""
                            resetFilter()
                        }
                    }
                }
            mFilterDialog = popup
        }

        popup.show()
    }

    private fun initFilterContainer() {
        // Kept hidden until resetFilter finds an active filter.
        mBinding.filterResultContainer.show(false)

        // Clears both filters and the project button label, then reloads unfiltered.
        mBinding.btnSearchClose.setOnClickListener {
            orderType = ""
            mProjectId = ""
            mProjectName = ""
            mBinding.btnSelectProject.text = "项目选择"
            resetFilter()
        }
    }

    private fun initRecycler() {
        mRefreshListHelper = object : RecyclerRefreshHelper<MyAcceptWorkOrderInfo>(mBinding.recyclerOrder) {
            override fun loadData(reset: Boolean) {
                mTaskHelper.startJob(2) {
                    lifecycleScope.launch {
                        val req = MyAcceptWorkOrderReq(
                            projectId = mProjectId,
                            workOrderTypeList = if (orderType.isBlank()) {
                                mutableListOf()
                            } else {
                                mutableListOf(orderType)
                            },
                            pageNO = getPageNO(reset),
                            pageSize = pageSize
                        )
                        flow {
                            val bean = ServiceFactory.getApiService().myAcceptWorkOrderList(req)
                            // A no-auth reply is turned into an AppNoAuthException so that it
                            // takes the catch path below, not collect.
                            if (bean.noAuth) {//未授权受用
                                throw AppNoAuthException(bean.message ?: "未授权受用")
                            }
                            emit(bean)
                        }.flowOn(Dispatchers.IO)
                            .composeDeny(true)
                            .catch {
                                // Network or auth errors are shown as a toast and handed to the
                                // helper so it can end its loading state.
                                toastMessage(it.errMessage)
                                onCaughtException(it)
                            }
                            .collect {
                                if (it.state) {
                                    // A successful reply with null rows appends an empty page. A
                                    // failed state shows the server message and reports it to the
                                    // helper.
                                    addData(reset, it.value?.rows ?: listOf())
                                } else {
                                    toastMessage(it.message ?: "")
                                    onResultError(it.message)
                                }
                            }
                    }
                }
            }

            override fun convertChildItem(holder: BaseViewHolder, item: MyAcceptWorkOrderInfo) {
                val binding = ItemHomePoolBinding.bind(holder.itemView)

                // Rows are recycled, so each bind sets the checkbox visibility and checked state
                // both ways instead of relying on the previous binding.
                if (isPart) {
                    binding.cb.visibility = View.VISIBLE
                } else {
                    binding.cb.visibility = View.GONE
                }
                binding.cb.isChecked = item.isCheck
                binding.txtNumber.text = item.code.defString("")
                binding.txtTitle.text = item.workOrderTypeName
                binding.txtContent.text = item.taskSummary
                binding.txtHandlerPos.text = item.projectName + " " + item.spaceName.defString("")

                //0-巡检 1-维保 2-应急 3-维修
                if (item.workOrderType == "0" || item.workOrderType == "2") {
                    binding.flState.visibility = View.VISIBLE
                    binding.txtState.text = item.workStatusName.defString("")
                } else {
                    binding.flState.visibility = View.GONE
                }

                if (item.workOrderType == "0" || item.workOrderType == "1") {
                    binding.llContent2.visibility = View.VISIBLE
                    binding.txtExpected.text = item.expectedStartTime.defString()
                    binding.txtGuidance.text = item.workHoursForApp.defString()
                } else {
                    binding.llContent2.visibility = View.GONE
                }

                if (isPart) {
                    // Both the row and the checkbox flip the flag on the model itself, so the
                    // selection survives rebinding and is what onRightClick reads.
                    binding.llItem.setOnClickListener {
                        item.isCheck = !item.isCheck
                        binding.cb.isChecked = item.isCheck
                    }
                    binding.cb.setOnClickListener {
                        item.isCheck = !item.isCheck
                        binding.cb.isChecked = item.isCheck
                    }
                } else {
                    binding.vActionContainer.setOnClickListener {
                        val actions = item.actions
                        // Only the first action is opened, and a null appRouter falls back to a
                        // default AppRouter.
                        if (!actions.isNullOrEmpty()) {
                            val appRouter = actions[0].appRouter ?: AppRouter()
                            requireContext().openRouter(
                                AppRouter(
                                    moduleType = appRouter.moduleType,
                                    innerLinkPath = appRouter.innerLinkPath,
                                    outLinkPath = appRouter.outLinkPath,
                                    params = appRouter.params
                                )
                            )
                        }
                    }
                }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_home_pool
            }
        }
        // Hides the filter summary before the helper's initView starts the list.
        mBinding.filterResultContainer.show(false)
        mRefreshListHelper.initView()
    }

    private fun receivingOrders(data: List<MyAcceptWorkOrderInfo>) {
        lifecycleScope.launch {
            // The loading view is hidden in both the catch and the collect branches, so it closes
            // on any outcome.
            mLoadAction.show("")
            val req = DispatchAcceptWorkOrderDtoList(
                workOrderInstList = data.map {
                    BatchAcceptWorkOrderReq(
                        projectId = it.projectId ?: "",
                        workOrderType = it.workOrderType ?: "",
                        taskInstId = it.id ?: "",
                        procInstId = it.procInstId ?: "",
                        activityInstId = it.taskId ?: ""
                    )
                }
            )
            flow {
                val bean = ServiceFactory.getApiService().batchAcceptWorkOrder(req)
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    toastMessage(it.errMessage)
                }
                .collect {
                    mLoadAction.hide()

                    val msg = it.message ?: ""
                    if (it.state) {
                        toastMessage(msg)

                        // After a successful accept the list reloads from the first page.
                        // onPartRefresh flips the mode, so it is called only while multi-select
                        // is on.
                        mRefreshListHelper.resetAndRefresh()
                        // Shows the partial-accept button again, which entering partial mode had
                        // hidden.
                        mBinding.llPart.visibility = View.VISIBLE
                        if (isPart) {
                            onPartRefresh()
                        }
                    } else {
                        toastMessage(msg)
                    }
                }
        }
    }

    /**
     * Toggles between partial and normal mode. notifyDataSetChanged rebinds every visible row, so
     * convertChildItem applies the new checkbox visibility and click handlers.
     */
    fun onPartRefresh() {
        if (isPart) {
            isPart = false
            mBinding.vHandle.visibility = View.GONE
        } else {
            isPart = true
            mBinding.vHandle.visibility = View.VISIBLE
        }
        mRefreshListHelper.mAdapter.notifyDataSetChanged()
    }

    private fun initRefresh() {
        // Runs when a load job ends, and closes the pull-to-refresh indicator only if it is
        // currently showing.
        mTaskHelper.registerCallback { //数据请求结束回调
            mBinding.refreshLayout.run {
                if (isRefreshing) {
                    finishRefresh()
                }
            }
        }
        mBinding.refreshLayout.run {
            configRefresh()
            setOnRefreshListener { refreshData() }
        }
    }

    private fun refreshData() {
        // Pull-to-refresh reloads through the same path as filter changes, passing true to
        // resetAndRefresh.
        mRefreshListHelper.resetAndRefresh(true)
    }

    private fun resetFilter(force: Boolean = false) {
        // Builds the label from the active filters. For example, orderType "3" and project "A"
        // give "维修  - A", because the type name keeps a trailing space. The container is shown
        // only when a known type or a project is set.
        val orderTypeInfo = orderTypeList.firstOrNull { it.code == orderType }

        val name = orderTypeInfo?.name?.let { it + " " } ?: ""
        val show = name.isNotBlank() || mProjectId.isNotEmpty()

        mBinding.filterResultContainer.show(show)
        val n = arrayListOf<String>()
        if (this.orderType.isNotEmpty()) {
            n.add(name)
        }
        if (mProjectId.isNotEmpty()) {
            n.add(mProjectName)
        }
        if (show) {
            mBinding.txtFilterName.text = n.joinToString(" - ")
            // The count is shown as the "--" placeholder, not as a number.
            showFilterNum("--")
        }

        // Reloads from the first page whether or not any filter is active.
        mRefreshListHelper.resetAndRefresh()
    }

    private fun showFilterNum(input: CharSequence) {
        mBinding.txtFilterNum.text = "共" + input + "个筛选结果"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches both FlutterBoost listeners so later events no longer call into this fragment's
        // list helper.
        flutterList.remove()
        flutterList1.remove()
    }
}
