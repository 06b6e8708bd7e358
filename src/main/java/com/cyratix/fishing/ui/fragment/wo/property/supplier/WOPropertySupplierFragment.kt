/*
 * Builds the form for filing a supplier nonconformity work order. It wires three fragment-scoped
 * view models to picker views and loads each picker's options when the picker is shown. The
 * pickers depend on one another: changing the professional category empties the supplier picker,
 * and changing the supplier or contract type empties the checked-item picker, because those lists
 * are loaded from the earlier choices. On submit the form checks its selections in a fixed order,
 * copies the picked images into the view model, and finishes the work-order action when the view
 * model's callback runs.
 */
package com.cyratix.fishing.ui.fragment.wo.property.supplier

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.cyratix.fishing.bean.event.WOActionEvent
import com.cyratix.fishing.databinding.FragmentWoPropertyUnqualifiedSupplierBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.initForItem
import com.cyratix.fishing.ui.base.BaseViewModelFragment
import com.cyratix.fishing.ui.fragment.wo.property.handle.DictionaryQueryType
import com.cyratix.fishing.ui.fragment.wo.property.item.org.UserOrgViewModel
import com.cyratix.fishing.ui.fragment.wo.property.item.special.ProfessionalViewModel

class WOPropertySupplierFragment : BaseViewModelFragment<FragmentWoPropertyUnqualifiedSupplierBinding>() {

    private lateinit var mViewModel: UnqualifiedSupplierViewModel
    private lateinit var mUserOrgViewModel: UserOrgViewModel
    private lateinit var mProfessionalViewModel: ProfessionalViewModel

    override fun initBinding(container: ViewGroup?): FragmentWoPropertyUnqualifiedSupplierBinding {
        return FragmentWoPropertyUnqualifiedSupplierBinding.inflate(layoutInflater, container, false)
    }

    /**
     * initView reads all three lateinit fields, so this must run before it or the first access
     * throws.
     */
    override fun initModel() {
        mViewModel = getFragmentScopeViewModel(UnqualifiedSupplierViewModel::class.java)
        mUserOrgViewModel = getFragmentScopeViewModel(UserOrgViewModel::class.java)
        mProfessionalViewModel = getFragmentScopeViewModel(ProfessionalViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("供方不合格单")
        // Setting a lifecycle owner lets the layout's bindings observe LiveData in mViewModel and
        // refresh as values change.
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel

        // Each view model makes its own requests, so each load action is observed separately.
        observerLoadingAction(mViewModel.mLoadAction)
        observerLoadingAction(mUserOrgViewModel.mLoadAction)
        observerLoadingAction(mProfessionalViewModel.mLoadAction)

        // The confirmed org is mirrored into mUserOrgViewModel, but the supplier lookup and
        // onSubmit read it back from the view itself.
        mBinding.vUserOrg.registerConfirmCallback {
            mUserOrgViewModel.mSelectedUserOrg.value = it
        }

        initForItem(
            mBinding.vSpecial,
            mProfessionalViewModel.mSelectedProfessional, mProfessionalViewModel.mProfessionalList,
            itemChangeCallback = {
                mViewModel.mSelectedSupplier.postValue(null)
                mViewModel.mSupplierList.postValue(listOf())
                clearCheckUser()
            },
            itemShowCallback = {
                mProfessionalViewModel.loadSpecialCategory(DictionaryQueryType.RECTIFICATION_UNQUALIFIED_ORDER_LINE)
            }
        )

        initForItem(
            mBinding.vSupplier,
            mViewModel.mSelectedSupplier, mViewModel.mSupplierList, itemChangeCallback = {
                clearCheckUser()
            }, itemShowCallback = {
                if (mProfessionalViewModel.mSelectedProfessional.value == null) {
                    ToastUtils.showShort("请选择专业分类")
                    return@initForItem
                }
                if (mBinding.vUserOrg.getSelectValue() == null) {
                    ToastUtils.showShort("请选择被检查组织")
                    return@initForItem
                }
                mViewModel.loadSupplierList(
                    mBinding.vUserOrg.getSelectValue()!!.value,
                    mProfessionalViewModel.mSelectedProfessional.value!!.key!!
                )
            })

        initForItem(
            mBinding.vContractType,
            mViewModel.mSelectedContractType, mViewModel.mContractTypeList, itemChangeCallback = {
                clearCheckUser()
            }, itemShowCallback = {
                mProfessionalViewModel.loadSpecialCategory2(
                    DictionaryQueryType.CONTRACT_TYPE,
                    mViewModel.mContractTypeList
                )
            })

        // The trailing lambda loads checked items from the chosen supplier's value and the
        // contract type's key. If either is unset, it shows a toast and loads nothing.
        initForItem(
            mBinding.vBeChecked,
            mViewModel.mBeCheckedItem, mViewModel.mBeCheckedList
        ) {
            if (mViewModel.mSelectedSupplier.value == null) {
                ToastUtils.showShort("请选择供方")
                return@initForItem
            }
            if (mViewModel.mSelectedContractType.value == null) {
                ToastUtils.showShort("请选择合同类型")
                return@initForItem
            }
            mViewModel.loadBeChecedList(
                mViewModel.mSelectedSupplier.value!!.value,
                mViewModel.mSelectedContractType.value!!.key!!
            )
        }

        initForItem(
            mBinding.vDeductionMark,
            mViewModel.mSelectedDeductMark, mViewModel.mDeductMarkList
        ) {
            mProfessionalViewModel.loadSpecialCategory2(
                DictionaryQueryType.SUPPLIER_DEDUCTMARKS,
                mViewModel.mDeductMarkList
            )
        }

        mBinding.vProblemDesc.registerCallback {
            mViewModel.mHandleDesc.set(it)
        }
        // The picker uses request code 1001, and its results return through onActivityResult
        // below.
        mBinding.edPhotoPick.initImage(1001, 9) { this }
        mBinding.vRecitifyDeadtime.initDateTime()


        mBinding.btnSubmit.registerCallback {
            onSubmit()
        }
    }

    /**
     * Checked items depend on both supplier and contract type, so a change to either drops the old
     * choice and its list.
     */
    private fun clearCheckUser() {
        mViewModel.mBeCheckedItem.postValue(null)
        mViewModel.mBeCheckedList.postValue(listOf())
    }

    /**
     * Every result goes to the photo view whatever its request code, and super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBinding.edPhotoPick.onActivityResult(requestCode, resultCode, data)
    }

    private fun onSubmit() {
        // Checks run in this order: org, category, supplier, deduction mark, description, then
        // deadline. The first missing value shows a toast and stops the submit. Contract type and
        // checked item are not checked here.
        val userOrgItem = mBinding.vUserOrg.getSelectValue() ?: let {
            toastMessage("请先选择被检查组织")
            return
        }
        val professional = mProfessionalViewModel.mSelectedProfessional.value ?: let {
            toastMessage("请先选择专业分类")
            return
        }
        mViewModel.mSelectedSupplier.value ?: let {
            toastMessage("请先选择供方")
            return
        }
        mViewModel.mSelectedDeductMark.value ?: let {
            toastMessage("请先选择不合格扣分")
            return
        }
        // takeIf maps an empty string to null, so an empty description and a null one fail alike.
        mViewModel.mHandleDesc.get().takeIf { !it.isNullOrEmpty() } ?: let {
            toastMessage("请输入问题描述")
            return
        }
        val recitifyDeadline = mBinding.vRecitifyDeadtime.getSelectTimeStr() ?: let {
            toastMessage("请选择纠正截止时间 ")
            return
        }

        // Images are copied into the view model only at submit time, so it receives the final
        // selection.
        mViewModel.mHandleImage.set(mBinding.edPhotoPick.getSelectImage())

        // Only the org, category and deadline are passed directly. The other values are already
        // held in the view model's own fields.
        mViewModel.onSubmit(
            userOrgItem,
            professional,
            recitifyDeadline
        ) {
            finishWOAction(WOActionEvent(true))
        }

    }

}
