/*
 * Shows a paged list of approval tasks that can be narrowed to one audit type. Filter options are
 * fetched from the server on the first filter tap and cached, and the dialog built from them is
 * created once and reused. Choosing or clearing a type rebuilds `mFilterList`; `loadData` then
 * passes that list to `loadApprove`, which requests a page and feeds the rows to the base list.
 * Bus events reload the list from the first page, and each load that completes without an
 * exception posts `RefreshCompleteEvent` with this tab's tag.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.event.CommonApproveEvent
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.bean.result.wo.ApproveListInfo
import com.cyratix.fishing.databinding.FragmentHomeApprovewoBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.search.HomePropertySearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.award.AppRouter
import com.cyratix.fishing.databinding.ItemHomeWoBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.openRouter
import com.cyratix.fishing.helper.logicExt.task.getStateDrawable
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.Job

class HomeApproveTaskFragment : BaseListFragment<FragmentHomeApprovewoBinding, ApproveListInfo>() {
    /**
     * Created on the first `showFilterDialog` call, and its items are fixed at that moment, so
     * later changes to `mApproveTypeList` never reach it.
     */
    private var mFilterDialog: CustomItemDialog? = null
    /**
     * Selected audit type code; an empty string means no type filter.
     */
    private var mApproveType = ""
    private var mFilterList: MutableList<ReqPageQuery> = mutableListOf()
    private var processed: Boolean = false
    /**
     * Cached filter options; `showFilter` fetches them from the server only while this list is
     * empty.
     */
    val mApproveTypeList = mutableListOf<SimplePendingTypeInfo>()

    /**
     * Read from the "data" argument; refresh events are accepted only when their `eventName`
     * equals it, and it is sent back in `RefreshCompleteEvent`.
     */
    var mTag = ""

    override fun initView(savedInstanceState: Bundle?) {
        mTag = arguments?.getString("data") ?: ""
        // processed is false here, so the list always starts by requesting unprocessed items. The
        // close button keeps only this entry when it clears filters. Added before super.initView
        // starts the first load, whose request is built on the IO thread from this list.
        mFilterList.add(ReqPageQuery("processed", "$processed"))
        super.initView(savedInstanceState)

        mBinding.btnFilter.setOnClickListener {
            Timber.d("==>filter")
            showFilter()
        }
        mBinding.btnSearch.setOnClickListener {
            Timber.d("==>search")
            onSearchClick()
        }

        initFilterContainer()

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again with the next view.
        initEvent()
    }

    private fun onSearchClick() {
        startAct(
            FragmentContainerActivity::class.java,
            HomePropertySearchFragment::class.java,
        )
    }

    override fun initBinding(container: ViewGroup?): FragmentHomeApprovewoBinding {
        return FragmentHomeApprovewoBinding.inflate(layoutInflater, container, false)
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    protected fun initEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // `drop(1)` discards the first value the bus hands this collector, so only later
            // approve events trigger a reload.
            CoroutineBus.instance.mBus.drop(1).filterIsInstance<CommonApproveEvent>()
                .collect {
                    resetAndRefresh()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            CoroutineBus.instance.mBus
                .drop(1)
                .filterIsInstance<HomeMainFragment.TabRefreshEvent>()
                .filter { it.eventName == mTag }
                .collect {
                    resetAndRefresh()
                }
        }
    }

    private fun showFilter() {
        // If the server returns no matching options, the cache stays empty and every tap fetches
        // again.
        if (mApproveTypeList.isEmpty()) {
            lifecycleScope.launch {
                // The indicator is hidden in both `catch` and `collect`, so it closes whether the
                // request fails or returns.
                mLoadAction.show("")
                flow {
                    val dto =
                        ServiceFactory.woApiService.getComplaintInfo(AUDIT_TYPE)
                    // A no-auth reply is thrown so that it reaches `catch` and is shown as a
                    // toast, like any other failure.
                    if (dto.noAuth) {
                        throw AppNoAuthException(dto.message ?: "未授权受用")
                    }
                    emit(dto)
                }.flowOn(Dispatchers.IO).composeDeny(true).catch {
                    mLoadAction.hide()
                    it.errMessage.toastMessage()
                }.collect { it ->
                    mLoadAction.hide()
                    if (it.state) {
                        it.value?.apply {
                            forEach {
                                if (it.keyName == AUDIT_TYPE) {
                                    it.keyList?.map { it ->
                                        SimplePendingTypeInfo(it.key ?: "", it.name)
                                    }?.let { list ->
                                        mApproveTypeList.clear()
                                        // Only transfer, delay and submit audits are offered as filter options
                                        mApproveTypeList.addAll(
                                            list.filter { it.code == "transfer_audit" || it.code == "delay_audit" || it.code == "submit_audit" }
                                        )
                                    }
                                }
                            }
                        }
                        // The dialog opens whenever `state` is true, even when no `AUDIT_TYPE`
                        // group was found; in that case it has no items.
                        showFilterDialog()
                    } else {
                        (it.message ?: "服务异常").toastMessage()
                    }
                }
            }
        } else {
            showFilterDialog()
        }

    }

    fun showFilterDialog() {
        if (mFilterDialog == null) {
            mFilterDialog = CustomItemDialog(requireActivity())

            val titleList = mutableListOf<CustomItemDialog.TitleItemBean>()
            val itemList = mutableListOf<CustomItemDialog.ItemBean>()
            mApproveTypeList.forEach {
                itemList.add(
                    CustomItemDialog.ItemBean(
                        it.name,
                        it.code
                    )
                )
            }
            titleList.add(
                CustomItemDialog.TitleItemBean(
                    "审批类型",
                    "type_wo",
                    itemList
                )
            )

            // The callback takes the first selected code in the "type_wo" group. If nothing is
            // selected, `mApproveType` becomes empty, so confirming with no choice clears the type
            // filter.
            mFilterDialog?.buildItemList(titleList)?.buildCallback {
                it.forEach {
                    if (it.type == "type_wo") {
                        mApproveType = it.selectItem?.firstOrNull() ?: ""
                    }
                }
                resetFilter()
            }
        }
        mFilterDialog?.show()
    }

    private fun resetFilter() {
        // The result bar is visible only while a type is chosen.
        val showFilter = mApproveType.isNotEmpty()
        mBinding.filterResultContainer.show(showFilter)
        // Any earlier audit_type entry is removed first, so the query carries at most one and none
        // once the type is cleared.
        mFilterList = mFilterList.filter { it.property != "vo.audit_type" }.toMutableList()
        if (showFilter) {
            val list = mutableListOf<String>()
            mFilterList.add(ReqPageQuery("vo.audit_type", mApproveType))
            // The label is the name of the cached option whose code matches. If the code is
            // missing from the cache, the label is empty.
            mApproveTypeList.firstOrNull { it.code == mApproveType }?.let { list.add(it.name) }
            mBinding.txtFilterName.text = list.joinToString(" - ")
            showFilterNum("--")
        }
        // Reloads from the first page on every call, even when the selection did not change.
        resetAndRefresh()
    }

    private fun initFilterContainer() {
        mBinding.filterResultContainer.show(false)
        mBinding.btnSearchClose.setOnClickListener {
            mApproveType = ""
            // Keeps only the processed entry. `resetFilter` then finds an empty type, hides the
            // bar and reloads.
            mFilterList = mFilterList.filter { it.property == "processed" }.toMutableList()
            resetFilter()
        }
    }

    private fun showFilterNum(input: CharSequence) {
        mBinding.txtFilterNum.setText("共${input}个筛选结果")
    }

    override fun loadData(reset: Boolean) {
        // `invokeOnCompletion` receives null when the job finishes normally. Request errors are
        // handled inside `loadApprove`'s `catch`, so they still finish normally and post the
        // event; only a cancelled or otherwise failed job skips it.
        loadApprove(reset, querys = mFilterList).invokeOnCompletion() {
            if (it == null) {
                CoroutineBus.instance.send(HomeMainFragment.RefreshCompleteEvent(mTag))
            }
        }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: ApproveListInfo) {
        bindApproveItem(holder, item)
    }

    /**
     * A row tap only logs. Opening an item goes through the right-hand button bound in
     * `bindApproveItem`.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<ApproveListInfo, BaseViewHolder>, view: View, position: Int) {
        Timber.d("==>item click: $position")
    }

    override fun getEmptyRes(): Int {
        return R.mipmap.img_load_empty
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_wo
    }
}

/**
 * Used both as the key sent to `getComplaintInfo` and as the `keyName` of the group read from its
 * reply.
 */
val AUDIT_TYPE = "audit_type"

/**
 * Declared on any `BaseFragment` so other lists can bind the same row layout. The view binding is
 * built by calling `bind` on the holder's existing item view.
 */
fun BaseFragment<*>.bindApproveItem(holder: BaseViewHolder, item: ApproveListInfo) {
    val binding = ItemHomeWoBinding.bind(holder.itemView)
    binding.txtNumber.text = item.auditCode.defString("")
    binding.txtTitle.text = item.auditSubTypeName.defString()
    binding.txtContent.text = item.applyReason.defString()
    binding.txtHandlerUser.visibility = View.VISIBLE
    binding.txtHandlerUser.text = item.applyUser.defString()
    binding.txtHandlerPos.text = item.orgName.defString() + " " + item.spaceName.defString("")
    binding.bgDecorate.background = requireContext().getStateDrawable(-1)
    // The listener captures the item bound at this moment, and a rebind replaces it.
    binding.btnRight.setOnClickListener { _ ->
        if (!item.actions.isNullOrEmpty()) {
            val router = item.actions[0].appRouter ?: AppRouter()
            // Open a fresh router carrying only the link fields of the first action
            requireContext().openRouter(
                AppRouter(
                    moduleType = router.moduleType,
                    innerLinkPath = router.innerLinkPath,
                    outLinkPath = router.outLinkPath,
                    params = router.params
                )
            )
        }
    }
}

/**
 * Launches one page request in the fragment's `lifecycleScope` and returns its `Job`, so the
 * caller can react when it ends. Failures go to `onCaughtException`, a reply with `state` false
 * goes to `onResultError`, and rows go to `addData`.
 */
fun BaseListFragment<*, ApproveListInfo>.loadApprove(
    reset: Boolean,
    keyword: String? = null,
    querys: MutableList<ReqPageQuery>
): Job {
    return lifecycleScope.launch {
        flow {
            // `getPageNO(reset)` chooses the page from the reset flag. `querys` is read by
            // reference when the flow runs on the IO thread, so it reflects the filter list as it
            // was passed in.
            ReqPage(ReqPageInfo(getPageNO(reset), pageSize), querys).let {
                ServiceFactory.woApiService.getAuditPageForApp(it).apply {
                    when (noAuth) {
                        true -> throw AppNoAuthException(message ?: "未授权受用")
                        else -> emit(this)
                    }
                }
            }
        }.flowOn(Dispatchers.IO).composeDeny(true)
            .catch { e ->
                onCaughtException(e)
            }.collect {
                if (it.state) {
                    // A missing value or row list is passed on as an empty list.
                    addData(reset, it.value?.rows ?: emptyList())
                } else {
                    onResultError(it.message)
                }
            }
    }
}
