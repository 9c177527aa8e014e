// Stand-in for MaterialDesignLibrary's Utils.
package com.gc.materialdesign.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class Utils {
    public static int dpToPx(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    /** The view's left edge in its window. */
    public static int getRelativeLeft(View view) {
        int left = 0;
        // Sums every View ancestor's left, whereas the library stops at android.R.id.content.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) left += ((View) v).getLeft();
        return left;
    }
}
