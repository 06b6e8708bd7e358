// Stand-in for com.github.gzuliyujiang.wheelpicker.annotation.TimeMode (AndroidPicker): which
// time columns a TimeWheelLayout shows (24-hour clock).
package com.github.gzuliyujiang.wheelpicker.annotation;

public final class TimeMode {
    public static final int NONE = -1;
    public static final int HOUR_24_NO_SECOND = 0;
    public static final int HOUR_24_HAS_SECOND = 1;

    private TimeMode() {
    }
}
