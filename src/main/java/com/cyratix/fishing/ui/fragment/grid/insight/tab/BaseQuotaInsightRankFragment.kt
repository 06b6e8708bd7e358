/*
 * Shows a paged ranking list for the organization and type carried in the fragment's "data"
 * argument, and leaves the score text to subclasses. initView reads that argument into mData
 * before the list setup in the parent class runs. loadData then requests one page, and the rows it
 * gets back go to addData. convertChildItem binds each row to the item layout.
 */
package com.cyratix.fishing.ui.fragment.grid.insight.tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqQuotaInsightRank
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.quota.QuotaInsightRankInfo
import com.cyratix.fishing.databinding.FragmentQuotaInsightCoverBinding
import com.cyratix.fishing.databinding.ItemQuotaInsightCoverBinding
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.grid.insight.QuotaInsightFragment
import com.cyratix.fishing.helper.network.ServiceFactory
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

abstract class BaseQuotaInsightRankFragment :
    BaseListFragment<FragmentQuotaInsightCoverBinding, QuotaInsightRankInfo>() {

    private lateinit var mData: QuotaInsightFragment.InsightInfo

    override fun initBinding(container: ViewGroup): FragmentQuotaInsightCoverBinding {
        return FragmentQuotaInsightCoverBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Set before super.initView so that mData is ready for any loadData call the setup makes.
        // A missing or differently typed "data" argument makes this cast throw.
        mData = arguments?.getSerializable("data") as QuotaInsightFragment.InsightInfo
        super.initView(savedInstanceState)
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            // The page number comes from getPageNO and depends on reset; the page size is the same
            // for every request.
            val page = ReqPageInfo(getPageNO(reset), getPageSize())
            val dto = ReqQuotaInsightRank(mData.orgId, mData.type, page)
            // The call runs on Dispatchers.IO because of flowOn. Exceptions go to loadDataError(),
            // while responses whose state is false go to onResultError with their message.
            simpleRequest { ServiceFactory.apiService.quotaInsightRank(dto) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch(loadDataError())
                .collect {
                    when {
                        // A successful response with a null value is passed on as an empty row
                        // list instead of being skipped.
                        it.state -> addData(reset, it.value?.rows ?: emptyList())

                        else -> onResultError(it.message)
                    }
                }
        }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: QuotaInsightRankInfo) {
        ItemQuotaInsightCoverBinding.bind(holder.itemView).apply {
            txtRank.text = item.rank.defString()
            txtName.text = item.orgName.defString()
            txtPoint.text = getPoint(item)
            txtType.text = item.name.defString()
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_quota_insight_cover
    }

    /**
     * Each subclass decides the text shown in txtPoint for a row.
     */
    abstract fun getPoint(item: QuotaInsightRankInfo): String
}
