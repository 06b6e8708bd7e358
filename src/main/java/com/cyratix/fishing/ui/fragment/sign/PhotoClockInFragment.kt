/*
 * Runs a photo sign-in screen: the user picks one sign-in project and attaches images, then
 * submits them. Tapping the project field first fetches the landmark list, which fills
 * singProjectList and the field's options, and only then opens the project picker screen. The
 * picker's choice comes back as a StaffSelectEvent on CoroutineBus, and the fragment matches it
 * against singProjectList to fill selectList. The sign button checks selectList and the images,
 * then sign uploads the images, posts the request and, on success, stores the signed projects with
 * the current time and closes the activity.
 */
package com.cyratix.fishing.ui.fragment.sign

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.bean.request.ReqSign
import com.cyratix.fishing.bean.request.ReqSignProject
import com.cyratix.fishing.bean.result.sign.SignList
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentPhotoClockInBinding
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.logicExt.wo.submitWithOptionFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.staff.ProjectSelectFragmet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

class PhotoClockInFragment : BaseFragment<FragmentPhotoClockInBinding>() {

    /**
     * Holds the landmark list from the last successful getSelectLandmark call and is replaced
     * wholesale each time, so events that arrive before any fetch match nothing.
     */
    var singProjectList: MutableList<SignList> = mutableListOf()

    /**
     * Holds at most one entry, the project matched from the last picker event, because it is
     * cleared before every match.
     */
    val selectList: MutableList<SignList> = mutableListOf()

    override fun initBinding(container: ViewGroup?): FragmentPhotoClockInBinding =
        FragmentPhotoClockInBinding.inflate(layoutInflater, container, false)

    private var address = ""

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("拍照签到")
        // The lambda hands the widget this fragment, and its results return through
        // onActivityResult below.
        mBinding.vImageSelect.initImage(1001, 3) { this@PhotoClockInFragment }
        // The picker opens only from getSelectLandmark's success path, so each selection starts
        // with a fresh project list, and a failed request or an empty list never opens it.
        mBinding.vProject.registerDialogCallback {
            getSelectLandmark {
                Timber.d("==>btnProjectSelect")
                // The fragment's toString doubles as the page id; the bus filter below compares
                // against the same string, so events meant for other fragment instances are
                // ignored.
                val tag = this@PhotoClockInFragment.toString()
                val s = TransStaffSelect(pageId = tag, userId = AppInfo.userId)
                startAct(
                    FragmentContainerActivity::class.java,
                    ProjectSelectFragmet::class.java,
                    this@PhotoClockInFragment,
                    bundleOf("data" to s),
                    -1,
                    null,
                    -1,
                    false
                )
            }
        }
        lifecycleScope.launch {
            // drop(1) discards the first emission this collector sees before any filtering.
            CoroutineBus.instance.mBus
                .drop(1)
                .filterIsInstance<StaffSelectEvent>()
                // only events addressed to this fragment
                .filter { e -> e.id == this@PhotoClockInFragment.toString() }
                .collect { item ->
                    selectList.clear()
                    // Matching uses ucOrgId against the picked item's id. For example, if the
                    // picker returns id 7 and no landmark has ucOrgId 7, selectList stays empty,
                    // the field is left unchanged, and the sign button will refuse.
                    singProjectList.firstOrNull { it.ucOrgId == item.info.id }?.let {
                        selectList.add(it)
                        mBinding.vProject.setDefaultValue(
                            SelectItem(
                                it.projectName.toString(),
                                it.id.toString()
                            )
                        )
                    }
                }
        }
        mBinding.btnSign.registerCallback {
            // The checks run in order, project first and then images; the first failure shows its
            // toast and stops.
            if (selectList.isEmpty()) {
                "请选择签到项目".toastMessage()
                return@registerCallback
            }
            if (mBinding.vImageSelect.selectImage.isNullOrEmpty()) {
                "请上传图片".toastMessage()
                return@registerCallback
            }
            sign(selectList, address)

        }

    }

    fun sign(signedInList: List<SignList>, address: String) {
        // The right lambda receives the uploaded path as it and builds the request flow, and
        // success handles that flow's response.
        submitWithOptionFileLogic(mBinding.vImageSelect.selectOptionImage, right = {
            mLoadAction.show("签到中.....")
            val sign = ReqSign(
                rescue = "2",
                projectList = signedInList.map {
                    // Each selected SignList becomes one ReqSignProject built from its ucOrgId,
                    // projectName, orgId and demName, with nulls turned into text by toString.
                    ReqSignProject(
                        ucOrgId = it.ucOrgId.toString(), projectId = it.projectName.toString(),
                        orgId = it.orgId.toString(), ucProjectId = it.demName.toString(),
                    )
                }.toMutableList(),
                address = address, path = it.defString(""),
                remark = mBinding.pdYy.inputValue.defString("")
            )

            flow {
                // This runs on IO through flowOn. A noAuth response is thrown as
                // AppNoAuthException, so catch hides the loader and toasts the message, and
                // success is not reached.
                val bean = ServiceFactory.apiService.sign(sign)
                if (bean.noAuth)
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mLoadAction.hide();it.errMessage.toastMessage() }
        }, success = {
            mLoadAction.hide()
            if (it.state) {
                Log.d("SignedTime", AppExt.dateFmt5.format(Date()).toString())
                // The activity finishes only after a response whose state is true; any other
                // response shows its error and keeps the user on the screen.
                CommonStore.setStoreSignedInfo(signedInList, AppExt.dateFmt5.format(Date()))
                requireActivity().finish()
            } else {
                it.toastErrMessage()
            }
        })
    }

    /**
     * Calls action only when the response state is true and its value is non-empty; every path
     * hides the loader first.
     */
    fun getSelectLandmark(action: () -> Unit) {
        lifecycleScope.launch {
            mLoadAction.show()
            flow {
                val bean = ServiceFactory.apiService.selectLandmark()
                if (bean.noAuth)
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    it.errMessage.toastMessage()
                }
                .collect {
                    mLoadAction.hide()
                    if (it.state) {
                        if (!it.value.isNullOrEmpty()) {
                            // The list is replaced here, but selectList is left untouched, so an
                            // earlier pick survives a refetch.
                            singProjectList = it.value.toMutableList()
                            // The options use projectName as the label and id as the value, while
                            // bus matching uses ucOrgId.
                            mBinding.vProject.resetDataList(
                                it.value.map {
                                    SelectItem(
                                        it.projectName.toString(), it.id.toString()
                                    )
                                }.toMutableList()
                            )
                            action()
                        } else {
                            "无签到项目".toastMessage()
                        }
                    } else {
                        it.toastErrMessage()
                    }
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the image widget receives activity results; the project picker reports back through
        // the bus instead.
        mBinding.vImageSelect.onActivityResult(requestCode, resultCode, data)
    }

}
