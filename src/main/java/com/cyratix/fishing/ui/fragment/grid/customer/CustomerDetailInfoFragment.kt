package com.cyratix.fishing.ui.fragment.grid.customer

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.customer.CustomerInfo
import com.cyratix.fishing.bean.transfer.TransCustomerAction
import com.cyratix.fishing.databinding.FragmentCustomerDetailInfoBinding
import com.cyratix.fishing.databinding.ItemCustomerFormInfoBinding
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.customer.registerCustomerInfoChange
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 基本信息 tab of the customer detail: the customer's details as title/value rows, and 编辑
 * opening the customer form.
 */
class CustomerDetailInfoFragment : BaseFragment<FragmentCustomerDetailInfoBinding>() {

    private val mAdapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_customer_form_info) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            val binding = ItemCustomerFormInfoBinding.bind(holder.itemView)
            binding.txtTitle.text = item.first
            binding.txtValue.text = item.second
        }
    }

    override fun initBinding(container: ViewGroup?): FragmentCustomerDetailInfoBinding =
        FragmentCustomerDetailInfoBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val action = arguments?.getSerializable("data") as? TransCustomerAction
        mBinding.cardTitle.setTitle("基本信息")
        mBinding.cardTitle.setAction("编辑") {
            startAct<FragmentContainerActivity>(
                CustomerEditFragment::class.java,
                bundleOf("data" to TransCustomerAction(false, action?.houseId, action?.customerId, action?.divideId))
            )
        }
        mBinding.recyclerItem.apply {
            addVerticalLM(1)
            adapter = mAdapter
        }
        registerCustomerInfoChange { showRows(it) }
    }

    private fun showRows(info: CustomerInfo) {
        val gender = when (info.gender) {
            "Male" -> "男"
            "Female" -> "女"
            else -> null
        }
        mAdapter.setList(
            listOf(
                "姓名" to info.name.defString(),
                "性别" to gender.defString(),
                "手机号码" to info.cellphone.defString(),
                "出生日期" to info.birthdate.defString(),
                "固定电话" to info.telephone.defString(),
                "微信" to info.wechat.defString(),
                "QQ" to info.qq.defString(),
                "邮箱" to info.email.defString(),
                "证件号码" to info.credentialsNo.defString(),
                "籍贯" to info.homeTown.defString(),
                "户籍所在地" to info.householdLocation.defString(),
                "通讯地址" to info.commAddress.defString(),
            )
        )
    }
}
