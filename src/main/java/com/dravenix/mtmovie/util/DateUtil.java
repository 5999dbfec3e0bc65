/*
 * Date and time formatting helpers built on shared static SimpleDateFormat instances.
 * SimpleDateFormat is not thread-safe, so each shared formatter should be used from one thread at
 * a time. formatUnixSeconds sets the time zone of whatever formatter it is given to GMT, which
 * also affects later uses of that same shared instance.
 */
package com.dravenix.mtmovie.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {
    /**
     * 日期格式化器(年-月-日)
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat dateTimeSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public static SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Locale.ENGLISH keeps day and month names in English whatever the device locale, matching
     * HTTP-date style text.
     */
    public static DateFormat rfcDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);

    /**
     * The result is payEndTime - 8 h - serverNow. For example, payEndTime 28800000 and serverNow
     * 1000 give -1000.
     */
    public static long adjustTimeZoneOffset(long serverNow, long payEndTime){

        // 28800000毫秒即8小时
        return payEndTime - 28800000L - serverNow;
    }

    /**
     * 传入时间缀，格式化为字符串
     */
    public static String formatTimeMillis(DateFormat format, long timeMillis) {
        return format.format(new Date(timeMillis));
    }

    /**
     * 传入unix值(秒单位)，格式化为字符串
     */
    public static String formatUnixSeconds(DateFormat format, Long unixValue) {

        //设置时区为GMT
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // unixValue is in seconds and is multiplied by 1000 for Date; for example, 86400 formats
        // as one day after the epoch in GMT. A null Long throws when unboxed.
        return format.format(new Date(unixValue * 1000));
    }

    /**
     * 将日期字符串转为日期
     */
    public static Date parseDate(String dateString) {
        Date date = null;
        try {
            // A parse failure is printed and null is returned. parse reads from the start of the
            // string and ignores trailing text, so "yyyy-MM-dd HH:mm" input still yields the day.
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 从今天起取得指定长度的日期列表
     */
    public static String[] getNextDays(int count) {
        // Element 0 is today; a count of 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        Calendar calendar = Calendar.getInstance();
        String[] result = new String[count];
        for (int i = 0; i < count; i++) {
            // 日期增1
            result[i] = dateFormat.format(calendar.getTime());
            // Calendar.add rolls the month and year over, so a list that crosses a month end
            // continues correctly.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }

    /**
     * 将日期转化成中文
     */
    public static String formatChineseDate(String dateString) {
        try {
            // The parts are kept exactly as written, so "a-b-c" becomes "a年b月c日" with any leading
            // zeros intact. Fewer than three parts throws inside the try, which gives "".
            String[] parts = dateString.split("-");
            return String.format("%1$s年%2$s月%3$s日", parts[0], parts[1], parts[2]);
        } catch (Exception e) {
            // 格式不符时返回空字符串
        }
        return "";
    }

    /**
     * 格式化出月-日
     */
    public static String formatMonthDay(String dateString) {

        // Expects yyyy-MM-dd: characters 5–7 are the month and 8 onward are the day, with leading
        // zeros kept. A string shorter than 8 characters throws StringIndexOutOfBoundsException,
        // which is not caught here.
        return dateString.substring(5, 7).trim() + "月" + dateString.substring(8).trim() + "日";
    }

    /**
     * 格式化短型时间 M-D HH:mm
     */
    public static String formatShortDateTime(String dateTimeString) {
        try {
            // The input must match yyyy-MM-dd HH:mm:ss. The month and day are printed without
            // padding; Calendar.MONTH is 0-based, hence the +1.
            Date date = dateTimeSecondFormat.parse(dateTimeString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Hour and minute are zero-padded, so hour 9 and minute 5 print as "09:05".
            return String.format("%1$d-%2$d %3$02d:%4$02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), date.getHours(), date.getMinutes());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

}
