/*
 * Shows the detail screen for one evaluation plan, which is passed in the arguments. The
 * no-argument loadData fetches the per-item detail list. initContent then builds one tab per item
 * and draws that item's summary text, rating and five-bar star chart whenever a tab is selected.
 * The invite button shares a link built from the first item. The Boolean loadData overload pages
 * individual evaluation records for the same plan into the recycler view. That list is set up
 * through super.initView only after the detail request succeeds, and mData must be assigned in
 * initView before either request runs.
 */
package com.cyratix.fishing.ui.fragment.home.evaluate

import android.os.Bundle
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.ShareSelectConfig
import com.cyratix.fishing.bean.request.ReqEvaluateItem
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.request.ReqEvaluateDetail
import com.cyratix.fishing.bean.result.evaluate.EvaluateDetailInfo
import com.cyratix.fishing.bean.result.evaluate.EvaluateInfo
import com.cyratix.fishing.bean.result.evaluate.EvaluateItemInfo
import com.cyratix.fishing.databinding.FragmentEvaluateDetailBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.chart.BarDataHandler
import com.cyratix.fishing.helper.const_.MpShareUrl
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.fmtMD
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabSmall
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicHelper.ShareSelectHelper
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.helper.network.ServiceFactory
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView

class EvaluateDetailFragment :
    BaseListFragment<FragmentEvaluateDetailBinding, EvaluateItemInfo>() {

    /** 获取 orgId */
    private val mOrgId: String get() = AppInfo.selectUserIdentity?.orgId ?: ""
    /** 传入的评价项信息 */
    lateinit var mData: EvaluateInfo
    /** 分享辅助类 */
    private lateinit var mShareDialog: ShareSelectHelper

    private val mChartHelper by lazy { BarDataHandler() }

    override fun initBinding(container: ViewGroup?): FragmentEvaluateDetailBinding {
        return FragmentEvaluateDetailBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Precondition: the arguments must hold an EvaluateInfo under "data", because a missing
        // value makes this non-null cast throw.
        mData = arguments?.getSerializable("data") as EvaluateInfo
        mShareDialog = ShareSelectHelper(this)
        showTitle(mData.evalName)

        // The loading view's retry action repeats the detail request, so initContent can run more
        // than once.
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    /**
     * Marks the view as loading, runs the request on the IO dispatcher and sends thrown errors to
     * loadErrorHandler. On success a null value is treated as an empty list.
     */
    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()

            simpleRequest { ServiceFactory.apiService.evaluateDetail(ReqEvaluateDetail(mOrgId, mData.id)) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { loadErrorHandler(it) }
                .collect {
                    if (it.state) {
                        mBinding.mLoadingView.onOK()

                        initContent(it.value ?: emptyList())
                    } else {
                        mBinding.mLoadingView.onError(AppException(it.message ?: "数据异常"))
                    }
                }
        }
    }

    private fun initContent(detailList: List<EvaluateDetailInfo>) {
        mBinding.includeTab.mainTabLayout.run {
            // Passes a no-op callback because the selection handling is attached below. Clearing
            // the tabs first stops a retry from duplicating them.
            init { _, _ -> }
            removeAllTabs()

            for(temp in detailList) {
                newTab().run {
                    initTabSmall(requireContext(), temp.itemCodeName ?: "")
                    addTab(this)
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onTabSelect(tab.position, detailList)
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // The listener is attached after the tabs are added, so this direct call fills the
            // views for the first tab. An empty list returns early inside onTabSelect.
            onTabSelect(0, detailList)
        }

        mBinding.btnInvite.setOnClickListener {
            // Does nothing without items. Otherwise the link always uses the first item, whichever
            // tab is selected.
            if (detailList.isEmpty()) return@setOnClickListener

            val info = detailList[0]
            val config1 = ShareSelectConfig(
                title = "您有一条待完成的满意度评价",
                content = "您有一条待完成的满意度评价",
                imageUrl = "https://assets.example/media/assets/images_c/lALPDhJzx2LUgp3NA8DNBLA_1200_960.png",
                mainUrlBlock = { MpShareUrl.getPeriodEvaluate(
                    !it,
                    info.id ?: "",
                    info.planId ?: "",
                    info.versionId ?: ""
                )
            }
            )
            mShareDialog.showWithConfig(config1)
        }

        // Runs only after a successful detail load, so the record list is never initialised if the
        // request fails.
        super.initView(null)
    }

    private fun onTabSelect(position: Int, detailList: List<EvaluateDetailInfo>) {
        if (detailList.isEmpty()) return

        // The position is expected to be in range because the tabs were created one per entry of
        // this same list.
        val info = detailList[position]

        mBinding.txtState.text = getStateString(info.state)
        mBinding.txtTitle.text = info.itemCodeName.defString()
        // A null mean shows "0.0" and an empty rating bar.
        mBinding.txtPoint.text = (info.mean ?: 0.0).toString()
        mBinding.ratingbar.rating = info.mean?.toFloat() ?: 0f
        mBinding.txtRange.text = "${info.submitAmount.defString()}/${info.pubAmount.defString()}"
        mBinding.txtNum.text = "${mData.startDate.fmtMD()}-${mData.endDate.fmtMD()}"

        val list = info.evalStarDetailList ?: emptyList()
        // Builds counts for stars 1 to 5 in order, and a star without an entry counts 0. For
        // example, entries {5: 3, 2: 1} give [0.0, 1.0, 0.0, 0.0, 3.0]. If one star appears twice,
        // only the first match is used.
        val numDoubleList = (1..5).map { i ->
            val detail = list.find { it.evalStar == i }
            (detail?.num ?: 0).toDouble()
        }
        mChartHelper.buildBarData(numDoubleList).run {
            mBinding.webChart.setData(this)
        }
    }

    /**
     * Only codes 2 and 3 have labels, so null and every other value fall to the unknown-state
     * text.
     */
    private fun getStateString(state: Int?): String {
        return when(state) {
            2 -> "进行中"
            3 -> "已结束"
            else -> "未知状态"
        }
    }

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    /**
     * Requests one page for the current plan, with getPageNO(reset) choosing the page index. Null
     * rows are added as an empty page, and a failed result is passed to onResultError.
     */
    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            simpleRequest(
                ReqEvaluateItem(
                    orgId = mOrgId,
                    evaluatePlanId = mData.id,
                    page = ReqPageInfo(
                        pageIndex = getPageNO(reset),
                        pageSize = getPageSize()
                    ))
            )
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { loadErrorHandler(it) }
                .collect {
                    if (it.state) {
                        addData(reset, it.value?.rows ?: emptyList())
                    } else {
                        onResultError(it.message)
                    }
                }
        }
    }

    /**
     * Binds one record row, joining building name and house number with a space. A null evalStar
     * shows zero stars.
     */
    override fun convertChildItem(holder: BaseViewHolder, item: EvaluateItemInfo) {
        holder.getView<TextView>(R.id.txt_name).text =
            "${item.buildingName.defString()} ${item.houseNo.defString()}"


        holder.getView<RatingBar>(R.id.ratingbar).rating = item.evalStar?.toFloat() ?: 0f
        holder.getView<TextView>(R.id.txt_time).text = item.createDate.defString()
        holder.getView<TextView>(R.id.txt_desc).text = item.evaluateAdvice.defString()
    }

    override fun getItemLayoutId(): Int = R.layout.item_evaluate_detail
}
