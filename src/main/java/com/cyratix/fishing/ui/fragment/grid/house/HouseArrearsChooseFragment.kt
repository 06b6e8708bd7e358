/*
 * Lets the user pick one house from the buildings of the selected community and grid, showing
 * outstanding amounts, and then opens that house through gridItemClick. initView reads a
 * TransArrears argument and calls loadData, which requests the building list. A successful reply
 * fills mBuildingList and initContentInfo builds both adapters. It then forces the first
 * building's house request, whose reply onHouseReset groups into floor sections. The confirm
 * button is enabled only while mHouseSelectIndex points at a house row, and onChooseConfirm uses
 * that index.
 */
package com.cyratix.fishing.ui.fragment.grid.house

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorBase
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorHead
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorItem
import com.cyratix.fishing.bean.request.ReqArrearsBuilding
import com.cyratix.fishing.bean.request.ReqArrearsHouse2
import com.cyratix.fishing.bean.result.grid.ArrearsBuildingInfo
import com.cyratix.fishing.bean.result.grid.ArrearsHouseInfo
import com.cyratix.fishing.bean.result.grid.GridItem
import com.cyratix.fishing.bean.transfer.TransArrears
import com.cyratix.fishing.databinding.FragmentHouseArrearsChooseBinding
import com.cyratix.fishing.databinding.ItemArrearsHouseChooseBinding
import com.cyratix.fishing.databinding.ItemArrearsHouseHeadBinding
import com.cyratix.fishing.databinding.ItemHouseChooseBuildingBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.scrollToPos
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.grid.gridItemClick
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.decoration.ColorDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.alphaEnable
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 切换房产、欠费信息
 */
class HouseArrearsChooseFragment : BaseFragment<FragmentHouseArrearsChooseBinding>() {

    /**
     * Transfer data from the fragment arguments, set once in initView; its mode decides the status
     * filter sent with both requests.
     */
    private var mArrearsInfo: TransArrears? = null
    /**
     * Buildings from the last successful building request, replaced as a whole by onLoadingOk;
     * positions in the building adapter index this list.
     */
    private val mBuildingList = ArrayList<ArrearsBuildingInfo>()
    /**
     * Maps mode 0 to status 1 and any other mode, or a missing argument, to status 0.
     */
    private val mStatus: Int
        get() = if (mArrearsInfo?.mode == 0) 1 else 0

    override fun initBinding(container: ViewGroup?): FragmentHouseArrearsChooseBinding {
        return FragmentHouseArrearsChooseBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        commonShowTitle()
        // Without a TransArrears argument the method returns here, so no request is made and no
        // retry or bus listener is registered.
        val data = (arguments?.getSerializable("data") as? TransArrears)
        if (data == null) {
            requireActivity()
            return
        }
        mArrearsInfo = data
        // The loading view's retry action repeats the whole building request, which rebuilds both
        // adapters on success.
        mBinding.mLoadingView.registerRequest {
            loadData()
        }
        loadData()
        // Shows the total with a null amount until a building is chosen and onBuildingChoose
        // passes that building's arrears.
        changeArrearsDes(null)
        registerEvent()
    }

    private val mIsPay: Boolean
        get() = true

    private fun changeArrearsDes(input: Double?) {
        // mIsPay is fixed to true, so the total label is always visible and filled.
        mBinding.txtArrearsTotal.show(mIsPay)
        if (mIsPay) mBinding.txtArrearsTotal.text = "总待缴: ${input.defCurrency()}"
    }

    internal fun commonShowTitle() {
        showTitle("选择房产")
    }

    private fun registerEvent() {
        // The collector runs for the fragment's lifecycle scope and restores this screen's title
        // when a HouseChooseFragment.PopBackEvent arrives on the shared bus.
        lifecycleScope.launch {
            CoroutineBus.getInstance()
                .mBus
                .drop(1)
                .filterIsInstance<HouseChooseFragment.PopBackEvent>()
                .collect {
                    commonShowTitle()
                }
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            flow {
                // Missing identity or grid values are sent as empty strings rather than stopping
                // the request.
                val identity = AppInfo.getSelectUserIdentity()
                val grid = AppInfo.getSelectUserGrid()
                val data = ReqArrearsBuilding(
                    communityId = identity?.userCommunity?.communityId ?: "",
                    property = identity?.posCode ?: "",
                    status = mStatus,
                    gridId = grid?.id ?: ""
                )
                with(ServiceFactory.payApiService.arrearsBuildingList(data)) {
                    // A reply flagged noAuth is turned into an exception, so the catch below
                    // reports it through the loading view instead of collect.
                    if (noAuth) throw AppNoAuthException(message ?: "未授权受用")
                    emit(this)
                }
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mBinding.mLoadingView.onError(it)
                }
                .collect {
                    // A reply with state false is shown as an error as well; only a true state
                    // fills the lists, with null rows treated as an empty list.
                    if (it.state) {
                        mBinding.mLoadingView.onOK()
                        val list = it.value?.rows ?: emptyList()
                        onLoadingOk(list)
                    } else {
                        mBinding.mLoadingView.onError(AppException(it.message ?: "异常"))
                    }
                }
        }
    }

    /**
     * Replaces the stored buildings and rebuilds every adapter and listener, so a retry starts
     * from a fresh house list.
     */
    internal fun onLoadingOk(list: List<ArrearsBuildingInfo>) {
        mBuildingList.clear()
        mBuildingList.addAll(list)
        this.initContentInfo()
    }

    private lateinit var mBuildingAdapter: BaseQuickAdapter<ArrearsBuildingInfo, BaseViewHolder>
    /**
     * Position of the highlighted building; it changes only after a house request for that
     * building succeeds.
     */
    private var mBuildSelectIndex = 0

    private fun initContentInfo() {
        mBinding.btnConfirm.setOnClickListener {
            this.onChooseConfirm()
        }

        mBuildingAdapter = object : BaseQuickAdapter<ArrearsBuildingInfo, BaseViewHolder>(R.layout.item_house_choose_building) {
            override fun convert(holder: BaseViewHolder, item: ArrearsBuildingInfo) {
                val binding = ItemHouseChooseBuildingBinding.bind(holder.itemView)
                binding.title.text = item.buildingName
                // Each row compares its own adapter position with mBuildSelectIndex, which is why
                // onHouseReset redraws the whole building list.
                val isSelect = mBuildSelectIndex == holder.adapterPosition
                binding.decorate.show(isSelect)
                binding.txtContainer.isSelected = isSelect
            }
        }
        mBuildingAdapter.setList(mBuildingList)
        mBuildingAdapter.setOnItemClickListener { _, _, position ->
            this.onBuildingChoose(position)
        }
        mBinding.recyclerBuilding.also {
            it.adapter = mBuildingAdapter
            it.addVerticalLM(1)
        }

        mHouseAdapter = object : BaseSectionQuickAdapter<HouseFloorBase, BaseViewHolder>(
            R.layout.item_arrears_house_head, R.layout.item_arrears_house_choose
        ) {
            override fun convert(holder: BaseViewHolder, item: HouseFloorBase) {
                when (item) {
                    is HouseFloorItem -> {
                        val binding = ItemArrearsHouseChooseBinding.bind(holder.itemView)
                        val position = holder.adapterPosition
                        val house = item.data as ArrearsHouseInfo
                        binding.txtContainer.isSelected = mHouseSelectIndex == position
                        binding.txt.text = house.houseName
                        binding.txtArrears.show(mIsPay)
                        if (mIsPay) binding.txtArrears.text = "待缴: ${house.houseArrears.defCurrency()}"
                    }
                    else -> {
                    }
                }
            }

            override fun convertHeader(helper: BaseViewHolder, item: HouseFloorBase) {
                when (item) {
                    is HouseFloorHead -> {
                        ItemArrearsHouseHeadBinding.bind(helper.itemView).txt.text = item.name
                    }
                    else -> {
                    }
                }
            }
        }
        mHouseAdapter.defEmpty(requireContext(), getString(R.string.no_house_info))
        // Positions here count section headers too, so only a HouseFloorItem becomes the
        // selection; a header tap changes nothing.
        mHouseAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mHouseAdapter.data[position]
            if (item is HouseFloorItem) {
                mHouseSelectIndex = position
                adapter.notifyDataSetChanged()
                checkBtnEnable()
            }
        }
        mBinding.recyclerHouse.also {
            it.adapter = mHouseAdapter
            it.addItemDecoration(
                ColorDividerItemDecoration(
                    it.context.resources.getDimensionPixelSize(R.dimen.common_space), 0,
                    1
                )
            )
        }
        // forceLoad is needed because mBuildSelectIndex already equals 0, which would otherwise
        // end the call before loading the first building's houses.
        this.onBuildingChoose(0, true)
        this.checkBtnEnable()
        this.initSideBar()
    }

    private fun initSideBar() {
        mBinding.sideBar.initSideLogic(mBinding.recyclerHouse)
    }

    private lateinit var mHouseAdapter: BaseSectionQuickAdapter<HouseFloorBase, BaseViewHolder>
    /**
     * Index into mHouseAdapter.data, headers included; -1 means no house is chosen and keeps the
     * confirm button disabled.
     */
    private var mHouseSelectIndex = -1

    private fun onChooseConfirm() {
        // Reads the row at the stored index, so it depends on checkBtnEnable having allowed the
        // click only when the index is at least 0.
        val item = mHouseAdapter.data[mHouseSelectIndex]
        if (item is HouseFloorItem) {
            val info = item.data as ArrearsHouseInfo
            val trans = GridItem(houseID = info.houseID)
            // Only an identity with isHighLevel true is passed as an employee; a missing identity
            // counts as false.
            val isEmployee = AppInfo.getSelectUserIdentity()?.isHighLevel == true
            gridItemClick(
                trans, isEmployee, false
            )
        }
    }

    private fun onBuildingChoose(position: Int, forceLoad: Boolean = false) {
        // With no buildings loaded there is nothing to fetch, and the house list keeps its empty
        // state.
        if (mBuildingList.isEmpty()) return
        if (position == mBuildSelectIndex && !forceLoad) return
        val item = mBuildingList[position]
        // The summary switches to the tapped building's arrears before the request, so it changes
        // even if the house request then fails.
        this.changeArrearsDes(item.buildingArrears)
        lifecycleScope.launch {
            mLoadAction.show("")
            flow {
                val identity = AppInfo.getSelectUserIdentity()
                val data = ReqArrearsHouse2(
                    communityId = identity?.userCommunity?.communityId ?: "",
                    buildingID = item.buildingID,
                    pageNum = 1,
                    pageSize = 1000,
                    status = mStatus
                )
                with(ServiceFactory.payApiService.arrearsHouseList2(data)) {
                    if (noAuth) throw AppNoAuthException(message ?: "未授权受用")
                    emit(this)
                }
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    // Errors only hide the progress and show a toast; the previous building stays
                    // highlighted and its houses stay listed.
                    mLoadAction.hide()
                    (it.message ?: "获取异常").toastMessage()
                }
                .collect {
                    mLoadAction.hide()
                    if (it.state) {
                        val house = it.value?.rows ?: emptyList()
                        onHouseReset(position, house)
                    } else {
                        (it.message ?: "获取异常").toastMessage()
                    }
                }
        }
    }

    /**
     * Called only after a successful reply, so the highlighted building and the listed houses
     * always change together.
     */
    internal fun onHouseReset(position: Int, list: List<ArrearsHouseInfo>) {
        mBuildSelectIndex = position
        mBuildingAdapter.notifyDataSetChanged()
        val data = ArrayList<HouseFloorBase>()
        // handleFloor fills data from the houses, using each house's floor as the grouping key,
        // and also receives the side bar.
        handleFloor(data, list, mBinding.sideBar) { it.floor }
        // Scrolls the old list back to the top before it is replaced, but only when that list had
        // rows.
        if (mHouseAdapter.data.isNotEmpty()) mBinding.recyclerHouse.scrollToPos(0)
        // The selection is cleared before the new rows are set, so an index from the previous
        // building cannot point into this building's rows.
        mHouseSelectIndex = -1
        mHouseAdapter.setList(data)
        checkBtnEnable()
    }

    private fun checkBtnEnable() {
        // The button is enabled only for a real selection; for example, after onHouseReset sets -1
        // it is disabled until a house row is tapped.
        mBinding.btnConfirm.alphaEnable(mHouseSelectIndex >= 0)
    }
}
