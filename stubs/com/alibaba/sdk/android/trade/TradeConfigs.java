// Stand-in for the Baichuan trade SDK's TradeConfigs.
package com.alibaba.sdk.android.trade;

public class TradeConfigs {
    public static String defaultISVCode;
    public static String defaultTaokePid;
}
