/*
 * Lets the user pick an organisation and hands the choice back to whoever opened the screen. With
 * a blank keyword it lists the organisations taken from the signed-in user's identities. Typing a
 * keyword runs a name search after a 300 ms pause and shows the matching tree fully expanded.
 * Tapping a node sends an OrgSelectEvent through CoroutineBus with the node's id, its name and the
 * sourceId from the arguments, then finishes the activity. initView must call initAdapter before
 * initEvent, because loadData uses mAdapter and mEmptyRefresh.
 */
package com.cyratix.fishing.ui.fragment.wo.common.org

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgListBean
import com.cyratix.fishing.bean.request.wo.handle.ReqUserOrgTree
import com.cyratix.fishing.bean.tree.OrgTreeItem
import com.cyratix.fishing.bean.transfer.TransOrgSelect
import com.cyratix.fishing.databinding.FragmentOrgSelectBinding
import com.cyratix.fishing.helper.adapter.NodeItemClickListener
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.OrgSelectEvent
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.refresh.generateDefEmptyRefresh
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.common.adapter.OrgSelectAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torravik.common.helper.refresh.EmptyRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class OrgSelectFragment : BaseFragment<FragmentOrgSelectBinding>() {

    private lateinit var mData: TransOrgSelect

    lateinit var mEmptyRefresh: EmptyRefresh

    private lateinit var mAdapter: OrgSelectAdapter

    override fun initBinding(container: ViewGroup?): FragmentOrgSelectBinding =
        FragmentOrgSelectBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrong-typed "data" argument finishes the activity; otherwise mData stays
        // unset and a tap would throw.
        val data = arguments?.getSerializable("data") as? TransOrgSelect
        if (null == data) {
            requireActivity().finish()
            return
        }

        showTitle("选择组织")
        mData = data

        initAdapter()
        initEvent()

        // Blank text skips the debounce so the user's own organisations come back at once; other
        // text waits in mStateFlow.
        mBinding.searchView.registerChangeListener {
            mKeyword = it
            emitKeyword(it.isBlank())
        }
    }

    private fun emitKeyword(isImmed: Boolean) {
        if (isImmed) {
            // Setting the value keeps the state flow in step. If the user types "a", clears it,
            // then types "a" again, the second "a" differs from "" and is not dropped as a repeat.
            mStateFlow.value = mKeyword
            loadData()
        } else {
            lifecycleScope.launch {
                // A StateFlow ignores a value equal to its current one, so re-emitting the same
                // keyword starts no new load.
                mStateFlow.emit(mKeyword)
            }
        }
    }

    private var mKeyword: String = ""
    private val mStateFlow = MutableStateFlow("")

    private var mQueryJob: Job? = null

    @OptIn(FlowPreview::class)
    private fun initEvent() {
        lifecycleScope.launch {
            // Only the last keyword after 300 ms of quiet reaches loadData. For example, "a" then
            // "ab" typed 200 ms apart give one load for "ab". The collector reads mKeyword, not
            // the emitted value.
            mStateFlow.asStateFlow()
                .debounce(300)
                .collect {
                    loadData()
                }
        }
    }

    fun loadData() {
        // Cancelling the running search stops an older result from landing over a newer one.
        mQueryJob.cancelIfRun()
        mAdapter.setList(emptyList())
        if (!mKeyword.isBlank()) {
            loadQueryData(mKeyword)
        } else {
            resetCurrentItem()
        }
    }

    private fun loadQueryData(keyword: String) {
        mQueryJob = lifecycleScope.launch {
            // The list was just cleared, so the empty view shows the loading state.
            mEmptyRefresh.onEmptyLoading()

            val request = ReqUserOrgTree(
                userId = AppInfo.userInfo?.userId ?: "",
                orgName = keyword
            )

            // A thrown error goes to catch and only updates the empty view. A response whose state
            // is false also raises a toast.
            simpleRequest<PgUserOrgDto>(request)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mEmptyRefresh.onEmpty(it.message.defString("异常")) }
                .collect {
                    when {
                        it.state -> {
                            onRequestOk(it.value, keyword)
                        }

                        else -> {
                            toastMessage(it.message ?: "异常")
                            mEmptyRefresh.onEmpty(it.message ?: "异常")
                        }
                    }
                }
        }
    }

    fun onRequestOk(data: PgUserOrgListBean?, keyword: String) {
        val orgByTree = mutableListOf<BaseNode>()
        // top-level children of the result end up on level 0
        data.getOrgNode(orgByTree, -1)

        if (orgByTree.isEmpty()) mEmptyRefresh.onEmpty("没有匹配的组织")
        // An empty result is still set, so the adapter shows the "no match" empty view.
        resetItem(keyword, orgByTree)
    }

    /**
     * Builds each child together with its own subtree, depth first. A null bean or null children
     * adds nothing.
     */
    private fun PgUserOrgListBean?.getOrgNode(
        orgNode: MutableList<BaseNode>,
        level: Int = 0
    ) {
        this?.children?.let {
            it.map {
                OrgTreeItem(
                    it,
                    level = level + 1,
                    subItem = mutableListOf<BaseNode>().also { sNode ->
                        it.getOrgNode(sNode, level + 1)
                    }
                ).apply {
                    isExpanded = true
                }
            }.apply {
                orgNode.addAll(this)
            }
        }
    }

    private fun initAdapter() {
        mEmptyRefresh = requireContext().generateDefEmptyRefresh()
        // Retry from the empty view reloads with the current keyword.
        mEmptyRefresh.registerAction { loadData() }

        mAdapter = OrgSelectAdapter().apply {
            setEmptyView(mEmptyRefresh.view)
        }
        resetCurrentItem()

        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Filled once by checkCurrentOrg and never rebuilt while it holds items.
     */
    private val mCurrOrgList: MutableList<OrgTreeItem> by lazy {
        mutableListOf()
    }

    private fun resetCurrentItem() {
        checkCurrentOrg()
        resetItem(list = mCurrOrgList)
    }

    /**
     * Nodes whose orgInfo is null are ignored, and the screen stays open.
     */
    private val mItemListener = NodeItemClickListener { _, _, data, _ ->
        (data as OrgTreeItem).orgInfo?.run {
            CoroutineBus.getInstance().send(OrgSelectEvent(id, name, mData.sourceId))
            requireActivity().finish()
        }
    }

    private fun resetItem(keyword: String = "", list: List<BaseNode>) {
        // The blank default keyword is used for the user's own list.
        mAdapter.resetItemListener(requireContext(), keyword, mItemListener)
        mAdapter.setList(list)
    }

    private fun checkCurrentOrg() {
        if (mCurrOrgList.isEmpty()) {
            // Grouping by orgId merges identities that share an organisation, using the first
            // one's id and name. For example, three identities in two organisations give two
            // items.
            AppInfo.userInfo?.userIdentityList.orEmpty()
                .groupBy { it.orgId }
                .map {
                    OrgTreeItem(
                        PgUserOrgListBean(
                            it.value.first().orgId.defString(""),
                            it.value.first().orgName.defString(""),
                            "",
                            null,
                            emptyList()
                        )
                    )
                }.apply {
                    mCurrOrgList.addAll(this)
                }
        }
    }
}
