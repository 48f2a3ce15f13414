/*
 * Formats timestamps and durations into Chinese display strings through Calendar, in the default
 * time zone and locale. formatChatTime picks a day label (今天/昨天/前天), a weekday from getWeekdayName
 * when isSameWeek matches the current week, or a yyyy-MM-dd date. It then appends HH:mm or, in
 * list mode, shows only today's time via formatPeriodOfDay. formatDuration builds HH:mm:ss through
 * padTwoDigits.
 */
package com.lannevel.poros.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    static String[] shortWeekNames = {"周日", "周一", "周二", "周三", "周四",
            "周五", "周六"};

    /**
     * @param date       时间戳
     * @param isConvList 为true时，今天只显示时段和时间，更早只显示日期
     */
    public static String formatChatTime(long date, boolean isConvList) {
        Date otherDate = new Date(date);
        Date nowdate = new Date();
        Calendar calendar = Calendar.getInstance();
        // Truncating now to local midnight gives the start of today; yesterday and the day before
        // are found by stepping back 86,400,000 ms each.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String time;
        Date todayDate = calendar.getTime();
        //昨天时间
        Date yesterdayDate = new Date(todayDate.getTime() - 86400 * 1000);
        //前天时间
        Date beforeYesterdayDate = new Date(yesterdayDate.getTime() - 86400 * 1000);

        // Lower bounds are inclusive and checked newest first, so anything at or after today's
        // midnight, even a future time, is 今天.
        if (!otherDate.before(todayDate)) {
            time = "今天";
        } else if (!otherDate.before(yesterdayDate)) {
            time = "昨天";
        } else if (!otherDate.before(beforeYesterdayDate)) {
            time = "前天";
        } else {
            // Older than the day before yesterday: a date in the current week shows as 星期X,
            // otherwise as a full date.
            if (isSameWeek(otherDate, nowdate)) {
                time = getWeekdayName(otherDate);
            } else {
                time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(otherDate);
            }
        }
        String timeString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(otherDate);

        // In list mode only today's entries carry a clock time: a message from yesterday at 14:05
        // gives 昨天 here, and 昨天 14:05 when isConvList is false.
        if (isConvList) {
            //是否今天
            if (!otherDate.before(todayDate)) {
                String val = formatPeriodOfDay(otherDate);
                return val;
            }
            return time;
        }

        return time + " " + timeString;
    }

    public static String formatPeriodOfDay(Date timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeStamp);
        // KK gives hours 0 to 11 and hh gives 1 to 12, so 00:30 renders as 凌晨 00:30, 12:30 as 下午
        // 12:30 and 18:05 as 晚上 06:05.
        DateFormat sdf12h = new SimpleDateFormat("KK:mm", Locale.getDefault());
        DateFormat sdf24h = new SimpleDateFormat("hh:mm", Locale.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 5) {
            return "凌晨 " + sdf12h.format(timeStamp);
        } else if (hour >= 5 && hour < 12) {
            return "上午 " + sdf12h.format(timeStamp);
        } else if (hour >= 12 && hour < 18) {
            return "下午 " + sdf24h.format(timeStamp);
        } else if (hour >= 18 && hour < 24) {
            return "晚上 " + sdf24h.format(timeStamp);
        }
        return "";
    }

    public static String getWeekdayName(Date date) {
        String[] weekNames = new String[]{
                "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // Sunday-first array.
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        String weekName = weekNames[index - 1];
        return weekName;
    }

    public static boolean isSameDayMillis(long date1, long date2) {
        Date dateFir = new Date(date1);
        Date dateSec = new Date(date2);
        return isSameDay(dateFir, dateSec);
    }

    public static boolean isSameWeek(Date date1, Date date2) {
        final Calendar curDate = Calendar.getInstance();
        final Calendar otherDate = Calendar.getInstance();
        curDate.setTime(date1);
        otherDate.setTime(date2);
        // Weeks are compared by WEEK_OF_YEAR under the default locale's rules; a one-year gap is
        // allowed only when the earlier date is in December, since late-December days can fall in
        // week 1 of the next year.
        final int subYear = curDate.get(Calendar.YEAR) - otherDate.get(Calendar.YEAR);
        if (subYear == 0) {// subYear==0,说明是同一年
            if (curDate.get(Calendar.WEEK_OF_YEAR) == otherDate.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (1 == subYear && 11 == otherDate.get(Calendar.MONTH)) {
            // subYear==1,说明date1比date2大一年;java的一月用"0"标识，那么12月用"11"
            if (curDate.get(Calendar.WEEK_OF_YEAR) == otherDate.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (-1 == subYear && 11 == curDate.get(Calendar.MONTH)) {
            // subYear==-1,说明date1比date2小一年
            if (curDate.get(Calendar.WEEK_OF_YEAR) == otherDate.get(Calendar.WEEK_OF_YEAR))
                return true;
        }
        return false;
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calDateA = Calendar.getInstance();
        Calendar calDateB = Calendar.getInstance();
        calDateA.setTime(date1);
        calDateB.setTime(date2);

        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR) &&
                calDateA.get(Calendar.DAY_OF_YEAR) == calDateB.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatDuration(int second) {
        // Zero or negative input yields 00:00:00.
        if (second <= 0) {
            return "00:00:00";
        }
        int min = second / 60;
        int hour;
        int sec;
        if (min < 60) {
            sec = second % 60;
            hour = 0;
        } else {
            // Example: 3725 seconds is 62 minutes, so hour 1, minute 2 and second 3725 - 3600 -
            // 120 = 5, giving 01:02:05; 360000 seconds reaches 100 hours and is capped.
            hour = min / 60;
            if (hour > 99)
                return "99:59:59";
            min = min % 60;
            sec = second - hour * 3600 - min * 60;
        }

        return padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
    }

    public static String padTwoDigits(int v) {
        // Only 0 to 9 gain a leading zero; negative values and values of 10 or more print
        // unchanged.
        if (v >= 0 && v < 10) {
            return "0" + Integer.toString(v);
        } else {
            return "" + v;
        }
    }
}
