package com.cyratix.fishing.ui.fragment.wo.property.item.special

import androidx.lifecycle.MutableLiveData
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.logicExt.wo.toLiveValue
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.viewmodel.BaseViewModel
import com.cyratix.fishing.ui.fragment.wo.property.handle.DictionaryQueryType

/**
 * 专业分类 of a follow-up order, and other dictionaries (loadSpecialCategory) its form picks from.
 */
class ProfessionalViewModel : BaseViewModel() {

    val mSelectedProfessional = MutableLiveData<SelectItem?>()
    val mProfessionalList = MutableLiveData<List<SelectItem>>()

    fun loadSpecialCategory(type: DictionaryQueryType) = loadSpecialCategory2(type, mProfessionalList)

    /** The entries of dictionary [type] into [target] **/
    fun loadSpecialCategory2(type: DictionaryQueryType, target: MutableLiveData<List<SelectItem>>) = launchLoading {
        ServiceFactory.woApiService.loadSpecialCategory(type.type).toLiveValue(target)
    }
}
