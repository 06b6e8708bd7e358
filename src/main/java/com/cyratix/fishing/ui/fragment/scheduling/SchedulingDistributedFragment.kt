/*
 * Shows a refreshable list of distributed scheduling work orders and lets the user narrow it by
 * project, organization and a multi-section filter dialog. Each choice is written into the
 * fragment's internal string fields. resetFilter then shows or hides the summary bar, and
 * resetAndRefresh asks the recycler helper to reload. Several collectors launched in
 * lifecycleScope listen on the shared coroutine bus, each skipping its first value with drop(1),
 * and reload the list on refresh events. Cancelling an order runs a request on the IO dispatcher
 * and routes its result and errors to separate handlers.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.databinding.FragmentSchedulingDistributedBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.AppUtils
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.asTypeBus
import com.cyratix.fishing.helper.bus.event.BusEventPendingCountRefresh
import com.cyratix.fishing.helper.bus.event.BusEventSchedulingDistributedRefresh
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicHelper.RefreshTaskHelper
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.CustomItemDialogMultiple
import com.cyratix.fishing.ui.fragment.wo.common.staff.ProjectSelectFragmet
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

class SchedulingDistributedFragment : BaseFragment<FragmentSchedulingDistributedBinding>() {
    /**
     * Built on the first tap of the filter button and then kept, so later taps reopen the same
     * instance instead of creating a new dialog.
     */
    private var mFilterDialog: CustomItemDialogMultiple? = null

    /**
     * Each entry's name and code become one ItemBean in the dialog's work order type section.
     */
    var orderTypeList = arrayListOf(
        SimplePendingTypeInfo("0", "巡检"),
        SimplePendingTypeInfo("1", "维保"),
        SimplePendingTypeInfo("2", "应急"),
        SimplePendingTypeInfo("3", "维修"),
        SimplePendingTypeInfo("4", "品质工单"),
        SimplePendingTypeInfo("5", "不合格整改单"),
        SimplePendingTypeInfo("6", "IoT工单"),
    )
    /**
     * Source of the timeout section of the filter dialog, mapped to ItemBeans the same way as
     * orderTypeList.
     */
    var exceptionLabeList = arrayListOf(
        SimplePendingTypeInfo("accept_timeout", "接单超时"),
        SimplePendingTypeInfo("handle_timeout", "处理超时"),
    )
    /**
     * Source of the work status section of the filter dialog.
     */
    var workStatusList = arrayListOf(
        SimplePendingTypeInfo(
            "to_be_accepted",
            "待接单",
        ),
        SimplePendingTypeInfo("in_progress", "处理中"),
    )

    override fun initBinding(container: ViewGroup?) =
        FragmentSchedulingDistributedBinding.inflate(layoutInflater, container, false)

    /**
     * Assigned only in initRecycler, called from initView. Calling resetAndRefresh before initView
     * has run would throw because this lateinit is still unset.
     */
    internal lateinit var mRefreshListHelper: RecyclerRefreshHelper<ScheduingOrdersInfo>
    /**
     * An empty string means the filter is not set, and resetFilter treats any non-empty id, type,
     * time, status or label as an active filter. The name fields are not checked; they are only
     * displayed when their matching id is set.
     */
    internal var mProjectId = ""
    internal var mProjectName = ""
    internal var mOrgId = ""
    internal var mOrgName = ""
    internal var orderType = ""
    internal var startTime = ""
    internal var endTime = ""
    internal var workStatus = ""
    internal var exceptionLabe = ""

    /**
     * Created on first access through getMTaskHelper, using RefreshTaskHelperInitializer as the
     * lazy initializer.
     */
    private val taskHelper: RefreshTaskHelper by lazy(RefreshTaskHelperInitializer)
    internal fun getMTaskHelper(): RefreshTaskHelper = taskHelper
    internal var mTag = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to an empty tag when the fragment has no arguments or no "data" entry.
        mTag = arguments?.getString("data") ?: ""
        mBinding.btnSelectProject.setOnClickListener {
            // pageId is this fragment's string form, so each fragment instance sends its own id
            // with the selection request.
            startAct<FragmentContainerActivity, ProjectSelectFragmet>(
                this,
                TransStaffSelect(
                    pageId = "" + this,
                    userId = AppInfo.userId,
                )
            )
        }
        mBinding.btnLyOrg.setOnClickListener {
            // Opens the same selection screen as the project button; only the extra type "zhly"
            // differs.
            startAct<FragmentContainerActivity, ProjectSelectFragmet>(
                this,
                TransStaffSelect(
                    pageId = "" + this,
                    userId = AppInfo.userId,
                    type = "zhly",
                )
            )
        }
        // The collection is tied to lifecycleScope, so it stops when that scope is cancelled.
        lifecycleScope.launch {
            // skip the event already held by the bus; only selections started from this fragment
            IdFilterFlow(StaffSelectFlow(TypeBusFlow(CoroutineBus.getInstance().mBus.drop(1))), this@SchedulingDistributedFragment)
                .collect(StaffSelectCollector(this@SchedulingDistributedFragment))
        }
        mBinding.btnFilter.setOnClickListener {
            // The null check keeps the section list and callback from being rebuilt on every tap.
            if (mFilterDialog == null) {
                mFilterDialog = CustomItemDialogMultiple(requireActivity()).apply {
                    val dataMap = ArrayList<CustomItemDialogMultiple.TitleItemBean>()
                    val parentTypeList = orderTypeList.map {
                        CustomItemDialogMultiple.ItemBean(it.name, it.code)
                    }
                    dataMap += CustomItemDialogMultiple.TitleItemBean(
                            "工单类型", "type_wo", parentTypeList
                        )

                    dataMap += CustomItemDialogMultiple.TitleItemBean(
                            "工单状态", "condition_status",
                            workStatusList.map {
                                CustomItemDialogMultiple.ItemBean(
                                    it.name, it.code
                                )
                            },
                        )

                    // This section has no items and sets multipleType = 1, while the other
                    // sections use the default.
                    dataMap += CustomItemDialogMultiple.TitleItemBean(
                            "预计开始时间", "time_on",
                            ArrayList(),
                            multipleType = 1,
                        )

                    dataMap += CustomItemDialogMultiple.TitleItemBean(
                            "是否超时", "type_over_time",
                            exceptionLabeList.map {
                                CustomItemDialogMultiple.ItemBean(
                                    it.name, it.code
                                )
                            },
                        )
                    // FilterDialogCallback keeps the first chosen code of each section and the
                    // time range, then reloads the list.
                    buildItemList(
                        dataMap
                    ).buildCallback(FilterDialogCallback(this@SchedulingDistributedFragment))
                }
            }
            mFilterDialog?.show()
        }
        initRecycler()
        initEvent()
        initFilterContainer()
    }

    /**
     * The summary bar starts hidden until resetFilter finds an active filter.
     */
    private fun initFilterContainer() {
        mBinding.filterResultContainer.show(false)
        // Clears every filter field and restores the placeholder texts. With all fields empty,
        // resetFilter then hides the bar and reloads the unfiltered list.
        mBinding.btnSearchClose.setOnClickListener {
            mProjectId = ""
            mProjectName = ""
            mOrgId = ""
            mOrgName = ""
            orderType = ""
            startTime = ""
            endTime = ""
            workStatus = ""
            exceptionLabe = ""

            mBinding.txtProject.setText("项目选择")
            mBinding.btnLyOrg.setText("组织选择")
            resetFilter()
        }
    }

    internal fun resetFilter() {
        // For example, with only startTime set the bar is shown but txtFilterName is empty,
        // because only project and org names are listed. With project "A" and org "B" the text is
        // "A - B".
        val withFilter = mProjectId.isNotEmpty()
                || mOrgId.isNotEmpty()
                || orderType.isNotEmpty()
                || startTime.isNotEmpty()
                || endTime.isNotEmpty()
                || workStatus.isNotEmpty()
                || exceptionLabe.isNotEmpty()
        mBinding.filterResultContainer.show(withFilter)
        if (withFilter) {
            mBinding.txtFilterName.text = arrayListOf<String>().also {
                if (mProjectId.isNotEmpty()) it.add(mProjectName)
                if (mOrgId.isNotEmpty()) it.add(mOrgName)
            }.joinToString(" - ")
        }

        // The reload runs whether or not a filter is active, so every change to filter state
        // refreshes the list.
        resetAndRefresh()
    }

    /**
     * Starts two independent bus collectors. Both skip the bus's first value so that they react
     * only to new events.
     */
    fun initEvent() {
        lifecycleScope.launch {
            CoroutineBus.getInstance().mBus
                .drop(1)
                .asTypeBus<BusEventSchedulingDistributedRefresh>()
                .collect {
                    // The pending count update is handed to the task helper first, then the list
                    // is reloaded at once.
                    refreshNumber()
                    resetAndRefresh()
                }
        }
        // The desk's pull to refresh of this tab, and a finished transfer, reload the list.
        lifecycleScope.launch {
            CoroutineBus.getInstance().mBus.drop(1).collect(TabEventCollector(this@SchedulingDistributedFragment))
        }
    }

    private fun initRecycler() {
        mRefreshListHelper = SchedulingDistributedRecycler(this, mBinding.recyclerOrder)
        mRefreshListHelper.initView()
    }

    /**
     * The loading indicator is shown before the request. flowOn moves the emission to
     * Dispatchers.IO, while catch and collect run in lifecycleScope's context.
     */
    internal fun cancel(item: ScheduingOrdersInfo) {
        lifecycleScope.launch {
            mLoadAction.show("")
            flow { CancelWorkOrderRequest(item).emitTo(this) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { CancelErrorHandler(this@SchedulingDistributedFragment).handle(this, it) }
                .collect(CancelResultCollector(this@SchedulingDistributedFragment))
        }
    }

    private fun refreshNumber() {
        // Posting BusEventPendingCountRefresh is passed to the task helper as the job body, so
        // when the post happens depends on startJob.
        getMTaskHelper().startJob(2) {
            lifecycleScope.launch { AppUtils.postBusEvent(BusEventPendingCountRefresh) }
        }
    }

    /**
     * Single reload path used by the filter, bus events and other internal callers.
     */
    internal fun resetAndRefresh() {
        mRefreshListHelper.resetAndRefresh(true)
    }
}
