package com.melvarex.core.util;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient {
    /** The body of a GET on url, as text. */
    public static String get(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
