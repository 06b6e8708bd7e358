// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout (AndroidPicker): a
// DateWheelLayout above a TimeWheelLayout. The range limits the days; on the first and last day the
// time is limited by the range too.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/**
 * Unlike the library, there is no datime-selected listener and no label or formatter setter, and
 * the wheels are platform NumberPickers.
 */
public class DatimeWheelLayout extends LinearLayout {
    private static final TimeEntity DAY_START = TimeEntity.target(0, 0, 0);
    private static final TimeEntity DAY_END = TimeEntity.target(23, 59, 59);

    private final DateWheelLayout dateWheelLayout;
    private final TimeWheelLayout timeWheelLayout;
    private DatimeEntity startValue;
    private DatimeEntity endValue;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dateWheelLayout = new DateWheelLayout(context);
        timeWheelLayout = new TimeWheelLayout(context);
        addView(dateWheelLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(timeWheelLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The day changes the allowed times on the range's first and last day.
        dateWheelLayout.onChanged = this::limitTime;
    }

    public DateWheelLayout getDateWheelLayout() {
        return dateWheelLayout;
    }

    public TimeWheelLayout getTimeWheelLayout() {
        return timeWheelLayout;
    }

    public void setDateMode(int dateMode) {
        dateWheelLayout.setDateMode(dateMode);
    }

    public void setTimeMode(int timeMode) {
        timeWheelLayout.setTimeMode(timeMode);
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        setRange(startValue, endValue, null);
    }

    /** A null defaultValue selects now, or the nearer end of the range. */
    public void setRange(DatimeEntity startValue, DatimeEntity endValue, DatimeEntity defaultValue) {
        this.startValue = startValue != null ? startValue : DatimeEntity.now();
        this.endValue = endValue != null ? endValue : DatimeEntity.yearOnFuture(30);
        DatimeEntity value = defaultValue != null ? defaultValue : DatimeEntity.now();
        if (value.toTimeInMillis() < this.startValue.toTimeInMillis()) {
            value = this.startValue;
        } else if (value.toTimeInMillis() > this.endValue.toTimeInMillis()) {
            value = this.endValue;
        }
        dateWheelLayout.setRange(this.startValue.getDate(), this.endValue.getDate(), value.getDate());
        limitTime();
        timeWheelLayout.setDefaultValue(value.getTime());
    }

    public int getSelectedYear() {
        return dateWheelLayout.getSelectedYear();
    }

    public int getSelectedMonth() {
        return dateWheelLayout.getSelectedMonth();
    }

    public int getSelectedDay() {
        return dateWheelLayout.getSelectedDay();
    }

    public int getSelectedHour() {
        return timeWheelLayout.getSelectedHour();
    }

    public int getSelectedMinute() {
        return timeWheelLayout.getSelectedMinute();
    }

    public int getSelectedSecond() {
        return timeWheelLayout.getSelectedSecond();
    }

    private void limitTime() {
        if (startValue == null) {
            return;
        }
        DateEntity day = DateEntity.target(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        boolean first = day.toTimeInMillis() == startValue.getDate().toTimeInMillis();
        boolean last = day.toTimeInMillis() == endValue.getDate().toTimeInMillis();
        TimeEntity current = TimeEntity.target(getSelectedHour(), getSelectedMinute(), getSelectedSecond());
        timeWheelLayout.setRange(first ? startValue.getTime() : DAY_START, last ? endValue.getTime() : DAY_END, current);
    }
}
