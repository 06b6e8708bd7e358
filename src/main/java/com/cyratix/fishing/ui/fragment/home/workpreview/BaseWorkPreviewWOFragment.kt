/*
 * Shows a paged list of month-grouped work-order previews and keeps the title bar's month label in
 * step with the first visible row. loadData builds a request from the selected identity's orgId,
 * the page number and size, and mLineId. It collects the result off the main thread and passes the
 * rows to addData before updating the label. The filter button fetches line types once into
 * mLineTypeList, then builds one CustomItemDialog and reuses it. On confirm the dialog stores the
 * picked line code in mLineId and calls resetAndRefresh, so the next load is filtered. getWOType
 * is open so a subclass can change the type key handed to the dialog.
 */
package com.cyratix.fishing.ui.fragment.home.workpreview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqWOPreview
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.wopreview.LineInfo
import com.cyratix.fishing.bean.result.wopreview.WOPreviewInfo
import com.cyratix.fishing.databinding.FragmentWorkPreviewWoBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.grid.onPositionScroll
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torravik.common.ext.show

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

open class BaseWorkPreviewWOFragment : BaseListFragment<FragmentWorkPreviewWoBinding, WOPreviewInfo>() {

    companion object {
        const val TYPE_PLAN = "TYPE_PLAN"
        const val TYPE_PATROL = "TYPE_PATROL"
    }

    override fun initBinding(container: ViewGroup?): FragmentWorkPreviewWoBinding =
        FragmentWorkPreviewWoBinding.inflate(layoutInflater, container, false)

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    open fun getWOType(): String {
        return TYPE_PLAN
    }

    override fun getItemLayoutId(): Int = R.layout.item_work_preview_wo

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.recyclerView.onPositionScroll { position ->
            if (mAdapter.data.isNotEmpty() && position in 0 until mAdapter.data.size) {
                val data = mAdapter.data[position]
                changeTitle(data.yearMonth.defString())
            }
        }
        // With no data yet, this sets the label to "--".
        checkAdapterData()
        initFilter()
    }

    private fun initFilter() {
        mBinding.includeTitle.btnFilter.setOnClickListener {
            showFilter()
        }
    }

    /**
     * The dialog is created on the first showFilterDialog call and reused after that, so later
     * changes to mLineTypeList are not shown in it.
     */
    private var mFilterDialog: CustomItemDialog? = null
    val mLineTypeList = mutableListOf<LineInfo>()

    private fun showFilter() {
        // An empty cache means the line types are fetched. If the server keeps returning an empty
        // list, every tap fetches again and no dialog opens.
        if (mLineTypeList.isEmpty()) {
            lifecycleScope.launch {
                mLoadAction.show("")
                composeDeny(requestLineList().flowOn(Dispatchers.IO), true).catch { e ->
                    showFilterCatch(e)
                }.collect { data ->
                    mLoadAction.hide()
                    if (data.state) {
                        val list = data.value ?: emptyList()
                        // An empty successful result opens no dialog and shows no message.
                        if (list.isNotEmpty()) {
                            mLineTypeList.clear()
                            mLineTypeList += list
                            showFilterDialog()
                        }
                    } else {
                        toastMessage(data.message ?: "服务异常")
                    }
                }
            }
        } else {
            showFilterDialog()
        }
    }

    fun showFilterDialog() {
        (mFilterDialog
            ?: run {
                val woType = getWOType()
                val projectTypeList: MutableList<CustomItemDialog.ItemBean> = ArrayList(mLineTypeList.size)
                for (info in mLineTypeList) {
                    // Each LineInfo becomes an item labelled with its lineName and keyed by its
                    // lineCode, in list order.
                    projectTypeList.add(CustomItemDialog.ItemBean(info.lineName,info.lineCode))
                }
                CustomItemDialog(requireActivity()).buildItemList(
                    listOf(
                        CustomItemDialog.TitleItemBean(
                            "工作类型",
                            woType,
                            projectTypeList
                        )
                    )
                ).buildCallback { all ->
                    for (info in all) {
                        // Every title group overwrites mLineId, so the last group wins. With the
                        // single group built here, mLineId is its first selected code, or "" when
                        // the selection is null or empty.
                        mLineId = info.selectItem?.let { g -> if (g.isNotEmpty()) g[0] else "" }.defString("")
                    }
                    // This restarts the list so the new mLineId takes effect on the next loadData.
                    resetFilter()
                }.also {
                    mFilterDialog = it
                }
            }).show()
    }

    private fun resetFilter() {
        resetAndRefresh()
    }

    private fun changeTitle(title: String?) {
        mBinding.includeTitle.txtTime.text = title
    }

    /**
     * Holds the line code chosen in the filter dialog. It is "" until a choice is made and is sent
     * with every preview request.
     */
    private var mLineId: String = ""

    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            // The base class picks the page from reset.
            val pageNO = getPageNO(reset)
            val woPreviewDTO = ReqWOPreview(getProjectId(), ReqPageInfo(pageNO, pageSize), mLineId)
            composeDeny(requestWorkPreview(this@BaseWorkPreviewWOFragment, woPreviewDTO).flowOn(Dispatchers.IO), true)
                .catch { e -> loadDataCatch(e) }
                .collect { data ->
                    if (data.state) {
                        // A successful response with null rows is added as an empty page.
                        addData(reset, data.value?.rows ?: emptyList())
                    } else {
                        onResultError(data.message)
                    }
                    // The label is refreshed after both success and error results, but not when
                    // the flow throws and catch handles it.
                    checkAdapterData()
                }
        }
    }

    /**
     * Falls back to "" when no user identity is selected.
     */
    private fun getProjectId(): String = AppInfo.getSelectUserIdentity()?.orgId ?: ""

    fun checkAdapterData() {
        if (mAdapter.data.isNotEmpty()) {
            val firstPosition =
                (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().coerceAtLeast(0)
            val workPreviewWeekDTO = mAdapter.data[firstPosition]
            changeTitle(workPreviewWeekDTO.yearMonth.defString())
        } else {
            changeTitle("--")
        }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: WOPreviewInfo) {
        // Every item after the first repeats the month header, without the filter button
        val showTitle = holder.adapterPosition > 0
        // Row 0 hides its own header, because the fragment's fixed title bar already shows that
        // month.
        holder.getView<View>(R.id.include_title).show(showTitle)
        if (showTitle) {
            holder.getView<View>(R.id.btn_filter).show(false)
        }
        holder.getView<TextView>(R.id.txt_time).text = item.yearMonth.defString()
        val cardContainer = holder.getView<LinearLayout>(R.id.card_container)
        // View holders are recycled, so old children are removed first. Otherwise cards from a
        // previous item would pile up.
        cardContainer.removeAllViews()
        val eulerWorkPreviewDetailVOList = item.eulerWorkPreviewDetailVOList ?: emptyList()
        for (eulerWorkPreviewDetailVO in eulerWorkPreviewDetailVOList) {
            // Each detail entry gets its own inflated card. An item with a null or empty detail
            // list shows an empty container.
            val child = View.inflate(requireContext(), R.layout.item_work_preview_wo_child, null)
            child.findViewById<TextView>(R.id.txt_title).text = eulerWorkPreviewDetailVO.workPlanName
            child.findViewById<TextView>(R.id.txt_state).text = eulerWorkPreviewDetailVO.lineName.defString()
            child.findViewById<TextView>(R.id.txt_desc).text = eulerWorkPreviewDetailVO.workContent.defString()
            child.findViewById<TextView>(R.id.txt_desc_time).text = "计划时间: ${eulerWorkPreviewDetailVO.planExecutionDate.defString()}"
            cardContainer.addView(child)
        }

    }

}
