// Stand-in for com.github.gzuliyujiang.wheelpicker.entity.TimeEntity (AndroidPicker): a time of
// day, 24-hour clock.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Unlike the library's TimeEntity, there are no setters, so values come only from target, of or
 * now.
 */
public class TimeEntity implements Serializable {
    private int hour;
    private int minute;
    private int second;

    public static TimeEntity target(int hour, int minute, int second) {
        TimeEntity entity = new TimeEntity();
        entity.hour = hour;
        entity.minute = minute;
        entity.second = second;
        return entity;
    }

    static TimeEntity of(Calendar calendar) {
        return target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }

    public static TimeEntity now() {
        return of(Calendar.getInstance());
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return hour + ":" + minute + ":" + second;
    }
}
