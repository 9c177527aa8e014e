package com.cytavel.xiaomeixin.utils;

import java.util.Date;

public class TimeUtil {
    /** Relative text such as "5分钟前", as Tools.stringFromDate writes it; none for a row never saved (the welcome). */
    public static String getDisplayTime(Date date) {
        return date == null ? "" : Tools.getInstance().stringFromDate(date);
    }
}
