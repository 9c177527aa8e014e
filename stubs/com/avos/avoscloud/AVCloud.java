// Stand-in for the LeanCloud SDK's AVCloud: cloud functions run by the in-process Store (getTBitem).
package com.avos.avoscloud;

import java.util.Map;

public class AVCloud {
    @SuppressWarnings("unchecked")
    public static <T> void callFunctionInBackground(final String name, final Map<String, ?> params, final FunctionCallback<T> callback) {
        Store.later(() -> Store.get().call(name, params), callback == null ? null : (v, e) -> callback.done((T) v, e));
    }
}
