/*
 * Builds a grid-management home screen whose layout depends on whether the selected user identity
 * is high-level: managers get a watch button and a web-load area, while others get a pending-count
 * strip, a grid picker and a filter. initView sets up the user header, quota banner and menu, then
 * pull-to-refresh, which reruns three RefreshTaskHelper jobs: 0 for the quota, 1 for pending
 * counts and 2 for the paged list. The list request reads the shared fields mGridId and
 * mGridCondition at request time. The grid picker, the condition helper and the close button
 * change those fields and then call resetFilter to reload from the first page.
 */
package com.cyratix.fishing.ui.fragment.grid

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqGridList
import com.cyratix.fishing.bean.request.ReqPendNum
import com.cyratix.fishing.bean.request.ReqUserGrid
import com.cyratix.fishing.bean.result.grid.GridItem
import com.cyratix.fishing.bean.result.grid.GridListDto
import com.cyratix.fishing.bean.result.home.PendingNumDto
import com.cyratix.fishing.bean.result.home.PendingNumInfo
import com.cyratix.fishing.bean.result.user.UserGridDto
import com.cyratix.fishing.bean.result.user.UserGridInfo
import com.cyratix.fishing.bean.result.user.UserIdentityListItem
import com.cyratix.fishing.bean.transfer.TransferGridSearch
import com.cyratix.fishing.databinding.FragmentGridMainBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.formatWithPrecision
import com.cyratix.fishing.helper.ext.prettyFmtNum
import com.cyratix.fishing.helper.ext.redirectWorkPreview
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.handleQrScan
import com.cyratix.fishing.helper.logicExt.registerUserInfo
import com.cyratix.fishing.helper.logicExt.grid.convertGridItem
import com.cyratix.fishing.helper.logicExt.grid.getGridFilterList
import com.cyratix.fishing.helper.logicExt.grid.getGridFilterValue
import com.cyratix.fishing.helper.logicExt.grid.gridItemClick
import com.cyratix.fishing.helper.logicExt.grid.redirectGridSearch
import com.cyratix.fishing.helper.logicExt.grid.redirectPayChoose
import com.cyratix.fishing.helper.logicExt.home.initHomeQuotaBanner
import com.cyratix.fishing.helper.logicExt.home.reqNorthQuota
import com.cyratix.fishing.helper.logicHelper.GridConditionHelper
import com.cyratix.fishing.helper.logicHelper.RefreshTaskHelper
import com.cyratix.fishing.helper.logicHelper.WebLoadHelper
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.config.configRefresh
import com.cyratix.fishing.ui.dialog.CustomSinglePicker
import com.cyratix.fishing.ui.fragment.grid.house.HouseChooseFragment
import com.cyratix.fishing.ui.fragment.grid.insight.QuotaInsightFragment
import com.cyratix.fishing.bean.result.home.BannerViewData
import com.zhpan.bannerview.BannerViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.paddingStatusBar
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class GridMainFragment : BaseFragment<FragmentGridMainBinding>() {

    /**
     * Created on the first showGridSelect call and reused afterwards, so later taps only reshow it
     * with the names it was built with.
     */
    private var mGridSelectDialog: Dialog? = null

    /**
     * Assigned in initGridFilter for both roles, but filterClick, its only user, is bound only for
     * non-managers.
     */
    private lateinit var mConditionHelper: GridConditionHelper
    private var mIsManager = false

    private var mPendNumAdapter: BaseQuickAdapter<StateInfo, BaseViewHolder>? = null

    /**
     * Filled once by loadGridList, because checkShowGrid loads only while the list is empty.
     * Picker indexes map straight into this list.
     */
    private val mSelectGridList: MutableList<UserGridInfo> = mutableListOf()
    /**
     * The grid sent with list and pending-count requests. For non-managers it starts as the
     * default grid from AppInfo; for managers both fields stay empty.
     */
    private var mGridId = ""
    private var mDefGrid = ""
    /**
     * Filter key to value map. The condition helper callback replaces it wholesale and the search
     * close button clears it.
     */
    private val mGridCondition: MutableMap<String, String> = mutableMapOf()
    private lateinit var mRefreshListHelper: RecyclerRefreshHelper<GridItem>

    private var mWebLoadHelper: WebLoadHelper? = null

    private val mTaskHelper by lazy { RefreshTaskHelper() }

    /**
     * Re-read on every access so a changed identity is picked up; empty when no identity is
     * selected.
     */
    private val mOrgId get() = AppInfo.selectUserIdentity?.orgId ?: ""

    /**
     * Lazy because requireContext needs an attached fragment. Entry order must match
     * onQuickGridClick: 0 fee, 1 visit, 2 owner info.
     */
    private val mMenuList by lazy {
        listOf(
            MenuInfo(requireContext().getString(R.string.fee_string), R.mipmap.ic_grid_menu_pos),
            MenuInfo("新增拜访", R.mipmap.ic_grid_menu_visit),
            MenuInfo("业主信息", R.mipmap.ic_grid_menu_owner),
        )
    }

    override fun initBinding(container: ViewGroup?) =
        FragmentGridMainBinding.inflate(layoutInflater, container, false)

    /**
     * initUser must run first: it creates mRefreshListHelper, which refreshData and
     * initGridFilter's callbacks use.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initUser()
        initHomeQuota()
        initMenuRecycler()
        initRefresh()
    }

    private fun initRefresh() {
        // The callback closes the spinner only if a pull is in progress, so jobs started by filter
        // changes or the first load leave the layout untouched.
        mTaskHelper.registerCallback {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
        }
        mBinding.refreshLayout.apply {
            configRefresh()
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    /**
     * Reloads the quota banner, the pending counts and the list together; the list starts again
     * from its first page.
     */
    private fun refreshData() {
        refreshQuota()
        loadTodo()
        mRefreshListHelper.resetAndRefresh(true)
    }

    private fun refreshQuota() {
        // The binding exposes the banner without the BannerViewData type argument, hence the
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        mTaskHelper.startJob(0) { reqNorthQuota(mBinding.quotaBanner as BannerViewPager<BannerViewData>) }
    }

    private fun initHomeQuota() {
        initHomeQuotaBanner(mBinding.quotaBanner)
    }

    private fun initGridFilter(
        isManager: Boolean, data: UserIdentityListItem?
    ) {
        mBinding.txtSelectArea.text = data?.orgName.defString()
        // Managers get a listener that does nothing, so the button stays inert for them.
        mBinding.btnBuildSelect.setOnClickListener { if (!isManager) checkShowGrid() }
        mBinding.btnFilter.show(!isManager)
        if (!isManager) {
            mBinding.btnFilter.setOnClickListener { filterClick() }
        }
        mBinding.btnSearch.setOnClickListener { toGridSearch() }
        // Closing restores the default grid and drops all conditions. The close flag hides the
        // result bar even when the label still holds a grid name.
        mBinding.btnSearchClose.setOnClickListener {
            mGridCondition.clear()
            mGridId = mDefGrid
            resetFilter(true)
        }

        // The helper hands over the full condition set, so the map is replaced rather than merged.
        mConditionHelper = GridConditionHelper(this@GridMainFragment) { cdt ->
            mGridCondition.clear()
            mGridCondition.putAll(cdt)
            resetFilter()
        }
    }

    private fun filterClick() {
        mConditionHelper.show()
    }

    private fun toGridSearch() {
        // Search always starts from the default grid, not the grid picked in the dialog.
        val data = TransferGridSearch(mOrgId, mDefGrid, "", mIsManager, true)
        redirectGridSearch(data)
    }

    private fun resetFilter(close: Boolean = false) {
        // Label example: current grid "East" plus filters "Arrears" and "Visited" gives "East
        // Arrears,Visited". If the current grid is not in the cached list, the prefix is empty.
        val selectUser = mSelectGridList.firstOrNull { it.gridId == mGridId }
        val pref = selectUser?.gridName?.let {
            "$it "
        } ?: ""

        val s = pref + mGridCondition.getGridFilterList().joinToString(",") { k ->
            k.showName
        }
        mBinding.txtFilterName.text = s

        // The bar shows only when there is label text and the call did not come from the close
        // button.
        mBinding.filterResultContainer.show(s.isNotBlank() && !close)
        mRefreshListHelper.resetAndRefresh()
    }

    /**
     * The first tap fetches the grids; loadGridList then opens the picker itself when the result
     * is not empty.
     */
    private fun checkShowGrid() {
        if (mSelectGridList.isEmpty()) {
            loadGridList()
        } else {
            showGridSelect()
        }
    }

    private fun showGridSelect() {
        if (mGridSelectDialog == null) {
            // The callback returns the index of the chosen name, which matches mSelectGridList
            // because the names were mapped from it in order.
            val picker = CustomSinglePicker(requireActivity()).apply {
                show()
                setCustomTitle("选择项目").setDateList(
                    mSelectGridList.map { it.gridName }
                ).registerCallback { select ->
                    onGridSelect(select)
                }
            }
            mGridSelectDialog = picker
        } else {
            mGridSelectDialog?.show()
        }
    }

    /**
     * Changing the grid keeps the current conditions and reloads the list through resetFilter.
     */
    private fun onGridSelect(select: Int) {
        mGridId = mSelectGridList[select].gridId

        resetFilter()
    }

    private fun loadGridList() {
        lifecycleScope.launch {
            val id = AppInfo.selectUserIdentity?.orgId ?: ""
            val post = AppInfo.selectUserIdentity?.posCode ?: ""
            // Thrown errors and failed results only toast. A null or empty result leaves the cache
            // empty, so the next tap retries the request.
            ReqUserGrid(id, post).simpleRequest<UserGridDto>().flowOn(Dispatchers.IO).composeDeny(true).catch { e ->
                toastMessage(e.message ?: "")
            }.collect {
                if (it.state) {
                    val list = it.value?.takeIf { it.isNotEmpty() }
                    if (list == null) {
                        toastMessage("网格为空")
                    } else {
                        mSelectGridList.clear()
                        mSelectGridList.addAll(list)

                        showGridSelect()
                    }
                } else {
                    toastMessage(it.message ?: "")
                }
            }
        }
    }

    /**
     * Called only for managers, from initUser.
     */
    private fun initManageSelect() {
        mBinding.btnWatch.setOnClickListener {
            startAct<FragmentContainerActivity>(
                QuotaInsightFragment::class.java
            )
        }

        mWebLoadHelper = WebLoadHelper(
            mBinding.vWebLoad, mBinding.vWeb, this
        )
    }

    private fun initGridRecycler() {
        mRefreshListHelper = object : RecyclerRefreshHelper<GridItem>(mBinding.recyclerGrid) {
            override fun getItemLayoutId(): Int = R.layout.item_grid_card

            // Returns 3 for the list helper.
            override fun getGridCount(): Int = 3

            override fun convertChildItem(holder: BaseViewHolder, item: GridItem) = convertGridItem(holder, item, mIsManager, true)

            override fun onItemClick(adapter: BaseQuickAdapter<GridItem, BaseViewHolder>, view: android.view.View, position: Int) = redirectDetail(position)

            override fun loadData(reset: Boolean) {
                // Job id 2. The grid and filter values are read when the job runs, so callers
                // update the fields before triggering a reload.
                mTaskHelper.startJob(2) {
                    lifecycleScope.launch {
                        val req = ReqGridList(
                            getPageNO(reset), pageSize,
                            mOrgId,
                            mGridId,
                            "",
                            mGridCondition.getGridFilterValue("type_cover_state"),
                            mGridCondition.getGridFilterValue("type_people"),
                            mGridCondition.getGridFilterValue("type_pending"),
                            mGridCondition.getGridFilterValue("type_visit"),
                            mGridCondition.getGridFilterValue("type_arrears"),
                        )

                        req.simpleRequest<GridListDto>().flowOn(Dispatchers.IO).composeDeny(true).catch {
                            onResultError(it.message)
                        }.collect { r ->
                            if (r.state) {
                                // Missing page data is treated as an empty page and passed on to
                                // addData.
                                val result = r.value?.pageList?.rows ?: emptyList()
                                addData(reset, result)
                            } else {
                                onResultError(r.message)
                            }
                        }
                    }
                }
            }
        }
        // The result bar stays hidden until resetFilter first decides to show it.
        mBinding.filterResultContainer.show(false)
        mRefreshListHelper.initView()
    }

    /**
     * The position indexes the adapter's current data, and the click is resolved with the current
     * grid id.
     */
    fun redirectDetail(position: Int) {
        val item = mRefreshListHelper.mAdapter.data[position]
        gridItemClick(item, mIsManager, true, mGridId)
    }

    private fun initUser() {
        mBinding.vMainContainer.paddingStatusBar()
        initUserInfo()
        mBinding.vCustomUser.onPreviewClick {
            redirectWorkPreview()
        }
        mBinding.vCustomUser.onScanClick {
            handleQrScan()
        }
        registerUserInfo {
            initUserInfo()
        }

        val selectUser = AppInfo.selectUserIdentity
        // A null identity or null flag counts as non-manager.
        mIsManager = selectUser?.isHighLevel == true
        mBinding.vManagerContainer.show(mIsManager)
        mBinding.vNormalContainer.show(!mIsManager)
        mBinding.vWork.show(!mIsManager)
        if (mIsManager) {
            initManageSelect()
            mBinding.btnSelectArea.text = selectUser?.orgName.defString()
        } else {
            val gridSel = AppInfo.selectUserGrid
            mDefGrid = gridSel?.id ?: ""
            mGridId = mDefGrid

            // Example: org "North" and grid "A1" give "North-A1"; each missing part is replaced by
            // defString's default.
            mBinding.btnSelectArea.text =
                selectUser?.orgName.defString() + "-" + gridSel?.gridName.defString()

            // Builds the state strip immediately with default texts, before loadTodo's request
            // returns.
            showTodo(null)
            loadTodo()
        }

        // The recycler is created before initGridFilter because that method's callbacks call
        // resetFilter, which uses mRefreshListHelper.
        initGridRecycler()
        initGridFilter(mIsManager, selectUser)
    }

    private fun initUserInfo() {
        val info = AppInfo.userInfo
        val baseInfo = AppInfo.userBaseInfo
        mBinding.vCustomUser.initUserInfo(info, baseInfo)
    }

    private fun loadTodo() {
        // Job id 1. mGridId is read when the job runs, so a grid chosen later affects only later
        // loads. Failures are only logged.
        mTaskHelper.startJob(1) {
            lifecycleScope.launch {
                val orgId = AppInfo.selectUserIdentity?.orgId ?: ""
                val gridId = mGridId
                ReqPendNum(orgId, gridId).simpleRequest<PendingNumDto>().flowOn(Dispatchers.IO).composeDeny(true)
                    .catch { e ->
                        Timber.d("==>get todo error: ${e.message}")
                    }.collect { v ->
                        if (v.state) {
                            showTodo(v.value)
                        } else {
                            Timber.d("==>get todo result error: ${v.message}")
                        }
                    }
            }
        }
    }

    private fun showTodo(info: PendingNumInfo?) {
        // Builds the strip the first time; later calls only update the texts.
        if (null == mPendNumAdapter) {
            initStateRecycler()
        }

        val debtFee = info?.arrears.prettyFmtNum()
        val pending = info?.pendingNum.defString()
        val expArrive = info?.planMonthNum.defString()

        // A blank ratio becomes null and falls back to defString's default. A non-numeric ratio
        // becomes 0.0, and a numeric one is formatted with a "%" appended.
        val ratio = info?.perfectRatio
        val perfect = ratio?.let {
            if (it.isBlank()) return@let null
            val v = ratio.toDoubleOrNull() ?: 0.0
            val status = v.formatWithPrecision()
            "$status%"
        }.defString()
        // The order must match the four StateInfo entries in initStateRecycler, because values are
        // assigned by index; a fifth entry would overrun this array.
        val value = arrayOf(debtFee, pending, expArrive, perfect)
        // The adapter is non-null here because initStateRecycler ran above if needed.
        mPendNumAdapter!!.data.forEachIndexed { i, s ->
            s.value = value[i]
        }
        mPendNumAdapter?.notifyDataSetChanged()
    }

    private fun initMenuRecycler() {
        mBinding.menuRecyclerView.apply {
            adapter = object : BaseQuickAdapter<MenuInfo, BaseViewHolder>(R.layout.item_grid_menu) {
                override fun convert(holder: BaseViewHolder, item: MenuInfo) {
                    holder.setText(R.id.txtName, item.name)
                    holder.setImageResource(R.id.imgIcon, item.imgRes)
                }
            }.apply {
                setList(mMenuList)

                setOnItemClickListener { _, _, position ->
                    onQuickGridClick(position)
                }
            }
            // Passes the menu count, currently 3.
            addVerticalLM(mMenuList.size)
        }
    }

    /**
     * Any position other than 0 or 1 opens the owner-info flow.
     */
    private fun onQuickGridClick(position: Int) {
        when (position) {
            0 -> showPOSAction()
            1 -> redirectChoose("visit")
            else -> redirectChoose("customer_manage")
        }
    }

    private fun showPOSAction() {
        redirectPayChoose("pay_temp")
    }

    /**
     * HouseChooseFragment receives the type under the "data" key.
     */
    private fun redirectChoose(type: String) {
        startAct<FragmentContainerActivity>(
            HouseChooseFragment::class.java, bundleOf("data" to type)
        )
    }

    private fun initStateRecycler() {
        // These starting texts are replaced by showTodo right after creation.
        mPendNumAdapter = object : BaseQuickAdapter<StateInfo, BaseViewHolder>(R.layout.item_grid_state) {
            override fun convert(holder: BaseViewHolder, item: StateInfo) {
                holder.setText(R.id.txtTitle, item.title)
                holder.setText(R.id.txtValue, item.value)
            }
        }.apply {
            setList(
                listOf(
                    StateInfo("未缴费", "9999w"),
                    StateInfo("待办", "32"),
                    StateInfo("待访", "22"),
                    StateInfo("完善度", "98%")
                )
            )
        }
        mBinding.stateRecyclerView.apply {
            adapter = mPendNumAdapter
            // 4 matches the number of entries set on the adapter.
            addVerticalLM(4)
        }
    }

    class MenuInfo(val name: String, val imgRes: Int)

    /**
     * The value is mutable because showTodo rewrites it in place before notifying the adapter.
     */
    class StateInfo(val title: String, var value: String)
}
