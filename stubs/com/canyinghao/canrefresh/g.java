// Stand-in for CanRefresh's load-more listener, under the obfuscated name the code calls.
package com.canyinghao.canrefresh;

public interface g {
    void onLoadMore();
}
