/*
 * Holds the state of an unqualified-handling form and builds its create request. The screen picks
 * a person from mBePunishedUserList, which is loaded per org, into mSelectedBePunishUser, and
 * writes the file and basis texts into the atomic fields. onSubmit reads all of them into one map,
 * passes it to the base create and forwards the outcome to the callback.
 */
package com.cyratix.fishing.ui.fragment.wo.property.handle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.cyratix.fishing.bean.request.wo.handle.RspCrateWorkOrderDto
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.logicExt.wo.toLiveValue
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.property.base.BaseFollowUpViewModel
import com.torravik.common.helper.ICommonCallback
import java.util.concurrent.atomic.AtomicReference

/**
 * 不合格处理单 of a failed check item: the person to be handled (of the picked unit), the grade
 * and the file it rests on; the order goes to that person.
 */
class UnqualifiedHandleViewModel(state: SavedStateHandle) : BaseFollowUpViewModel(state, "unqualified_handle_flow") {

    val mSelectedBePunishUser = MutableLiveData<SelectItem?>()
    val mBePunishedUserList = MutableLiveData<List<SelectItem>>()

    /**
     * Written by the form and read only when onSubmit builds the request; a field that was never
     * set is sent as null.
     */
    val mFileName = AtomicReference<String?>()
    val mFileNo = AtomicReference<String?>()
    val mHandleBasis = AtomicReference<String?>()
    val mHandleAdvise = AtomicReference<String?>()
    val images get() = mHandleImage

    fun loadBePunishUser(orgId: String) = launchLoading {
        ServiceFactory.woApiService.punishUserList(orgId).toLiveValue(mBePunishedUserList)
    }

    /**
     * org contributes its value, while professional and grade contribute their key; with no person
     * picked, handlerId is sent as null.
     */
    fun onSubmit(org: SelectItem, professional: SelectItem, grade: SelectItem, callback: ICommonCallback<RspCrateWorkOrderDto>) {
        val user = mSelectedBePunishUser.value
        create(mapOf(
            "projectId" to org.value, "line" to professional.key, "handlerId" to user?.value, "summary" to summary(),
            "punish_grade" to grade.key, "punish_grade_name" to grade.name, "file_name" to mFileName.get(),
            "file_no" to mFileNo.get(), "handle_basis" to mHandleBasis.get(), "handle_advise" to mHandleAdvise.get(),
        ), callback::onSucceed, callback::onFailed)
    }
}
