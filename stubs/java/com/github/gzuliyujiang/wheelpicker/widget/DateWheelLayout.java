// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (AndroidPicker): year,
// month and day wheels kept within a range; getSelected* return the chosen day.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Unlike the library, the wheels are platform NumberPickers, and there is no date-selected
 * listener and no label or formatter setter.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    /** Run after the user turns a wheel (used by DatimeWheelLayout). */
    Runnable onChanged;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        NumberPicker.OnValueChangeListener refresh = (picker, oldVal, newVal) -> {
            refresh();
            if (onChanged != null) {
                onChanged.run();
            }
        };
        yearWheel = WheelColumns.add(this, context, refresh);
        monthWheel = WheelColumns.add(this, context, refresh);
        dayWheel = WheelColumns.add(this, context, refresh);
        setRange(DateEntity.yearOnFuture(-10), DateEntity.yearOnFuture(10), DateEntity.now());
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.YEAR_MONTH ? VISIBLE : GONE);
        monthWheel.setVisibility(dateMode == DateMode.NONE ? GONE : VISIBLE);
        dayWheel.setVisibility(dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.MONTH_DAY ? VISIBLE : GONE);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue, endValue, null);
    }

    /** A null defaultValue selects today, or the nearer end of the range. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue != null ? startValue : DateEntity.now();
        this.endValue = endValue != null ? endValue : DateEntity.yearOnFuture(30);
        WheelColumns.bounds(yearWheel, this.startValue.getYear(), this.endValue.getYear());
        setDefaultValue(defaultValue != null ? defaultValue : DateEntity.now());
    }

    public void setDefaultValue(DateEntity value) {
        long millis = Math.max(startValue.toTimeInMillis(), Math.min(endValue.toTimeInMillis(), value.toTimeInMillis()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        yearWheel.setValue(calendar.get(Calendar.YEAR));
        refresh();
        monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
        refresh();
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public DateEntity getStartValue() {
        return startValue;
    }

    public DateEntity getEndValue() {
        return endValue;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void refresh() {
        int year = yearWheel.getValue();
        int minMonth = year == startValue.getYear() ? startValue.getMonth() : 1;
        int maxMonth = year == endValue.getYear() ? endValue.getMonth() : 12;
        WheelColumns.bounds(monthWheel, minMonth, maxMonth);
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = year == endValue.getYear() && month == endValue.getMonth()
                ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        WheelColumns.bounds(dayWheel, minDay, maxDay);
    }
}
