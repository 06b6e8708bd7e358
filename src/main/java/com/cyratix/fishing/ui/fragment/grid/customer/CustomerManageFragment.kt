/*
 * Resident list of one house, built on BaseHouseChooseBackFragment: the base class loads the
 * members, and onInitOk shows the building and house code and fills the list. Each row opens the
 * customer detail, its edit button opens the form in edit mode for that member, and 添加 opens it
 * for a new member. registerCustomerEdit listens on CoroutineBus for CustomerEditEvent and calls
 * loadHouseUser, which ends in onInitOk again.
 */
package com.cyratix.fishing.ui.fragment.grid.customer

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.event.CustomerEditEvent
import com.cyratix.fishing.bean.result.grid.HouseUserInfo
import com.cyratix.fishing.bean.transfer.TransCustomerAction
import com.cyratix.fishing.databinding.FragmentCustomerManageBinding
import com.cyratix.fishing.databinding.ItemCustomerManageBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defEmpty
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.grid.BaseHouseChooseBackFragment
import com.cyratix.fishing.widget.load.DefLoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * 住户管理: the owners and residents of one house (TransHouseInfo under "data"), opened from the
 * house chooser or a house detail. A member opens its detail, its edit button the customer form,
 * 添加 the form to add one; the members reload once a form was saved.
 */
class CustomerManageFragment : BaseHouseChooseBackFragment<FragmentCustomerManageBinding>() {

    /**
     * Created on the first onInitOk and kept, so reloads only swap its list.
     */
    private lateinit var mAdapter: BaseQuickAdapter<HouseUserInfo, BaseViewHolder>

    /**
     * A getter on mBinding, so it is valid only once the binding exists, which the base initView
     * needs.
     */
    override val mLoadingView: DefLoadingView
        get() = mBinding.mLoadingView

    override fun initBinding(container: ViewGroup?): FragmentCustomerManageBinding =
        FragmentCustomerManageBinding.inflate(layoutInflater, container, false)

    /**
     * The edit listener is registered before super.initView, so it exists even before the first
     * member load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        showTitle("住户管理")
        registerCustomerEdit()
        super.initView(savedInstanceState)
    }

    /**
     * Runs after every successful member load, including the reloads after a saved form.
     */
    override fun onInitOk() {
        mBinding.txtBuild.text = mTransHouse.buildingName.defString()
        mBinding.txtHouse.text = mTransHouse.houseCode.defString()
        // Setting the listener again on each call replaces the previous one. The add button passes
        // true with only the house id, while edits and details pass false with a member id.
        mBinding.btnAdd.setOnClickListener { openCustomerForm(TransCustomerAction(true, mHouseId)) }

        // The lateinit check keeps a reload from building a second adapter and repeating the
        // RecyclerView setup.
        if (!::mAdapter.isInitialized) {
            mAdapter = object : BaseQuickAdapter<HouseUserInfo, BaseViewHolder>(R.layout.item_customer_manage) {
                override fun convert(holder: BaseViewHolder, item: HouseUserInfo) {
                    val binding = ItemCustomerManageBinding.bind(holder.itemView)
                    // Owner name and relation are joined with a space, skipping nulls: "张三" with
                    // null gives "张三". Both null, or both empty (" " is blank), gives "--".
                    binding.txtName.text = listOfNotNull(item.ownerName, item.relationName)
                        .joinToString(" ")
                        .ifBlank { "--" }
                    binding.btnEdit.setOnClickListener {
                        // Captures the member bound to this row at bind time.
                        openCustomerForm(TransCustomerAction(false, mHouseId, item.id))
                    }
                    // The service offers no call that removes a member from a house.
                    binding.btnDel.show(false)
                }
            }.apply {
                defEmpty(requireContext(), "暂无住户")
                // data[position] is read at click time from the adapter's current list.
                setOnItemClickListener { _, _, position ->
                    startAct<FragmentContainerActivity>(
                        CustomerDetailFragment::class.java,
                        bundleOf("data" to TransCustomerAction(false, mHouseId, data[position].id))
                    )
                }
            }
            mBinding.recyclerView.apply {
                addVerticalLM(1)
                adapter = mAdapter
            }
        }
        // toList makes a separate list, so a later loadHouseUser clearing mHouseUser does not
        // empty the adapter's data.
        mAdapter.setList(mHouseUser.toList())
    }

    private fun openCustomerForm(action: TransCustomerAction) {
        startAct<FragmentContainerActivity>(CustomerEditFragment::class.java, bundleOf("data" to action))
    }

    /** A saved customer form reloads the members. */
    private fun registerCustomerEdit() {
        // The collector lives in lifecycleScope and ends with the fragment's lifecycle.
        lifecycleScope.launch {
            // drop(1) skips the first value the bus delivers to this collector, and
            // filterIsInstance ignores other event types, so only later form saves reload.
            CoroutineBus.instance.mBus
                .drop(1)
                .filterIsInstance<CustomerEditEvent>()
                .collect { loadHouseUser() }
        }
    }
}
