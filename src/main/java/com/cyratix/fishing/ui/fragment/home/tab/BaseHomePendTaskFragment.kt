/*
 * Shows a paged list of pending work-order tasks for one home tab, with filter and search buttons
 * above it. Subclasses supply pendType, which sets how list items are bound, whether the
 * work-order-type filter group appears, and which empty-state text is shown. Filter choices are
 * stored in mOrderType and mOverTimeState, summarised in a result bar, and then passed to
 * resetAndRefresh, which reloads the list through loadData. Each load runs as one tracked
 * coroutine job. When a load completes normally, a RefreshCompleteEvent with this tab's tag is
 * sent on the bus, and a TabRefreshEvent with the same tag starts a fresh reset load.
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
import com.cyratix.fishing.databinding.FragmentHomePropertyWoBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.home.buildErrorDesc
import com.cyratix.fishing.helper.logicExt.home.orgSpecifType
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.search.HomePendTaskSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseHomePendTaskFragment : BaseListFragment<FragmentHomePropertyWoBinding, AwardWOTaskInfo>() {

    companion object {
        /**
         * TYPE_WO and TYPE_OVER_TIME are the type keys of the filter dialog's title groups; the
         * dialog callback matches on them to decide which field a selection fills.
         */
        const val TYPE_WO = "type_wo"
        const val TYPE_OVER_TIME = "type_over_time"
        const val CONDITION_STATUS = "condition_status"
        const val TIME_ON = "time_on"
    }

    /**
     * The value "property_task" turns on the work-order-type filter group and mIsProperty; the
     * value is also passed to the search screen under "data".
     */
    abstract val pendType: String

    private var mFilterDialog: CustomItemDialog? = null
    /**
     * Holds the most recent load so that loadData can tell whether a load is still running.
     */
    private var mJob: Job? = null
    /**
     * Code of the selected work-order type. An empty string means this field is not filtered; the
     * dialog callback sets it and the close button clears it.
     */
    internal var mOrderType = ""
    private var mOrderState = ""
    /**
     * Selected over-time code, either "0" or "1" from mOverTypeList, or empty when not filtered.
     */
    internal var mOverTimeState = ""
    /**
     * Read once from the login info in initView; falls back to an empty string when there is no
     * login.
     */
    private var mUserId = ""

    // Tab name used to match refresh events on the bus
    private var mTag = ""

    private val mPendingType: String
        get() = pendType

    val mIsProperty: Boolean
        get() = "property_task" == mPendingType

    override fun initBinding(container: ViewGroup?): FragmentHomePropertyWoBinding {
        return FragmentHomePropertyWoBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the base setup runs; a missing argument leaves mTag empty, and then only bus
        // events with an empty name will match.
        mTag = arguments?.getString("data") ?: ""
        super.initView(savedInstanceState)
        mUserId = AppInfo.getLoginInfo()?.userId ?: ""
        mBinding.btnFilter.setOnClickListener {
            Timber.d("==>filter")
            showFilter()
        }
        mBinding.btnSearch.setOnClickListener {
            Timber.d("==>search")
            onSearchClick()
        }
        initFilterContainer()
        initEvent()
    }

    private fun onSearchClick() {
        startAct(
            FragmentContainerActivity::class.java,
            cls = HomePendTaskSearchFragment::class.java,
            from = this,
            bundle = bundleOf("data" to mPendingType),
            -1,
            null,
            -1,
            false
        )
    }

    protected open fun initEvent() {
        lifecycleScope.launch {
            // drop(1) ignores the first value received after collection starts, so only later
            // TabRefreshEvents for this tab trigger resetAndRefresh.
            CoroutineBus.getInstance().mBus
                .drop(1)
                .filterIsInstance<HomeMainFragment.TabRefreshEvent>()
                .filter {
                    it.eventName == mTag
                }
                .collect {
                    resetAndRefresh()
                }
        }
    }

    /**
     * Filled on the first filter tap for property tasks. It supplies the dialog's work-order-type
     * items, and resetFilter uses it to map a selected code back to its name.
     */
    private val mPendingTypeList = mutableListOf<SimplePendingTypeInfo>()
    /**
     * Fixed over-time options. Their codes are what mOverTimeState holds and what resetFilter
     * looks up.
     */
    private val mOverTypeList = listOf(
        SimplePendingTypeInfo("0", "未超时"),
        SimplePendingTypeInfo("1", "已超时")
    )

    private fun showFilter() {
        // The type list is fetched only while it is still empty, and only for property tasks. If
        // the fetch returns an empty list, no dialog opens and the next tap fetches again. A
        // failed state shows the server message, or a fallback text when the message is null.
        if (mPendingTypeList.isEmpty() && mPendingType == "property_task") {
            lifecycleScope.launch {
                mLoadAction.show("")
                flow(showFilterRequest())
                    .flowOn(Dispatchers.IO)
                    .composeDeny(true)
                    .catch(showFilterCatch(this@BaseHomePendTaskFragment))
                    .collect { dto ->
                        mLoadAction.hide()
                        if (dto.state) {
                            val list = dto.value ?: listOf()
                            if (list.isNotEmpty()) {
                                mPendingTypeList.clear()
                                mPendingTypeList.addAll(list)
                                showFilterDialog()
                            }
                        } else {
                            toastMessage(dto.message ?: "服务异常")
                        }
                    }
            }
        } else {
            showFilterDialog()
        }
    }

    private fun showFilterDialog() {
        // The dialog is built once and then reused, so its groups are fixed at first creation. For
        // property tasks, this is why the type list must already be loaded before this is first
        // called.
        if (mFilterDialog == null) {
            mFilterDialog = CustomItemDialog(requireActivity()).apply {
                val tempList = mutableListOf<CustomItemDialog.TitleItemBean>()
                // 工单类型
                if (mPendingType == "property_task") {
                    tempList.add(CustomItemDialog.TitleItemBean("工单类型", TYPE_WO,
                        mPendingTypeList.map { CustomItemDialog.ItemBean(it.name, it.code) }))
                }
                // 超时状态
                tempList.add(CustomItemDialog.TitleItemBean("超时状态", TYPE_OVER_TIME,
                    mOverTypeList.map { CustomItemDialog.ItemBean(it.name, it.code) }))
                buildItemList(tempList)
                // Only the first selected item of each group is used, and an empty selection
                // clears that field. Once both groups are handled, resetFilter updates the bar and
                // reloads.
                buildCallback { list ->
                    list.forEach { title ->
                        when(title.type) {
                            TYPE_WO -> {
                                mOrderType = title.selectItem.getOrNull(0) ?: ""
                            }
                            TYPE_OVER_TIME -> {
                                mOverTimeState = title.selectItem.getOrNull(0) ?: ""
                            }
                        }
                    }
                    resetFilter()
                }
            }
        }
        mFilterDialog?.show()
    }

    private fun resetFilter() {
        // The bar shows when either field is set. Example: a type code whose entry is named X plus
        // over-time code "1" gives "X - 已超时". The count shows "--" until a load reports its total.
        // A code found in neither list adds no name. The list reloads even when both filters were
        // just cleared.
        var result = mOrderType.isNotEmpty() || mOverTimeState.isNotEmpty()
        mBinding.filterResultContainer.show(result)
        if (result) {
            val strings = mutableListOf<String>()
            mPendingTypeList.find { it.code == mOrderType }?.let {
                strings.add(it.name)
            }
            mOverTypeList.find { it.code == mOverTimeState }?.let {
                strings.add(it.name)
            }
            mBinding.txtFilterName.text = strings.joinToString(" - ")
            showFilterNum("--")
        }
        resetAndRefresh()
    }

    private fun initFilterContainer() {
        // Hidden at start. The close button empties both fields and runs resetFilter, which hides
        // the bar again and reloads.
        mBinding.filterResultContainer.show(false)
        mBinding.btnSearchClose.setOnClickListener {
            mOrderType = ""
            mOverTimeState = ""
            resetFilter()
        }
    }

    private fun showFilterNum(input: CharSequence) {
        mBinding.txtFilterNum.text = "共${input}个筛选结果"
    }

    override fun getItemLayoutId(): Int =
        R.layout.item_home_property_wo

    override fun getRecyclerView(): RecyclerView =
        mBinding.recyclerView

    override fun loadData(reset: Boolean) {
        // getPageNO chooses the page from the reset flag; the log shows which page is requested.
        val pageNO = getPageNO(reset)
        Timber.d("==>loadData: ${pageNO}")
        // A page load requested while another is still running is dropped, not queued. A reset
        // cancels the running load and starts again from the first page.
        if (mJob?.isActive == true) {
            if (!reset) return
            mJob?.cancel()
        }
        mJob = lifecycleScope.launch {
            flow(loadDataRequest(this@BaseHomePendTaskFragment, pageNO))
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch(loadDataCatch(this@BaseHomePendTaskFragment))
                .collect { dto ->
                    if (dto.state) {
                        val dataList = dto.value?.rows ?: listOf()
                        // When the response has no value, the count shows "--". The count text is
                        // refreshed on every page load, not only the first one.
                        val total = dto.value?.total ?: "--"
                        showFilterNum(total.toString())
                        addData(reset, dataList)
                    } else {
                        onResultError(dto.message)
                    }
                }
        }.apply {
            // The completion cause is null only when the job ends without an error or
            // cancellation. A load cancelled by a reset therefore sends no finish event; the load
            // that replaces it sends one.
            invokeOnCompletion {
                if(it == null) {
                    sendFinish()
                }
            }
        }
    }

    private fun sendFinish() {
        CoroutineBus.getInstance().send(HomeMainFragment.RefreshCompleteEvent(mTag))
    }

    override fun convertChildItem(holder: BaseViewHolder, item: AwardWOTaskInfo) {
        // Binding is left to bindPendTaskItem, keyed by the pending type.
        bindPendTaskItem(mPendingType, holder, item)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<AwardWOTaskInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Tapping an item only writes to the log.
        Timber.d("==>item click: ${position}")
    }

    override fun getEmptyString(): CharSequence {
        // For property tasks, the second line is used only when orgSpecifType() returns "default";
        // otherwise an empty string is passed.
        return if(mIsProperty) {
            requireContext().buildErrorDesc(
                getString(R.string.home_empty_txt1),
                if(orgSpecifType() == "default")
                    getString(R.string.home_empty_txt1_1)
                else ""
            )
        } else {
            requireContext().buildErrorDesc(getString(R.string.home_empty_txt2), getString(R.string.home_empty_txt2_1))
        }
    }

    override fun getEmptyRes(): Int {
        return R.mipmap.img_load_empty
    }
}
