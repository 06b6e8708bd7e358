package com.cyratix.fishing.ui.fragment.wo.property.item.org

import androidx.lifecycle.MutableLiveData
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.ui.base.viewmodel.BaseViewModel

/**
 * 被检查单位 of a follow-up order, as picked.
 */
class UserOrgViewModel : BaseViewModel() {

    val mSelectedUserOrg = MutableLiveData<SelectItem?>()
}
