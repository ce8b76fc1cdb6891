/*
 * Converts server timestamps, given as text of unix seconds, into the app's Chinese date patterns,
 * and parses the booking picker's pattern back into seconds. Every formatter goes through format,
 * which builds a new SimpleDateFormat on each call in the device's default time zone, so no
 * formatter is shared. dayHourSecond turns a remaining number of seconds into countdown text.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化
 * 服务器的时间字段(create_time、deadline、agreed_time、expiry_time 等)都是 unix 秒的文本，
 * 这里的格式化方法都接收这种文本；为 null 时返回 null，不是数字时原样返回。
 */
public class DateUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Multiplies by 1000 because Date takes milliseconds, and trim allows surrounding whitespace;
     * non-numeric text throws NumberFormatException, which the callers catch.
     */
    private static Date toDate(String seconds) {
        return new Date(Long.parseLong(seconds.trim()) * 1000L);
    }

    /**
     * e.g. "1514869440" with the pattern of time() gives "2018-01-02 13:04" in a UTC+8 default
     * zone, while "abc" comes back unchanged.
     */
    private static String format(String seconds, String pattern) {
        if (seconds == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).format(toDate(seconds));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * 2018-01-02 13:04
     */
    public static String time(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * 2018/01/02
     */
    public static String timeslashData(String seconds) {
        return format(seconds, "yyyy/MM/dd");
    }

    /**
     * 2018年01月02日 13:04
     */
    public static String timedate(String seconds) {
        return format(seconds, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * 2018年01月02日13点，与预约时间选择器的格式相同
     */
    public static String timedatePre(String seconds) {
        return format(seconds, "yyyy年MM月dd日HH点");
    }

    /**
     * 2018年01月02日
     */
    public static String timeYearMonthDay(String seconds) {
        return format(seconds, "yyyy年MM月dd日");
    }

    /**
     * 13:04
     */
    public static String returnHour(String seconds) {
        return format(seconds, "HH:mm");
    }

    /**
     * 周一 … 周日
     */
    public static String changeweekOne(String seconds) {
        if (seconds == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(toDate(seconds));
        } catch (NumberFormatException e) {
            return seconds;
        }
        // e.g. a Monday has DAY_OF_WEEK 2, which maps to WEEKS[1], "周一".
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 当前时间，格式 yyyy年MM月dd日HH点(预约弹窗的初始值)
     */
    public static String getCurrentTimeForClient() {
        // Reads the device clock in the default time zone; the output matches the pattern that
        // toTimestamp parses.
        return new SimpleDateFormat("yyyy年MM月dd日HH点").format(new Date());
    }

    /**
     * yyyy年MM月dd日HH点 的文本转成 unix 秒的文本
     */
    public static String toTimestamp(String time) {
        // A text that cannot be parsed comes back as "0".
        return String.valueOf(stringToLong(time, "yyyy年MM月dd日HH点"));
    }

    /**
     * 按 pattern 解析时间文本，返回 unix 秒；解析失败返回 0
     */
    public static long stringToLong(String time, String pattern) {
        try {
            // The pattern only reaches the hour, so minutes and seconds are zero, and dividing by
            // 1000 drops the milliseconds.
            return new SimpleDateFormat(pattern).parse(time).getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 剩余秒数转成 [N天]HH小时mm分ss秒
     */
    public static String dayHourSecond(long seconds) {
        // e.g. 90061 seconds is 1 day, 1 hour, 1 minute and 1 second, giving "1天01小时01分01秒"; the
        // day prefix appears only when at least one full day remains.
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        // Hours are taken modulo a day, so they stay in the range 0–23.
        String text = String.format("%02d小时%02d分%02d秒", hour, minute, second);
        if (day > 0) {
            return day + "天" + text;
        }
        return text;
    }
}
