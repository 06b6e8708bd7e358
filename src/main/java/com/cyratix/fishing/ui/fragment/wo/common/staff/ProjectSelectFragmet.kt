/*
 * Shows an organisation or project tree that the user can filter by keyword and pick one node
 * from, then sends the choice back through the coroutine bus and closes the activity. The tree is
 * loaded once into orgListData, and every node carries a mark flag: true hides the node, false
 * shows it. Search sets these flags across the whole tree, and onResultOk rebuilds the adapter
 * from the nodes that are not hidden. When the type is "zhly", a different endpoint is used, the
 * API returns a single root node, and any tree item can be picked.
 */
package com.cyratix.fishing.ui.fragment.wo.common.staff

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyratix.fishing.bean.request.wo.ReqLyOrgUserParam
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgListBean
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.bean.tree.OrgTreeHead
import com.cyratix.fishing.bean.tree.OrgTreeItem
import com.cyratix.fishing.databinding.FragmentTestBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.fragment.wo.common.adapter.StaffSelectAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProjectSelectFragmet : BaseFragment<FragmentTestBinding>() {

    /**
     * Set in initView from the "data" argument; it must be set before loadData or the search
     * callbacks run.
     */
    private lateinit var mData: TransStaffSelect

    var mKeyword = ""
    /**
     * Carries each search change so that collection can be debounced; the collector reads mKeyword
     * rather than the emitted value.
     */
    private val mStateFlow = MutableStateFlow("")

    /**
     * Root nodes of the loaded tree; search changes their mark flags in place, so rendering reads
     * the flags set by the latest search.
     */
    var orgListData = mutableListOf<PgUserOrgListBean>()


    override fun initBinding(container: ViewGroup?): FragmentTestBinding {
        return FragmentTestBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a TransStaffSelect argument there is nothing to load, so the hosting activity is
        // finished and setup stops.
        mData = arguments?.getSerializable("data") as? TransStaffSelect ?: run {
            requireActivity().finish()
            return
        }
        showTitle(this, if (mData.type == "zhly") "选择组织" else "选择项目")

        mBinding.mLoadingView.registerRequest { loadData() }
        mBinding.searchView.registerChangeListener {
            mKeyword= it
            lifecycleScope.launch { mStateFlow.emit(it) }
        }

        // Only the last change within 300 ms triggers a search, so typing quickly rebuilds the
        // list once, not once per keystroke.
        lifecycleScope.launch { mStateFlow.asStateFlow().debounce(300).collect { searchHandler(mKeyword) } }

        loadData()
    }

    /**
     * An empty keyword shows the whole tree again. A non-empty keyword first hides every node,
     * then reveals the matches and their ancestors.
     */
    private fun searchHandler(mKeyword: String = "") {
        if (mKeyword.isEmpty()) {
            // 没有关键字了直接更新UI
            if (orgListData.isNotEmpty()) {
                bjAllTureFlase(orgListData, false)
                onResultOk(orgListData)
            }
            return
        }
        bjAllTureFlase(orgListData, true)
        bjBsData(orgListData, mKeyword)
        onResultOk(orgListData)
    }

    /**
     * Sets mark to the same value on every node of the given subtrees, depth first.
     */
    fun bjAllTureFlase(orgList: List<PgUserOrgListBean>, all: Boolean = false) {
        orgList.forEach {
            it.mark = all
            it.children?.let {
                bjAllTureFlase(it, all)
            }
        }
    }

    /**
     * Reveals the nodes whose name contains the keyword and walks up to reveal their ancestors;
     * nodes that do not match are only searched for matches below them.
     */
    fun bjBsData(orgList: List<PgUserOrgListBean>, mKeyword: String = "") {
        orgList.forEach {
            if (it.name.contains(mKeyword)) {
                // For types other than "zhly", only a matching leaf is revealed; a matching node
                // with children stays hidden unless one of its descendants matches.
                if (mData.type != "zhly") {
                    if(it.children.isNullOrEmpty()){
                        it.mark = false
                        // 标记它的父级
                        bjFlData(orgListData, it.parentId)
                    } else {
                        it.children?.let {
                            bjBsData(it, mKeyword)
                        }
                    }
                } else {
                    // For "zhly", any matching node is revealed together with its ancestors, and
                    // its children are still searched, but non-matching children stay hidden.
                    it.mark = false
                    // 标记它的父级
                    bjFlData(orgListData, it.parentId)
                    it.children?.let {
                        bjBsData(it, mKeyword)
                    }
                }
            } else {
                it.children?.let {
                    bjBsData(it, mKeyword)
                }
            }
        }
    }

    /**
     * Searches the whole tree from the roots for the node with this id, reveals it, then repeats
     * the search with that node's parentId. The walk stops when no node has the id, so each level
     * of ancestry costs a full scan.
     */
    fun bjFlData(list: List<PgUserOrgListBean>, id: String) {
        list.forEach {
            if (it.id == id) {
                it.mark = false
                // 标记它的父级
                bjFlData(orgListData, it.parentId)
            } else {
                it.children?.let {
                    bjFlData(it, id)
                }
            }
        }
    }

    /**
     * Appends every node to dataListTile in depth-first preorder, each parent before its children.
     */
    fun tile(dataListTile: MutableList<PgUserOrgListBean>, orgListData: List<PgUserOrgListBean>) {
        orgListData.forEach {
            dataListTile += it
            if (it.children != null && it.children!!.isNotEmpty()) {
                tile(dataListTile, it.children!!)
            }
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            flow {
                val bean = if (mData.type != "zhly") {
                    ServiceFactory.apiService.userOrgTreeForApp(mData?.userId, "1", "")
                } else {
                    ServiceFactory.apiService.userOrgTreeForAppLy(ReqLyOrgUserParam(mData?.userId))
                }
                // A response flagged noAuth becomes an exception, so the catch block shows the
                // error state instead of the collect block running.
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mBinding.mLoadingView.onError()
                }.collect {
                    if (it.state) {
                        if (mData.type == "zhly") {
                            // For "zhly" the value is a single root node, wrapped in a list so
                            // that rendering is the same for both types.
                            orgListData = mutableListOf(it.value as PgUserOrgListBean)
                            onResultOk(orgListData)
                        } else {
                            orgListData = (it.value as List<PgUserOrgListBean>).toMutableList()
                            onResultOk(orgListData)
                        }
                    } else {
                        // A response whose state is false shows its message on the loading view,
                        // or the default text if it has none.
                        mBinding.mLoadingView.onError(AppException(it.message ?: "服务异常"))
                    }
                }
        }
    }

    /**
     * Builds OrgTreeItem nodes for the children of orgList that are not hidden, recursing into
     * them. For example, the children of a head are at level 1 and its grandchildren at level 2.
     */
    private fun getOrgNode(orgList: PgUserOrgListBean?, orgNode: MutableList<BaseNode>, level: Int = 0) {
        orgList?.children.orEmpty().filter { !it.mark }.forEach { child ->
            mutableListOf<BaseNode>().also {
                // The child's subtree is filled first so that the list passed as subItem is
                // already complete when the item is created.
                getOrgNode(child, it, level + 1)
                OrgTreeItem(child, level = level + 1, subItem = it).also {
                    it.isExpanded = true
                    orgNode.add(it)
                }
            }
        }
    }

    /**
     * Always creates a new adapter and layout manager. A null or empty list shows the empty view,
     * while a list whose roots are all hidden gives an empty tree.
     */
    fun onResultOk(orgList: List<PgUserOrgListBean>? = null) {
        mBinding.mLoadingView.onOK()
        if (orgList.isNullOrEmpty()) {
            mBinding.mLoadingView.onEmpty(null, true)
            return
        }
        StaffSelectAdapter().apply staffAdapter@{
            val treeList = mutableListOf<BaseNode>()
            // Hidden roots are left out, and each visible root becomes an OrgTreeHead holding its
            // visible descendants.
            orgList.filter { !it.mark }
                .forEach {
                    val childTreeList = mutableListOf<BaseNode>()
                    getOrgNode(it, childTreeList)
                    treeList += OrgTreeHead(it.name, childNode = childTreeList, id = it.id)
                }
            setList(treeList)
            mBinding.recyclerView.apply {
                adapter = this@staffAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
            // Clicking an OrgTreeHead does nothing; a selection sends the node's id and name, with
            // blank defaults, tagged with pageId and type, then finishes the activity.
            resetItemListener { _, _, data, _ ->
                if (mData.type == "zhly") {
                    if (data is OrgTreeItem) {
                        CoroutineBus.getInstance()
                            .send(
                                StaffSelectEvent(
                                    mData.pageId,
                                    info = TransStaffInfo(
                                        id = data.orgInfo?.id ?: "",
                                        name = data?.orgInfo?.name ?: ""
                                    ), type = mData.type
                                )
                            )
                        requireActivity().finish()
                    }
                } else {
                    // For types other than "zhly", only a tree item with no child nodes can be
                    // selected.
                    if (data is OrgTreeItem && data.childNode.isNullOrEmpty()) {
                        CoroutineBus.getInstance()
                            .send(
                                StaffSelectEvent(
                                    mData.pageId,
                                    info = TransStaffInfo(
                                        id = data.orgInfo?.id ?: "",
                                        name = data?.orgInfo?.name ?: ""
                                    ), type = mData.type
                                )
                            )
                        requireActivity().finish()
                    }
                }
            }
        }
    }
}
