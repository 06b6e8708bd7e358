// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout (AndroidPicker): hour,
// minute and second wheels (24-hour clock) kept within a range; getSelected* return the chosen
// time.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/**
 * Unlike the library, there are no 12-hour modes and no morning/afternoon wheel, no time-selected
 * listener or label setter, and the wheels are platform NumberPickers.
 */
public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final NumberPicker secondWheel;
    private TimeEntity startValue = TimeEntity.target(0, 0, 0);
    private TimeEntity endValue = TimeEntity.target(23, 59, 59);

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        NumberPicker.OnValueChangeListener refresh = (picker, oldVal, newVal) -> refresh();
        hourWheel = WheelColumns.add(this, context, refresh);
        minuteWheel = WheelColumns.add(this, context, refresh);
        secondWheel = WheelColumns.add(this, context, refresh);
        NumberPicker.Formatter twoDigits = value -> value < 10 ? "0" + value : String.valueOf(value);
        hourWheel.setFormatter(twoDigits);
        minuteWheel.setFormatter(twoDigits);
        secondWheel.setFormatter(twoDigits);
        setRange(startValue, endValue, TimeEntity.now());
    }

    public void setTimeMode(int timeMode) {
        int visibility = timeMode == TimeMode.NONE ? GONE : VISIBLE;
        hourWheel.setVisibility(visibility);
        minuteWheel.setVisibility(visibility);
        secondWheel.setVisibility(timeMode == TimeMode.HOUR_24_HAS_SECOND ? VISIBLE : GONE);
    }

    public void setRange(TimeEntity startValue, TimeEntity endValue) {
        setRange(startValue, endValue, null);
    }

    /** A null defaultValue selects the start of the range. */
    public void setRange(TimeEntity startValue, TimeEntity endValue, TimeEntity defaultValue) {
        this.startValue = startValue != null ? startValue : TimeEntity.target(0, 0, 0);
        this.endValue = endValue != null ? endValue : TimeEntity.target(23, 59, 59);
        WheelColumns.bounds(hourWheel, this.startValue.getHour(), this.endValue.getHour());
        setDefaultValue(defaultValue != null ? defaultValue : this.startValue);
    }

    public void setDefaultValue(TimeEntity value) {
        hourWheel.setValue(value.getHour());
        refresh();
        minuteWheel.setValue(value.getMinute());
        refresh();
        secondWheel.setValue(value.getSecond());
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    /** 0 when the second wheel is hidden. */
    public int getSelectedSecond() {
        return secondWheel.getVisibility() == VISIBLE ? secondWheel.getValue() : 0;
    }

    private void refresh() {
        int hour = hourWheel.getValue();
        WheelColumns.bounds(minuteWheel, hour == startValue.getHour() ? startValue.getMinute() : 0,
                hour == endValue.getHour() ? endValue.getMinute() : 59);
        int minute = minuteWheel.getValue();
        WheelColumns.bounds(secondWheel,
                hour == startValue.getHour() && minute == startValue.getMinute() ? startValue.getSecond() : 0,
                hour == endValue.getHour() && minute == endValue.getMinute() ? endValue.getSecond() : 59);
    }
}
