/*
 * Lets the user pick a building and then one house in it, then opens a follow-up fragment chosen
 * by the "data" argument and hands it the chosen house and building. loadData fetches the
 * buildings for the current user identity, and onLoadingOk hands them to initContentInfo, which
 * builds both lists. initContentInfo then loads the first building's houses through
 * onBuildingChoose, and onHouseReset rebuilds the floor-sectioned house list. The two selection
 * indexes are shared by the adapters, the click handlers and onChooseConfirm, and the confirm
 * button's state follows mHouseSelectIndex. A PopBackEvent on the bus shows this screen's title
 * again.
 */
package com.cyratix.fishing.ui.fragment.grid.house

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorBase
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorHead
import com.cyratix.fishing.bean.biz.pay.floor.HouseFloorItem
import com.cyratix.fishing.bean.request.ReqChooseBuilding
import com.cyratix.fishing.bean.result.grid.BuildingInfo
import com.cyratix.fishing.bean.result.grid.HouseInfo2
import com.cyratix.fishing.bean.transfer.TransHouseInfo
import com.cyratix.fishing.databinding.FragmentHouseChooseBinding
import com.cyratix.fishing.databinding.ItemArrearsHouseHeadBinding
import com.cyratix.fishing.databinding.ItemHouseChooseBuildingBinding
import com.cyratix.fishing.databinding.ItemHouseChooseHouseBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.scrollToPos
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.handleResultList
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.decoration.ColorDividerItemDecoration
import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.addOther
import com.torravik.common.ext.alphaEnable
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 网格管理-房产
 *    选择户 => 目标
 */
class HouseChooseFragment : BaseFragment<FragmentHouseChooseBinding>() {

    /**
     * Both adapters are lateinit and only created in initContentInfo, so touching them before the
     * building list has loaded throws UninitializedPropertyAccessException.
     */
    private lateinit var mBuildingAdapter: BaseQuickAdapter<BuildingInfo, BaseViewHolder>
    private lateinit var mHouseAdapter: BaseSectionQuickAdapter<HouseFloorBase, BaseViewHolder>

    /**
     * Key looked up in HouseChooseTarget.M_TARGET to pick the class of the next fragment.
     */
    private var mTarget = "" // 目标

    /**
     * Index into mBuildingList; it starts at 0 to match the default selection, which is why the
     * first house load must be forced.
     */
    private var mBuildSelectIndex = 0 // 选择的楼栋
    /**
     * Adapter position in the house list, header rows included; -1 means no house is chosen and
     * keeps the confirm button off.
     */
    private var mHouseSelectIndex = -1 // 选择的房屋

    /**
     * Holds the last loaded buildings; onBuildingChoose reads from it while the building adapter
     * shows it.
     */
    private val mBuildingList = ArrayList<BuildingInfo>()


    override fun initBinding(container: ViewGroup?): FragmentHouseChooseBinding {
        return FragmentHouseChooseBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 普通标题头
        commonShowTitle()
        // Without a "data" argument initView returns here, so no retry callback, request or event
        // collector is set up.
        mTarget = arguments?.getString("data") ?: kotlin.run {
            requireActivity()
            return
        }

        // A retry from the loading view reruns the same building request.
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
        registerEvent()
    }

    internal fun commonShowTitle() {
        showTitle("选择房产")
    }

    private fun registerEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // drop(1) ignores the first value the bus delivers to this collector; collection is
            // tied to the view lifecycle, so it stops when the view is destroyed.
            CoroutineBus.instance.mBus.drop(1).filterIsInstance<PopBackEvent>().collect {
                commonShowTitle()
            }
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            flow {
                val selectUserIdentity = AppInfo.selectUserIdentity
                val userInfo = AppInfo.userInfo

                // A missing user or identity becomes an empty string and the request is still
                // sent.
                val userId = userInfo?.userId ?: ""
                val orgId = selectUserIdentity?.orgId ?: ""
                val communityId = selectUserIdentity?.userCommunity?.communityId ?: ""
                val jobCode = selectUserIdentity?.jobCode ?: ""

                val value = ReqChooseBuilding(userId,orgId,communityId,jobCode)
                val dto = ServiceFactory.apiService.chooseBuildingList(value)
                // An unauthorized response is turned into an exception so it leaves the flow as an
                // error rather than a value, and the catch below switches the loading view to its
                // error state.
                if (dto.noAuth) {
                    throw AppNoAuthException(dto.message ?: "未授权受用")
                }

                emit(dto)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError() }
                .collect {
                    // handleResultList judges the result and passes the building list on to
                    // onLoadingOk.
                    mBinding.mLoadingView.handleResultList(it) { list -> onLoadingOk(list) }
                }
        }
    }

    internal fun onLoadingOk(list: List<BuildingInfo>) {
        // Clearing first means a retried load replaces the buildings instead of adding duplicates.
        mBuildingList.clear()
        mBuildingList.addAll(list)
        // Each successful load builds the adapters and listeners anew.
        initContentInfo()
    }

    private fun initContentInfo() {
        /**
         * 下一步
         */
        mBinding.btnConfirm.setOnClickListener {
            onChooseConfirm()
        }

        /**
         * 楼栋
         */
        mBuildingAdapter = object : BaseQuickAdapter<BuildingInfo, BaseViewHolder>(R.layout.item_house_choose_building) {
            override fun convert(holder: BaseViewHolder, item: BuildingInfo) {
                ItemHouseChooseBuildingBinding.bind(holder.itemView).apply {
                    title.text = item.buildingName

                    // Rows are rebound by notifyDataSetChanged in onHouseReset, so the highlight
                    // follows mBuildSelectIndex.
                    val isSelect = (mBuildSelectIndex == holder.adapterPosition)
                    decorate.show(isSelect)
                    txtContainer.isSelected = isSelect
                }
            }
        }.apply {
            setList(mBuildingList)
            setOnItemClickListener { _, _, position ->
                onBuildingChoose(position)
            }
        }

        mBinding.recyclerBuilding.apply {
            adapter = mBuildingAdapter
            addVerticalLM(1)
        }

        /**
         * 房屋
         */
        mHouseAdapter = object : BaseSectionQuickAdapter<HouseFloorBase, BaseViewHolder>(R.layout.item_arrears_house_head, R.layout.item_house_choose_house) {
            override fun convertHeader(helper: BaseViewHolder, item: HouseFloorBase) {
                if(item is HouseFloorHead) {
                    ItemArrearsHouseHeadBinding.bind(helper.itemView).apply {
                        txt.text = item.name
                    }
                }
            }

            override fun convert(holder: BaseViewHolder, item: HouseFloorBase) {
                if(item is HouseFloorItem) {
                    ItemHouseChooseHouseBinding.bind(holder.itemView).apply {
                        val info = item.data as HouseInfo2

                        val index = holder.adapterPosition
                        // The compared position counts header rows, the same indexing the click
                        // handler stores.
                        txtContainer.isSelected = (mHouseSelectIndex == index)
                        txt.text = info.houseCode
                    }
                }
            }
        }.apply {
            defEmpty(requireContext(), getString(R.string.no_house_info) )
            setOnItemClickListener { adapter, _, position ->
                if (adapter.data[position] !is HouseFloorItem) return@setOnItemClickListener
                mHouseSelectIndex = position
                // A full refresh is needed so the previously chosen row loses its highlight.
                adapter.notifyDataSetChanged()

                checkBtnEnable()
            }
        }

        mBinding.recyclerHouse.apply {
            adapter = mHouseAdapter
            val space = context.resources.getDimensionPixelSize(R.dimen.common_space)
            addItemDecoration(ColorDividerItemDecoration(space, Color.TRANSPARENT, 1))
        }
        // forceLoad is required: mBuildSelectIndex is already 0, so onBuildingChoose(0) would
        // return at its second guard and no houses would load.
        onBuildingChoose(0, true) // 默认选中第一个

        checkBtnEnable()

        initSideBar()
    }

    private fun initSideBar() {
        val sideBar = mBinding.sideBar
        val recyclerHouse  = mBinding.recyclerHouse
        initSideLogic(sideBar, recyclerHouse)
    }

    /**
     * 确认选择，跳转到目标页面
     */
    private fun onChooseConfirm() {
        // Both lists are read by the stored indexes; the house index is set only by clicks on
        // HouseFloorItem rows and goes back to -1 on every building change.
        val building = mBuildingAdapter.data[mBuildSelectIndex]
        val floorInfo = mHouseAdapter.data[mHouseSelectIndex]
        if (floorInfo is HouseFloorItem) {
            val houseInfo = floorInfo.data as HouseInfo2

            val transfer = TransHouseInfo(houseInfo.id, houseInfo.houseCode ?: "", building.buildingId, building.buildingName)

            // If no class is registered for mTarget nothing opens; newInstance needs a public
            // no-argument constructor.
            val clazz = HouseChooseTarget.M_TARGET[mTarget]
            clazz?.let {
                val f = clazz.newInstance() as BaseHouseChooseBackFragment<*>
                // Uses the same "data" key this fragment reads its own argument from.
                f.arguments = bundleOf( "data" to transfer )

                requireActivity().addOther(this@HouseChooseFragment, f , R.id.content_frame)
            }
        }
    }

    /**
     * 在获取楼栋信息之后，获取房屋信息
     */
    private fun onBuildingChoose(position: Int, forceLoad: Boolean = false) {
        // With no buildings no request is made and the house list stays as it is.
        if (mBuildingList.isEmpty()) return
        // Clicking the building already chosen does nothing unless a reload is forced.
        if (position == mBuildSelectIndex && !forceLoad) return

        val buildInfo = mBuildingList[position]
        lifecycleScope.launch {
            // The progress indicator is hidden again on both the success and the failure path.
            mLoadAction.show("")

            flow {
                val dto = ServiceFactory.apiService.chooseHouseList(buildInfo.buildingId)
                if (dto.noAuth) {
                    throw AppNoAuthException(dto.message ?: "未授权受用")
                }

                emit(dto)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mLoadAction.hide() }
                .collect {
                    mLoadAction.hide()
                    if (it.state) {
                        // A null value gives an empty list, which clears the house list.
                        val list = it.value?.rows ?: emptyList()
                        onHouseReset(position, list)
                    } else {
                        // A failed state leaves the previous building's houses and highlight,
                        // since onHouseReset is not called.
                        toastMessage(it.message ?: "获取异常")
                    }
                }
        }
    }

    /**
     * 楼栋切换后，重置房屋列表
     */
    internal fun onHouseReset(position: Int, list: List<HouseInfo2>) {
        // The building selection moves only here, after a successful load, so a failed load keeps
        // the old building highlighted.
        mBuildSelectIndex = position
        mBuildingAdapter.notifyDataSetChanged()

        ArrayList<HouseFloorBase>().apply {
            val sideBar = mBinding.sideBar

            // handleFloor fills the new list from the houses using each house's floor, and is also
            // given the side bar.
            handleFloor(this, list, sideBar) { it.floor }
            // mHouseAdapter.data still holds the previous building's rows here, so the list
            // scrolls to the top only when something was shown before.
            if (mHouseAdapter.data.isNotEmpty()) {
                mBinding.recyclerHouse.scrollToPos(0)
            }

            // Reset before setList so no stale index points into the new list; position 5 chosen
            // in one building could be a header in the next.
            mHouseSelectIndex = -1
            mHouseAdapter.setList(this)

            checkBtnEnable()
        }
    }

    /**
     * 确定按钮判定
     */
    private fun checkBtnEnable() {
        // The button is on only while a house row is chosen.
        mBinding.btnConfirm.alphaEnable(mHouseSelectIndex >= 0)
    }


    /**
     * Marker type; an instance posted on CoroutineBus makes this fragment show its title again.
     */
    class PopBackEvent
}
