/*
 * Formats dates as ISO-8601-style UTC strings using four shared patterns, which differ in whether
 * seconds and a zone offset appear. The formatters are created once and set to UTC in the static
 * block before any method can run. Their format calls are serialized so threads can share them.
 * The two timestamp methods reshape the 24-character offset form so the offset contains a colon.
 */
package com.alibaba.normandie.api.core.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Holds 14,400,000, which is four hours counted in milliseconds.
     */
    final static long expiredTimeSeconds = 4 * 60 * 60 * 1000;
    final static TimeZone tz = TimeZone.getTimeZone("UTC");
    //初始化四种格式
    public static final SimpleDateFormat df24 = new SharedDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
    public static final SimpleDateFormat df21 = new SharedDateFormat("yyyy-MM-dd'T'HH:mmZZZ");
    public static final SimpleDateFormat df19 = new SharedDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public static final SimpleDateFormat df16 = new SharedDateFormat("yyyy-MM-dd'T'HH:mm");

    /**
     * A SimpleDateFormat that formats one date at a time, so that request threads can share it.
     */
    static class SharedDateFormat extends SimpleDateFormat {
        SharedDateFormat(String pattern) {
            super(pattern);
        }

        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }
    }

    static {
        // Because every formatter is in UTC, the ZZZ offset always prints as +0000.
        df24.setTimeZone(tz);
        df21.setTimeZone(tz);
        df19.setTimeZone(tz);
        df16.setTimeZone(tz);
    }

    public static String getTimestamp(Date date){
        String nowAsISO = df24.format(date);
        // The output is 19 characters of date and time plus a 5-character offset such as +0000.
        // Splitting at 22 yields +00 and 00, which are rejoined as +00:00.
        String p1 = nowAsISO.substring(0, 22);
        String p2 = nowAsISO.substring(22, 24);
        System.out.println(p1 + ":" + p2);
        return p1 + ":" + p2;
    }

    public static String getCurrentTimestamp(){
        String nowAsISO = df24.format(new Date());
        String p1 = nowAsISO.substring(0, 22);
        String p2 = nowAsISO.substring(22, 24);
        return p1 + ":" + p2;
    }

    public static String getCurrentTimestampOf24(){
        return df24.format(new Date());
    }

    public static String getCurrentTimestampOf21(){
        return df21.format(new Date());
    }

    public static String getCurrentTimestampOf19(){
        return df19.format(new Date());
    }

    public static String getCurrentTimestampOf16(){
        return df16.format(new Date());
    }

}
