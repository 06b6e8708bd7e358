/*
 * Mode and range live in fields until the binding exists. applySettings first pushes them in
 * initView, after createContentView has built the binding, and again on each later changeMode or
 * changeRange. Confirming builds a Date from all six wheel fields, dismisses the sheet, then calls
 * the callback.
 */
package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.DialogDateTimePickerBinding
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet picking a day and a time within a range. The mode is a TimeMode (0: hours and
 * minutes, 1: with seconds). Settings made before the sheet is first shown are applied when it is.
 */
class CustomDateTimePicker(
    activity: Activity,
    @StyleRes themeResId: Int = R.style.DialogTheme_Sheet
) : BottomDialog(activity, themeResId) {

    /**
     * Set in createContentView; the title and listeners are attached later, in initView.
     */
    private var mBinding: DialogDateTimePickerBinding? = null

    /**
     * Starts at 0, hours and minutes only.
     */
    private var mMode = 0
    private var mStart: DatimeEntity? = null
    private var mEnd: DatimeEntity? = null
    private var mDef: DatimeEntity? = null

    private var mCallback: (Date) -> Unit = {}

    override fun createContentView(): View {
        return DialogDateTimePickerBinding.inflate(LayoutInflater.from(context)).also { mBinding = it }.root
    }

    override fun initView() {
        super.initView()
        val binding = mBinding ?: return
        binding.dialogTitle.setTitle("选择时间")
        binding.dialogTitle.registerCloseListener { dismiss() }
        binding.btnSure.setOnClickListener { onConfirm() }
        // Applies any mode and range stored before the sheet was shown.
        applySettings()
    }

    fun changeMode(mode: Int) {
        mMode = mode
        applySettings()
    }

    fun changeRange(start: DatimeEntity?, end: DatimeEntity?, def: DatimeEntity? = null) {
        mStart = start
        mEnd = end
        mDef = def
        applySettings()
    }

    /**
     * Replaces any earlier callback.
     */
    fun registerCallback(callback: (Date) -> Unit) {
        mCallback = callback
    }

    private fun applySettings() {
        val wheel = mBinding?.vDateTimeView ?: return
        wheel.setTimeMode(mMode)
        // Null start, end or default go to the wheel as they are; unlike CustomDatePicker, no
        // fallback range is supplied here.
        wheel.setRange(mStart, mEnd, mDef)
    }

    private fun onConfirm() {
        val wheel = mBinding?.vDateTimeView ?: return
        val date = Calendar.getInstance().apply {
            // clear() zeroes the milliseconds, and the month is shifted to Calendar's 0-based
            // form, so month 12 becomes 11. The seconds come from the wheel in either mode.
            clear()
            set(
                wheel.selectedYear, wheel.selectedMonth - 1, wheel.selectedDay,
                wheel.selectedHour, wheel.selectedMinute, wheel.selectedSecond
            )
        }.time
        // The callback runs after the sheet is dismissed.
        dismiss()
        mCallback(date)
    }
}
