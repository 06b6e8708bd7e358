/*
 * Shows a paged list of award records for one grid, with a summary card above it, narrowed by
 * grid, date range and a two-level type filter. loadBaseInfo fetches the grids first. Only when
 * that list is non-empty does initInfo pick the first grid, set the current month as the range,
 * wire the grid, time and filter buttons, start the base list and load the card. Every selection
 * writes to the shared fields (mGridInfo, mStartDate, mEndDate, mBonusTypeCode, mOrderTypeCode)
 * and then calls reloadGrid. loadInfoRequest and loadDataRequest receive the fragment itself. The
 * date picker and filter dialog are built once and then reused.
 */
package com.cyratix.fishing.ui.fragment.perform.detail

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.award.AwardCardInfo
import com.cyratix.fishing.bean.result.award.AwardDetailDaily
import com.cyratix.fishing.bean.result.award.AwardDetailListRow
import com.cyratix.fishing.bean.result.award.DicTypeInfo
import com.cyratix.fishing.bean.result.award.GridSimpleInfo
import com.cyratix.fishing.databinding.FragmentAwardDetailBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.award.registerArrowListener
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.dialog.CustomItemDialog
import com.cyratix.fishing.ui.dialog.CustomPowerDatePicker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Rows come from BaseListFragment paging; convertChildItem renders each row as a date header plus
 * one inflated child view per daily record.
 */
class AwardDetailFragment : BaseListFragment<FragmentAwardDetailBinding, AwardDetailListRow>() {

    companion object {
        /**
         * Pattern for mStartDate and mEndDate, giving zero-padded year-month-day strings.
         */
        const val M_FMT = "yyyy-MM-dd"
        /**
         * Section keys for the filter dialog; the dialog's result and check-change callbacks
         * report them back as result.type or type.
         */
        const val TYPE_BONUS = "type_bonus"
        const val TYPE_ORDER = "type_order"
    }

    /**
     * Assigned in initInfo; reading it earlier, for example in showGridTitle, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGridInfo: GridSimpleInfo

    /**
     * Placeholder range; initMonthRange overwrites both values inside initInfo before any load is
     * started.
     */
    var mStartDate = "2021-09-01"
    var mEndDate = "2021-10-30"

    // 筛选条件
    var mBonusTypeCode = ""
    /**
     * An empty code means no filter; showCardQueryInfo falls back to the generic income title when
     * mBonusTypeCode is empty.
     */
    var mOrderTypeCode = ""

    /**
     * Holds the grids handed to the arrow listener, so the picker offers the same list that
     * initInfo received.
     */
    private val mGridList = mutableListOf<GridSimpleInfo>()

    /**
     * Created lazily in onDateSelect, so its two callbacks are registered only once.
     */
    private var mDatePicker: CustomPowerDatePicker? = null

    private var mFilterDialog: CustomItemDialog? = null
    /**
     * Filled once; while it is empty, loadBonusType treats the types as not yet loaded and
     * requests them again.
     */
    val mBonusTypeList = mutableListOf<DicTypeInfo>()
    /**
     * Replaced on each bonus selection that loads order types; showCardQueryInfo looks up the
     * order name here.
     */
    val mOrderTypeList = mutableListOf<DicTypeInfo>()

    override fun initBinding(container: ViewGroup?): FragmentAwardDetailBinding =
        FragmentAwardDetailBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("激励明细")

        // The loading view's retry runs the whole grid request again.
        mBinding.mLoadingView.registerRequest(::loadBaseInfo)

        // super.initView is skipped here on purpose; initInfo calls it only after the grids
        // arrive, so paging cannot start without a grid.
        loadBaseInfo()
    }

    private fun loadBaseInfo() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()

            baseInfoRequest()
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch(baseInfoCatch(this@AwardDetailFragment))
                .collect {
                    // A failed result and an empty grid list both end in the error state.
                    // return@collect skips initInfo, so neither buttons nor paging get set up.
                    if (!it.state) {
                        mBinding.mLoadingView.onError(AppException(it.message ?: "服务异常"))
                    } else {
                        val gridList = it.value ?: listOf()
                        if (gridList.isEmpty()) {
                            mBinding.mLoadingView.onError(AppException(it.message ?: "没有对应网格 "))
                            return@collect
                        }

                        mBinding.mLoadingView.onOK()

                        // 1. 初始化网格
                        // 2. 初始化时间按钮
                        // 3. 初始化筛选按钮
                        initInfo(gridList)
                    }
                }
        }
    }

    fun initInfo(gridList: List<GridSimpleInfo>) {
        mGridList.clear()
        mGridList.addAll(gridList)
        // loadBaseInfo passes only non-empty lists, so index 0 exists.
        mGridInfo = gridList[0]

        initMonthRange(Date())

        // The arrow picker is enabled only with two or more grids. The first lambda reports the
        // current grid; the second switches it and reloads the list and card.
        val canSelectGrid = gridList.size > 1
        mBinding.btnSelectGrid.registerArrowListener(
            canSelectGrid,
            requireActivity(),
            mGridList,
            {
                mGridInfo
            }, {
                mGridInfo = it
                showGridTitle()
                reloadGrid()
            })

        showGridTitle()

        mBinding.btnSelectTime.setOnClickListener {
            onDateSelect()
        }

        mBinding.btnFilter.setOnClickListener {
            Timber.d("==>filter click")
            checkShowFilter()
        }

        // 加载网格信息完成后，加载分页数据
        super.initView(null)

        loadInfo()
    }

    /**
     * Puts the month of current into the range. Day 1 is the start; adding a month and subtracting
     * a day gives the end. For a day in a 30-day month the end is day 30, and in a leap-year
     * February it is day 29.
     */
    private fun initMonthRange(current: Date) {
        // 今天日期月初到月末
        val calendar = Calendar.getInstance()
        calendar.time = current

        // 本月1号
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // A separate copy is needed because calendar is moved on to the month end below.
        val startCalendar = Calendar.getInstance()
        startCalendar.time = calendar.time

        // 下月1号
        calendar.add(Calendar.MONTH, 1)
        // 减去一天
        calendar.add(Calendar.DAY_OF_MONTH, -1)

        val endCalendar = Calendar.getInstance()
        endCalendar.time = calendar.time

        mStartDate = getFmtString(startCalendar)
        mEndDate = getFmtString(endCalendar)

        // 按钮设置
        mBinding.btnSelectTime.text = startCalendar.timeInMillis.defFmt("", "yyyy年MM月")
        showRange(startCalendar, endCalendar)
    }

    private fun showRange(startCalendar: Calendar, endCalendar: Calendar) {
        mBinding.txtRange.text =
            "${getFmtString2(startCalendar)}-${getFmtString2(endCalendar)}"
    }

    /**
     * Used for a custom range; the button still names the start month even when the range spans
     * several months.
     */
    private fun initDateRange(start: Date, end: Date) {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = start
        val endCalendar = Calendar.getInstance()
        endCalendar.time = end

        mStartDate = getFmtString(startCalendar)
        mEndDate = getFmtString(endCalendar)

        // 按钮设置
        mBinding.btnSelectTime.text = startCalendar.timeInMillis.defFmt("", "yyyy年MM月")
        showRange(startCalendar, endCalendar)
    }

    private fun getFmtString(calendar: Calendar) = calendar.timeInMillis.defFmt("", M_FMT)
    private fun getFmtString2(calendar: Calendar) = calendar.timeInMillis.defFmt("", "MM.dd")

    private fun onDateSelect() {
        // The month callback selects a whole calendar month, the range callback any two dates;
        // each resets the list and card afterwards.
        if (null == mDatePicker) {
            val picker = CustomPowerDatePicker(requireActivity())
            picker.registerMonthCallback {
                initMonthRange(it)
                reloadGrid()
            }
            picker.registerRangeCallback { start, end ->
                initDateRange(start, end)
                reloadGrid()
            }
            mDatePicker = picker
        }
        mDatePicker!!.show()
    }

    private fun checkShowFilter() {
        // 默认显示全部（只有第一次时才加载）
        loadBonusType()
    }

    // 加载所有的select筛选数据
    private fun loadBonusType() {

        // If a load returns an empty list, it stays empty and the next filter click requests it
        // again.
        if (mBonusTypeList.isEmpty()) {
            lifecycleScope.launch {
                mLoadAction.show("加载中…")
                bonusTypeRequest()
                    .flowOn(Dispatchers.IO)
                    .composeDeny(true)
                    .catch(bonusTypeCatch(this@AwardDetailFragment))
                    .collect {
                        // The indicator is hidden before branching, so it clears on both success
                        // and failure.
                        mLoadAction.hide()
                        if (it.state) {
                            val list = it.value ?: listOf()
                            mBonusTypeList.clear()
                            mBonusTypeList.addAll(list)

                            showFilterDialog()
                        } else {
                            toastMessage(it.message ?: "加载失败")
                        }
                    }
            }
        } else {
            showFilterDialog()
        }
    }

    fun showFilterDialog() {
        if (null == mFilterDialog) {
            // Sections are built from mBonusTypeList at first creation only; later dialogs reuse
            // them.
            val dialog = CustomItemDialog(requireActivity())

            var list =
                mBonusTypeList.map { CustomItemDialog.ItemBean(it.name, it.code) }

            // The order section starts empty; onCheckChange fills it once a bonus type is checked.
            var listOrderType = listOf<CustomItemDialog.ItemBean>()

            dialog.buildItemList(
                listOf(
                    CustomItemDialog.TitleItemBean(
                        "激励奖励",
                        TYPE_BONUS, list
                    ),
                    CustomItemDialog.TitleItemBean(
                        "工单类型",
                        TYPE_ORDER,
                        listOrderType
                    ),
                )
            )
                .buildCallback {
                    // Only the first selected item of each section is kept, and an empty selection
                    // becomes an empty code, meaning no filter.
                    for (result in it) {
                        when (result.type) {
                            TYPE_BONUS -> mBonusTypeCode = result.selectItem.firstOrNull() ?: ""
                            TYPE_ORDER -> mOrderTypeCode = result.selectItem.firstOrNull() ?: ""
                        }
                    }

                    Timber.d("==>bonus code: $mBonusTypeCode/$mOrderTypeCode")
                    reloadGrid()
                }
                .buildCheckChange { type, dataList ->
                    when (type) {
                        // Only bonus-section changes reload the order section; changes in the
                        // order section itself are not handled here.
                        TYPE_BONUS -> {
                            onCheckChange(TYPE_ORDER, dataList, dialog)
                        }
                    }
                }

            mFilterDialog = dialog
        }
        mFilterDialog!!.show()
    }

    private fun onCheckChange(
        type: String,
        dataList: List<String>,
        dialog: CustomItemDialog
    ) {
        // Unchecking every bonus type empties the order section without a request.
        if (dataList.isEmpty()) {
            dialog.resetTypeData(type, listOf())
            return
        }

        // The first checked bonus code acts as the parent for the order-type request.
        val parentCode = dataList[0]

        lifecycleScope.launch {
            mLoadAction.show("")
            onCheckChangeRequest(parentCode)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch(onCheckChangeCatch(this@AwardDetailFragment, dialog, type))
                .collect {
                    mLoadAction.hide()
                    // On failure the list stays empty, so the order section is cleared in that
                    // case as well; mOrderTypeList keeps its old entries.
                    var list = emptyList<CustomItemDialog.ItemBean>()
                    if (it.state) {
                        val value = it.value ?: emptyList()
                        mOrderTypeList.clear()
                        mOrderTypeList.addAll(value)
                        list =
                            value.map {
                                CustomItemDialog.ItemBean(
                                    it.name,
                                    it.code
                                )
                            }
                    } else {
                        Timber.i("==>something error")
                        toastMessage(it.message ?: "数据异常")
                    }
                    dialog.resetTypeData(type, list)
                }
        }
    }

    // 重置和刷新
    private fun reloadGrid() {
        // resetAndRefresh restarts the paged list, and loadInfo reloads the card for the new
        // selection.
        resetAndRefresh()
        loadInfo()
    }

    private fun showGridTitle() {
        mBinding.btnSelectGrid.text = mGridInfo.gridName
    }

    private fun loadInfo() {
        // The title is set at once from local lists, without waiting for the request.
        showCardQueryInfo()
        // The amounts are cleared while the card loads, so a previous selection's values are not shown.
        showCardInfo(null)

        lifecycleScope.launch {
            loadInfoRequest(this@AwardDetailFragment)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    Timber.d("==>catch fetch error: ${it.message}")
                }
                .collect {
                    if (it.state) {
                        showCardInfo(it.value)
                    } else {
                        Timber.d("==>catch result error: ${it.message}")
                    }
                }
        }
    }

    private fun showCardQueryInfo() {
        // Builds the title from the selected names. Bonus name A with order name B shows A-B; with
        // no matching order name it shows just A.
        val typeTitle = if (mBonusTypeCode.isNotEmpty()) {
            var name = mBonusTypeList.firstOrNull { it.code == mBonusTypeCode }?.name

            if (mOrderTypeList.isNotEmpty()) {
                val subName = mOrderTypeList.firstOrNull { it.code == mOrderTypeCode }?.name ?: ""
                if (subName.isNotEmpty()) name += "-$subName"
            }

            name.toString()
        } else {
            "收入"
        }

        mBinding.txtTypeTitle.text = typeTitle
    }

    fun showCardInfo(info: AwardCardInfo?) {
        // While loading, info is null; the result of defCurrency on a null amount decides what is
        // shown.
        mBinding.txtMoney.text = info?.incomeMoney.defCurrency()

        val builder = SpannableStringBuilder("当前网格剩余奖励额度 ")
        val span = ForegroundColorSpan(Color.WHITE)
        // The white span covers only the appended amount, not the label before it; with null info
        // it spans zero characters.
        val start = builder.length
        builder.append(info?.currentGridResidueBonus?.defCurrency() ?: "")
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the color on text inserted at the span's start but not at
        // its end.
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.txtMoneyLeft.text = builder

    }

    override fun getRecyclerView(): RecyclerView = mBinding.includeRefreshRecycler.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout? =
        mBinding.includeRefreshRecycler.refreshLayout

    override fun loadData(reset: Boolean) {
        // The count is cleared for each page request and set again from that page's result.
        showTotalIncome(null)

        lifecycleScope.launch {
            // getPageNO(reset) supplies the page number, and reset tells addData whether to
            // replace or append rows.
            loadDataRequest(this@AwardDetailFragment, getPageNO(reset))
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch(loadDataCatch(this@AwardDetailFragment))
                .collect {
                    if (it.state) {
                        val value = it.value
                        // A missing page or rows becomes an empty list, so addData still gets
                        // called and paging can end.
                        addData(reset, value?.gameDetailPageList?.rows ?: listOf())

                        showTotalIncome(value?.totalBonusCount)
                    } else {
                        // onResultError gets the server message, which may be null.
                        onResultError(it.message)
                    }
                }
        }
    }

    fun showTotalIncome(value: Int?) {
        mBinding.txtIncomeNum.text = "共${value.defString()}笔激励入账"
    }

    override fun convertChildItem(holder: BaseViewHolder, item: AwardDetailListRow) {
        val children = holder.getView<LinearLayout>(R.id.item_container)
        // View holders are recycled, so old children must be removed or each rebind would add more
        // daily entries.
        children.removeAllViews()

        val dailyList = item.gameDailyDetailList ?: listOf()

        dailyList.forEach { daily ->
            val child = View.inflate(requireContext(), R.layout.item_award_detail_child, null)
            child.findViewById<TextView>(R.id.txt_money).text = daily.bonus.defCurrency()
            child.findViewById<TextView>(R.id.txt_desc).text = daily.name
            child.findViewById<TextView>(R.id.txt_time).text = daily.receiveTime
            child.findViewById<TextView>(R.id.txt_state_name).text = daily.bonusStatusName

            children.addView(child)

            child.setOnClickListener {
                Timber.d("==>child click")
                // Each child opens the detail for its own daily record, captured by the forEach
                // lambda.
                redirectChildDetail(daily)
            }
        }

        holder.getView<TextView>(R.id.txt_date).text = item.dayString.defString()
    }

    private fun redirectChildDetail(daily: AwardDetailDaily) {
        Timber.d("==>redirectChildDetail")
        // Opens AwardItemDetailFragment inside FragmentContainerActivity, passing the record id
        // under the key data.
        startAct<FragmentContainerActivity>(
            AwardItemDetailFragment::class.java,
            bundleOf("data" to daily.id)
        )
    }

    /**
     * Row layout; it must contain item_container and txt_date, which convertChildItem reads.
     */
    override fun getItemLayoutId(): Int = R.layout.item_award_detail
}
