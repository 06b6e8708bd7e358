/*
 * Builds the form for raising a nonconformity rectification order and submits it. Four view models
 * each hold one part of the form's state: organisation, professional category, severity grade, and
 * the remaining fields. Pickers load their option lists on demand, and text inputs copy into
 * observable fields as the user types. onSubmit checks the selections in a fixed order, then hands
 * them to RecitifyViewModel.onSubmit and finishes the action when it succeeds.
 */
package com.cyratix.fishing.ui.fragment.wo.property.rectify

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoPropertyRectifyBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.initForItem
import com.cyratix.fishing.ui.base.BaseViewModelFragment
import com.cyratix.fishing.ui.fragment.wo.property.handle.DictionaryQueryType
import com.cyratix.fishing.ui.fragment.wo.property.item.org.UserOrgViewModel
import com.cyratix.fishing.ui.fragment.wo.property.item.punish.PunishedViewModel
import com.cyratix.fishing.ui.fragment.wo.property.item.special.ProfessionalViewModel
import com.torravik.common.helper.ICommonCallback
import com.torravik.common.helper.OulaException

class WOPropertyRectifyFragment : BaseViewModelFragment<FragmentWoPropertyRectifyBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentWoPropertyRectifyBinding {
        return FragmentWoPropertyRectifyBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Each of these is assigned in initModel, and initView and onSubmit read them, so initModel
     * must run before either of those.
     */
    private lateinit var mViewModel: RecitifyViewModel
    private lateinit var mUserOrgViewModel: UserOrgViewModel
    private lateinit var mProfessionalViewModel: ProfessionalViewModel
    private lateinit var mPunishedViewModel: PunishedViewModel

    override fun initModel() {
        mViewModel = getFragmentScopeViewModel(RecitifyViewModel::class.java)
        mUserOrgViewModel = getFragmentScopeViewModel(UserOrgViewModel::class.java)
        mProfessionalViewModel = getFragmentScopeViewModel(ProfessionalViewModel::class.java)
        mPunishedViewModel = getFragmentScopeViewModel(PunishedViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("不合格整改单")

        // Setting a lifecycle owner lets the binding's expressions observe LiveData held by
        // mViewModel and refresh while the fragment is active.
        mBinding.lifecycleOwner = this
        // binding variable id 1 holds the view model
        mBinding.setVariable(1, mViewModel)
        // Each view model exposes its own loading action, so all four are observed to cover every
        // request this screen starts.
        observerLoadingAction(mViewModel.getLoadingAction())
        observerLoadingAction(mProfessionalViewModel.getLoadingAction())
        observerLoadingAction(mUserOrgViewModel.getLoadingAction())
        observerLoadingAction(mPunishedViewModel.getLoadingAction())

        // 被检查组织
        mBinding.vUserOrg.initEvent(this)
        // The confirmed organisation is stored in mUserOrgViewModel.mSelectedUserOrg.
        mBinding.vUserOrg.registerConfirmCallback {
            mUserOrgViewModel.mSelectedUserOrg.value = it
        }

        // Each initForItem call pairs a picker view with a selected-value holder and an option
        // list. Its trailing lambda is how the options get loaded.
        initForItem(
            mBinding.vSpecial,
            mProfessionalViewModel.mSelectedProfessional,
            mProfessionalViewModel.mProfessionalList
        ) {
            mProfessionalViewModel.loadSpecialCategory(DictionaryQueryType.RECTIFICATION_UNQUALIFIED_ORDER_LINE)
        }
        initForItem(
            mBinding.vBeCheckedInCharge,
            mViewModel.vBeCheckedInChargeItem,
            mViewModel.vBeCheckedInChargeList
        ) {
            // The list of people in charge depends on the chosen organisation. If none is chosen,
            // userOrg is null, so userOrg?.value is null and isNullOrEmpty is true. The user then
            // sees a toast and nothing loads. Past this check, value is non-null and non-empty for
            // the !! below.
            val userOrg = mBinding.vUserOrg.getSelectValue()
            if (userOrg?.value.isNullOrEmpty()) {
                toastMessage("请检查组织负责人为空")
                return@initForItem
            }
            mViewModel.loadBeCheckedInCharge(userOrg?.value!!)
        }
        initForItem(
            mBinding.vHandleGrade,
            mPunishedViewModel.mSelectedPunishGrade,
            mPunishedViewModel.mPunishmentGradeList
        ) {
            mPunishedViewModel.loadPunishGrade(DictionaryQueryType.RECTIFICATION_UNQUALIFIED_LEVEL.type)
        }
        initForItem(
            mBinding.vRectifyMeasures,
            mViewModel.mSelectedMeasureStep,
            mViewModel.mMeasureStepList
        ) {
            mViewModel.loadMeasureStep()
        }
        // The lambda supplies this fragment as the host. Picked images come back through
        // onActivityResult at the end of this class.
        mBinding.vHandleImage.initImage(1001, 9) {
            this@WOPropertyRectifyFragment
        }


        // Each text input writes into its matching observable field on mViewModel as it changes.
        // Submission does not read these views again.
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
        mBinding.btnSubmit.registerCallback {
            onSubmit()
        }
    }

    /**
     * Checks run in order and stop at the first missing item, with a toast for it. For example, if
     * an organisation is chosen but no professional category, the second check fires and nothing
     * is sent. A submit happens only when every check passes.
     */
    private fun onSubmit() {
        val userOrg = mBinding.vUserOrg.getSelectValue()
        if (userOrg == null) {
            toastMessage("请先选择被检查组织")
            return
        }
        if (mProfessionalViewModel.mSelectedProfessional.value == null) {
            toastMessage("请先选择专业分类")
            return
        }
        if (mViewModel.vBeCheckedInChargeItem.value == null) {
            toastMessage("请先选择被检查负责人")
            return
        }
        if (mPunishedViewModel.mSelectedPunishGrade.value == null) {
            toastMessage("请先选择严重程度")
            return
        }
        if (mViewModel.mSelectedMeasureStep.value == null) {
            toastMessage("请选择截止整改措施 ")
            return
        }
        var date = mBinding.vDeadLine.getSelectTimeStr()
        if (date == null) {
            toastMessage("请选择截止整改时间 ")
            return
        }

        // Images are copied at submit time because vHandleImage has no change callback registered
        // here.
        mViewModel.mHandleImage.set(mBinding.vHandleImage.getSelectImage())
        // Organisation, professional category, grade and deadline are passed as arguments. The
        // person in charge, measure step, text fields and images are held on mViewModel itself and
        // are not passed.
        mViewModel.onSubmit(
            mBinding.vUserOrg.getSelectValue()!!,
            mProfessionalViewModel.mSelectedProfessional.value!!,
            mPunishedViewModel.mSelectedPunishGrade.value!!,
            date, object : ICommonCallback<BaseBean<out Any>> {
                override fun onFailed(exception: OulaException?) {

                }

                // On success, the user sees a toast and finishWOAction is called with
                // WOActionEvent(true).
                override fun onSucceed(t: BaseBean<out Any>?) {
                    toastMessage("创建成功")
                    finishWOAction(this@WOPropertyRectifyFragment, WOActionEvent(true))
                }
            })


    }

    /**
     * Every activity result is forwarded to vHandleImage, the only view here that starts one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBinding.vHandleImage.onActivityResult(requestCode, resultCode, data)
    }
}
