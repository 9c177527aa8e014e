package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * <p/>
 * Ползунок
 */
class k extends View {

    final Slider d_3;

    float a, b, c_3;

    public k(Slider slider, Context context) {
        super(context);
        this.d_3 = slider;
        this.setBackgroundResource(com.gc.materialdesign.c.background_switch_ball_uncheck);
    }

    public void a() {
        // Any k different from e gives the colored ball in a_3; only k equal to e shows the
        // unchecked background.
        if (d_3.k != d_3.e) {
            this.setBackgroundResource(com.gc.materialdesign.c.background_checkbox);
            // The casts require background_checkbox to be a layer list whose shape_bacground layer
            // is a GradientDrawable, or this throws.
            GradientDrawable progressDrawable = (GradientDrawable) ((LayerDrawable) this.getBackground()).findDrawableByLayerId(com.gc.materialdesign.d.shape_bacground);
            progressDrawable.setColor(d_3.a_3);
        } else
            this.setBackgroundResource(com.gc.materialdesign.c.background_switch_ball_uncheck);
    }

}
