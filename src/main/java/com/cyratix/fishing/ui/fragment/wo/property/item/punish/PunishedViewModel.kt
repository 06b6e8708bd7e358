package com.cyratix.fishing.ui.fragment.wo.property.item.punish

import androidx.lifecycle.MutableLiveData
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.logicExt.wo.toLiveValue
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.viewmodel.BaseViewModel

/**
 * 处理级别 / 严重程度 of a follow-up order: the entries of the dictionary the screen names.
 */
class PunishedViewModel : BaseViewModel() {

    val mSelectedPunishGrade = MutableLiveData<SelectItem?>()
    val mPunishmentGradeList = MutableLiveData<List<SelectItem>>()

    fun loadPunishGrade(type: String) = launchLoading {
        ServiceFactory.woApiService.loadSpecialCategory(type).toLiveValue(mPunishmentGradeList)
    }
}
