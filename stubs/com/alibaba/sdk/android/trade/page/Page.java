// Stand-in for the Baichuan trade SDK's Page: a page the trade service opens.
package com.alibaba.sdk.android.trade.page;

public abstract class Page {
}
