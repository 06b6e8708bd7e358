/*
 * Shows the prepayment projects for one house, lets the user pick projects and set an amount for
 * each, and turns the picks into a receive-code request. onInitOk wires the views and calls
 * loadPrePay, which fetches the project list off the main thread, builds the adapter in
 * onGetResult and then restores any earlier request in oldBind. Selection state lives in
 * mProjectSet (picked project ids), in each row's PrePayInfoExt (month count, typed amount,
 * isEnter) and in mMonthArray, one month-tag selection shared by all rows. Every change calls
 * calTotal to refresh the total and the buttons, and generateOrder reads the same state to build
 * the request.
 */
package com.cyratix.fishing.ui.fragment.grid.pay

import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqPrepay
import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqReceiveCodeItem
import com.cyratix.fishing.bean.request.ReqReceiveCodeItemExtra
import com.cyratix.fishing.bean.result.pay.PrePayInfo
import com.cyratix.fishing.databinding.FragmentGridPrepaidBinding
import com.cyratix.fishing.databinding.ItemGridPrepaidBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.dialog.SingleInputHelper
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.checkCurrencyEmpty
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.defZeroCurrency
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.removeCurrentFmt
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.handleResultList
import com.cyratix.fishing.helper.logicExt.setUserInfo
import com.cyratix.fishing.helper.logicExt.pay.generateSpecOrder
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.dialog.CustomerAddrDialog
import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.chip.ChipGroup
import com.torravik.common.ext.alphaEnable
import com.torravik.common.ext.childSequence
import com.torravik.common.ext.dp2px
import com.torravik.common.ext.clickFocus
import com.torravik.common.ext.show
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GridPrepaidFragment : BaseHouseChooseBackFragment<FragmentGridPrepaidBinding>() {

    /**
     * Created only after a successful load, so calTotal and generateOrder check isInitialized
     * before using it.
     */
    private lateinit var mAdapter: BaseQuickAdapter<PrePayInfoExt, BaseViewHolder>
    /**
     * Request handed in from an earlier screen; oldBind copies its items back onto the list.
     */
    private var reqReceiveCodeOld: ReqReceiveCode? = null
    private var payerInformation: PayerInformation? = null
    override fun initBinding(container: ViewGroup?) = FragmentGridPrepaidBinding.inflate(layoutInflater, container, false)

    /**
     * Holds the latest loaded projects; it is cleared before each refill, so a retry does not
     * duplicate entries.
     */
    val mPrepayList = mutableListOf<PrePayInfo>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("预缴费")
        // The safe cast yields null when the argument is missing or of another type, and oldBind
        // then skips that part.
        reqReceiveCodeOld = arguments?.getSerializable("fee_information") as? ReqReceiveCode
        payerInformation = arguments?.getSerializable("payer_information") as? PayerInformation
        clickFocus()
    }

    override fun onInitOk() {
        mBinding.vPayHead.setUserInfo(mTransHouse, mHouseUser, 1)

        val vAddress = mBinding.vAddress
        vAddress.initCustomer(mHouseUser)
        vAddress.registerConfirm { calTotal() }
        mBinding.btnSure.setOnClickListener { generateOrder(true) }
        mBinding.btnGenerateBill.setOnClickListener { generateOrder(false) }
        // The retry action on the loading view runs the same load again.
        mBinding.mFeeLoading.registerRequest { loadPrePay() }
        loadPrePay()
    }

    private fun loadPrePay() {
        lifecycleScope.launch {
            mBinding.mFeeLoading.onLoad()
            flow {
                val reqPrepay = ReqPrepay(AppInfo.selectUserIdentity?.userCommunity?.communityId.orEmpty(), mHouseId)
                val bean = ServiceFactory.payApiService.payPreProject(reqPrepay)
                // A no-auth response is turned into an exception so that it takes the same error
                // path as a failed call.
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }

                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mBinding.mFeeLoading.onError() }
                .collect {
                    mBinding.mFeeLoading.handleResultList(it) { list ->
                        mPrepayList.clear()
                        mPrepayList.addAll(list)
                        // Must run before oldBind, which reads mAdapter.data built here.
                        onGetResult()
                        oldBind()
                    }
                }
        }
    }

    private fun oldBind() {
        payerInformation?.let {
            mBinding.vAddress.showPhoneInfo(CustomerAddrDialog.CustomerPhone(it.payer, it.payerPhone))
            // Gives -1 when no household member matches both the name and the phone, and that -1
            // is passed on to setSelect unchanged.
            val indexInfo = mHouseUser.indexOfFirst { user -> mBinding.vAddress.customerPhone?.name == user.ownerName && mBinding.vAddress.customerPhone?.phone == user.cellphone }
            Log.d("tag", indexInfo.toString())
            mBinding.vAddress.setSelect(indexInfo)
        }
        reqReceiveCodeOld?.let {
            // Each earlier item id is marked picked even if the id is not in the new list;
            // matching rows get the earlier amount with isEnter set, so the total uses that amount
            // and not months times fee. Example: feeMoney "120.5" becomes 120.5, and a non-numeric
            // value becomes 0.0.
            it.detailList.forEach { item ->
                mProjectSet.add(item.itemId)

                mAdapter.data.forEachIndexed { index, ext ->
                    if (item.itemId == ext.info.projectId) {
                        ext.priceAmount = item.feeMoney.toDoubleOrNull() ?: 0.0
                        ext.isEnter = true
                        mAdapter.setData(index, ext)
                    }
                }
            }

            // Clears the shared month-tag selection so that no chip shows as picked next to a
            // restored typed amount.
            mMonthArray.forEach { ext -> ext.isSelect = false }
            mAdapter.notifyDataSetChanged()
            calTotal()
        }
    }

    /**
     * Ids of the picked projects, toggled by a row tap; it drives the check state, the total and
     * the order.
     */
    private val mProjectSet = hashSetOf<String>()
    /**
     * Built on first use; onGetResult sets it up again on each successful load.
     */
    private val mInputHelper: SingleInputHelper by lazy { SingleInputHelper(requireActivity()) }

    private fun onGetResult() {
        mInputHelper.initInput("请输入金额", type = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL)
        // A new adapter replaces the old one on every successful load.
        mAdapter = object : BaseQuickAdapter<PrePayInfoExt, BaseViewHolder>(R.layout.item_grid_prepaid) {
            override fun convert(holder: BaseViewHolder, item: PrePayInfoExt) {
                val binding = ItemGridPrepaidBinding.bind(holder.itemView)
                val info = item.info
                val projectId = info.projectId
                /* 选项状态 */
                binding.vCheckContainer.isSelected = projectId.let { mProjectSet.contains(it) }
                binding.txtBalance.text = info.remainValue.defZeroCurrency()
                binding.txtCategory.text = info.projectName.defString()
                val monthFeeInfo = info.monthFee ?: 0.0
                binding.txtInnerDesc.text = if (item.isMonthSelect) "每次预缴费用=月数*" + monthFeeInfo.defCurrency() else "上月费用" + info.lastMonthFee.defZeroCurrency()
                // Without a typed amount a month-priced row shows months times the monthly fee.
                // Example: fee 50 and 3 months not typed shows 150; otherwise priceAmount is
                // shown.
                binding.edMoney.setText((if (item.isMonthSelect && !item.isEnter) item.monthCount * monthFeeInfo else item.priceAmount).defCurrency())
                // 输入框内容
                binding.edMoney.setOnClickListener {
                    // Opening the amount dialog clears the month selection for all rows, because
                    // mMonthArray is shared, and clears this row's chips.
                    mMonthArray.forEach { ext -> ext.isSelect = false }
                    binding.vTagContainer.children.forEach { view -> view.isSelected = false }
                    mInputHelper.show(binding.edMoney.text.toString().removeCurrentFmt().checkCurrencyEmpty())
                    // The callback is registered again on every tap; input that is not a number is
                    // stored as 0.0 and counts as typed.
                    mInputHelper.registerCallback { result: String ->
                        item.isEnter = true
                        item.priceAmount = result.toDoubleOrNull() ?: 0.0
                        binding.edMoney.setText((item.priceAmount).defCurrency())
                        calTotal()
                    }
                }
                // 月份输入
                (binding.editMonth.tag as? TextWatcher)?.let { binding.editMonth.removeTextChangedListener(it) }
                binding.editMonth.tag = binding.editMonth.addTextChangedListener { editable ->
                    item.monthCount = editable?.toString()?.toIntOrNull() ?: 0
                    item.isEnter = false
                    binding.edMoney.setText((item.monthCount * monthFeeInfo).defCurrency())
                    calTotal()
                }
                val monthSelect = item.isMonthSelect
                // The tag row appears only for projects with a monthly fee above 0.
                binding.rlTagContainer.show(monthSelect)
                if (monthSelect) {
                    // Old chips are removed first so that a rebind does not stack a second set.
                    binding.vTagContainer.removeAllViews()
                    buildTag(binding.vTagContainer, item) { monthCount ->
                        item.isEnter = false
                        binding.edMoney.setText((monthCount * monthFeeInfo).defCurrency())
                        calTotal()
                    }
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val projectId = mAdapter.data[position].info.projectId
            // A second tap on a row removes its pick, then only that row is rebound.
            if (mProjectSet.contains(projectId)) mProjectSet.remove(projectId)
            else mProjectSet.add(projectId)
            adapter.notifyItemChanged(position)
            calTotal()
        }
        // Each project starts at 1 month, amount 0.0 and not typed.
        mAdapter.setList(mPrepayList.map { PrePayInfoExt(it) })
        mAdapter.defEmpty(requireContext(), "暂无预缴项目")

        mBinding.vRecycler.addVerticalLM(1)
        mBinding.vRecycler.setItemAnimator(null)
        mBinding.vRecycler.adapter = mAdapter
        calTotal()
    }

    /**
     * Sums the picked rows only. Example: row A with fee 50, 3 months and not typed gives 150; row
     * B typed as 20.0 gives 20.0; the total is 170.0.
     */
    private fun calTotal() {
        if (!::mAdapter.isInitialized) return
        val selectAdapterData = mAdapter.data.filter { mProjectSet.contains(it.info.projectId) }
        val sumOf = selectAdapterData.sumOf {
            val info = it.info
            if (it.isMonthSelect && !it.isEnter) {
                // 选择了月份 并且没有手动输入
                it.monthCount * (info.monthFee ?: 0.0)
            } else {
                it.priceAmount
            }
        }
        mBinding.txtPayAmount.text = "已选" + selectAdapterData.size + "项,总计:"
        mBinding.txtPayTotal.text = sumOf.defCurrency()
        // All three controls get the same enabled state, based on whether the sum is above 0.
        mBinding.llSure.alphaEnable(sumOf > 0.0)
        mBinding.btnSure.alphaEnable(sumOf > 0.0)
        mBinding.btnGenerateBill.alphaEnable(sumOf > 0.0)
    }

    override val mLoadingView: DefLoadingView
        get() = mBinding.mLoadingView

    /**
     * 设置标签栏
     */
    private fun buildTag(group: ChipGroup, item: PrePayInfoExt, action: (Int) -> Unit) {
        // Every chip has the same fixed size in dp, converted to pixels.
        val itemWidth = requireContext().dp2px(54f)
        val itemHeight = requireContext().dp2px(24f)
        val colorSl = ResourcesCompat.getColorStateList(requireContext().resources, R.color.selector_orang_txt, null)
        // Adds one chip per mMonthArray entry: 1, 3, 6 and 12 months.
        mMonthArray.forEachIndexed { index, it ->
            val textView = TextView(requireContext()).apply {
                text = "${it.monthCount}个月"
                layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
                textSize = 12f
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.selector_orange_bg)
                setTextColor(colorSl)
                setOnClickListener { v ->
                    if (v.isSelected) return@setOnClickListener
                    // The pick is stored in the shared mMonthArray, so other rows show the same
                    // chip picked when they are bound again.
                    mMonthArray.forEachIndexed { i, m -> m.isSelect = i == index }
                    selectIndexChild(group, index)
                    item.monthCount = mMonthArray[index].monthCount
                    action.invoke(item.monthCount)
                }
            }
            group.addView(textView)
        }
        // Restores the highlight from mMonthArray; at first the 1-month chip is picked, and after
        // the list is cleared no chip is.
        val indexOfFirst = mMonthArray.indexOfFirst { it.isSelect }
        if (indexOfFirst != -1) group.childSequence().forEachIndexed { i: Int, view: View -> view.isSelected = i == indexOfFirst }
    }

    /**
     * 设置标签栏的选中item
     */
    private fun selectIndexChild(viewGroup: ViewGroup, ind: Int) {
        // Marks only the child at ind as picked and clears all the others.
        viewGroup.childSequence().forEachIndexed { index, view -> view.isSelected = (ind == index) }
    }

    private fun generateOrder(isSure: Boolean) {
        if (!::mAdapter.isInitialized) return
        // With no customer chosen it shows a toast and builds nothing.
        val customerPhone = mBinding.vAddress.customerPhone ?: return getString(R.string.house_remind).toastMessage()
        // The owner is the first member with the owner relation name, or an empty name if there is
        // none.
        val owner = mHouseUser.find { it.relationName == "业主" }?.ownerName.orEmpty()
        val selectAdapterData = mAdapter.data.filter { mProjectSet.contains(it.info.projectId) }
        val reqListOld = selectAdapterData.map { item ->
            val info = item.info
            val priceAmount = if (item.isMonthSelect && !item.isEnter) {
                // 选择了月份 并且没有手动输入
                BigDecimal.valueOf(info.monthFee ?: 0.0).multiply(BigDecimal.valueOf(item.monthCount.toLong())).toPlainString()
            } else {
                // A typed amount goes out in Double.toString form, for example 120.0 becomes
                // "120.0".
                item.priceAmount.toString()
            }
            // Every line is sent with business type 2 and an empty fee id.
            ReqReceiveCodeItemExtra(priceAmount, 2, "", info.projectId, info.projectName.orEmpty())
        }
        val requestData = reqListOld.map { ReqReceiveCodeItem(it.feeMoney, it.businessType, it.feeId, it.itemId) }
        // Adds up the line amounts from their strings with BigDecimal. Example: "150" plus "20.0"
        // gives "170.0".
        var asBigDecimal = BigDecimal.valueOf(0)
        requestData.forEach { it ->
            val divisor = it.feeMoney
            val bigDecimal = divisor.toBigDecimal()
            asBigDecimal = asBigDecimal.add(bigDecimal)
        }
        val code = ReqReceiveCode(AppInfo.selectUserIdentity?.userCommunity?.communityId.orEmpty(), mHouseId, asBigDecimal.toString(), customerPhone.name, customerPhone.phone,
            requestData, owner, 1)
        // Confirming posts the request on the bus and closes the activity; otherwise
        // generateSpecOrder builds the bill from the same data.
        if (isSure) {
            CoroutineBus.instance.send(ReceiveEvent(code, reqListOld, 1, mTransHouse.houseDescription))
            requireActivity().finish()
        } else {
            generateSpecOrder(1, reqListOld, code, mTransHouse.houseDescription)
        }
    }

    /**
     * Per-row state on top of the loaded project: isEnter means the user typed priceAmount, which
     * then wins over months times fee.
     */
    class PrePayInfoExt(val info: PrePayInfo, var monthCount: Int = 1, var priceAmount: Double = 0.0, var isEnter: Boolean = false) {
        val isMonthSelect: Boolean
            get() = info.run {
                (monthFee ?: 0.0) > 0
            }
    }

    /**
     * One month choice: its month count and whether it is picked.
     */
    class SelectedMonthExt(var isSelect: Boolean, var monthCount: Int = 1)

    /**
     * One list shared by every row; the 1-month choice starts as picked.
     */
    var mMonthArray = listOf(SelectedMonthExt(true), SelectedMonthExt(false, 3), SelectedMonthExt(false, 6), SelectedMonthExt(false, 12))
}
