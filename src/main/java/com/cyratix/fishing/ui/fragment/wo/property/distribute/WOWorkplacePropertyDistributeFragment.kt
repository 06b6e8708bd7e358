/*
 * Dispatch-order form for workplace orgs: it has the same widgets as the plain dispatch form, plus
 * a workplace picker filled from the job_market dictionary, and the picked workplace is added to
 * the submitted fields through extraFields.
 */
package com.cyratix.fishing.ui.fragment.wo.property.distribute

import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.databinding.FragmentWoWorkplacePropertyDistributeBinding
import com.cyratix.fishing.helper.app.toastMessage

/**
 * 创建派工单 for a failed check item of a workplace (ifm) org: the order also names its 职场.
 */
class WOWorkplacePropertyDistributeFragment : BasePropertyDistributeFragment<FragmentWoWorkplacePropertyDistributeBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentWoWorkplacePropertyDistributeBinding =
        FragmentWoWorkplacePropertyDistributeBinding.inflate(layoutInflater, container, false)

    override fun views() = mBinding.run {
        // vWorkplace is not passed here; it is handled only through pickDict and extraFields.
        Views(vProject, vSpecial, vWoType, vObjectType, vObject, vResponsible, vArea, vProblemDesc, vImgPicker, btnSubmit)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        pickDict(mBinding.vWorkplace, "job_market")
    }

    override fun extraFields(): Map<String, Any?>? {
        // With no workplace picked, this shows a toast and returns null; otherwise the pick's
        // value and name go in under job_market and job_market_name.
        val workplace = mBinding.vWorkplace.getSelectValue() ?: return null.also { toastMessage("请选择职场") }
        return mapOf("job_market" to workplace.value, "job_market_name" to workplace.name)
    }
}
