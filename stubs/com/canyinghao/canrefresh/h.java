// Stand-in for CanRefresh's refresh listener, under the obfuscated name the code calls.
package com.canyinghao.canrefresh;

public interface h {
    void onRefresh();
}
