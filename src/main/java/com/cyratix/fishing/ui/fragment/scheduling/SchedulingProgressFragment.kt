/*
 * Shows a checkable, refreshable list of scheduling orders and lets the user cancel or dispatch
 * the checked ones. It also keeps a running count of checked orders and the sum of their work
 * hours. initView wires the buttons, starts the bus collectors and builds the list helper, and all
 * later list access goes through mRefreshListHelper. Filter state lives in plain string fields,
 * where an empty string means "not set"; the filter dialog callback and the clear button write
 * them, and resetFilter then updates the summary bar and reloads the list. Execute-period options
 * are requested on the first filter tap and kept in executePeriodList after that.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.bean.result.wo.ComplaintDto
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.databinding.FragmentSchedulingProgressBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.asTypeBus
import com.cyratix.fishing.helper.bus.event.FinishEvent
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.scheduling.showCustomDialog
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
import java.text.DecimalFormat

/**
 * ----------------------------------
 * 协调进度
 * ----------------------------------
 */
class SchedulingProgressFragment : BaseFragment<FragmentSchedulingProgressBinding>() {
    /**
     * Created on first access, with RefreshTaskHelperFactory as the lazy initializer.
     */
    val mTaskHelper by lazy(RefreshTaskHelperFactory)

    /**
     * Assigned only in initRecycler, at the end of initView. Select-all, both handle clicks,
     * refTipText and resetAndRefresh all read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRefreshListHelper: RecyclerRefreshHelper<ScheduingOrdersInfo>

    /**
     * True after select-all has checked every row and false after it has cleared them; ticking
     * rows one by one leaves it unchanged.
     */
    private var isAll = false

    var mTag = ""

    override fun initBinding(container: ViewGroup): FragmentSchedulingProgressBinding {
        return FragmentSchedulingProgressBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "data" argument leaves the tag as an empty string.
        mTag = arguments?.getString("data") ?: ""

        mBinding.tvAll.setOnClickListener {
            // Every row gets the opposite of the current isAll, so the first tap checks all rows
            // and the next tap unchecks them all.
            mRefreshListHelper.getMAdapter().data.forEach {
                it.isCheck = !isAll
            }

            if (isAll) {
                isAll = false
                mBinding.tvAll.text = "全选"
            } else {
                mBinding.tvAll.text = "取消选择"
                isAll = true
            }
            // Submits the same list again so the adapter redraws the changed check boxes;
            // refTipText then recounts the totals.
            mRefreshListHelper.getMAdapter().setList(mRefreshListHelper.getMAdapter().data)
            refTipText()
        }

        mBinding.btnSelectProject.setOnClickListener {
            // Opens ProjectSelectFragmet inside FragmentContainerActivity with a TransStaffSelect
            // that carries this fragment's toString() and the current user id.
            startAct(
                FragmentContainerActivity::class.java,
                ProjectSelectFragmet::class.java,
                this,
                bundleOf("data" to TransStaffSelect(this.toString(), userId = AppInfo.userId)),
                -1,
                null,
                -1,
                false
            )
        }

        mBinding.btnLyOrg.setOnClickListener {
            // Opens the same picker as the project button; the request differs only by type =
            // "zhly".
            startAct(
                FragmentContainerActivity::class.java,
                ProjectSelectFragmet::class.java,
                this,
                bundleOf(
                    "data" to TransStaffSelect(this.toString(),
                        userId = AppInfo.userId, type = "zhly")
                ),
                -1,
                null,
                -1,
                false
            )
        }

        lifecycleScope.launch {
            // drop(1) ignores the first value the bus delivers to this collector, so only
            // selections that arrive afterwards change the filter; only answers to a selection
            // started by this fragment pass.
            StaffIdFilterFlow(StaffSelectFilterFlow(CoroutineBus.instance.mBus.drop(1)), this@SchedulingProgressFragment)
                .collect(ProgressStaffSelectCollector(this@SchedulingProgressFragment))
        }

        mBinding.btnFilter.setOnClickListener {
            getExecutePeriodList()
        }

        mBinding.vHandle.onLeftClick {
            val aList = mRefreshListHelper.getMAdapter().data
            if (aList.any { it.isCheck }) {
                val selectList = aList.filter { it.isCheck }.toMutableList()
                var canBuild = false

                // canBuild is true only when exactly one row is checked and its workOrderType is
                // "3", the code that orderTypeList labels 维修. Two checked repair orders still give
                // false.
                if(selectList.size == 1){
                    if(selectList[0].workOrderType == "3"){
                        canBuild = true
                    }
                }

                requireActivity().showCustomDialog(canBuild, selectList, CancelOrdersAction(this, selectList))

            } else {
                toastMessage("请选择")
            }
        }

        mBinding.vHandle.onRightClick {
            val aList = mRefreshListHelper.getMAdapter().data
            if (aList.any { it.isCheck }) {
                val selectList = aList.filter { it.isCheck }.toMutableList()
                // groupBy gives one group only when every checked row has the same projectId. Rows
                // with projects A and A make one group and are dispatched; rows with A and B make
                // two groups and show the toast.
                if (selectList.groupBy { it.projectId }.size == 1) {
                    dispatch(selectList)
                } else {
                    toastMessage("只许批量分派一个项目内的单")
                }
            } else {
                toastMessage("请选择")
            }
        }

        // Runs after the listeners are set; the listeners can only fire after initView returns, so
        // they always see the assigned helper.
        initRecycler()

        initEvent()
        // Starts with the filter summary bar hidden.
        initFilterContainer()

    }

    internal fun cancel(aList: MutableList<ScheduingOrdersInfo>) {
        lifecycleScope.launch {
            // Shows the loading action, then runs BatchCancelWorkOrders inside a flow on
            // Dispatchers.IO. An upstream error goes to ProgressCancelErrorHandler instead of
            // ending the coroutine, and emitted results go to ProgressCancelResultCollector.
            // Because the work runs in lifecycleScope, it is cancelled when the fragment's
            // lifecycle ends.
            mLoadAction.show("")
            flow {
                BatchCancelWorkOrders(aList).run(this)
            }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { ProgressCancelErrorHandler(this@SchedulingProgressFragment)(this, it) }
                .collect(ProgressCancelResultCollector<AnyDto>(this@SchedulingProgressFragment))
        }
    }

    private fun dispatch(aList: MutableList<ScheduingOrdersInfo>) {
        // fastjson's JSON.toJSON turns the checked orders into a JSON structure that is passed as
        // the router params; this method makes no request itself.
        requireContext().openRouter(
            AppRouter(
                innerLinkPath = "LYSmart://Home/dispatch",
                params = JSON.toJSON(aList)
            )
        )
    }

    /**
     * The property executePeriodList already compiles to a JVM getter named
     * getExecutePeriodList(), so without the rename this method would clash with it.
     */
    @JvmName("getExecutePeriodList_2")
    private fun getExecutePeriodList() {
        // Requests the periods only while the list is empty; once it is filled, later taps open
        // the dialog straight away with the stored lists.
        if(executePeriodList.isEmpty()) {
            lifecycleScope.launch {
                mLoadAction.show("")
                flow {
                    ExecutePeriodRequest().run(this)
                }
                    .flowOn(Dispatchers.IO)
                    .composeDeny(true)
                    .catch { ExecutePeriodErrorHandler(this@SchedulingProgressFragment)(this, it) }
                    // Fills executePeriodList and opens the filter dialog.
                    .collect(ExecutePeriodCollector<ComplaintDto>(this@SchedulingProgressFragment))
            }
        }else{
            registerFilterListener(requireActivity(),orderTypeList,exceptionLabeList,executePeriodList)
        }
    }

    //region 订单条件选择

    var orderTypeList = arrayListOf(
        SimplePendingTypeInfo("0", "巡检"),
        SimplePendingTypeInfo("1", "维保"),
        SimplePendingTypeInfo("2", "应急"),
        SimplePendingTypeInfo("3", "维修"),
        SimplePendingTypeInfo("4", "品质工单"),
        SimplePendingTypeInfo("5", "不合格整改单"),
        SimplePendingTypeInfo("6", "IoT工单")
    )

    /**
     * The code and name of each entry become one item in the dialog's exception-label section.
     */
    var exceptionLabeList = arrayListOf(
        SimplePendingTypeInfo(
            "accept_timeout", "接单超时"
        ),
        SimplePendingTypeInfo(
            "automatic_return", "自动退回"
        ),
        SimplePendingTypeInfo(
            "hand_return", "手动退回"
        )
    )

    /**
     * Stays empty until the execute-period request fills it; its emptiness decides whether
     * getExecutePeriodList makes a request.
     */
    var executePeriodList = ArrayList<SimplePendingTypeInfo>()

    /**
     * Built on the first registerFilterListener call and reused afterwards, so item lists passed
     * on later calls are not applied.
     */
    private var mFilterDialog: CustomItemDialogMultiple? = null
    /**
     * An empty value means this filter is off, and resetFilter relies on that to decide whether to
     * show the summary bar.
     */
    var mProjectId = ""
    var mProjectName = ""
    var mOrgId = ""
    var mOrgName = ""
    var orderType = ""
    var startTime = ""
    var endTime = ""
    var exceptionLabel = ""
    var executePeriodType = ""

    fun initEvent() {
        lifecycleScope.launch {
            CoroutineBus.instance.mBus
                .drop(1)
                .asTypeBus<FinishEvent>()
                .collect {
                    // Every FinishEvent clears the list state and reloads it from the start.
                    resetAndRefresh()
                }
        }
        // Only the tab whose tag equals mTag, read from the "data" argument, refreshes on a
        // TabRefreshEvent; a finished dispatch or notice letter refreshes it too.
        lifecycleScope.launch {
            CoroutineBus.instance.mBus.drop(1).collect(InitEventCollector(this@SchedulingProgressFragment))
        }
    }

    private fun initFilterContainer() {
        // Stays hidden until resetFilter finds an active filter.
        mBinding.filterResultContainer.show(false)
        mBinding.btnSearchClose.setOnClickListener {

            // Clears every filter field and restores both button labels; resetFilter then hides
            // the bar and reloads the list.
            mProjectId = ""
            mProjectName = ""
            mOrgId = ""
            mOrgName = ""
            orderType = ""
            startTime = ""
            endTime = ""
            exceptionLabel = ""
            executePeriodType = ""

            mBinding.txtProject.text = "项目选择"
            mBinding.btnLyOrg.text = "组织选择"

            resetFilter()
        }
    }

    fun resetFilter() {
        // Any non-empty filter field shows the bar, but only the project and organization names go
        // into its text. Project P1 with org OrgA gives "P1 - OrgA", while a filter set only by
        // order type shows the bar with empty text. The list reloads either way.
        val bShow = mProjectId.isNotEmpty() || mOrgId.isNotEmpty()
                || orderType.isNotEmpty() || startTime.isNotEmpty() || endTime.isNotEmpty()
                || exceptionLabel.isNotEmpty() || executePeriodType.isNotEmpty()

        mBinding.filterResultContainer.show(bShow)
        if (bShow) {
            val connectionList = mutableListOf<String>()
            if (mProjectId.isNotEmpty()) {
                connectionList.add(mProjectName)
            }

            if (mOrgId.isNotEmpty()) {
                connectionList.add(mOrgName)
            }
            mBinding.txtFilterName.text = connectionList.joinToString(" - ")
        }
        resetAndRefresh()
    }

    fun registerFilterListener(
        activity: Activity,
        orderTypeList: ArrayList<SimplePendingTypeInfo>,
        exceptionLabeList: ArrayList<SimplePendingTypeInfo>,
        executePeriodType: ArrayList<SimplePendingTypeInfo>
    ) {

        // Reuses the stored dialog if there is one; otherwise it builds a new one, configures it
        // in apply and stores it in also.
        val filterDialog = mFilterDialog
            ?: CustomItemDialogMultiple(activity).apply {

                // Four sections: order type, execute period, expected start time (multipleType = 1
                // with no fixed items) and exception label. The type strings are used to tell the
                // sections apart in the callback.
                val filterList = listOf(
                    CustomItemDialogMultiple.TitleItemBean(
                        "工单类型",
                        "type_wo",
                        orderTypeList.map {
                            CustomItemDialogMultiple.ItemBean(it.name, it.code)
                        }),
                    CustomItemDialogMultiple.TitleItemBean(
                        "作业周期",
                        "condition_status",
                        executePeriodType.map {
                            CustomItemDialogMultiple.ItemBean(it.name, it.code)
                        }),
                    CustomItemDialogMultiple.TitleItemBean(
                        "预计开始时间",
                        "time_on",
                        arrayListOf(),
                        multipleType = 1
                    ),
                    CustomItemDialogMultiple.TitleItemBean(
                        "异常标签",
                        "type_over_time",
                        exceptionLabeList.map {
                            CustomItemDialogMultiple.ItemBean(it.name, it.code)
                        })
                )

                buildItemList(filterList)
                    .buildCallback { selectionList, timeBean ->
                        var type_wo = ""
                        var condition_status = ""
                        var type_over_time = ""

                        // Each section keeps only its first selected entry, or "" if nothing is
                        // selected. For example, type_wo ["3"] with nothing else chosen gives
                        // orderType "3" and leaves the other two fields empty.
                        selectionList.forEach {
                            type_wo = if(it.type == "type_wo") it.selectItem.firstOrNull() ?: "" else type_wo
                            condition_status = if(it.type == "condition_status") it.selectItem.firstOrNull() ?: "" else condition_status
                            type_over_time = if(it.type == "type_over_time") it.selectItem.firstOrNull() ?: "" else type_over_time
                        }

                        orderType = type_wo
                        // Plain executePeriodType here names the ArrayList parameter, so the
                        // qualified name is needed to write the fragment field.
                        this@SchedulingProgressFragment.executePeriodType = condition_status
                        this@SchedulingProgressFragment.exceptionLabel = type_over_time

                        // A null start or end time becomes "", which means no time filter.
                        startTime = timeBean.startTime ?: ""
                        endTime = timeBean.endTime ?: ""
                        resetFilter()
                    }

            }.also {
                mFilterDialog = it
            }

        (filterDialog).show()
    }

    //endregion

    //region 计算单量和工时

    internal fun refTipText() {
        // Counts the checked rows and sums their workHours, with null counting as 0.0.
        // DecimalFormat("#.##") keeps at most two decimals and drops trailing zeros, so hours
        // "1.5" and "2.25" show "3.75", and two rows of "1" show "2".
        val ref = mRefreshListHelper
        val sum = ref.getMAdapter().data.filter { it.isCheck }
        val hours = ref.getMAdapter().data.filter { it.isCheck }.sumOf { it.workHours?.toDouble()?:0.0 }
        mBinding.tvGd.text = sum.size.defString("0")
        mBinding.tvSj.text = "${DecimalFormat("#.##").format(hours)}".defString("0.0")
    }

    private fun initRecycler() {
        val recyclerOrder = mBinding.recyclerOrder
        // The helper must be assigned before initView is called on it, because the other methods
        // read the lateinit field.
        mRefreshListHelper = SchedulingOrderRecycler(this, recyclerOrder)
        mRefreshListHelper.initView()
    }

    internal fun resetAndRefresh(){
        // Used by filter changes, the clear button and FinishEvent; each call passes true to the
        // helper.
        mRefreshListHelper.resetAndRefresh(true)
    }
    //endregion

    override fun onDestroy() {
        super.onDestroy()
    }
}
