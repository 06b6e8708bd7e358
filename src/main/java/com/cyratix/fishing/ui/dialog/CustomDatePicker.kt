/*
 * Range and target are kept in fields, so changeRange works before the content view exists.
 * applyRange pushes them to the wheel once a binding is present, both at creation and on each
 * later changeRange. Confirming turns the wheel's day into a Date, dismisses the sheet, then calls
 * the callback.
 */
package com.cyratix.fishing.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.DialogDatePickerBinding
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet picking a day within a range. The range may be set before the sheet is first
 * shown.
 */
class CustomDatePicker(
    activity: Activity,
    @StyleRes themeResId: Int = R.style.DialogTheme_Sheet
) : BottomDialog(activity, themeResId) {

    /**
     * Null until createContentView runs; applyRange and onConfirm do nothing while it is null.
     */
    private var mBinding: DialogDatePickerBinding? = null

    private var mStart: DateEntity? = null
    private var mEnd: DateEntity? = null
    private var mTarget: DateEntity? = null

    private var mCallback: (Date) -> Unit = {}

    override fun createContentView(): View {
        val binding = DialogDatePickerBinding.inflate(LayoutInflater.from(context))
        mBinding = binding
        binding.dialogTitle.setTitle("选择日期")
        binding.dialogTitle.registerCloseListener { dismiss() }
        binding.btnSure.setOnClickListener { onConfirm() }
        // Applies a range stored by any changeRange call made before creation.
        applyRange()
        return binding.root
    }

    /**
     * A null start or end leaves that side open (100 years back, 30 ahead); targetDate is selected
     * first.
     */
    fun changeRange(start: DateEntity?, end: DateEntity? = null, targetDate: DateEntity? = null) {
        mStart = start
        mEnd = end
        mTarget = targetDate
        applyRange()
    }

    /**
     * Replaces any earlier callback.
     */
    fun registerCallback(callback: (Date) -> Unit) {
        mCallback = callback
    }

    private fun applyRange() {
        val wheel = mBinding?.vDateView ?: return
        // The open-side defaults are computed again on each apply, relative to the current date.
        wheel.setRange(mStart ?: DateEntity.yearOnFuture(-100), mEnd ?: DateEntity.yearOnFuture(30), mTarget)
    }

    private fun onConfirm() {
        val wheel = mBinding?.vDateView ?: return
        val date = Calendar.getInstance().apply {
            // clear() zeroes the time fields, so the Date is midnight of the chosen day in the
            // default time zone. The wheel's month is 1-based and Calendar's is 0-based: month 3
            // is stored as 2.
            clear()
            set(wheel.selectedYear, wheel.selectedMonth - 1, wheel.selectedDay)
        }.time
        // The callback runs after the sheet is dismissed.
        dismiss()
        mCallback(date)
    }
}
