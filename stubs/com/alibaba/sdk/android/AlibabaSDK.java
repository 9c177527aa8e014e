// Stand-in for the Baichuan (Alibaba) SDK: a billing service, so its TradeService answers unpaid; services are looked up in SERVICES.
package com.alibaba.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.Page;

import java.util.HashMap;
import java.util.Map;

public class AlibabaSDK {
    public static final int UNPAID = -1;
    public static final Map<Class<?>, Object> SERVICES = new HashMap<Class<?>, Object>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        SERVICES.put(TradeService.class, new TradeService() {
            @Override
            public void show(Page page, TaokeParams taokeParams, Activity activity, Map<String, String> exParams,
                             final TradeProcessCallback callback) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(UNPAID, "no payment is made here");
                    }
                });
            }
        });
    }

    /**
     * Always reports success on the main thread. The real SDK can report a failed set-up through
     * onFailure.
     */
    public static void asyncInit(Context context, final InitResultCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
