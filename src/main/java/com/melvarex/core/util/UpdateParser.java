/*
 * Turns the update JSON text into an UpdateInfo by reading six string fields from its top-level
 * object with fastjson.
 */
package com.melvarex.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvarex.core.model.UpdateInfo;

public class UpdateParser {
    /** {"appName", "title", "message", "versionCode", "versionName", "url"} to an UpdateInfo. */
    public static UpdateInfo parse(String json) {
        JSONObject o = JSON.parseObject(json);
        // The argument order here must match the UpdateInfo constructor.
        return new UpdateInfo(o.getString("appName"), o.getString("title"), o.getString("message"),
                o.getString("versionCode"), o.getString("versionName"), o.getString("url"));
    }
}
