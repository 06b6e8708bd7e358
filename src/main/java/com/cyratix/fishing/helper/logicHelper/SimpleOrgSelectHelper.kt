package com.cyratix.fishing.helper.logicHelper

import com.cyratix.fishing.bean.request.ReqSimpleOrg
import com.cyratix.fishing.bean.result.quota.SimpleOrgInfo
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.dialog.CustomSinglePicker

/**
 * Picks another organisation of the same level to compare with; the orgs are fetched for the
 * current org on first use.
 */
class SimpleOrgSelectHelper(
    private val mFragment: BaseFragment<*>,
    private val mCallback: (SelectItem) -> Unit
) {

    private val mOrgList = mutableListOf<SimpleOrgInfo>()
    private var mOrgId: String? = null

    /**
     * orgId is the current org; its peers are listed without it.
     */
    fun show(orgId: String?) {
        if (mOrgList.isNotEmpty() && orgId == mOrgId) return showPicker()
        mOrgId = orgId
        mFragment.loadRequestLogic({ ServiceFactory.apiService.simpleOrgList(ReqSimpleOrg(orgId)) }) {
            mOrgList.clear()
            mOrgList.addAll(it.value.orEmpty().filter { org -> org.orgId != orgId })
            showPicker()
        }
    }

    private fun showPicker() {
        if (mOrgList.isEmpty()) return "暂无可对比的组织".toastMessage()
        val picker = CustomSinglePicker(mFragment.requireActivity())
        picker.show()
        picker.setCustomTitle("选择对比组织")
            .setDateList(mOrgList.map { it.orgName })
            .registerCallback { mCallback(SelectItem(mOrgList[it].orgName, mOrgList[it].orgId)) }
    }
}
