/*
 * Shows the detail of one award item: the item ID comes from the fragment arguments, the view
 * model fetches the bill detail off the main thread, and the result drives both the loading view's
 * state and four text fields. mId must be set before the first loadData call, and the loading view
 * keeps loadData as its retry action.
 */
package com.cyratix.fishing.ui.fragment.perform.detail

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.result.award.AwardItemBillInfo
import com.cyratix.fishing.databinding.FragmentAwardItemDetailBinding
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AwardItemDetailFragment : BaseFragment<FragmentAwardItemDetailBinding>() {

    // 激励事项ID
    private var mId: String = ""

    private val mViewModel: AwardViewModel by viewModels()

    override fun initBinding(container: ViewGroup?) = FragmentAwardItemDetailBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("激励详情")
        // Keeps the current mId when the arguments or the "data" key are absent; this has to run
        // before loadData, which reads mId.
        mId = arguments?.getString("data") ?: mId
        // Registers loadData as the loading view's retry action, so an error state can re-run the
        // same request for the same mId.
        mBinding.mLoadingView.registerRequest { loadData() }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            // The view-model call runs inside the flow builder, and flowOn moves it onto the IO
            // dispatcher while collection stays on the lifecycle scope; an exception thrown
            // upstream is sent to onError by catch, and collect is then never reached.
            flow { emit(mViewModel.requestAwardItemBillDetail(mId)) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect {
                    // A result whose state is false counts as a failure even without an exception;
                    // its message, or the fixed fallback text when that message is null, becomes
                    // the error.
                    if (it.state) {
                        mBinding.mLoadingView.onOK()
                        showDetail(it.value)
                    } else {
                        mBinding.mLoadingView.onError(AppException(it.message ?: "数据异常"))
                    }
                }
        }
    }

    private fun showDetail(info: AwardItemBillInfo?) {
        // The name is set as it comes, so a null info or name leaves this field empty, while the
        // other three fields go through the default-formatting helpers.
        mBinding.txtDate.text = info?.name
        mBinding.txtIncome.text = info?.bonus.defCurrency()
        mBinding.txtNum.text = info?.orderCode.defString()
        mBinding.txtTime.text = info?.receiveTime.defString()
    }
}
