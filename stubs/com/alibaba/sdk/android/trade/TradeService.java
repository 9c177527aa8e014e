// Stand-in for the Baichuan trade SDK's TradeService: opens a trade page; AlibabaSDK's own one answers unpaid.
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.Page;

import java.util.Map;

public interface TradeService {
    void show(Page page, TaokeParams taokeParams, Activity activity, Map<String, String> exParams, TradeProcessCallback callback);
}
