/*
 * Holds six strings exactly as given, with one getter each and no setters, so an instance never
 * changes after construction; UpdateParser fills it from the update JSON.
 */
package com.melvarex.core.model;

/** One release as the update URL's JSON describes it. */
public class UpdateInfo {
    private final String appName;
    private final String title;
    private final String message;
    /**
     * Kept as a String, not a number, just as the JSON gave it.
     */
    private final String versionCode;
    private final String versionName;
    private final String url;

    /**
     * Arguments are stored without checks, so any of them may be null.
     */
    public UpdateInfo(String appName, String title, String message, String versionCode, String versionName, String url) {
        this.appName = appName;
        this.title = title;
        this.message = message;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /** The APK's URL. */
    public String getUrl() {
        return url;
    }
}
