/*
 * Wraps a Context so callers can ask NetWorkUtils for the current network type without passing the
 * context each time.
 */
package com.melvarex.core.util;

import android.content.Context;

import com.cytavel.xiaomeixin.utils.NetWorkUtils;

public class NetworkChecker {
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    /** A ConnectivityManager type; see NetWorkUtils.getNetworkType. */
    public int getNetworkType() {
        return NetWorkUtils.getNetworkType(context);
    }
}
