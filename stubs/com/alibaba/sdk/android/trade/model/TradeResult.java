// Stand-in for the Baichuan trade SDK's TradeResult: the ids of the paid orders.
package com.alibaba.sdk.android.trade.model;

import java.util.ArrayList;
import java.util.List;

public class TradeResult {
    public List<Long> paySuccessOrders = new ArrayList<Long>();
}
