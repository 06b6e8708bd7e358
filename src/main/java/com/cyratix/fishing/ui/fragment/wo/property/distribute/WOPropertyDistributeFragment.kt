/*
 * Dispatch-order creation screen for a failed check item; it supplies its view binding and gives
 * BasePropertyDistributeFragment its form widgets, and everything else is inherited.
 */
package com.cyratix.fishing.ui.fragment.wo.property.distribute

import android.view.ViewGroup
import com.cyratix.fishing.databinding.FragmentWoPropertyDistributeBinding

/**
 * 创建派工单 for a failed check item.
 */
class WOPropertyDistributeFragment : BasePropertyDistributeFragment<FragmentWoPropertyDistributeBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentWoPropertyDistributeBinding =
        FragmentWoPropertyDistributeBinding.inflate(layoutInflater, container, false)

    override fun views() = mBinding.run {
        Views(vProject, vSpecial, vWoType, vObjectType, vObject, vResponsible, vArea, vProblemDesc, vImgPicker, btnSubmit)
    }
}
