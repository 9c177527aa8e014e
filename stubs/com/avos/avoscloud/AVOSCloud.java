// Stand-in for the LeanCloud SDK's AVOSCloud; initialize loads the seed named by -Dstandin.seed into the Store.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    public static void initialize(Context context, String applicationId, String clientKey) {
        Store.get().init(context);
    }

    /** The store answers every request itself; there is nothing to cache. */
    public static void setLastModifyEnabled(boolean enabled) {
    }
}
