/*
 * Shows one selected organization as a form field, starting from the current user identity's org,
 * and lets the user pick another on an OrgSelectFragment screen hosted in
 * FragmentContainerActivity. A tap on the picker opens that screen, passing the current org value
 * and this view's id string. The choice comes back as an OrgSelectEvent on CoroutineBus, and only
 * events carrying that id are accepted. initEvent must be called with a host fragment before taps
 * can open the screen or results can arrive. Each accepted result stores the item, runs the
 * confirm callback, then refreshes the label.
 */
package com.cyratix.fishing.widget.wo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.transfer.TransOrgSelect
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.CustomWoFormOrgSelectBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.OrgSelectEvent
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.org.OrgSelectFragment
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class WOFormOrgMultiSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: CustomWoFormOrgSelectBinding
    private var mCurrentItem: SelectItem? = null

    private var mFragmentFn: (() -> Fragment?)? = null

    /**
     * The default does nothing until registerConfirmCallback replaces it; it only runs for results
     * received through the bus.
     */
    internal var mConfirmCallback: (SelectItem) -> Unit = { _ ->
    }

    /**
     * Used as the event source id, so results meant for other instances of this view on the same
     * screen are filtered out.
     */
    private val mCurrentViewId: String
        get() = this@WOFormOrgMultiSelectView.toString()


    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.WOFormOrgMultiSelectView, defStyleAttr, defStyleAttr)
        // styleable indices: 1 = title, 0 = required flag
        val title = typedArray.getString(1)
        val isRequired = typedArray.getBoolean(0, false)
        typedArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.custom_wo_form_org_select, this, true)
        mBinding = CustomWoFormOrgSelectBinding.bind(this)
        mBinding.customProjectPicker.setTitle(title, isRequired)
        initDefOrg()
    }

    private fun initDefOrg() {
        AppInfo.selectUserIdentity?.apply {
            // If no user identity is selected, mCurrentItem stays null and the label shows an
            // empty string.
            mCurrentItem = SelectItem(orgName, orgId.defString(""))
        }
        mBinding.customProjectPicker.registerDialogCallback {
            val bundle = bundleOf(
                "data" to TransOrgSelect(
                    mCurrentItem?.value.defString(""), mCurrentViewId
                )
            )
            // Until initEvent sets mFragmentFn, taps on the picker open nothing.
            mFragmentFn?.invoke()?.run {
                startAct<FragmentContainerActivity, OrgSelectFragment>(this@run, bundle = bundle)
            }
        }
        showCurrentItem()
    }

    internal fun showCurrentItem() {
        mBinding.customProjectPicker.changeSelectValue(mCurrentItem?.name ?: "")
    }

    /**
     * 监听本控件发出的机构选择事件
     */
    fun initEvent(fragment: Fragment) {
        mFragmentFn = { fragment }
        // Collection lives in the fragment's lifecycleScope and ends when that scope is cancelled;
        // each call to initEvent starts another collector.
        fragment.lifecycleScope.launch {
            CoroutineBus.getInstance().apply {
                // drop(1) discards the first value the bus delivers to this collector, so only
                // later events update the selection.
                mBus.drop(1).filterIsInstance<OrgSelectEvent>()
                    .filter { it.sourceId == mCurrentViewId }.collect {
                        mCurrentItem = SelectItem(it.orgName, it.orgId)
                        mCurrentItem?.let { item -> mConfirmCallback(item) }
                        showCurrentItem()
                    }
            }
        }
    }

    /**
     * 直接获取单选的值
     */
    fun getSelectValue(): SelectItem? = mCurrentItem

    fun registerConfirmCallback(callback: (SelectItem) -> Unit) {
        this@WOFormOrgMultiSelectView.mConfirmCallback = callback
    }

}
