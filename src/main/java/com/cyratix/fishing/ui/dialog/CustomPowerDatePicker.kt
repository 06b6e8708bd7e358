/*
 * Chooses a period in two modes. Month mode reads the year-month wheel vDateView. Custom mode uses
 * one day wheel, vDateView2, for both ends of the range. mEditStart says whether that wheel is
 * editing mStart or mEnd. Switching sides first saves the wheel into the current field through
 * keepWheelDay, then loads the other date onto the wheel. showRange mirrors both dates and the
 * active side into the labels. Confirm dismisses the sheet and then calls the month or range
 * callback.
 */
package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.DialogPowerDatePickerBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.dialog.BottomDialog
import com.torravik.common.ext.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Bottom sheet choosing a period: a whole month, or a custom range of days (start and end are
 * picked in turn on one wheel). Confirming reports the month's first day, or the range.
 */
class CustomPowerDatePicker(
    activity: Activity,
    @StyleRes themeResId: Int = R.style.DialogTheme_Sheet
) : BottomDialog(activity, themeResId) {

    /**
     * Set in createContentView. Every view access happens after that.
     */
    private lateinit var mBinding: DialogPowerDatePickerBinding

    private var mMonthMode = true
    /**
     * true means the day wheel is editing mStart, false means mEnd.
     */
    private var mEditStart = true
    /**
     * Both ends start as the current moment, time of day included, until keepWheelDay stores a
     * midnight date from the wheel.
     */
    private var mStart: Date = Date()
    private var mEnd: Date = Date()

    private var mMonthCallback: (Date) -> Unit = {}
    private var mRangeCallback: (Date, Date) -> Unit = { _, _ -> }

    /**
     * A fixed year-month-day pattern with zero-padded month and day, used only for the two labels.
     */
    private val mFmt = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun createContentView(): View {
        mBinding = DialogPowerDatePickerBinding.inflate(LayoutInflater.from(context))
        mBinding.run {
            vDateView.setDateMode(DateMode.YEAR_MONTH)
            // Both wheels span from ten years back up to now, with now as the default, so future
            // dates cannot be picked.
            vDateView.setRange(DateEntity.yearOnFuture(-10), DateEntity.now(), DateEntity.now())
            vDateView2.setDateMode(DateMode.YEAR_MONTH_DAY)
            vDateView2.setRange(DateEntity.yearOnFuture(-10), DateEntity.now(), DateEntity.now())
            btnMonth.text = "按月"
            btnCustom.text = "自定义"
            btnMonth.setOnClickListener { changeMode(true) }
            btnCustom.setOnClickListener { changeMode(false) }
            vDateStart.setOnClickListener { editStart(true) }
            vDateEnd.setOnClickListener { editStart(false) }
            customBtnClose.setOnClickListener { dismiss() }
            btnSure.setOnClickListener { onConfirm() }
        }
        // Sets the button and container state before the first show. The sheet always opens in
        // month mode.
        changeMode(true)
        showRange()
        return mBinding.root
    }

    fun registerMonthCallback(callback: (Date) -> Unit) {
        mMonthCallback = callback
    }

    fun registerRangeCallback(callback: (Date, Date) -> Unit) {
        mRangeCallback = callback
    }

    /**
     * Changes only flags and visibility. The dates and the edited side stay as they were.
     */
    private fun changeMode(month: Boolean) {
        mMonthMode = month
        mBinding.btnMonth.isSelected = month
        mBinding.btnCustom.isSelected = !month
        mBinding.dateContainer1.show(month)
        mBinding.dateContainer2.show(!month)
    }

    /**
     * Keeps the day on the wheel for the side being edited, then switches to the other side.
     */
    private fun editStart(start: Boolean) {
        keepWheelDay()
        mEditStart = start
        // Tapping the side already being edited saves the wheel and then loads that same date
        // back, so nothing changes.
        val day = if (start) mStart else mEnd
        val calendar = Calendar.getInstance().apply { time = day }
        // Calendar months run from 0, DateEntity months from 1, hence the +1.
        mBinding.vDateView2.setDefaultValue(
            DateEntity.target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        )
        showRange()
    }

    private fun keepWheelDay() {
        val day = mBinding.vDateView2.toDate()
        if (mEditStart) mStart = day else mEnd = day
    }

    private fun showRange() {
        mBinding.txtDateStart.text = mFmt.format(mStart)
        mBinding.txtDateEnd.text = mFmt.format(mEnd)
        mBinding.vDateStart.isSelected = mEditStart
        mBinding.vDateEnd.isSelected = !mEditStart
    }

    /**
     * In month mode the result is midnight on the first of the chosen month. In custom mode the
     * wheel's current day is saved first, because the user may confirm without tapping a side.
     * Equal start and end are accepted. A start after the end shows a toast and the sheet stays
     * open.
     */
    private fun onConfirm() {
        if (mMonthMode) {
            dismiss()
            mMonthCallback(mBinding.vDateView.toDate(firstDay = true))
            return
        }
        keepWheelDay()
        showRange()
        if (mStart.after(mEnd)) {
            "开始日期不能晚于结束日期".toastMessage()
            return
        }
        dismiss()
        mRangeCallback(mStart, mEnd)
    }

    /**
     * The selected day, or the first of the selected month.
     */
    private fun DateWheelLayout.toDate(firstDay: Boolean = false): Date = Calendar.getInstance().apply {
        // clear() zeroes the time fields, so the result is local midnight. For example,
        // selectedMonth 3 with firstDay true sets Calendar month 2, day 1, 00:00:00.000.
        clear()
        set(selectedYear, selectedMonth - 1, if (firstDay) 1 else selectedDay)
    }.time
}
