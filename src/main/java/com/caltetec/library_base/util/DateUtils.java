/*
 * Formats dates as text in three fixed patterns, parses yyyy-MM-dd text, and counts the calendar
 * days between two dates in the default time zone.
 */
package com.caltetec.library_base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTimeyyyy_MM_dd_HHmmss() {
        // Each method creates its own SimpleDateFormat, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 两个日期相隔的天数，只比较日期部分
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = Calendar.getInstance();
        from.setTime(startDate);
        clearTime(from);
        Calendar to = Calendar.getInstance();
        to.setTime(endDate);
        clearTime(to);
        // Both times are cut to midnight first, so 23:00 on one day and 01:00 the next give 1.
        // Rounding the millisecond gap absorbs days of 23 or 25 hours across a daylight-saving
        // change, where 23/24 rounds to 1.
        return (int) Math.round((double) (to.getTimeInMillis() - from.getTimeInMillis()) / DAY_MILLIS);
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * yyyy-MM-dd 字符串转为Date，格式不对时返回null
     */
    public static Date parse_yyyy_MM_ddTimeToDate(String time) {
        try {
            // DateFormat.parse reads from the start and ignores trailing text, so a full date-time
            // string also parses, as its date.
            return new SimpleDateFormat("yyyy-MM-dd").parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getyyyy_MM_ddTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String getyyyy_MM_dd_HHmmTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}
