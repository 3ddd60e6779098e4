/*
 * Turns timestamps into display text: a moment on today's calendar date becomes a relative hours,
 * minutes or seconds string (or the "just now" string) from string resources, and any other moment
 * is formatted with a date pattern. The two String overloads parse text in the "yyyy-MM-dd
 * HH:mm:ss.SSS'Z'" form as UTC and pass the millisecond value to the long overloads. parseDate and
 * toUTC convert between that same text form and Date.
 */
package com.caltetec.zkthotel.util;

import android.content.Context;

import com.caltetec.zkthotel.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Uses "yyyy-MM-dd HH:mm" for moments that are not on today's date.
     */
    public static String getPresentDate(Context context, long oldDateTime ) {
        return getPresentDate( context, oldDateTime, "yyyy-MM-dd HH:mm" );
    }

    public static String getPresentDate(Context context, long oldDateTime, String datePattern ) {
        Date now = new Date( System.currentTimeMillis() );
        Date edge = new Date( oldDateTime );
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime( now );
        Calendar edgeCalendar = Calendar.getInstance();
        edgeCalendar.setTime( edge );

        String ret = "";
        // The check compares calendar year, month and day in the device's default time zone, not
        // elapsed time. For example, 23:59 yesterday and 00:01 today are two minutes apart but
        // take the formatted-date branch. A later time on the same date gives a negative
        // difference, so no unit is above zero and the "just now" string is returned.
        if (nowCalendar.get( Calendar.YEAR ) == edgeCalendar.get( Calendar.YEAR ) && nowCalendar.get( Calendar.DAY_OF_MONTH ) == edgeCalendar.get( Calendar.DAY_OF_MONTH ) && nowCalendar.get( Calendar.MONTH ) == edgeCalendar.get( Calendar.MONTH )) {
            // Splits whole seconds into units. For example, 3725 s gives hr = 1, min = (3725 -
            // 3600) / 60 = 2 and sec = 5. Only the largest non-zero unit is shown, so the result
            // is the hour string with 1.
            long timediff = (now.getTime() - edge.getTime()) / 1000;
            int hr = (int)(timediff / (60 * 60));
            int min = (int)(timediff - hr * 60 * 60) / 60;
            int sec = (int)(timediff - (hr * 60 * 60) - (min * 60));
            if (hr > 0) {
                ret = String.format( context.getString( R.string.hour_hour ), hr );
            } else if (min > 0) {
                ret = String.format( context.getString( R.string.minute_minute ), min );
            } else if (sec > 0) {
                ret = String.format( context.getString( R.string.second_second ), sec );
            } else {
                ret = context.getString( R.string.time_just );
            }
        } else {
            // Formats in the default time zone and locale, so the text is local time even when the
            // input came from a UTC string.
            SimpleDateFormat sdf = new SimpleDateFormat( datePattern );
            ret = sdf.format( edge );
        }

        return ret;
    }

    public static String getPresentDate(Context context, String date ) {
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS'Z'" );
        // The 'Z' in the pattern is a quoted literal, so only this setTimeZone call makes the text
        // read as UTC.
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        String ret = "";
        try {
            // Any parse error or other exception is swallowed, and "" is returned.
            ret = getPresentDate( context, format.parse( date ).getTime() );
        } catch (Exception e) {
        }
        return ret;
    }

    public static String getPresentDate(Context context, String date, String datePattern ) {
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS'Z'" );
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        String ret = "";
        try {
            ret = getPresentDate( context, format.parse( date ).getTime(), datePattern );
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date parseDate(String date ) {
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS'Z'" );
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        Date ret = null;
        try {
            ret = format.parse( date );
        } catch (Exception e) {
        }
        return ret;
    }


    public static String toUTC(Date date ) {
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS'Z'" );
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        // Writes UTC time followed by a literal Z, the same form the parsers read.
        return format.format( date );
    }
}
