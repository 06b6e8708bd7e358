/*
 * Reads the target page id and an organisation from the arguments, loads the staff matching
 * buildQuery in one request and lists them with their first post. A tap sends a StaffSelectEvent
 * for mPageId and closes the activity. Subclasses change only readArguments and buildQuery, as
 * WOJobStaffFragment does.
 */
package com.cyratix.fishing.ui.fragment.wo.common.staff

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgListBean
import com.cyratix.fishing.bean.result.wo.StaffSearch
import com.cyratix.fishing.bean.transfer.TransBaseBean
import com.cyratix.fishing.databinding.FragmentWoOrgStaffBinding
import com.cyratix.fishing.databinding.ItemWoOrgStaffBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.bus.event.TransStaffInfo
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Staff of one organisation, or of one post (see WOJobStaffFragment); a tap picks the person
 * for the page that opened the staff selector and closes it.
 */
open class WOOrgStaffFragment : BaseFragment<FragmentWoOrgStaffBinding>() {

    /** 选择结果发往的页面 **/
    protected var mPageId = ""

    override fun initBinding(container: ViewGroup?): FragmentWoOrgStaffBinding =
        FragmentWoOrgStaffBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // Bad arguments close the activity before any request is made; readArguments writes the
        // title, so it relies on the binding that initView already has.
        if (!readArguments()) {
            requireActivity().finish()
            return
        }
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    /** 读取参数, 设置标题; false 表示参数无效 **/
    protected open fun readArguments(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val data = arguments?.getSerializable("data") as? TransBaseBean<PgUserOrgListBean> ?: return false
        mPageId = data.pageId
        mOrgId = data.data?.id.orEmpty()
        mBinding.txtTitle.text = data.data?.name.defString()
        return true
    }

    /**
     * Has its own initializer, so it is empty from construction even though it is declared after
     * readArguments.
     */
    private var mOrgId = ""

    /** 人员查询条件 **/
    protected open fun buildQuery(): List<ReqPageQuery> = listOf(ReqPageQuery("org_id", mOrgId))

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            // The query is rebuilt on each load, so a retry uses the current buildQuery result; it
            // is a single request with page info (1, PAGE_ALL), and no later page is fetched.
            val query = ReqPage(ReqPageInfo(1, PAGE_ALL), buildQuery())
            simpleRequest { ServiceFactory.woApiService.woStaffPage(query) }
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    // A failed reply shows its message, or 服务异常, and leaves any list already
                    // shown.
                    if (!it.state) {
                        mBinding.mLoadingView.onError(AppException(it.message ?: "服务异常"))
                        return@collect
                    }
                    val rows = it.value?.rows.orEmpty()
                    // An empty or missing row list shows 暂无人员 instead of an empty list.
                    if (rows.isEmpty()) mBinding.mLoadingView.onEmpty("暂无人员")
                    else {
                        mBinding.mLoadingView.onOK()
                        showStaff(rows)
                    }
                }
        }
    }

    private fun showStaff(rows: List<StaffSearch>) {
        // Each successful load installs a new layout manager and adapter over a copy of the rows.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = object : BaseQuickAdapter<StaffSearch, BaseViewHolder>(
            R.layout.item_wo_org_staff, rows.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: StaffSearch) {
                val binding = ItemWoOrgStaffBinding.bind(holder.itemView)
                binding.txtName.text = item.username.defString()
                val job = item.orgJobInfos?.firstOrNull()
                // Only the first post is shown, as job name and organisation joined by a space
                // with nulls dropped: a post with only job name "A" shows "A", and no post shows
                // an empty line.
                binding.txtSubTitle.text = listOfNotNull(job?.jobName, job?.orgName).joinToString(" ")
                // The pending count is always cleared on this page.
                binding.txtPendingCount.text = ""
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as StaffSearch
                // A missing id or name is sent as an empty string, and the event goes out before
                // the activity finishes.
                CoroutineBus.instance.send(
                    StaffSelectEvent(mPageId, TransStaffInfo(item.userId.defString(""), item.username.defString("")))
                )
                requireActivity().finish()
            }
        }
    }

    companion object {
        private const val PAGE_ALL = 500
    }
}
