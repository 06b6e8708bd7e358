/*
 * Builds the form for handling an unqualified work order and submits it as a new work order. Four
 * fragment-scoped view models split the state: the main one collects text fields, images and
 * punished users, while the others hold the professional category, punishment grade and user org
 * selections. Pickers are wired through initForItem with a lambda that loads their options, and
 * text widgets push each edit straight into the main view model's fields. Submitting checks the
 * required selections, copies the picked images, and on success shows a toast and finishes the
 * work-order action with a success event.
 */
package com.cyratix.fishing.ui.fragment.wo.property.handle

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.bean.request.wo.handle.RspCrateWorkOrderDto
import com.cyratix.fishing.databinding.FragmentWoPropertyHandleBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.initForItem
import com.cyratix.fishing.ui.base.BaseViewModelFragment
import com.cyratix.fishing.ui.fragment.wo.property.item.org.UserOrgViewModel
import com.cyratix.fishing.ui.fragment.wo.property.item.punish.PunishedViewModel
import com.cyratix.fishing.ui.fragment.wo.property.item.special.ProfessionalViewModel
import com.torravik.common.helper.ICommonCallback
import com.torravik.common.helper.OulaException

class UnqualifiedHandleFragment : BaseViewModelFragment<FragmentWoPropertyHandleBinding>() {

    /**
     * All four lateinit view models are assigned in initModel; initView and onSubmit read them, so
     * they depend on initModel having run first.
     */
    private lateinit var mViewModel: UnqualifiedHandleViewModel
    private lateinit var mProfessionalViewModel: ProfessionalViewModel
    private lateinit var mPunishedViewModel: PunishedViewModel
    private lateinit var mUserOrgViewModel: UserOrgViewModel

    companion object {
        /**
         * Request code handed to the photo picker; onActivityResult passes every result back to
         * the picker.
         */
        const val REQ_FILE = 1001
    }

    override fun initBinding(container: ViewGroup): FragmentWoPropertyHandleBinding {
        return FragmentWoPropertyHandleBinding.inflate(layoutInflater, container, false)
    }

    override fun initModel() {
        mViewModel = getFragmentScopeViewModel(UnqualifiedHandleViewModel::class.java)
        mProfessionalViewModel = getFragmentScopeViewModel(ProfessionalViewModel::class.java)
        mUserOrgViewModel = getFragmentScopeViewModel(UserOrgViewModel::class.java)
        mPunishedViewModel = getFragmentScopeViewModel(PunishedViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("不合格处理单")
        mBinding.lifecycleOwner = this
        mBinding.setVariable(1, mViewModel)

        observerLoadingAction(mViewModel.loadingAction)
        observerLoadingAction(mProfessionalViewModel.loadingAction)
        observerLoadingAction(mUserOrgViewModel.loadingAction)
        observerLoadingAction(mPunishedViewModel.loadingAction)

        mBinding.vUserOrg.initEvent(this)
        // The confirmed org is mirrored into the org view model, while the be-punished user loader
        // and onSubmit read the selection back from the widget itself.
        mBinding.vUserOrg.registerConfirmCallback() {
            mUserOrgViewModel.mSelectedUserOrg.value = it
        }

        initForItem(
            mBinding.vSpecial,
            mProfessionalViewModel.mSelectedProfessional,
            mProfessionalViewModel.mProfessionalList,
        ) {
            mProfessionalViewModel.loadSpecialCategory(DictionaryQueryType.SPECIAL_CATEGORY)
        }

        initForItem(
            mBinding.vBePunishUser,
            mViewModel.mSelectedBePunishUser,
            mViewModel.mBePunishedUserList,
        ) {
            // Users are loaded per unit, so a unit must be chosen first; a null selection or an
            // empty value shows a toast and loads nothing.
            val unitId = mBinding.vUserOrg.getSelectValue()?.value
            if (unitId.isNullOrEmpty()) {
                toastMessage("请选择被处理人单位")
                return@initForItem
            }
            mViewModel.loadBePunishUser(unitId)
        }

        initForItem(
            mBinding.vHandleGrade,
            mPunishedViewModel.mSelectedPunishGrade,
            mPunishedViewModel.mPunishmentGradeList,
        ) {
            mPunishedViewModel.loadPunishGrade(type = DictionaryQueryType.PUNISH_MENT.type)
        }

        mBinding.vFileName.registerCallback {
            mViewModel.mFileName.set(it)
        }

        mBinding.vFileNo.registerCallback {
            mViewModel.mFileNo.set(it)
        }

        mBinding.vHandleBasis.registerCallback {
            mViewModel.mHandleBasis.set(it)
        }

        mBinding.vHandleDesc.registerCallback {
            mViewModel.mHandleDesc.set(it)
        }

        mBinding.vHandleAdvice.registerCallback {
            mViewModel.mHandleAdvise.set(it)
        }

        // Lets the user pick up to 9 images, using this fragment for the picker's activity results
        // under REQ_FILE.
        mBinding.edPhotoPick.initImage(REQ_FILE, 9) { this@UnqualifiedHandleFragment }
        mBinding.btnSubmit.registerCallback { onSubmit() }
    }

    private fun onSubmit() {
        // Checks run in a fixed order and stop at the first missing selection, so only one toast
        // shows per tap.
        val sCommitOrg = mBinding.vUserOrg.getSelectValue()
        if (sCommitOrg == null) {
            toastMessage("请先选择被检查单位")
            return
        }
        if (mProfessionalViewModel.mSelectedProfessional.value == null) {
            toastMessage("请先选择专业分类")
            return
        }
        if (mPunishedViewModel.mSelectedPunishGrade.value == null) {
            toastMessage("请先选择被处理级别")
            return
        }

        // The images are copied into the view model only at submit time, so the call sends what is
        // picked at the moment of the tap.
        mViewModel.images.set(mBinding.edPhotoPick.getSelectImage())

        mViewModel.onSubmit(
            sCommitOrg,
            mProfessionalViewModel.mSelectedProfessional.value!!,
            mPunishedViewModel.mSelectedPunishGrade.value!!,
            callback = object : ICommonCallback<RspCrateWorkOrderDto> {
                override fun onSucceed(t: RspCrateWorkOrderDto) {
                    toastMessage("创建成功")
                    finishWOAction(WOActionEvent(isSucc = true))
                }

                override fun onFailed(exception: OulaException) {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are not filtered here; every request code goes to the picker.
        mBinding.edPhotoPick.onActivityResult(requestCode, resultCode, data)
    }
}
