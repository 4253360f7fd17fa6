/*
 * Formats and compares dates, clock times and durations for display, using the default time zone
 * and, except in compareDay, the default locale. Missing values show as "--" throughout: a zero
 * epoch time in formatDate, a null input or a negative clock field via formatTwoDigits. parseClock
 * produces int arrays that formatClockRange and formatTwoDigits consume, with -1 marking unparsed
 * fields.
 */
package com.zenvavik.apmanager.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String formatDate(long timeMillis, String format) {
        return formatDate(new Date(timeMillis), format);
    }

    /**
     * Keeps the first five characters, so "08:30:00" becomes "08:30"; null or shorter input gives
     * "--".
     */
    public static String shortTime(String clock) {
        if (clock == null || clock.length() < 5) {
            return "--";
        } else {
            return clock.substring(0, 5);
        }
    }

    public static String formatDateTime(long timeMillis) {
        return formatDate(new Date(timeMillis), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Appends seconds, so "08:30" becomes "08:30:00"; only null yields "--", with no check of the
     * input's shape.
     */
    public static String toFullTime(String hourMinute) {
        if (hourMinute == null) {
            return "--";
        } else {
            return hourMinute + ":00";
        }
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateRange(long start, long end) {
        return formatDateRange(new Date(start), new Date(end));
    }

    /**
     * The year is printed once when both ends fall in the same year (yyyy.MM.dd—MM.dd); otherwise
     * both ends get the full yyyy.MM.dd form.
     */
    public static String formatDateRange(Date start, Date end) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        int startYear = calendar.get(Calendar.YEAR);
        calendar.setTime(end);
        int endYear = calendar.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        sb.append(formatDate(start, "yyyy.MM.dd"));
        sb.append("—");
        if (startYear != endYear) {
            sb.append(formatDate(end, "yyyy.MM.dd"));
        } else {
            sb.append(formatDate(end, "MM.dd"));
        }
        return sb.toString();
    }

    public static String formatDate(Date date, String format) {
        // Epoch time 0 is treated as unset and shown as "--"; a null date throws
        // NullPointerException here.
        if (date.getTime() == 0) {
            return "--";
        } else {
            // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared between callers.
            DateFormat dateFormat = new SimpleDateFormat(format);
            return dateFormat.format(date);
        }
    }

    /**
     * Widens boundary1 to the first millisecond of its day and boundary2 to the last millisecond
     * of its day, so now is inside on either boundary day, with both ends inclusive.
     */
    public static boolean isNowBetween(Date boundary1, Date boundary2) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(boundary1);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));
        Date start = calendar.getTime();

        calendar.setTime(boundary2);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMaximum(Calendar.MILLISECOND));
        Date end = calendar.getTime();

        Date now = new Date();
        return now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
    }

    /**
     * Index 0 of each array is the hour and index 1 the minute; a null array prints "--" for that
     * side, and a negative field prints "--" through formatTwoDigits.
     */
    public static String formatClockRange(int[] start, int[] end) {
        StringBuilder sb = new StringBuilder();
        if (start == null) {
            sb.append("--");
        } else {
            sb.append(formatTwoDigits(start[0]));
            sb.append(":");
            sb.append(formatTwoDigits(start[1]));
        }
        sb.append("—");
        if (end == null) {
            sb.append("--");
        } else {
            sb.append(formatTwoDigits(end[0]));
            sb.append(":");
            sb.append(formatTwoDigits(end[1]));
        }
        return sb.toString();
    }

    public static String formatClockRange(int startHour, int startMinute, int endHour, int endMinute) {
        return formatTwoDigits(startHour) + ":" + formatTwoDigits(startMinute) + "—" + formatTwoDigits(endHour)
                + ":" + formatTwoDigits(endMinute);
    }

    /**
     * Splits on ":" and fills fields up to the first that fails to parse: "9:5" gives {9,5,-1},
     * "10:x" gives {10,-1,-1}, and a single field such as "9" leaves all three at -1.
     */
    public static int[] parseClock(String clockText) {
        if (clockText == null) {
            return null;
        } else {
            int[] clock = new int[] { -1, -1, -1 };
            String[] array = clockText.split(":");
            try {
                if (array.length >= 2) {
                    clock[0] = Integer.parseInt(array[0]);
                    clock[1] = Integer.parseInt(array[1]);
                }
                if (array.length >= 3) {
                    clock[2] = Integer.parseInt(array[2]);
                }
            } catch (Exception e) {
            }
            // Any parse failure was swallowed above, leaving that field and every later one at -1.
            return clock;
        }
    }

    public static String formatTwoDigits(int number) {
        // Negative input, such as -1 from parseClock, renders as "--"; otherwise the value is
        // zero-padded to at least two digits.
        return number < 0 ? "--" : String.format("%02d", number);
    }

    /**
     * Uses 365-day years and 30-day months, and each test is strict, so exactly 3600 s reads
     * "60分钟前". A future time gives a negative delta and falls through to "刚刚".
     */
    public static String formatTimeAgo(long timeInMillis) {
        long delta = (System.currentTimeMillis() - timeInMillis) / 1000;
        if (delta > 31536000) {
            return String.valueOf(delta / 31536000) + "年前";
        } else if (delta > 2592000) {
            return String.valueOf(delta / 2592000) + "个月前";
        } else if (delta > 86400) {
            return String.valueOf(delta / 86400) + "天前";
        } else if (delta > 3600) {
            return String.valueOf(delta / 3600) + "小时前";
        } else if (delta > 60) {
            return String.valueOf(delta / 60) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * Hours do not wrap into days: 90061000 ms gives 25时01分01秒, and 100 hours or more print three
     * digits.
     */
    public static String formatDuration(long durationInMillis) {
        long second = (durationInMillis / 1000) % 60;
        long minute = (durationInMillis / 1000 / 60) % 60;
        long hour = durationInMillis / 1000 / 60 / 60;
        return formatTwoDigits((int) hour) + "时" + formatTwoDigits((int) minute) + "分"
                + formatTwoDigits((int) second) + "秒";
    }
    
    /**
     * Round-trips each date through a yyyy-MM-dd string to drop the time of day, then returns -1,
     * 0 or 1 by calendar day in the default time zone.
     */
    public static int compareDay(Date firstDate, Date secondDate){
        SimpleDateFormat  sdf   =   new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
        try {  
            firstDate = sdf.parse(sdf.format(firstDate));
            secondDate = sdf.parse(sdf.format(secondDate));
        } catch (ParseException e) {  
            e.printStackTrace();  
        }
        if(firstDate.before(secondDate)) {
            return -1;
        } else if (firstDate.after(secondDate)) {
            return 1;
        }
        return 0;
    }
    
    /**
     * The label ends yesterday and starts 8 days before today, both rendered as yyyy.MM.dd.
     */
    public static String getLastWeekRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return String.format("(%s~%s)", formatDate(calendar.getTime(), "yyyy.MM.dd"), formatDate(yesterday, "yyyy.MM.dd"));
    }
    
    /**
     * The start is one calendar month before yesterday; Calendar clamps the day, so a 31st moves
     * back to the last day of a shorter month.
     */
    public static String getLastMonthRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday = calendar.getTime();
        calendar.add(Calendar.MONTH, -1);
        return String.format("(%s~%s)", formatDate(calendar.getTime(), "yyyy.MM.dd"), formatDate(yesterday, "yyyy.MM.dd"));
    }
    
}
