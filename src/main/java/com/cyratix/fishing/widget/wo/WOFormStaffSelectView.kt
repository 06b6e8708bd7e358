/*
 * A form field for choosing one staff member. Tapping the picker opens a staff-selection screen in
 * a container activity, passing this view's identity string and an organization id. The chosen
 * staff member comes back through a shared coroutine event bus. initEvent must run first: it
 * supplies the host fragment used to launch the screen and starts a collection tied to that
 * fragment's lifecycle. A matching event turns the picker into a single-item list, which
 * getSelectValue reads.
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
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.CustomWoFormStaffSelectBinding
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.staff.WOStaffSelectFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WOFormStaffSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mFragmentFn: (() -> Fragment?)? = null
    private var mOrgId = ""
    /**
     * The view's toString is sent out as the request id and compared with returned events, so each
     * instance only reacts to events tagged with its own string.
     */
    private val mCurrentViewId get() = this.toString()
    private val mBinding: CustomWoFormStaffSelectBinding

    init {
        context.obtainStyledAttributes(attrs, R.styleable.WOFormStaffSelectView, defStyleAttr, defStyleAttr).apply {
            // Attributes are read by index: index 1 is the title, and index 0 is the required
            // flag, which defaults to false.
            val title = getString(1)
            val required = getBoolean(0, false)
            recycle()

            LayoutInflater.from(context).inflate(R.layout.custom_wo_form_staff_select, this@WOFormStaffSelectView, true)
            // Binding targets this view itself because inflate already attached the layout as its
            // children.
            mBinding = CustomWoFormStaffSelectBinding.bind(this@WOFormStaffSelectView)
            mBinding.customStaffPicker.setTitle(title, required)
            mBinding.customStaffPicker.registerDialogCallback {
                onStartChoose()
            }

        }
    }

    private fun onStartChoose() {
        // mOrgId is still empty here if initEvent has not run.
        val bundle = bundleOf("data" to TransStaffSelect(mCurrentViewId, mOrgId))
        // Until initEvent sets the provider, tapping does nothing; a null fragment also skips the
        // launch.
        mFragmentFn?.let {
            it()?.also { fragment ->
                startAct(
                    FragmentContainerActivity::class.java,
                    WOStaffSelectFragment::class.java,
                    fragment,
                    bundle,
                    -1,
                    null,
                    -1,
                    false
                )
            }
        }
    }

    fun initEvent(fragment: Fragment, orgId: String) {
        mFragmentFn = { fragment }
        mOrgId = orgId
        fragment.lifecycleScope.launch {
            // Skip the bus's current value, then keep only staff selections addressed to this view
            CoroutineBus.getInstance().mBus.drop(1)
                .filter { it is StaffSelectEvent }
                .map { it as StaffSelectEvent }
                .filter { it.id == mCurrentViewId }
                .collect {
                    // Replaces the picker's options with only the returned staff member, passing 0
                    // alongside the list.
                    mBinding.customStaffPicker.resetDataList(
                        listOf(
                            SelectItem(it.info.name, it.info.id)
                        ),
                        0
                    )
                }
        }
    }

    /**
     * This can be null because the picker's result is nullable.
     */
    fun getSelectValue(): SelectItem? {
        return mBinding.customStaffPicker.getSelectValue()
    }
}
