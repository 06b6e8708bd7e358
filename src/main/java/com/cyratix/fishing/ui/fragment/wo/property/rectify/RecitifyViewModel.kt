/*
 * Backs the rectification-order form. Two lookups fill the person-in-charge list and the measure
 * list. The screen writes its picks into the selected-item LiveData and the three AtomicReference
 * text fields. onSubmit then gathers them, with the caller's org, professional line, level and
 * deadline, into one map passed to the inherited create. The person-in-charge lookup needs an org
 * id, so loadBeCheckedInCharge must run once the org is known and before a handler can be picked.
 */
package com.cyratix.fishing.ui.fragment.wo.property.rectify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.logicExt.wo.toLiveValue
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.property.base.BaseFollowUpViewModel
import com.torravik.common.helper.ICommonCallback
import java.util.concurrent.atomic.AtomicReference

/**
 * 不合格整改单 of a failed check item: the checked unit's person in charge rectifies it by the
 * deadline with the measure picked.
 */
class RecitifyViewModel(state: SavedStateHandle) : BaseFollowUpViewModel(state, "unqualified_rectification_flow") {

    /**
     * The picked handler; its value becomes handlerId and is sent as null if nothing is picked.
     */
    val vBeCheckedInChargeItem = MutableLiveData<SelectItem?>()
    val vBeCheckedInChargeList = MutableLiveData<List<SelectItem>>()
    val mSelectedMeasureStep = MutableLiveData<SelectItem?>()
    val mMeasureStepList = MutableLiveData<List<SelectItem>>()

    /**
     * These are written from text inputs and read once at submit; an unset reference is sent as
     * null.
     */
    val mFileName = AtomicReference<String?>()
    val mFileNo = AtomicReference<String?>()
    val mHandleBasis = AtomicReference<String?>()

    fun loadBeCheckedInCharge(orgId: String) = launchLoading {
        ServiceFactory.woApiService.punishUserList(orgId).toLiveValue(vBeCheckedInChargeList)
    }

    fun loadMeasureStep() = launchLoading {
        ServiceFactory.woApiService.loadSpecialCategory("rectify_measure").toLiveValue(mMeasureStepList)
    }

    fun onSubmit(org: SelectItem, professional: SelectItem, level: SelectItem, deadline: String, callback: ICommonCallback<BaseBean<out Any>>) {
        // Only the org's value and the line's key are sent, while level and measure go by name;
        // the callback's two methods are handed to create as its success and failure handlers.
        create(mapOf(
            "projectId" to org.value, "line" to professional.key, "handlerId" to vBeCheckedInChargeItem.value?.value,
            "summary" to summary(), "deadline" to deadline, "level_name" to level.name,
            "rectify_measure" to mSelectedMeasureStep.value?.name, "file_name" to mFileName.get(),
            "file_no" to mFileNo.get(), "handle_basis" to mHandleBasis.get(),
        ), callback::onSucceed, callback::onFailed)
    }
}
