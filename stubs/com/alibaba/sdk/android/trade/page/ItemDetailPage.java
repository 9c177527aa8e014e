// Stand-in for the Baichuan trade SDK's ItemDetailPage: an item's page.
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class ItemDetailPage extends Page {
    public final String itemId;
    public final Map<String, String> exParams;

    public ItemDetailPage(String itemId, Map<String, String> exParams) {
        this.itemId = itemId;
        this.exParams = exParams;
    }
}
