// Stand-in for com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity (AndroidPicker): a day and
// a time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Unlike the library's DatimeEntity, there is no setDate or setTime, so the date and time are
 * fixed once target builds them.
 */
public class DatimeEntity implements Serializable {
    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity target(DateEntity date, TimeEntity time) {
        DatimeEntity entity = new DatimeEntity();
        entity.date = date;
        entity.time = time;
        return entity;
    }

    private static DatimeEntity of(Calendar calendar) {
        return target(DateEntity.of(calendar), TimeEntity.of(calendar));
    }

    public static DatimeEntity now() {
        return of(Calendar.getInstance());
    }

    public static DatimeEntity dayOnFuture(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return of(calendar);
    }

    public static DatimeEntity monthOnFuture(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return of(calendar);
    }

    public static DatimeEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return of(calendar);
    }

    public DateEntity getDate() {
        return date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public long toTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDay(),
                time.getHour(), time.getMinute(), time.getSecond());
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        return date + " " + time;
    }
}
