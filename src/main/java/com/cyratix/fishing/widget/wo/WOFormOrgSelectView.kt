/*
 * Shows a titled organisation picker built from the signed-in user's identities and passes the
 * chosen organisation to a host callback. At construction it reads a title and a required flag
 * from XML attributes, inflates its layout and fills the picker with one item per organisation. It
 * preselects the organisation whose identity has chooseFlag set. Taps open the picker dialog only
 * while selection is enabled, and resetSelectOrg changes the shown item and can lock it.
 */
package com.cyratix.fishing.widget.wo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.CustomWoFormOrgSelectBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.widget.form.FormPickItem

class WOFormOrgSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: CustomWoFormOrgSelectBinding

    /**
     * Starts as a no-op, so confirmations that arrive before registerConfirmCallback are dropped.
     */
    private var mConfirmCallback: (SelectItem) -> Unit = {}
    private var mEnableSelect = true

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.WOFormOrgSelectView, defStyleAttr, defStyleAttr
        )
        val titleAttr = typedArray.getString(1)
        val requiredAttr = typedArray.getBoolean(0, false)
        // Both attributes are read before recycling, because the typed array must not be used
        // after recycle.
        typedArray.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_wo_form_org_select, this, true)
        // Binding to this works because inflate attached the layout's views directly to this view.
        mBinding = CustomWoFormOrgSelectBinding.bind(this)
        mBinding.customProjectPicker.setTitle(titleAttr, requiredAttr)
        initDefOrg()
    }

    private fun initDefOrg() {
        val data = AppInfo.getUserInfo()?.userIdentityList.orEmpty()
        // One entry per organisation, taken from the first identity of each org
        val dataList = data.groupBy { it.orgId }.map {
            SelectItem(it.value.first().orgName, it.value.first().orgId.defString(""))
        }
        val userInfo = data.firstOrNull { it.chooseFlag }
        // Index is -1 when no identity has chooseFlag set.
        var selectIndex = dataList.indexOfFirst { userInfo?.orgId == it.value }
        mBinding.customProjectPicker.resetDataList(dataList, selectIndex)
        mBinding.customProjectPicker.registerDialogCallback {
            if (mEnableSelect) {
                // Opens at the picker's current selection (initial org, resetSelectOrg or last confirm).
                mBinding.customProjectPicker.showDefDataDialog()
            }
        }
        mBinding.customProjectPicker.registerConfirmCallback {
            mConfirmCallback.invoke(it)
        }
    }

    fun getPickupFormItem(): FormPickItem = mBinding.customProjectPicker

    fun getSelectValue() = mBinding.customProjectPicker.getSelectValue()

    fun registerConfirmCallback(callback: (SelectItem) -> Unit) {
        // Replaces any earlier callback, so only the latest one is invoked.
        mConfirmCallback = callback
    }

    fun resetSelectOrg(selectItem: SelectItem, enableSelect: Boolean = true) {
        // For example, resetSelectOrg(item, false) shows item, and later taps do not open the
        // dialog until a call passes true again.
        mEnableSelect = enableSelect
        mBinding.customProjectPicker.selectItem(selectItem)
    }

}
