// Stand-in for the Baichuan trade SDK's TaokeParams.
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {
    public String pid;
}
