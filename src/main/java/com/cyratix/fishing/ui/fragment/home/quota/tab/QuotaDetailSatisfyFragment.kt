/*
 * Shows one organization's quota detail with a ranked list of satisfaction rates, plus a
 * comparison card for a second organization the user picks. initView reads the serialized
 * argument, then loadData runs the detail and list requests on IO and pairs their results with
 * combine. QuotaDetailCollector receives each pair and calls initContent, which builds the list,
 * fills the current card and wires the add button to an organization picker. A picked organization
 * goes through requestQuota to onGetCompareInfo, which fills the compare card. mOrgHelper is set
 * only in initContent, so onAddClick must not run before content has loaded.
 */
package com.cyratix.fishing.ui.fragment.home.quota.tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqQuotaDetail
import com.cyratix.fishing.bean.request.ReqQuotaSatisfy
import com.cyratix.fishing.bean.result.quota.QuotaDetailDto
import com.cyratix.fishing.bean.result.quota.QuotaDetailInfo
import com.cyratix.fishing.bean.result.quota.QuotaSatisfyListInfo
import com.cyratix.fishing.bean.transfer.TransQuotaDetail
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentQuotaDetailSatisfyBinding
import com.cyratix.fishing.databinding.ItemQuotaDetailSatisfyBinding
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.logicHelper.SimpleOrgSelectHelper
import com.cyratix.fishing.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class QuotaDetailSatisfyFragment : BaseFragment<FragmentQuotaDetailSatisfyBinding>() {
    private lateinit var mData: TransQuotaDetail

    override fun initBinding(container: ViewGroup?): FragmentQuotaDetailSatisfyBinding {
        return FragmentQuotaDetailSatisfyBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vCompareContainer.displayBottom(false)

        // A missing or wrong-typed "data" argument shows an error and returns before mData is set,
        // so loadData never runs.
        val data = arguments?.getSerializable("data") as? TransQuotaDetail
        if (data == null) {
            mBinding.mLoadingView.onError(AppException("入参数有误"))
            return
        }
        mData = data
        // Registered as the retry action, so the loading view can rerun both requests.
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            val reqContent = ReqQuotaDetail(mData.orgId, 4, true)
            val reqQuality = ReqQuotaSatisfy(
                orgId = mData.orgId
            )

            mBinding.mLoadingView.onLoad()

            // combine emits only after each flow has produced a value. An exception from either
            // flow goes to catch and appears as a loading error instead of reaching the collector.
            combine(
                requestQuotaDetail(reqContent).flowOn(Dispatchers.IO).composeDeny(true),
                requestSatisfyList(reqQuality).flowOn(Dispatchers.IO).composeDeny(true)
            ) { resContent, resQuality -> resContent to resQuality }
                .catch { mBinding.mLoadingView.onError(it) }
                .collect(
                    QuotaDetailCollector(this@QuotaDetailSatisfyFragment))
        }
    }

    fun initContent(data: QuotaDetailInfo?, list: List<QuotaSatisfyListInfo>?) {
        data ?: return
        val adapter = object : BaseQuickAdapter<QuotaSatisfyListInfo, BaseViewHolder>(R.layout.item_quota_detail_satisfy) {
            override fun convert(holder: BaseViewHolder, item: QuotaSatisfyListInfo) {
                val binding = ItemQuotaDetailSatisfyBinding.bind(holder.itemView)
                // Falls back to the 1-based row position when no rank is given, so the third row
                // shows "3".
                binding.txtNum.text = "${item.rank ?: (holder.adapterPosition + 1)}"
                binding.txtDesc.text = "${item.orgName.defString()}"
                val percent = item.evalCSR ?: 0.0
                // The bar gets the percent times ten, truncated, so 87.65 becomes 876, while the
                // text shows the raw "87.65%".
                binding.progressView.setCurrentPercent((percent * 10).toInt(), true)
                binding.txtPercent.text = "$percent%"
            }
        }
        adapter.defEmpty(requireContext())
        adapter.setList(list)
        mBinding.recyclerChild.apply {
            addVerticalLM(1)
            this.adapter = adapter
        }

        mBinding.vCompareContainer.apply {
            setCurrentTitle(mData.orgName)
            setCurrentCardValue(data)
            registerCallback { onAddClick() }
        }
        // The selected item's value is passed on as the organization id for the comparison
        // request.
        mOrgHelper = SimpleOrgSelectHelper(this) { selectItem ->
            requestQuota(selectItem)
        }

        mBinding.vQuality.initRatio(data.maxRate1, data.maxRate2)
    }

    private fun requestQuota(item: SelectItem) {
        // Uses the same request shape as the main load but with false as the third argument, and
        // takes only the first emission.
        val reqQuota = ReqQuotaDetail(item.value, 4, false)
        loadRequestLogic({ requestQuotaDetail(reqQuota).first() }, success = {
            this.onGetCompareInfo(it, item)
        })
    }

    private fun onGetCompareInfo(it: QuotaDetailDto, item: SelectItem) {
        // A null value leaves the compare card unchanged and shows no error.
        val value = it.value ?: return
        mBinding.vCompareContainer.apply {
            showCompareAddView(false)
            setCompareTitle(item.name)
            setCompareCardValue(value)
        }
    }

    private fun onAddClick() {
        mOrgHelper.show(mData.orgId)
    }

    private lateinit var mOrgHelper: SimpleOrgSelectHelper
}
