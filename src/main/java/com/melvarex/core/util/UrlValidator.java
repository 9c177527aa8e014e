package com.melvarex.core.util;

import android.util.Patterns;
import android.webkit.URLUtil;

public class UrlValidator {
    /** An http or https URL with a host. */
    public static boolean isValid(String url) {
        return URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}
