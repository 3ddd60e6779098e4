package com.caltetec.zkthotel.util;

import java.util.Calendar;

/**
 * 日历相关
 */
public class CalendarUtils {

    /**
     * 今年的最后一天，格式"yyyy-MM-dd"
     */
    public static String getLastDayOfYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + "-12-31";
    }
}
