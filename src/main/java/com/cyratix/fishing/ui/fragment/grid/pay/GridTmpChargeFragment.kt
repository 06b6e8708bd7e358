/*
 * Lets the user record a temporary charge for a house by picking a charge project, typing an
 * amount and choosing a payer. The result is either sent back to the opening screen over the
 * coroutine bus or turned into a bill. initView reads the optional prefill arguments, and onInitOk
 * wires the click handlers and then applies them through oldBind. mProjectList and mSelectIndex
 * are shared state: the project request fills the list, the picker sets the index, and checkEnable
 * gates both action buttons on a chosen project, an amount above zero and a chosen payer.
 */
package com.cyratix.fishing.ui.fragment.grid.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqReceiveCodeItem
import com.cyratix.fishing.bean.request.ReqReceiveCodeItemExtra
import com.cyratix.fishing.bean.request.ReqTempProject
import com.cyratix.fishing.bean.result.pay.PayTempProjectInfo
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentGridTmpChargeBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.dialog.SingleInputHelper
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.checkCurrencyEmpty
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.removeCurrentFmt
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.pay.generateSpecOrder
import com.cyratix.fishing.helper.logicExt.setUserInfo
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.dialog.CustomSinglePicker
import com.cyratix.fishing.ui.dialog.CustomerAddrDialog
import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.torravik.common.ext.alphaEnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * desc   : 临时缴费
 */
class GridTmpChargeFragment : BaseHouseChooseBackFragment<FragmentGridTmpChargeBinding>() {

    override val mLoadingView: DefLoadingView
        get() = mBinding.mLoadingView

    /**
     * Lazy because requireActivity only works once the fragment is attached; the helper is first
     * touched in onInitOk.
     */
    private val mInputHelper: SingleInputHelper by lazy {
        SingleInputHelper(requireActivity())
    }

    /**
     * Built on the first showDialog call and reused afterwards; its item names are copied from
     * mProjectList at creation time.
     */
    private var mDialog: CustomSinglePicker? = null

    private val mProjectList: MutableList<SelectItem> = mutableListOf()
    /**
     * -1 means no project is chosen; checkEnable and generateOrder both treat any negative index
     * as not ready.
     */
    private var mSelectIndex = -1

    // 缴费信息
    private var reqReceiveCodeOld: ReqReceiveCode? = null
    private var payerInformation: PayerInformation? = null

    override fun initBinding(container: ViewGroup?): FragmentGridTmpChargeBinding {
        return FragmentGridTmpChargeBinding.inflate(
            layoutInflater, container, false
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("临时缴费")

        // The safe cast leaves the field null when the key is missing or holds another type, and
        // oldBind then skips that part.
        reqReceiveCodeOld = arguments?.getSerializable("fee_information") as? ReqReceiveCode
        payerInformation =
            arguments?.getSerializable("payer_information") as? PayerInformation
    }

    override fun onInitOk() {
        // 业主信息
        mBinding.vPayHead.setUserInfo(mTransHouse, mHouseUser, 2)

        // 选择收费项目
        mBinding.btnPrjSelect.setOnClickListener {
            checkProject()
        }
        // Starts with an empty project label until a project is picked or prefilled.
        changeSelectValue("")

        // 金额
        mBinding.tAmount.setOnClickListener {
            onAmountClick()
        }
        mInputHelper.initInput("请输入金额", type = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

        // 选择缴费人
        mBinding.vAddress.apply {
            initCustomer(mHouseUser)
            registerConfirm {
                checkEnable()
            }
        }

        // 确认返回 & 生成账单
        mBinding.btnSure.setOnClickListener {
            generateOrder(true)
        }
        mBinding.btnGenerateBill.setOnClickListener {
            generateOrder(false)
        }

        // Prefill runs before checkEnable so that prefilled project and amount values count toward
        // enabling the buttons.
        oldBind()
        checkEnable()
    }

    private fun onAmountClick(){
        // The editor is seeded with the shown text after the currency formatting is stripped, so
        // the user edits the bare number.
        mInputHelper.show(mBinding.tAmount.text.toString().removeCurrentFmt().checkCurrencyEmpty())
        mInputHelper.registerCallback {
            // Input that does not parse becomes 0.0; for example "abc" shows as a zero amount, and
            // the buttons then stay disabled because the amount must exceed zero.
            it.toDoubleOrNull().run {
                mBinding.tAmount.setText(
                    (this ?: 0.0).defCurrency()
                )
            }
            checkEnable()
        }
    }

    private fun getInputMoney():Double{
        // Reverses the display formatting applied by defCurrency, so the field's text is the
        // single source of the amount; unparseable text counts as 0.0.
        return mBinding.tAmount.text.toString().removeCurrentFmt().checkCurrencyEmpty().toDoubleOrNull() ?: 0.0
    }

    private fun generateOrder(isSure: Boolean) {
        if (mSelectIndex < 0 || mProjectList.isEmpty()) return
        val selectItem = mProjectList[mSelectIndex]
        val amount = getInputMoney()
        // The non-null assertion expects a chosen payer, which checkEnable also requires before it
        // passes enable as true.
        val payCustomer = mBinding.vAddress.customerPhone!!

        // Exactly one fee entry with business type 3 and an empty fee id; the amount is
        // Double.toString, so 12.5 becomes "12.5".
        val fees = listOf(
            ReqReceiveCodeItemExtra(
                amount.toString(),
                3,
                "",
                selectItem.value,
                selectItem.name
            )
        )

        // Owner name comes from the first household member whose relation is 业主, or is empty if
        // there is none.
        val ownerName = mHouseUser.firstOrNull {
            it.relationName == "业主"
        }?.ownerName ?: ""

        // fees生成
        val reqReceiveCode = ReqReceiveCode(
            communityId = AppInfo.selectUserIdentity?.userCommunity?.communityId ?: "",
            houseId = mHouseId,
            feeMoney = fees.map {
                // The total is the sum of the detail amounts parsed back to Double; with the
                // single fee here, "12.5" gives a total of "12.5".
                ReqReceiveCodeItem(it.feeMoney, it.businessType, it.feeId, it.itemId, it.name)
            }.sumOf { it.feeMoney.toDouble() }.toString(),
            payerName = payCustomer.name,
            payerPhone = payCustomer.phone,
            houseDesc = mTransHouse.type,
            detailList = fees.map {
                ReqReceiveCodeItem(it.feeMoney, it.businessType, it.feeId, it.itemId, it.name)
            },
            ownerName = ownerName,

        )
        // Confirm posts the request with type 2 and finishes the activity so the listening screen
        // receives it; the other path builds the bill from the same data.
        if (isSure) {
            // 直接返回
            CoroutineBus.instance.send(
                ReceiveEvent(
                    reqReceiveCode, fees, 2,mTransHouse.houseDescription
                )
            )
            requireActivity().finish()
        } else {
            generateSpecOrder(2, fees, reqReceiveCode, mTransHouse.houseDescription)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun checkEnable() {
        val inputAmount = getInputMoney()
        val enable =
            mSelectIndex > -1 && inputAmount > 0 && mBinding.vAddress.customerPhone != null
        mBinding.btnSure.alphaEnable(enable)
        mBinding.btnGenerateBill.alphaEnable(enable)

        // Each check also refreshes the total label from the current amount.
        mBinding.txtPayTotal.text = inputAmount.defCurrency()
    }

    private fun checkProject() {
        // Once a list is loaded it is reused without another request; this includes the single
        // project added by oldBind.
        if (mProjectList.isNotEmpty()) {
            showDialog()
            return
        }
        // The request runs on the IO dispatcher. A no-auth response is thrown as
        // AppNoAuthException so the catch block reports it, and both the error and result branches
        // hide the loading view.
        lifecycleScope.launch {
            mLoadAction.show("")
            flow {
                val req = ReqTempProject(
                    communityId = AppInfo.selectUserIdentity?.userCommunity?.communityId ?: ""
                )
                val res = ServiceFactory.payApiService.payTempProject(req)
                if (res.noAuth) {
                    throw AppNoAuthException(res.message ?: "未授权受用")
                }
                emit(res)
            }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    toastMessage(it.message ?: "异常")
                }
                .collect {
                    mLoadAction.hide()
                    if (it.state) {
                        // A null value is treated as an empty list, which onSelectChoose reports
                        // as having no projects.
                        onSelectChoose(it.value ?: listOf())
                    } else {
                        toastMessage(it.message ?: "异常")
                    }
                }
        }
    }

    // 若外界跳转进入，则需要录入信息
    private fun oldBind() {
        // 客户
        payerInformation?.run {
            // 赋值缴费人并选中第一个匹配的住户
            mBinding.vAddress.showPhoneInfo(
                CustomerAddrDialog.CustomerPhone(
                    payer,
                    payerPhone
                )
            )

            // Looks for the household member whose name and phone match the prefilled payer;
            // indexOfFirst returns -1 when none match, and that value is passed on unchanged.
            val selectIndex = mHouseUser.indexOfFirst { item ->
                mBinding.vAddress.customerPhone?.name == item.ownerName && mBinding.vAddress.customerPhone?.phone == item.cellphone
            }
            Log.d("tag", selectIndex.toString())
            mBinding.vAddress.setSelect(selectIndex)
        }

        // 金额
        reqReceiveCodeOld?.detailList?.let {
            // Only the first detail entry is used to prefill the project name, item id and amount,
            // and it becomes the selected index 0.
            mSelectIndex = 0
            mProjectList.add(
                SelectItem(
                    it[0].paymentItemsName.toString(),
                    it[0].itemId
                )
            )
            changeSelectValue(it[0].paymentItemsName.toString())
            mBinding.tAmount.setText((it[0].feeMoney.toDoubleOrNull() ?: 0.0).defCurrency())
        }
    }

    private fun showDialog() {
        if (mDialog == null) {
            // The callback reads mProjectList by index, so it relies on the list matching the
            // names the picker was created with.
            mDialog = CustomSinglePicker(requireActivity()).apply {
                show()
                setCustomTitle("请选择").setDateList(
                    mProjectList.map { it.name }
                ).registerCallback { index: Int ->
                    if (mProjectList.isNotEmpty()) {
                        // Picking the already-selected project does nothing, which skips a
                        // redundant label and button update.
                        if (mSelectIndex == index) return@registerCallback
                        mSelectIndex = index
                        val ty = mProjectList[index]
                        changeSelectValue(ty.name)
                        checkEnable()
                    }
                }
            }
        } else {
            mDialog!!.show()
        }
    }

    private fun changeSelectValue(name: String) {
        mBinding.tProjectName.text = name
    }

    /**
     * Project names that are null become empty strings. The list is replaced in place before the
     * picker is shown, so indices from the picker line up with mProjectList.
     */
    fun onSelectChoose(result: List<PayTempProjectInfo>) {
        if (result.isEmpty()) {
            toastMessage("暂无缴费项目")
            return
        }
        val list = result.map {
            SelectItem(it.projectName ?: "", it.projectId)
        }
        mProjectList.clear()
        mProjectList.addAll(list)
        showDialog()
    }

}
