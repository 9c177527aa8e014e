// Stand-in for MaterialDesignLibrary's Utils, under the obfuscated names the widgets' parts call.
package com.gc.materialdesign.a;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class a {
    /** dpToPx */
    public static int a(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    /** getRelativeLeft: the view's left edge in its window */
    public static int b(View view) {
        int left = 0;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) left += ((View) v).getLeft();
        return left;
    }
}
