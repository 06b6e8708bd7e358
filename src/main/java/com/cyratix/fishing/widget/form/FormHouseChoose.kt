/*
 * Lets the user pick a house within a building chosen elsewhere on the form. A tap on the value
 * text asks the building callback for a code, then opens WOHouseChooseFragment inside
 * FragmentContainerActivity with that code and this view's identity. The chosen house comes back
 * as a WOHouseChooseEvent on the CoroutineBus, is matched against that identity, stored, shown and
 * passed to the confirm callback. initEvent must be called with the host fragment before a tap can
 * open the picker.
 */
package com.cyratix.fishing.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.transfer.TransWOHouseChoose
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.CustomFormHouseChooseBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.wo.common.WOHouseChooseFragment
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class FormHouseChoose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormHouseChooseBinding

    private var mSelectItem: SelectItem? = null

    /**
     * No-op default, so a picked house is still stored and shown when no confirm callback is
     * registered.
     */
    private var mItemConfirmCallback: (SelectItem) -> Unit = {}

    /**
     * Stays null until initEvent, and while null startChoose builds the request but opens nothing.
     */
    private var mFragmentFn: (() -> Fragment?)? = null

    /**
     * The default empty code makes startChoose show a toast and return without opening the picker.
     */
    private var mBuildCallback: () -> String = { "" }

    /**
     * Cleared by resetItem(item, false) to lock the row on a preset value, so taps are ignored.
     */
    private var mEnableSelect: Boolean = true

    init {
        var mTitle: String? = null
        var mIsMust = false
        context.obtainStyledAttributes(
            attrs, R.styleable.FormHouseChoose, defStyleAttr, defStyleAttr
        ).apply {
            // styleable indices: 1 = title, 0 = required flag
            mTitle = getString(1)
            mIsMust = getBoolean(0, false)
        }.recycle()

        LayoutInflater.from(context).inflate(R.layout.custom_form_house_choose, this, true)
        // The layout is attached to this view by the inflate call, so the binding is made on this
        // view itself.
        mBinding = CustomFormHouseChooseBinding.bind(this)
        mBinding.customTitle.setFormTitle(mTitle, mIsMust)

        mBinding.customValue.setOnClickListener {
            if (mEnableSelect) {
                startChoose()
            }
        }
    }

    // Identifies this view as the source of a house choose request on the bus
    private val mCurrentViewId: String
        get() = toString()

    private fun startChoose() {
        val buildCode = mBuildCallback()
        if (buildCode.isEmpty()) {
            toastMessage("请选择楼栋")
            return
        }
        // The fragment reads the request from the bundle under the key "data".
        val choose = TransWOHouseChoose(buildCode, mCurrentViewId)
        mFragmentFn?.invoke()?.let { fragment ->
            startAct(
                FragmentContainerActivity::class.java, WOHouseChooseFragment::class.java,
                fragment, bundleOf("data" to choose), -1, null, -1, false
            )
        }
    }

    fun initEvent(fragment: Fragment) {
        mFragmentFn = { fragment }
        fragment.lifecycleScope.launch {
            // drop(1) discards the first value this collector receives from the bus.
            CoroutineBus.getInstance().mBus
                .drop(1)
                .filterIsInstance<WOHouseChooseFragment.WOHouseChooseEvent>()
                .filter { it.sourceId == mCurrentViewId }
                .collect {
                    // A null houseCode is shown as an empty name.
                    val item = SelectItem(it.info.houseCode ?: "", it.info.id)
                    mSelectItem = item
                    showSelectItem()
                    mItemConfirmCallback(item)
                }
        }
    }

    private fun showSelectItem() {
        mBinding.customValue.text = mSelectItem?.name
    }

    fun registerConfirmCallback(callback: (SelectItem) -> Unit) {
        mItemConfirmCallback = callback
    }

    fun registerBuildingCallback(callback: () -> String) {
        mBuildCallback = callback
    }

    /**
     * Shows free text but clears the stored item, so getSelectValue returns null until a new pick
     * or resetItem.
     */
    fun changeSelectValue(value: CharSequence) {
        mBinding.customValue.text = value
        mSelectItem = null
    }

    fun getSelectValue(): SelectItem? {
        return mSelectItem
    }

    /**
     * Omitting enableSelect re-enables taps after an earlier lock.
     */
    fun resetItem(item: SelectItem, enableSelect: Boolean = true) {
        mSelectItem = item
        mEnableSelect = enableSelect
        showSelectItem()
    }
}
