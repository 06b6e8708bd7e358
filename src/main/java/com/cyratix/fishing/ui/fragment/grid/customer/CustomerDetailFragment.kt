/*
 * Customer detail screen: initView reads the TransCustomerAction, builds the tab pager from
 * mTabInfo, wires the retry and the customer-change listener, then loads. loadData fetches the
 * customer by customerId, and showInfo fills the name, gender icon and phone. showInfo then posts
 * the record on CoroutineBus as a CustomerInfoChangeEvent. Each tab is created by the pager with
 * the same action under "data" and the customer's id under "uid". Both the retry and
 * registerCustomerChange call the same loadData, so every reload posts a new event.
 */
package com.cyratix.fishing.ui.fragment.grid.customer

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.bean.result.customer.CustomerInfo
import com.cyratix.fishing.bean.transfer.TransCustomerAction
import com.cyratix.fishing.databinding.FragmentCustomerDetailBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabSmall
import com.cyratix.fishing.helper.ext.selectedTabSmall
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.customer.registerCustomerChange
import com.cyratix.fishing.helper.logicExt.customer.setGenderIcon
import com.cyratix.fishing.helper.logicExt.handleResult
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 客户详情 of one customer (TransCustomerAction under "data"): name and phone on top, the
 * details in tabs (the customer's id under "uid"). Every load is posted as a sticky
 * CustomerInfoChangeEvent (registerCustomerInfoChange); a saved customer form loads it again.
 */
class CustomerDetailFragment : BaseFragment<FragmentCustomerDetailBinding>() {

    /**
     * Set in initView before initTabs, whose createFragment copies it into every tab's arguments.
     */
    private lateinit var mData: TransCustomerAction

    /**
     * getItemCount and the mediator's titles both index this list, so one entry here is one page
     * with its title.
     */
    private val mTabInfo = listOf(
        TabInfo("基本信息", CustomerInfoFragment::class.java)
    )

    override fun initBinding(container: ViewGroup?): FragmentCustomerDetailBinding =
        FragmentCustomerDetailBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("客户详情")
        // Because run is inline, the return inside it leaves initView itself, after the activity
        // is told to finish.
        mData = arguments?.getSerializable("data") as? TransCustomerAction ?: run {
            requireActivity().finish()
            return
        }
        // Customers carry no tags.
        mBinding.tagContainer.show(false)
        // Must follow the assignment of mData, since the adapter's createFragment reads it.
        initTabs()
        mBinding.mLoadingView.registerRequest { loadData() }
        // A change reported for the customer reloads the header and posts a fresh event.
        registerCustomerChange { loadData() }
        loadData()
    }

    private fun initTabs() {
        // The callback switches the small tab style on and off as tabs are selected.
        mBinding.includeTab.mainTabLayout.init { view, selected -> view?.selectedTabSmall(selected) }
        mBinding.mPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTabInfo.size

            // newInstance goes through reflection, so each tab class needs a public no-argument
            // constructor; a null customerId is stored as null under "uid".
            override fun createFragment(position: Int): Fragment =
                mTabInfo[position].clazz.newInstance().apply { arguments = bundleOf("data" to mData, "uid" to mData.customerId) }
        }
        // Attached after the pager has its adapter, which the mediator needs to create and title
        // the tabs.
        TabLayoutMediator(mBinding.includeTab.mainTabLayout, mBinding.mPager) { tab, position ->
            tab.initTabSmall(requireContext(), mTabInfo[position].name)
        }.attach()
    }

    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            // A null customerId is sent as an empty string.
            simpleRequest { ServiceFactory.apiService.customerInfo(mData.customerId.orEmpty()) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mBinding.mLoadingView.onError(it) }
                .collect { dto ->
                    mBinding.mLoadingView.handleResult(dto) { info -> showInfo(info) }
                }
        }
    }

    private fun showInfo(info: CustomerInfo?) {
        // A null record leaves the header unchanged and posts nothing.
        info ?: return
        mBinding.txtName.text = info.name.defString()
        mBinding.txtName.setGenderIcon(info.gender)
        mBinding.txtPos.text = info.cellphone.defString()
        // Posted after the header is filled, once per successful load.
        CoroutineBus.instance.sendStick(CustomerInfoChangeEvent(info))
    }

    /** The customer as last loaded. */
    class CustomerInfoChangeEvent(val info: CustomerInfo)
}
