/*
 * Shows a titled form row whose value text opens a date-time picker dialog when tapped. The first
 * tap builds one CustomDateTimePicker with the mode, range and default stored by initDateTime, and
 * later taps reuse it. A picked Date is stored, passed to the registered callback and shown in the
 * current display format. It can then be read back as a Date or as a formatted string.
 */
package com.cyratix.fishing.widget.form

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomFormDatetimePickItemBinding
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.ui.dialog.CustomDateTimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import java.text.SimpleDateFormat
import java.util.Date

class FormDateTimePickItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mData: Date? = null
    private var mMode:Int = 0
    private var mDateFmt = SimpleDateFormat(DEF_FMT)
    private var mStart: DatimeEntity = RANGE_START
    private var mEnd: DatimeEntity = RANGE_END
    private var mDef: DatimeEntity = DatimeEntity.now()


    private var mDialog: CustomDateTimePicker? = null
    private val mBinding: CustomFormDatetimePickItemBinding

    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.FormDateTimePickItem, defStyleAttr, defStyleAttr
        )
        // Attributes are read by index into the FormDateTimePickItem styleable array, so these
        // indices must match that array's order.
        val title = array.getString(1)
        val mustFill = array.getBoolean(0, false)
        array.recycle()
        LayoutInflater.from(context)
            .inflate(R.layout.custom_form_datetime_pick_item, this, true)
        mBinding = CustomFormDatetimePickItemBinding.bind(this)
        mBinding.customTitle.setFormTitle(title, mustFill)
        mBinding.customValue.setOnClickListener {
            showDialog()
        }
    }

    private fun activity(): Activity {
        // The host context must be an Activity, or this cast throws when the row is tapped.
        return context as Activity
    }

    // The picker is configured only once, when it is first created
    private fun showDialog() {
        val dateDialog = mDialog
        if (dateDialog == null) {
            val picker = CustomDateTimePicker(activity()).apply {
                registerCallback {
                    // The date is stored before the callback runs, so getSelectTimeStr already
                    // returns the new value inside the callback.
                    mData = it
                    mCallback?.invoke(it)
                    showFmtDate()
                }
            }
            mDialog = picker
            picker.show()
            picker.changeMode(mMode)
            picker.changeRange(mStart, mEnd, mDef)
        } else {
            dateDialog.show()
        }
    }

    private fun showFmtDate() {
        mData?.let {
            mBinding.customValue.text = mDateFmt.format(it)
        }

    }

    fun setFmtData(data: String) {
        // Only the shown text changes, and mData stays as it was, so selectTime and
        // getSelectTimeStr still give the last picked date or null.
        mBinding.customValue.text = data.defString()
    }

    // 额外属性
    fun initDateTime(
        timeMode: Int = 0,
        displayFmt: String = DEF_FMT,
        rangeStart: DatimeEntity = RANGE_START,
        rangeEnd: DatimeEntity = RANGE_END,
        rangeDef: DatimeEntity = DatimeEntity.now(),
    ) {
        mMode = timeMode
        // The new format applies to later displays and to getSelectTimeStr, and text already shown
        // keeps the old format until the next pick.
        mDateFmt = SimpleDateFormat(displayFmt)
        mStart = rangeStart
        mEnd = rangeEnd
        mDef = rangeDef
    }

    val selectTime: Date? get() = mData
    fun getSelectTimeStr(): String? = mData?.let { mDateFmt.format(it) }

    private var mCallback: ((Date) -> Unit) = {}
    fun registerCallback(callback: (Date) -> Unit) {
        mCallback = callback
    }

    /**
     * Returns this, so a setup call can follow: show(true).x(..).
     */
    fun show(visible: Boolean): FormDateTimePickItem {
        visibility = if (visible) VISIBLE else GONE
        return this
    }

    companion object {
        const val DEF_FMT = "yyyy-MM-dd HH:mm:ss"
        /**
         * Both range defaults are computed once, when the companion is initialized, so they stay
         * fixed relative to that moment.
         */
        val RANGE_START: DatimeEntity = DatimeEntity.monthOnFuture(-6)
        val RANGE_END: DatimeEntity = DatimeEntity.monthOnFuture(12)
    }
}
