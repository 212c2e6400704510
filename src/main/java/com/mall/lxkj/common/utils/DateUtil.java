package com.mall.lxkj.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic for the sign-in calendar (weeks start on Sunday).
 */
public class DateUtil {

    /**
     * Midnight of the first day of the month that contains date.
     */
    public static Date getSupportBeginDayofMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Calendar's day of week: 1 = Sunday … 7 = Saturday.
     */
    public static int getCurrentDayOfWeek0(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The date days before date.
     */
    public static Date getDateForLastDay0(int days, Date date) {
        return addDays(date, -days);
    }

    /**
     * The date days after date.
     */
    public static Date getDateForNextDay0(int days, Date date) {
        return addDays(date, days);
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
