/*
 * Base for the pages the house chooser opens: initView reads the TransHouseInfo from "data",
 * finishes the activity if it is missing, hooks back navigation to the chooser, then loads the
 * house's members. loadHouseUser drives the subclass's mLoadingView through load, success and
 * error states, refills mHouseUser and calls onInitOk on each successful load. Subclasses supply
 * mLoadingView and must not touch mTransHouse or mHouseId before initView has set it.
 * PayerInformation and ReceiveEvent are Serializable, so they can travel in a Bundle.
 */
package com.cyratix.fishing.ui.fragment.grid

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.cyratix.fishing.bean.request.ReqHouseUser
import com.cyratix.fishing.bean.request.ReqReceiveCode
import com.cyratix.fishing.bean.request.ReqReceiveCodeItemExtra
import com.cyratix.fishing.bean.result.grid.HouseUserInfo
import com.cyratix.fishing.bean.transfer.TransHouseInfo
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.registerHouseChooseBack
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Fee page for one house (收缴 / 预缴 / 临时缴费), opened over the house chooser with the house
 * (TransHouseInfo) under "data". It loads the house's members into mHouseUser, then calls
 * onInitOk; going back tells the chooser (HouseChooseFragment.PopBackEvent).
 */
abstract class BaseHouseChooseBackFragment<B : ViewBinding> : BaseFragment<B>() {

    /** 缴费人信息, 回显用 **/
    class PayerInformation(val payer: String, val payerPhone: String) : Serializable

    /**
     * 生成收款码的费用 (one fee page); [businessType] 0 收缴, 1 预缴, 2 临时缴费.
     */
    class ReceiveEvent(
        val reqReceiveCode: ReqReceiveCode,
        val originItem: List<ReqReceiveCodeItemExtra>,
        val businessType: Int,
        val houseDescription: String?,
    ) : Serializable {
        /**
         * Read-only alias of businessType, computed on each access.
         */
        val type: Int get() = businessType

        /** The house as described on the order. **/
        val dec: String? get() = houseDescription
    }

    /**
     * Must be usable when initView runs, because initView registers the retry on it and every load
     * switches its state.
     */
    abstract val mLoadingView: DefLoadingView

    /**
     * Set only in initView; reading it earlier, directly or through mHouseId, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTransHouse: TransHouseInfo

    val mHouseId: String get() = mTransHouse.houseId

    /** 房屋成员 (业主/家属/租户) **/
    val mHouseUser: MutableList<HouseUserInfo> = mutableListOf()

    /** 房屋成员加载完成 **/
    abstract fun onInitOk()

    override fun initView(savedInstanceState: Bundle?) {
        // The safe cast yields null both when the argument is missing and when it has another
        // type.
        val house = arguments?.getSerializable("data") as? TransHouseInfo
        if (house == null) {
            // Returning right after finish keeps the code below from running with mTransHouse
            // unset.
            requireActivity().finish()
            return
        }
        mTransHouse = house
        registerHouseChooseBack()
        // The retry reruns the same request, so a failed first load can be repeated from the
        // loading view.
        mLoadingView.registerRequest { loadHouseUser() }
        loadHouseUser()
    }

    /**
     * Protected so subclasses can reload the members, for example after a customer form was saved.
     */
    protected fun loadHouseUser() {
        lifecycleScope.launch {
            mLoadingView.onLoad()
            simpleRequest { ServiceFactory.apiService.houseUser(ReqHouseUser(mHouseId)) }
                .composeDeny(true)
                .catch { mLoadingView.onError(it) }
                .collect {
                    // A reply with state false is shown as an error with the server message, or
                    // "服务异常" when it has none.
                    if (it.state) {
                        mLoadingView.onOK()
                        // Clearing first makes a reload replace the members rather than append to
                        // them: 3 members, then a reply of 2, leaves 2. A null value gives an
                        // empty list and still counts as success.
                        mHouseUser.clear()
                        mHouseUser.addAll(it.value.orEmpty())
                        // Called after every successful load, not just the first, so onInitOk must
                        // cope with repeated calls.
                        onInitOk()
                    } else mLoadingView.onError(AppException(it.message ?: "服务异常"))
                }
        }
    }
}
