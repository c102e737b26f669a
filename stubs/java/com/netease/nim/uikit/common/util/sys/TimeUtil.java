// Stand-in for NetEase IM UIKit TimeUtil: formats a message timestamp (epoch milliseconds) the
// way a chat list shows it, relative to the current day.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TimeUtil() {
    }

    /**
     * Today: "HH:mm". Yesterday: "昨天". Earlier in this week: the weekday, e.g. "星期一".
     * Older: "yyyy-MM-dd". With {@code abbreviate} false, the days before today also get
     * " HH:mm" appended.
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date time = new Date(milliseconds);
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        Calendar yesterdayStart = (Calendar) todayStart.clone();
        yesterdayStart.add(Calendar.DAY_OF_MONTH, -1);
        Calendar weekStart = (Calendar) todayStart.clone();
        weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());

        String clock = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        if (!time.before(todayStart.getTime())) {
            return clock;
        }
        String day;
        if (!time.before(yesterdayStart.getTime())) {
            day = "昨天";
        } else if (!time.before(weekStart.getTime())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            day = WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
        }
        return abbreviate ? day : day + " " + clock;
    }
}
