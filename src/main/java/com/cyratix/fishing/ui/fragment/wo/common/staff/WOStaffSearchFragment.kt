/*
 * Lets the user search staff by keyword and pick one person, posting the choice on the coroutine
 * bus and then finishing the host activity. Text from the search view goes into a state flow, is
 * debounced by 300 ms, and each settled keyword starts a fresh load through the base list
 * fragment. Each load cancels the one still running, asks the staff page endpoint for rows
 * matching "content" LIKE the keyword, and hands them to addData. Each row shows a person's first
 * job and organisation, with any further jobs in a nested child list that can be collapsed.
 * initView must finish before any selection, because both selection paths read mData.
 */
package com.cyratix.fishing.ui.fragment.wo.common.staff

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.OrgJobInfos
import com.cyratix.fishing.bean.result.wo.StaffSearch
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.databinding.FragmentStaffSearchBinding
import com.cyratix.fishing.databinding.ItemStaffSearchChildBinding
import com.cyratix.fishing.databinding.ItemStaffSearchParentBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.defaultAvatar
import com.cyratix.fishing.helper.ext.hideToolBar
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.helper.network.ServiceFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class WOStaffSearchFragment : BaseListFragment<FragmentStaffSearchBinding, StaffSearch>() {

    override fun needLayoutFix(): Boolean = false
    override fun getItemLayoutId(): Int = R.layout.item_staff_search_parent

    lateinit var mData: TransStaffSelect
    var mKeyWord = ""
    val mImmutableKey get() = mKeyWord
    val mStateFlow = MutableStateFlow("")
    private var mJob: Job? = null
    private var pageId = ""

    override fun initBinding(container: ViewGroup?) = FragmentStaffSearchBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // A TransStaffSelect under "data" is required. Without it the activity is finished and
        // setup stops before super.initView, so mData stays uninitialized.
        val data = arguments?.getSerializable("data") as? TransStaffSelect
        if (null == data) {
            requireActivity().finish()
            return
        }
        mData = data

        hideToolBar(true)
        super.initView(savedInstanceState)

        // mKeyWord is set at once so the empty view follows the raw text immediately, while the
        // network load waits for the debounced value below.
        mBinding.searchView.registerChangeListener { s ->
            mKeyWord = s
            showEmptyView()
            lifecycleScope.launch { mStateFlow.emit(s) }
        }
        // A StateFlow skips a value equal to the current one, so the same keyword twice in a row
        // does not reload. With debounce(300), typing "a" then "ab" within 300 ms gives a single
        // load for "ab".
        lifecycleScope.launch {
            mStateFlow.asStateFlow()
                .debounce(300)
                .collect {
                    Timber.d("==>debounce collect: $it")
                    mKeyWord = it
                    loadData(true)
                }
        }
        showEmptyView()
        mBinding.searchView.setHintString(getHintString())
    }

    open fun getHintString() = "请输入名称查询"

    /**
     * A blank keyword sends no request, so clearing the search keeps the empty view and fetches
     * nothing.
     */
    override fun loadData(isFresh: Boolean) {
        if (mKeyWord.isBlank()) {
            return
        }
        handleLoadData(isFresh)
    }

    private fun showEmptyView() {
        mBinding.emptyView.show(mKeyWord.isBlank())
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun convertChildItem(holder: BaseViewHolder, item: StaffSearch) {
        with(ItemStaffSearchParentBinding.bind(holder.itemView)) {
            tvName.text = item.username.defString()
            Glide.with(requireContext())
                .load(item.photo)
                .defaultAvatar()
                .into(iv)
            val adapter = ChildRecyclerAdapter()
            rcChild.adapter = adapter
            rcChild.addVerticalLM(1)

            // The first job is shown in the parent row, the others go to the child list
            val list = mutableListOf<OrgJobInfos>()
            // orgJobInfos is asserted non-null here, and the reads below rely on that. Example:
            // with three jobs, job 0 fills tvText1 and tvText2, jobs 1 and 2 go to the child list,
            // and the arrow is shown.
            list.addAll(item.orgJobInfos!!)
            if (list.size > 0 && list.isNotEmpty()) {
                list.removeAt(0)
            }
            adapter.setList(list)

            // Tapping a child job row selects the same person as tapping the parent row: their id
            // and name are posted under mData.pageId.
            adapter.setOnItemClickListener { _, _, _ ->
                CoroutineBus.getInstance().send(
                    StaffSelectEvent(
                        mData.pageId, TransStaffInfo(item.userId, item.username)
                    )
                )
                requireActivity().finish()
            }

            if (item.orgJobInfos.isNotEmpty()) {
                tvText1.text = item.orgJobInfos[0].jobName.defString()
                tvText2.text = item.orgJobInfos[0].orgName.defString()
            } else {
                tvText1.text = ""
                tvText2.text = ""
            }

            // The arrow shows only when there is more than one job. With one job, the child list
            // is empty.
            if (item.orgJobInfos.size <= 1) {
                ivSelected.visibility = View.GONE
            } else if (item.orgJobInfos.size > 1) {
                ivSelected.visibility = View.VISIBLE
            }

            // Row views are recycled, so every bind resets the row to expanded. Without this, a
            // collapsed state could carry over to another person's row.
            rcChild.visibility = View.VISIBLE
            ivSelected.setImageResource(R.mipmap.ic_wo_down)
            // Toggles between expanded (down arrow) and collapsed (right arrow).
            llSelected.setOnClickListener {
                if (rcChild.visibility == View.GONE) {
                    rcChild.visibility = View.VISIBLE
                    ivSelected.setImageResource(R.mipmap.ic_wo_down)
                } else {
                    rcChild.visibility = View.GONE
                    ivSelected.setImageResource(R.mipmap.ic_wo_right)
                }
            }
        }
    }

    /**
     * Shows one job name and organisation name per row, for the jobs after the first.
     */
    inner class ChildRecyclerAdapter : BaseQuickAdapter<OrgJobInfos, BaseViewHolder>(R.layout.item_staff_search_child) {
        override fun convert(holder: BaseViewHolder, item: OrgJobInfos) {
            with(ItemStaffSearchChildBinding.bind(holder.itemView)) {
                tvText1.text = item.jobName.defString()
                tvText2.text = item.orgName.defString()
            }
        }
    }

    fun handleLoadData(isFresh: Boolean) {
        // Cancelling the running request keeps a reply for an older keyword from adding its rows
        // after a newer search has started.
        mJob.cancelIfRun()
        mJob = this.lifecycleScope.launch {
            // The page number comes from getPageNO(isFresh) and the page size from pageSize.
            val query = ReqPage(
                ReqPageInfo(getPageNO(isFresh), pageSize),
                listOf(ReqPageQuery("content", mKeyWord, "LIKE", "AND")),
            )
            // The request runs on Dispatchers.IO. Exceptions in the flow go to onCaughtException,
            // and a reply whose state is false goes to onResultError with its message.
            simpleRequest { ServiceFactory.woApiService.woStaffPage(query) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { onCaughtException(it) }
                .collect {
                    if (it.state) {
                        // A successful reply with a null value or null rows is passed on as an
                        // empty list instead of being skipped.
                        addData(isFresh, it.value?.rows ?: emptyList())
                    } else {
                        it.state
                        it.message
                        onResultError(it.message)
                    }
                }
        }
    }

    /**
     * Tapping a parent row sends the same selection event as the child-row path and then finishes
     * the activity.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<StaffSearch, BaseViewHolder>, view: View, position: Int
    ) {
        val item = adapter.data[position]
        CoroutineBus.getInstance().send(
            StaffSelectEvent(
                mData.pageId, TransStaffInfo(item.userId, item.username)
            )
        )
        requireActivity().finish()
    }

}
