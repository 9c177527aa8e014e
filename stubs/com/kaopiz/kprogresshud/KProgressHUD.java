// Stand-in for KProgressHUD: a plain dialog with a spinning ProgressBar and a label, under the obfuscated names the code calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private final TextView label;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        label = new TextView(context);
        box.addView(label);
        dialog.setContentView(box);
    }

    /** create */
    public static KProgressHUD a(Context context) {
        return new KProgressHUD(context);
    }

    /** setLabel */
    public KProgressHUD a(String text) {
        label.setText(text);
        return this;
    }

    /** setStyle: the one style is the spinning ProgressBar */
    public KProgressHUD a(Style style) {
        return this;
    }

    /** show */
    public KProgressHUD a() {
        dialog.show();
        return this;
    }

    /** dismiss */
    public void c() {
        dialog.dismiss();
    }
}
