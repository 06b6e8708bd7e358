/*
 * Shows one home tab's paginated list of cooperative work orders, which can be filtered by project
 * and by work-order type. The base list calls loadData, which hands the current filters to
 * loadCooperate; that function fetches a page and passes the rows to addData, or passes errors to
 * the base error handlers. The filter state is held in mProjectId, mProjectName and mOrderType.
 * The project arrives as a StaffSelectEvent on the CoroutineBus, and the type comes from a dialog
 * whose options are fetched the first time it is opened. Every filter change goes through
 * resetFilter, which redraws the summary bar and reloads the list.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AwardWOTaskInfo
import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.databinding.FragmentHomeCooperateWoBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.search.HomeCooperateSearchFragment
import com.cyratix.fishing.ui.fragment.wo.common.staff.ProjectSelectFragmet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.databinding.ItemHomeWoBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.ui.base.BaseFragment

class HomeCooperateFragment : BaseListFragment<FragmentHomeCooperateWoBinding, AwardWOTaskInfo>() {

    /**
     * Cached dialog that is reused on later opens; it is set to null whenever the type options are
     * reloaded, so the next open rebuilds it with the new items.
     */
    private var mFilterDialog: CustomItemDialog? = null

    /**
     * An empty string means no project filter, and loadData passes it through as an empty string
     * rather than null.
     */
    private var mProjectId = ""
    private var mProjectName: String = ""

    private var mOrderType = ""
    private var mEquipmentType = ""
    /**
     * Tab tag taken from the "data" argument; it selects which TabRefreshEvent this tab answers
     * and labels the RefreshCompleteEvent it sends.
     */
    private var mTag = ""
    private var mJob: Job? = null
    /**
     * Work-order type options from the server; while this list is empty, opening the filter
     * fetches them first.
     */
    private val mPendingTypeList = mutableListOf<SimplePendingTypeInfo>()
    private val mEquipmentTypeList = mutableListOf<SimplePendingTypeInfo>()

    override fun initBinding(container: ViewGroup?) =
        FragmentHomeCooperateWoBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // The tag is read before super.initView runs, so it is already set for anything that base
        // setup starts.
        mTag = arguments?.getString("data") ?: ""
        super.initView(savedInstanceState)
        mBinding.apply {
            btnProjectSelect.setOnClickListener {
                Timber.d("==>btnProjectSelect")
                // The fragment's toString() is sent as the selection id, and the StaffSelectEvent
                // collector below accepts only events carrying that same string, so only this
                // instance reacts.
                val transObject = TransStaffSelect(this@HomeCooperateFragment.toString(),
                    userId = AppInfo.userId)
                startAct(FragmentContainerActivity::class.java,
                    ProjectSelectFragmet::class.java, this@HomeCooperateFragment, bundleOf("data" to transObject))
            }

            btnFilter.setOnClickListener {
                Timber.d("==>filter")
                showFilter()
            }

            btnSearch.setOnClickListener {
                Timber.d("==>search")
                onSearchClick()
            }
        }
        initFilterContainer()
        initEvent()
    }

    private fun onSearchClick() {
        //绑定当前fragment上下文
        startAct(FragmentContainerActivity::class.java,
            HomeCooperateSearchFragment::class.java, this)
    }

    override fun getItemLayoutId() = R.layout.item_home_wo

    override fun getRecyclerView() = mBinding.recyclerView

    override fun getEmptyRes() = R.mipmap.img_load_empty

    override fun loadData(reset: Boolean) {
        loadCooperate(reset, projectId = mProjectId, workOrderType = mOrderType)
            .invokeOnCompletion { cause->
                if (cause==null){
                    CoroutineBus.instance.send(HomeMainFragment.RefreshCompleteEvent(mTag))
                }
            }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: AwardWOTaskInfo) {
        bindCooperateItem(holder, item)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<AwardWOTaskInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        Timber.d("==>item click: $position")
    }

    protected fun initEvent() {
        // Both collectors run in the view's lifecycleScope and stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // drop(1) ignores the first value each new collector receives from the bus; only later
            // events are handled.
            CoroutineBus.instance.mBus.drop(1)
                .filter { it is HomeMainFragment.TabRefreshEvent }
                .map { it as HomeMainFragment.TabRefreshEvent }
                .filter { it.eventName == mTag }.collect {
                    resetAndRefresh()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            CoroutineBus.instance.mBus.drop(1)
                .filter { it is StaffSelectEvent }
                .map { it as StaffSelectEvent }
                .filter { it.id == this@HomeCooperateFragment.toString() }.collect {
                    // The project fields are stored before resetFilter runs, because resetFilter
                    // reads them to build the summary text.
                    mProjectName = it.info.name
                    mProjectId = it.info.id
                    mBinding.txtSelectProject.text = it.info.name
                    resetFilter()
                    resetAndRefresh()
                }
        }
    }

    private fun showFilter() {
        // The options are fetched only while the list is empty. After a failure it stays empty, so
        // the next tap tries the fetch again.
        if (mPendingTypeList.isEmpty()) {
            lifecycleScope.launch {
                mLoadAction.show("")
                flow {
                    val bean = ServiceFactory.woApiService.getComplaintInfo(work_order_type)
                    // A noAuth reply is turned into an exception so that it takes the same catch
                    // path as network errors.
                    if (bean.noAuth) {
                        throw AppNoAuthException(bean.message ?: "未授权受用")
                    }

                    emit(bean)
                }
                    .flowOn(Dispatchers.IO)
                    .composeDeny(true)
                    .catch {
                        // Hides the loading indicator and shows the error; no dialog is opened.
                        mLoadAction.hide()
                        toastMessage(it.errMessage)
                    }
                    .collect {
                        mLoadAction.hide()
                        // Only the entry whose keyName equals work_order_type fills the list, and
                        // null keys become "". If no entry matches, the dialog still opens with an
                        // empty group, and the list stays empty so the next open fetches again.
                        if (it.state) {
                            it.value?.forEach { info ->
                                if (info.keyName == work_order_type) {
                                    info.keyList?.let { list ->
                                        mPendingTypeList.clear()
                                        mPendingTypeList.addAll(list.map { property ->
                                            SimplePendingTypeInfo(property.key ?: "", property.name)
                                        })
                                        mFilterDialog = null
                                    }
                                }
                            }
                            showFilterDialog()
                            // Returning here skips the error toast below.
                            return@collect
                        }
                        toastMessage(it.message ?: "服务异常")
                    }
            }
        } else {
            showFilterDialog()
        }
    }

    /**
     * Builds the dialog once, with a single group identified as "type_wo" whose items are the name
     * and code of each option, then shows the cached dialog on every later call.
     */
    private fun showFilterDialog() {
        (mFilterDialog
            ?: let {
                CustomItemDialog(requireActivity()).apply {
                    mFilterDialog = this
                    buildItemList(mutableListOf<CustomItemDialog.TitleItemBean>().apply {
                        add(
                            CustomItemDialog.TitleItemBean(
                            "工单类型",
                            "type_wo", mPendingTypeList.map { CustomItemDialog.ItemBean(it.name, it.code) }
                        )
                        )
                    })
                        .buildCallback {
                            it.forEach { result ->
                                if (result.type == "type_wo") {
                                    // Only the first selected code is kept: a selection of ["x",
                                    // "y"] gives "x", and an empty selection clears the type
                                    // filter to "".
                                    mOrderType = result.selectItem.takeIf { it.isNotEmpty() }?.get(0) ?: ""
                                }
                            }
                            // Runs on every confirm, even when the choice did not change, so each
                            // confirm reloads the list.
                            resetFilter()
                        }
                }
            }).show()
    }

    private fun resetFilter() {
        // The summary bar is visible if either filter is set.
        val isFilter = mOrderType.isNotEmpty() || mProjectId.isNotEmpty()
        mBinding.filterResultContainer.show(isFilter)
        if (isFilter) {
            val filters = mutableListOf<String>()
            // The type label is found by looking up the code in the option list; a code that has
            // no match adds no label.
            mPendingTypeList.find { it.code == mOrderType }?.name?.let { name->
                filters.add(name)
            }

            if (mProjectId.isNotEmpty()) {
                filters.add(mProjectName)
            }

            // For example, type name "T" with project "P" gives "T - P", and the project alone
            // gives "P".
            mBinding.txtFilterName.text = filters.joinToString(" - ")

            showFilterNum("--")
        }
        // Reloads from the first page whether the filters were set or cleared.
        resetAndRefresh()
    }

    private fun initFilterContainer() {
        mBinding.filterResultContainer.show(false)
        // Clears all three filter fields and restores the default project label; resetFilter then
        // hides the bar and reloads without filters.
        mBinding.btnSearchClose.setOnClickListener {
            mOrderType = ""
            mProjectName  = ""
            mProjectId = ""
            mBinding.txtSelectProject.text = "项目选择"
            resetFilter()
        }
    }

    private fun showFilterNum(input: CharSequence) {
        mBinding.txtFilterNum.text = "共${input}个筛选结果"
    }
}

/**
 * Declared as an extension on BaseFragment so that any BaseFragment can bind item_home_wo rows; it
 * uses the fragment only for requireContext.
 */
fun BaseFragment<*>.bindCooperateItem(holder: BaseViewHolder, item : AwardWOTaskInfo) {
    // Binds to a recycled itemView, so every optional view gets its visibility set in both
    // branches; otherwise GONE or VISIBLE from a previous item would carry over.
    ItemHomeWoBinding.bind(holder.itemView).apply {
        tvBtnright.text = "查看"
        txtTitle.text = item.orderTypeName.defString()
        txtNumber.text = item.orderNo.defString("")
        if (item.overtime.isNullOrEmpty()) {
            flState2.visibility = View.GONE
        } else {
            flState2.visibility = View.VISIBLE
            txtState2.text = item.overtime.defString("")
        }
        if (item.rejectTag.isNullOrEmpty()) {
            flState.visibility = View.GONE
        } else {
            flState.visibility = View.VISIBLE
            txtState.text = item.rejectTag.defString("")
        }
        txtContent.text = item.orderDesc.defString()
        // The second content row, filled from prop1 and prop2, appears only for these two order
        // types.
        if (item.orderType == "inspection_flow" || item.orderType == "maintenance_flow") {
            llContent2.visibility = View.VISIBLE
            txtExpected.text = item.prop1.defString()
            txtGuidance.text = item.prop2.defString()
        } else {
            llContent2.visibility = View.GONE
        }
        txtHandlerPos.text = item.projectName.defString() + " " + item.prop3.defString("")
        bgDecorate.background = getStateDrawable(requireContext(), -1)
        btnRight.setOnClickListener {
            // Only the first action is used. A missing appRouter becomes a default AppRouter, and
            // with no actions the click does nothing.
            if (!item.actions.isNullOrEmpty()) {
                val appRouter = item.actions!![0].appRouter ?: AppRouter()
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

/**
 * Returns the launched Job so that a caller such as loadData can react when the load finishes.
 */
fun BaseListFragment<*, AwardWOTaskInfo>.loadCooperate(reset: Boolean, keyword: String? = null, projectId: String? = null, workOrderType : String? = null): Job = lifecycleScope.launch {
    // The arguments are positional, so their order must match ReqCooperate's constructor; the page
    // number depends on reset through the base class.
    val req = ReqCooperate(
        projectId,
        workOrderType,
        keyword,
        getPageNO(reset),
        getPageSize()
    )
    flow {
        val ret = ServiceFactory.woApiService.synergyList(req)
        if (ret.noAuth) throw AppNoAuthException(ret.message ?: "未授权受用")
        emit(ret)
    }.flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch {
            // Every upstream exception, including the noAuth one, is passed here instead of
            // failing the job.
            onCaughtException(it)
        }.collect {
            if (it.state) {
                // A null value or null rows is treated as an empty page.
                val datas = it.value?.rows ?: listOf()
                addData(reset, datas)
            } else {
                // Called when the server answers but sets state to false, passing its message,
                // which may be null.
                onResultError(it.message)
            }
        }

}
