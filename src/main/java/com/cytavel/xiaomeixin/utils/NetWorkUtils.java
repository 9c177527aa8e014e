package com.cytavel.xiaomeixin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** ConnectivityManager's type of the active network (1 is Wi-Fi), or -1 with none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
