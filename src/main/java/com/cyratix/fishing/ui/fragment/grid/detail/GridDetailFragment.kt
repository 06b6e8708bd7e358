/*
 * Shows one property's detail screen. It reads a GridItem from the arguments and requests the
 * detail for its houseId; once that arrives it fills the header card, the call and owner buttons,
 * the status badges and a four-page pager, then requests the tag list. mTagList mirrors the tags
 * shown in the container, so container positions index into it. Tags are added through one reused
 * dialog or deleted after a confirm dialog, and each change is sent as a request before the view
 * refreshes. A bus collector tied to the view lifecycle toggles the pay and to-do badges when
 * LabelEvent values arrive.
 */
package com.cyratix.fishing.ui.fragment.grid.detail

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.bean.request.ReqGridTag
import com.cyratix.fishing.bean.request.ReqGridTagAdd
import com.cyratix.fishing.bean.request.ReqGridTagUpdate
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.grid.GridDetailDto
import com.cyratix.fishing.bean.result.grid.GridDetailInfo
import com.cyratix.fishing.bean.result.grid.GridItem
import com.cyratix.fishing.bean.result.grid.GridTagDto
import com.cyratix.fishing.bean.result.grid.GridTagInfo
import com.cyratix.fishing.bean.transfer.TransHouseInfo
import com.cyratix.fishing.databinding.FragmentGridDetailBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabSmall
import com.cyratix.fishing.helper.ext.selectedTabSmall
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.handleResult
import com.cyratix.fishing.helper.logicExt.onCallPhone
import com.cyratix.fishing.helper.logicExt.redirectUni
import com.cyratix.fishing.helper.logicExt.setStateColorBg
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.dialog.GridTagAddDialog
import com.cyratix.fishing.ui.fragment.grid.customer.CustomerManageFragment
import com.cyratix.fishing.ui.fragment.grid.detail.tab.GridDetailPayFragment
import com.cyratix.fishing.ui.fragment.grid.detail.tab.GridDetailVisitFragment
import com.cyratix.fishing.ui.fragment.grid.detail.tab.GridDetailWOHistoryFragment
import com.cyratix.fishing.ui.fragment.grid.detail.tab.GridDetailWOTodoFragment
import com.cyratix.fishing.helper.network.ServiceFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.property.unilibrary.conts.UniConstant
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GridDetailFragment: BaseFragment<FragmentGridDetailBinding>() {
    /**
     * Set from the "data" argument in initView; if that argument is missing, the screen finishes
     * before this is read.
     */
    private lateinit var mData: GridItem
    /**
     * Assigned only when a detail response carries a non-null value; every reader runs after that
     * point, because reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mDetail: GridDetailInfo

    /**
     * Created on the first add and kept, so its callback is registered once and the same dialog is
     * shown again.
     */
    private var mAddDialog: GridTagAddDialog? = null
    /**
     * Same order as the labels passed to the tag container, so a click index from the container
     * selects the matching entry here.
     */
    private val mTagList = mutableListOf<GridTagInfo>()
    /**
     * List order sets both the pager positions and the tab titles given to TabLayoutMediator.
     */
    private val mTabInfo: List<TabInfo> = listOf(
        TabInfo("物业缴费", GridDetailPayFragment::class.java),
        TabInfo("待办工单", GridDetailWOTodoFragment::class.java),
        TabInfo("历史工单", GridDetailWOHistoryFragment::class.java),
        TabInfo("拜访记录", GridDetailVisitFragment::class.java)
    )

    override fun initBinding(container: ViewGroup?): FragmentGridDetailBinding = FragmentGridDetailBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("房产详情")
        // If "data" is absent or not a GridItem, the host activity is finished and initView
        // returns before any request or collector starts.
        mData = arguments?.getSerializable("data") as? GridItem ?: run {
            requireActivity().finish(); return
        }
        // The loading view's retry action runs the same load again.
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
        setUpTable()
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            simpleRequest { ServiceFactory.apiService.gridDetail(mData.houseId ?: "") }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { loadDataError() }
                .collect { data ->
                    mBinding.mLoadingView.handleResult(data) { data.loadDataResult() }
                }
        }
    }

    private fun loadDataError(){
        mBinding.mLoadingView.onError()
    }

    private fun GridDetailDto.loadDataResult(){
        // A null value returns early, so mDetail stays unset and no content or tags are built.
        val data = value ?: return
        mDetail = data
        initContentInfo()
        // Tags are requested only after the detail is in place.
        loadTagInfo()
    }

    private fun loadTagInfo() {
        lifecycleScope.launch {
            simpleRequest<GridTagDto>(ReqGridTag(mData.houseId?:""))
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { toastMessage("获取标签异常") }
                .collect { data ->
                    if (data.state)
                        // A successful response with no rows clears the tags through an empty
                        // list.
                        handleTag(data.value?.rows ?: emptyList())
                    else
                        toastMessage(data.message ?: "获取标签异常")
                }
        }
    }

    private fun setUpTable() {
        // 接收刷新逻辑
        viewLifecycleOwner.lifecycleScope.launch {
            // drop(1) ignores the first value this collector receives, so only later events change
            // the badges.
            CoroutineBus.instance.mBus
                .drop(1)
                .filter { it is LabelEvent }
                .map { it as LabelEvent }
                .collect {
                    // Ids are matched as plain strings; any other id is ignored, and isTable
                    // decides whether the badge is visible.
                    if (it.id == "GridDetailPayFragment") {
                        mBinding.txtLabelPay.setStateColorBg(3)
                        mBinding.txtLabelPay.show(it.isTable)
                    } else if (it.id == "GridDetailWOTodoFragment") {
                        mBinding.txtLabelTodo.setStateColorBg(2)
                        mBinding.txtLabelTodo.show(it.isTable)
                    }
                }
        }
    }

    private fun handleTag(result: List<GridTagInfo>) {
        mTagList.clear()
        mTagList.addAll(result)
        // result holds the same items in the same order as mTagList, so the displayed indexes stay
        // aligned.
        resetTags(result)
    }

    private fun resetTags(result: List<GridTagInfo>) {
        // Null label names show as empty text; the second lambda handles a tag click by index, and
        // the trailing lambda opens the add dialog.
        mBinding.vLabelContainer.setTags(
            result.map { it.labelName?:"" },
            { index, _ -> confirmDelete(index) }
        ) { onAddTag() }
    }

    private fun onAddTag() {
        (mAddDialog?: GridTagAddDialog(requireActivity()).apply {
            registerCallback { onSubmitAdd(it) }
            mAddDialog = this
        }).show()
    }

    private fun onSubmitAdd(string: String) {
        // Exact name match against the current list; a duplicate is rejected locally with no
        // request.
        if (mTagList.any { it.labelName == string }) {
            toastMessage("标签重复")
            return
        }
        lifecycleScope.launch {
            val tag = ReqGridTagAdd(mData.houseId?:"", string)
            mLoadAction.show()
            simpleRequest<AnyDto>(tag)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { onSubmitAddError() }
                .collect { data ->
                    mLoadAction.hide()
                    // On success the full tag list is fetched again rather than appended locally,
                    // and the dialog is reset and closed; on failure it stays open with its input.
                    if (data.state) {
                        toastMessage("添加成功")
                        loadTagInfo()
                        mAddDialog?.onAddOk()
                        mAddDialog?.dismiss()
                    } else
                        toastMessage(data.message ?: "新增失败")
                }
        }
    }

    private fun onSubmitAddError() {
        mLoadAction.hide()
        toastMessage("新增失败")
    }

    private fun confirmDelete(index: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle("确认删除?")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _,_ -> onDeleteTag(index) }
            .create().show()
    }

    /**
     * index comes from the tag container and must be within mTagList.
     */
    private fun onDeleteTag(index: Int) {
        val info = mTagList[index]
        lifecycleScope.launch {
            simpleRequest<AnyDto>(ReqGridTagUpdate(info.id))
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { toastMessage("操作失败") }
                .collect { data ->
                    if (data.state) {
                        // Removes the captured entry by identity, not by position, in case the
                        // list changed while the request ran.
                        mTagList.remove(info)
                        resetTags(mTagList)
                    } else {
                        toastMessage(data.message ?: "操作失败")
                    }
                }
        }
    }

    private fun initContentInfo() {
        // Null owners give no numbers, and a null cellphone becomes an empty string.
        mBinding.btnLeft.setOnClickListener { onCallPhone((mDetail.owners ?: emptyList()).map { it.cellphone?:"" }) }
        mBinding.btnRight.setOnClickListener {
            // Any exception from the redirect is caught and ignored, so the click then does
            // nothing.
            try {
                redirectUni(
                    hashMapOf<String, String>().apply {
                        put("appId", UniConstant.getCallmoduleAppId())
                    },
                    UniConstant.getCallListPath(mDetail.house.houseId)
                )
            } catch (_:Exception) {
            }
        }

        mBinding.btnOwnerDetail.setOnClickListener { showOwnerDialog() }
        // Shows an empty tag row, which keeps the add action available until loadTagInfo fills it.
        resetTags(emptyList())

        mBinding.txtLabelTodo.setStateColorBg(2)
        // pendingNum is a string: "3" shows the badge, while "0", null or non-numeric text counts
        // as 0 and hides it.
        mBinding.txtLabelTodo.show((mData.pendingNum?.toIntOrNull()?:0)>0)
        mBinding.txtLabelPay.setStateColorBg(3)
        // arrears is parsed as a float: "12.5" shows the badge, while "0.00", null or unparsable
        // text hides it.
        mBinding.txtLabelPay.show((mData.arrears?.toFloatOrNull()?:0f)>0f)

        mBinding.includeTab.mainTabLayout.apply {
            tabMode = TabLayout.MODE_FIXED
            init { view, selected ->
                view?.selectedTabSmall(selected)
            }
        }

        // viewpager2
        mBinding.mPager.apply {
            // Pages are owned by this fragment, so they follow its lifecycle and child
            // FragmentManager.
            adapter = object: FragmentStateAdapter(this@GridDetailFragment) {
                override fun getItemCount(): Int = mTabInfo.size

                override fun createFragment(position: Int): Fragment  {
                    // Each page is built by reflection through its no-argument constructor and
                    // gets the house under "data".
                    return mTabInfo[position].clazz.newInstance().apply {
                        arguments = bundleOf("data" to mDetail.house)
                    }
                }
            }
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
        }

        TabLayoutMediator(mBinding.includeTab.mainTabLayout, mBinding.mPager) { tab, position ->
            tab.initTabSmall(requireContext(), mTabInfo[position].name)
        }.attach()

        // Runs last, when mDetail is set.
        showCardInfo()
    }

    // ======================================================
    // 住户详情
    // ======================================================
    private fun showOwnerDialog() {
        // Opens the customer management page in a container activity; null house fields are passed
        // as empty strings and display is set to true.
        startAct(
            FragmentContainerActivity::class.java,
            CustomerManageFragment::class.java,
            this@GridDetailFragment,
            bundleOf("data" to TransHouseInfo(
                mDetail.house.houseId?:"",
                mDetail.house.houseCode?:"",
                mDetail.house.buildingId?:"",
                mDetail.house.buildingName?:"",
                display = true)),
            -1,
            null,
            -1,
            false
        )
    }

    // ======================================================
    // 卡片信息
    // ======================================================
    private fun showCardInfo() {
        // Fills the header card from the loaded house.
        mBinding.txtBuildName.text = mDetail.house.houseCode.defString()
        mBinding.txtAddress.text = mDetail.house.divideName.defString()
    }

    // ======================================================
    // event
    // ======================================================
    class LabelEvent(val id: String, val isTable: Boolean = false)
}
