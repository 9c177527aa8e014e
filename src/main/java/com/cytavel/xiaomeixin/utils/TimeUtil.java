package com.cytavel.xiaomeixin.utils;

import java.util.Date;

public class TimeUtil {
    /** Relative text such as "5分钟前", as Tools.stringFromDate writes it. */
    public static String getDisplayTime(Date date) {
        return Tools.getInstance().stringFromDate(date);
    }
}
