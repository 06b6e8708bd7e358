/*
 * Shows a searchable, paged list of staff for the organisation id passed in the "data" arguments
 * map, and reports the picked staff through CoroutineBus before finishing the hosting activity. In
 * single mode a row tap sends one StaffSelectEvent at once. In multiple mode, row taps and chip
 * taps toggle entries in chipViewMap and the chip group, and the text menu item sends every
 * selected id and name. Each row's check icon reads chipViewMap, so every selection change ends
 * with notifyDataSetChanged. loadData cancels any running load before starting the next.
 */
package com.cyratix.fishing.ui.fragment.wo.common.staff

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.PersonnelSelectReq
import com.cyratix.fishing.bean.result.wo.PersonnelSelectDto
import com.cyratix.fishing.bean.result.wo.PersonnelSelectInfo
import com.cyratix.fishing.databinding.FragmentPersonnelSelectBinding
import com.cyratix.fishing.databinding.ItemPersonnelSelect2Binding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.chip.Chip
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torravik.common.ext.addTextMenu
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PersonnelSelectFragment : BaseListFragment<FragmentPersonnelSelectBinding, PersonnelSelectInfo>() {
    /**
     * Staff already selected when the screen opens in multiple mode; used only in initView to
     * create the starting chips.
     */
    private var xtrList: MutableList<TransStaffInfo> = ArrayList()
    /**
     * Selected user id mapped to name. It decides which rows show the check icon and is the only
     * source of the list sent on confirm.
     */
    private val chipViewMap: HashMap<String, String> = HashMap<String, String>()
    /**
     * Chip views for the selected users; a deselected row finds its chip here by the chip's tag.
     */
    private val chipViewList: MutableList<Chip> = ArrayList<Chip>()
    /**
     * Current search text, sent as the name filter with every request.
     */
    var userName: String = ""
    lateinit var mData: HashMap<String, Any>
    /**
     * Cancelled before each new load, so a slower earlier query cannot add its rows after a newer
     * one.
     */
    private var loadJob: Job? = null

    override fun initBinding(container: ViewGroup?): FragmentPersonnelSelectBinding =
        FragmentPersonnelSelectBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        super<BaseListFragment>.initView(savedInstanceState)
        showTitle(this, "人员选择")

        // Without a serializable HashMap under "data", the activity is finished and initView
        // returns before the rest of setup, leaving mData uninitialised.
        mData = arguments?.getSerializable("data") as? HashMap<String, Any>
            ?: run {
                requireActivity().finish()
                return
            }

        if (mData["isMultiple"] as Boolean) {
            setHasOptionsMenu(true)
            // Preselected staff become chips; the containsKey check gives each id only one chip
            // even if the list repeats it.
            xtrList = mData["selectedData"] as MutableList<TransStaffInfo>
            val tempList: MutableList<PersonnelSelectInfo> = mutableListOf()
            xtrList.forEach { item: TransStaffInfo ->
                tempList.add(PersonnelSelectInfo(item.id, item.name))
            }
            if (tempList.size > 0) {
                mBinding.cadYxry.visibility = View.VISIBLE
                tempList.forEach { item: PersonnelSelectInfo ->
                    if (!chipViewMap.containsKey(item.userId)) createChipView(item)
                }
            }
        }

        // A retry from the loading view reloads with reset set to true.
        mBinding.mLoadingView.registerRequest { loadData(true) }
        loadData(true)

        // Each text change stores the query and reloads with reset set to true; loadData cancels
        // the previous request.
        mBinding.searchView.registerChangeListener { this.userName = it
            lifecycleScope.launch { loadData(true) }
        }
    }

    /**
     * reset is passed both to getPageNO for the requested page and to addData with the returned
     * rows. The request runs on Dispatchers.IO, and the result is handled on the lifecycle scope.
     */
    override fun loadData(reset: Boolean) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()

            flow<PersonnelSelectDto> {
                val bean = ServiceFactory.woApiService
                    .queryByUserLyOrg(PersonnelSelectReq(
                        mData["orgId"].toString(),
                        userName,
                        getPageNO(reset),
                        pageSize)
                    )

                // A no-auth response becomes an exception, so the catch below shows it as an
                // error. A null message uses the fallback text.
                if (bean.noAuth) throw AppNoAuthException(bean.message?:"未授权受用")

                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect { dto ->
                    if (dto.state) {
                        mBinding.mLoadingView.onOK()
                        // A missing value or rows list is treated as an empty list, so addData
                        // still runs, for example on a reset.
                        val rows = dto.value?.rows ?: emptyList()
                        addData(reset, rows)
                    } else {
                        mBinding.mLoadingView.onError(AppException(dto.message?:"异常"))
                    }
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The confirm text item exists only in multiple mode.
        if (mData["isMultiple"] as Boolean) addTextMenu(menu, "确定")
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item is matched by its title, so this text must equal the one passed to addTextMenu
        // above.
        if (item.title == "确定") {
            // Sends an empty single-staff value plus every selected id and name pair. The pairs
            // come from a HashMap, so their order is not the order of selection.
            CoroutineBus.instance.send(StaffSelectEvent(mData["pageId"].toString(), TransStaffInfo(), null, chipViewMap.map { map -> TransStaffInfo(map.key, map.value) }.toMutableList()))
            requireActivity().finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun convertChildItem(holder: BaseViewHolder, item: PersonnelSelectInfo) {
        val itemBinding = ItemPersonnelSelect2Binding.bind(holder.itemView)
        with(itemBinding) {
            tvName.text = item.username
            tvOr.text = item.userLyOrgAndJobs?.getOrNull(0)?.orgName ?: ""
            tvWwcgs.text = item.incompleteWorkHour
            tvYwcgs.text = item.completeWorkHour
            tvWwcgd.text = item.incompleteWorkOrder
            // The recent project label is shown only when the project id is non-empty.
            tvQdxm.run { show(this, !item.recentlyProjectId.isNullOrEmpty())
                text = "签到项目：${defString(item.recentlyProjectName, "")}" }
            // Set on every bind from chipViewMap, so the icon is correct only after the adapter is
            // notified.
            iv2.visibility = if (chipViewMap.containsKey(item.userId)) View.VISIBLE else View.GONE

            cdd.setOnClickListener {
                if (mData["isMultiple"] as Boolean) {
                    mBinding.cadYxry.visibility = View.VISIBLE
                    if (!chipViewMap.containsKey(item.userId)) {
                        createChipView(item)
                        Log.d("tag", holder.adapterPosition.toString())
                    } else {
                        // The map entry is removed before the chip is looked up by tag. first
                        // throws if no chip matches, and the empty catch absorbs that.
                        try {
                            chipViewMap.remove(item.userId)
                            val oldChip = chipViewList.first { chip -> chip.tag.toString() == item.userId.toString() }
                            chipViewList.remove(oldChip)
                            mBinding.cg.removeView(oldChip)
                            mAdapter.notifyDataSetChanged()
                            // The selected-staff panel hides once nothing is selected.
                            if (chipViewMap.size == 0) mBinding.cadYxry.visibility = View.GONE
                        } catch (ex: Exception){}
                    }
                } else {
                    CoroutineBus.instance.send(StaffSelectEvent(mData["pageId"].toString(), TransStaffInfo(item.userId.toString(), item.username.toString())))
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Inflates a chip tagged with the user id, which row deselection matches as a string. Clicking
     * the chip undoes the selection the same way a row tap does.
     */
    private fun createChipView(item: PersonnelSelectInfo) {
        val chip = View.inflate(requireContext(), R.layout.item_chip_view,null).findViewById<Chip>(R.id.cp)
        chip.tag = item.userId
        chip.text = item.username
        chip.setOnClickListener {
            // The containsKey guard stops a second tap on an already removed chip from doing
            // anything.
            if (chipViewMap.containsKey(item.userId)) {
                chipViewMap.remove(item.userId)
                chipViewList.remove(chip)
                mBinding.cg.removeView(chip)
                mAdapter.notifyDataSetChanged()
                if (chipViewMap.size == 0) mBinding.cadYxry.visibility = View.GONE
            }
        }
        // The selection is recorded before the adapter is notified, so the redrawn rows show the
        // check icon.
        chipViewMap[item.userId.toString()] = item.username.toString()
        chipViewList.add(chip)
        mAdapter.notifyDataSetChanged()
        mBinding.cg.addView(chip)
    }

    override fun getItemLayoutId(): Int { return R.layout.item_personnel_select2 }
}
