/*
 * Lets the user choose staff by organisation or by job. It requests the user's organisation tree
 * and the job list in parallel, then shows them as two expandable sections. Tapping an
 * organisation or job node opens the matching staff fragment in the same container. The search
 * menu item hands the same argument to a search screen and closes this one. mData has to be set
 * from the fragment arguments in initView before loading, searching or any click handler runs.
 */
package com.cyratix.fishing.ui.fragment.wo.common.staff

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.wo.ReqJobList
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgListBean
import com.cyratix.fishing.bean.request.wo.handle.ReqUserOrgTree
import com.cyratix.fishing.bean.result.base.ResultPage
import com.cyratix.fishing.bean.result.wo.WOJobDto
import com.cyratix.fishing.bean.result.wo.WOJobInfo
import com.cyratix.fishing.bean.transfer.TransBaseBean
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.bean.transfer.TransWOJob
import com.cyratix.fishing.bean.tree.OrgTreeHead
import com.cyratix.fishing.bean.tree.OrgTreeItem
import com.cyratix.fishing.databinding.FragmentWoStaffSelect2Binding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.adapter.StaffSelectAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torravik.common.ext.addOther
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WOStaffSelectFragment : BaseFragment<FragmentWoStaffSelect2Binding>() {

    /**
     * Set only in initView from the "data" argument; anything reading it or mFromId before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mData: TransStaffSelect
    private val mFromId: String get() = mData.pageId

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> onSearchClick()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The same TransStaffSelect is forwarded under the same "data" key, so the search screen gets
     * the context this screen received.
     */
    private fun onSearchClick() {
        val bundle = bundleOf("data" to mData)
        startAct(FragmentContainerActivity::class.java, WOStaffSearchFragment::class.java, this, bundle, -1, null, -1, false)
        // The hosting activity is finished right after the new one starts, so pressing back from
        // search does not return here.
        requireActivity().finish()
    }


    override fun initBinding(container: ViewGroup?): FragmentWoStaffSelect2Binding {
        return FragmentWoStaffSelect2Binding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitle(this, "员工选择")
        setHasOptionsMenu(true)
        // The as? cast gives null both when the argument is missing and when it is another type;
        // either way the activity closes and mData is never assigned.
        val transStaffSelect = arguments?.getSerializable("data") as? TransStaffSelect
        if (null == transStaffSelect) {
            requireActivity().finish()
            return
        }
        mData = transStaffSelect
        // loadData is registered with the loading view and also run once now for the first load.
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            // With no logged-in user info, the tree request is sent with an empty user id rather
            // than skipped.
            val userId = AppInfo.getUserInfo()?.userId ?: ""
            val reqTree = ReqUserOrgTree(userId, "", true)
            val reqJob = ReqJobList(ReqPageInfo(-1, -1))
            // combine emits only after both flows have emitted, so the list is built from a
            // matching pair; an exception in either flow goes to catch and shows the error state.
            combine(
                reqTree.simpleRequest<PgUserOrgDto>().flowOn(Dispatchers.IO).composeDeny(true),
                reqJob.simpleRequest<WOJobDto>().flowOn(Dispatchers.IO).composeDeny(true)
            ) { orgResult, jobResult -> Pair(orgResult, jobResult) }
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    mBinding.mLoadingView.onOK()
                    val (result1, result2) = it
                    // Both results must succeed; if only one fails, that one's message is shown,
                    // and the tree result is checked first.
                    if (result1.state && result2.state) {
                        val treeBean = result1.value
                        val jobList = result2.value
                        onRequestOk(treeBean, jobList)
                    } else {
                        // show the message of the request that failed
                        val error = if (!result1.state) result1.message else result2.message
                        mBinding.mLoadingView.onError(AppException(error ?: "服务异常"))
                    }
                }
        }
    }


    /**
     * If a node carries both a job and an organisation, the click handler opens the job because it
     * checks jobInfo first.
     */
    fun onRequestOk(treeBean: PgUserOrgListBean?, jobList: ResultPage<WOJobInfo>?) {
        val adapter = StaffSelectAdapter()
        adapter.resetItemListener { _, _, data, _ ->
            val item = data as OrgTreeItem
            if (null != item.jobInfo) {
                onJobClick(item.jobInfo)
            } else if (null != item.orgInfo) {
                onOrgClick(item.orgInfo)
            }
        }
        val treeData = mutableListOf<OrgTreeHead>()
        // 树状图
        val orgNode = mutableListOf<BaseNode>()
        getOrgNode(treeBean, orgNode)
        // The root wraps the whole tree bean and starts expanded; with a null bean it has no
        // orgInfo and no children.
        val treeHead =
            OrgTreeItem(orgInfo = treeBean, subItem = orgNode)
                .apply { isExpanded = true }
        // 按组织架构
        treeData.add(OrgTreeHead("按组织架构", mutableListOf(treeHead)))
        // 按组织职务
        treeData.add(OrgTreeHead("按组织职务", getJobNode(jobList)))
        adapter.setList(treeData)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }


    /**
     * Recursively turns orgInfo's children into nodes one level deeper. For example, the root's
     * children get level 1 and start expanded because 1 < 2, while their children get level 2 and
     * start collapsed. A null orgInfo or null children list adds nothing.
     */
    private fun getOrgNode(
        orgInfo: PgUserOrgListBean?,
        orgNode: MutableList<BaseNode>,
        level: Int = 0
    ) {
        val subListList = orgInfo?.children ?: emptyList()
        orgNode.addAll(subListList.map {
            val subOrgNode = mutableListOf<BaseNode>()
            val tempLevel = level + 1
            getOrgNode(it, subOrgNode, tempLevel)
            OrgTreeItem(it, null, tempLevel, subOrgNode)
                .apply { isExpanded = tempLevel < 2 }
        })
    }

    private fun getJobNode(
        jobInfo: ResultPage<WOJobInfo>?,
    ): MutableList<BaseNode> {
        // Each job row becomes a leaf with an empty child list; a null result or null rows gives
        // an empty section.
        return (jobInfo?.rows ?: emptyList())
            .map {
                OrgTreeItem(jobInfo = it, subItem = mutableListOf())
            }
            .toMutableList()
    }

    private fun onOrgClick(data: PgUserOrgListBean) {
        val frag = WOOrgStaffFragment()
        // The org bean travels with mFromId so the next screen keeps the page id this selection
        // came from.
        frag.arguments = bundleOf("data" to TransBaseBean(mFromId, data))
        redirectNext(frag)
    }

    private fun onJobClick(data: WOJobInfo) {
        val frag = WOJobStaffFragment()
        // Job selection also passes divideId from the incoming argument, which the organisation
        // path does not.
        frag.arguments = bundleOf("data" to TransWOJob(mFromId, mData.divideId, data))
        redirectNext(frag)
    }


    /**
     * The next fragment is put into R.id.content_frame of the current activity instead of starting
     * a new activity.
     */
    private fun redirectNext(frag: Fragment) {
        addOther(requireActivity(), this, frag, R.id.content_frame)
    }

}
