/*
 * Shows a house's fee summary and lets the user assemble one combined bill from up to three fee
 * kinds: arrears seizure, prepayment and temporary charges. Loading the house fee info fills the
 * arrears and balance labels and wires the buttons, which open a sub-screen for each fee kind.
 * Those screens report back through CoroutineBus as ReceiveEvent values, which are cached in
 * hashmap by type and summed into the per-kind and total amount labels. The bill button merges
 * every cached event into a single ReqReceiveCode order, and a confirmation dialog gates the SMS
 * reminder request.
 */
package com.cyratix.fishing.ui.fragment.grid.detail.tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.ReqHouseFee
import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqReceiveCodeItemExtra
import com.cyratix.fishing.bean.request.ReqSmsNotify
import com.cyratix.fishing.bean.result.grid.GridHouse
import com.cyratix.fishing.bean.result.grid.HouseFeeInfo
import com.cyratix.fishing.bean.transfer.TransHouseInfo
import com.cyratix.fishing.databinding.FragmentGridDetailPayBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.handleResult
import com.cyratix.fishing.helper.logicExt.pay.generateSpecOrder
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.toJsonString
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment
import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment.ReceiveEvent
import com.cyratix.fishing.ui.fragment.grid.detail.GridDetailFragment
import com.cyratix.fishing.ui.fragment.grid.pay.GridPrepaidFragment
import com.cyratix.fishing.ui.fragment.grid.pay.GridSeizeFragment
import com.cyratix.fishing.ui.fragment.grid.pay.GridTmpChargeFragment
import com.tencent.mm.opensdk.utils.Log
import com.torravik.common.ext.alphaEnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal

class GridDetailPayFragment : BaseFragment<FragmentGridDetailPayBinding>() {

    /**
     * Set from the "data" argument in initView; every request and bundle reads it afterwards, so
     * no method may run before initView.
     */
    private lateinit var mData: GridHouse
    /**
     * One ReceiveEvent per fee type (0 seize, 1 prepaid, 2 temporary, matching buildHouseInfo
     * calls); a new event of the same type replaces the older one.
     */
    var hashmap = hashMapOf<Any, ReceiveEvent>()
    /**
     * Payer and phone come from the most recent ReceiveEvent of any type, and buildHouseInfo
     * passes them to the next sub-screen.
     */
    var payer = ""
    var payerPhone = ""

    override fun initBinding(container: ViewGroup?): FragmentGridDetailPayBinding = FragmentGridDetailPayBinding.inflate(layoutInflater, container, false)
    override fun initView(savedInstanceState: Bundle?) {
        mData = arguments?.getSerializable("data") as GridHouse
        // Registers loadData as the loading view's retry action, so an error state can be
        // re-requested.
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()

        lifecycleScope.launch {
            // The first value the bus emits to this collector is skipped by drop(1); only
            // ReceiveEvent values after it update the cache and labels.
            CoroutineBus.getInstance().mBus
                .drop(1)
                .filter { it is ReceiveEvent }
                .map { it as ReceiveEvent }
                .collect {
                    Log.d("ReceiveEvent", it.toJsonString())
                    payer = it.reqReceiveCode.payer
                    payerPhone = it.reqReceiveCode.payerPhone
                    hashmap[it.type] = it
                    onStyleOrDataChange()
                }
        }
    }

    /**
     * Refreshes the bill button and amount labels from hashmap; it runs after each ReceiveEvent
     * and after each successful load. With an empty map the button is disabled and the labels are
     * left unchanged.
     */
    fun onStyleOrDataChange() {
        mBinding.btnGenerateBill.alphaEnable(hashmap.size > 0)
        if (hashmap.size > 0) {
            // mapKeys is used only to visit entries; its result is discarded. Keys other than 0, 1
            // or 2 update no per-kind label but still count in the total.
            hashmap.mapKeys {
                when (it.key) {
                    0 -> {
                        mBinding.txtPayAmount.text = it.value.reqReceiveCode.moneySum.toDouble().defCurrency();
                    }
                    1 -> {
                        mBinding.txtPaymentAmount.text = it.value.reqReceiveCode.moneySum.toDouble().defCurrency();
                    }
                    2 -> {
                        mBinding.txtTemporaryAmount.text = it.value.reqReceiveCode.moneySum.toDouble().defCurrency();
                    }
                }
            }

            // Summed with BigDecimal from the moneySum strings to avoid double rounding: "12.50"
            // plus "7.50" gives 20.00, shown as 20.0 formatted. A moneySum that is not a decimal
            // number string makes the BigDecimal constructor throw.
            var total = BigDecimal.valueOf(0)
            hashmap.values.forEach {
                total += BigDecimal(it.reqReceiveCode.moneySum)
            }
            mBinding.txtPayTotal.text = total.toDouble().defCurrency()
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()

            // Fee request for the selected community and this house; a missing id is sent as an
            // empty string.
            val flow = simpleRequest(
                ReqHouseFee(
                    AppInfo.selectUserIdentity?.userCommunity?.communityId ?: "",
                    mData.houseId ?: ""
                )
            )
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { Timber.e(it); mBinding.mLoadingView.onError(it) }
            // On success, onLoadOk rebinds the buttons and labels, then cached bill amounts are
            // re-rendered.
            flow.collect {
                mBinding.mLoadingView.handleResult(it, onSuccess = { result ->
                    Timber.d("==>result: $result")
                    onLoadOk(result)
                    onStyleOrDataChange()
                })
            }
        }
    }

    /**
     * A null value is treated as zero arrears, so the seize button does nothing and the label
     * event reports false. Listeners are set again on each load, replacing the earlier ones.
     */
    fun onLoadOk(value: HouseFeeInfo?) {
        val has = (value?.arrearsMoney ?: 0.0) > 0.0

        mBinding.txtAmount1.text = value?.arrearsMoney.defCurrency()
        mBinding.txtAmount2.text = value?.remainValue.defCurrency()

        mBinding.btn11.setOnClickListener {
        }
        mBinding.btn12.setOnClickListener { onSendSms() }
        mBinding.btn13.setOnClickListener {
            // Seizure opens only when arrears are above zero, for example 0.01 but not 0.0.
            if (has) startAct(
                FragmentContainerActivity::class.java,
                GridSeizeFragment::class.java,
                this@GridDetailPayFragment,
                buildHouseInfo(0),
                -1,
                null,
                -1,
                false
            )
        }
        mBinding.btn21.setOnClickListener {
        }
        mBinding.btn23.setOnClickListener {
            startAct(
                FragmentContainerActivity::class.java,
                GridPrepaidFragment::class.java,
                this@GridDetailPayFragment,
                buildHouseInfo(1),
                -1,
                null,
                -1,
                false
            )

        }
        mBinding.btn33.setOnClickListener {
            startAct(
                FragmentContainerActivity::class.java,
                GridTmpChargeFragment::class.java,
                this@GridDetailPayFragment,
                buildHouseInfo(2),
                -1,
                null,
                -1,
                false
            )
        }
        // Does nothing until at least one fee kind has been returned.
        mBinding.btnGenerateBill.setOnClickListener {
            if (hashmap.size > 0) {
                val values = hashmap.values.toList()
                // _feeNoList and _feeItemFinal hold the same items, concatenated in hashmap
                // iteration order, but as separate list instances.
                val _feeNoList = arrayListOf<ReqReceiveCodeItemExtra>()
                values.forEach {
                    _feeNoList.addAll(it.originItem)
                }
                val _arrearsAllMoneyFinal: BigDecimal = values.sumOf {
                    BigDecimal(it.reqReceiveCode.moneySum)
                }
                val _feeItemFinal = arrayListOf<ReqReceiveCodeItemExtra>();
                values.forEach {
                    _feeItemFinal.addAll(it.originItem)
                }
                // Village, house, payer and owner fields are taken from whichever event HashMap
                // iterates last, which is not tied to the order the events arrived in.
                val _dec = values.last()
                val _mdmVilliageId = _dec.reqReceiveCode.mdmVilliageId
                val _houseIdI = _dec.reqReceiveCode.houseId
                // The order amount is the sum across every cached type, not the amount of any
                // single event.
                val _moneySum = _arrearsAllMoneyFinal.toString()
                val _payer = _dec.reqReceiveCode.payer
                val _payerPhone = _dec.reqReceiveCode.payerPhone
                val _feeItem = _feeItemFinal
                val _ownerName = _dec.reqReceiveCode.ownerName

                val _billType = 0

                generateSpecOrder(
                    this@GridDetailPayFragment,
                    3,
                    _feeNoList,
                    ReqReceiveCode(
                        _mdmVilliageId,
                        _houseIdI,
                        _moneySum,
                        _payer,
                        _payerPhone,
                        _feeItem,
                        _ownerName,
                        _billType
                    ),
                    _dec.dec
                )
            }
        }

        // Tells the parent detail screen, tagged by this fragment's name, whether the house has
        // arrears.
        CoroutineBus.getInstance().send(GridDetailFragment.LabelEvent("GridDetailPayFragment", has))
    }

    private fun onSendSms() {

        // Sends nothing until the user confirms in the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("用户会收到一条短信通知,确认发送提醒？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认") { _, _ ->
                requestSms()
            }.create().show()
    }

    private fun requestSms() {
        // mLoadAction is hidden on both the error and the result path, so the progress indicator
        // does not stay up after a failure.
        lifecycleScope.launch {
            mLoadAction.show()
            simpleRequest(
                ReqSmsNotify(
                    mData.divideId ?: "", listOf(mData.houseId ?: "")
                )
            )
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    Timber.e(it)
                }
                .collect {
                    mLoadAction.hide()
                    if (it.state) {
                        toastMessage("发送成功")
                    } else {
                        toastErrMessage(it)
                    }
                }
        }
    }

    /**
     * Builds the arguments for a fee sub-screen. fee_information is the request previously
     * returned for this type, or null on first entry, so the sub-screen can show the earlier input
     * again.
     */
    fun buildHouseInfo(type: Any): Bundle {
        val info = TransHouseInfo(
            mData.houseId ?: "",
            mData.houseCode ?: "",
            mData.buildingId ?: "",
            mData.buildingName ?: "",
            payUpper = true
        )

        // Payer information is passed only when both name and phone are non-empty; otherwise the
        // key holds null.
        val _payInfo = if (payer.isNotEmpty() && payerPhone.isNotEmpty()) {
            BaseHouseChooseBackFragment.PayerInformation(payer, payerPhone)
        } else null
        val _hashmap = hashmap[type]
        val _feeInfo = _hashmap?.reqReceiveCode
        return Bundle().apply {
            putSerializable("data", info)
            putSerializable("fee_information", _feeInfo)
            putSerializable("payer_information", _payInfo)
        }
    }

}
