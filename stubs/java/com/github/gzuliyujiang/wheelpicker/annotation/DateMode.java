// Stand-in for com.github.gzuliyujiang.wheelpicker.annotation.DateMode (AndroidPicker): which
// date columns a DateWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

public final class DateMode {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    private DateMode() {
    }
}
