package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * <p/>
 * Ползунок
 */
class SliderBall extends View {

    final Slider slider;

    float xIni, xFin, xCen;

    public SliderBall(Slider slider, Context context) {
        super(context);
        this.slider = slider;
        this.setBackgroundResource(com.gc.materialdesign.R.drawable.background_switch_ball_uncheck);
    }

    public void changeBackground() {
        // Any value other than min gives the colored ball in backgroundColor; only min shows the
        // unchecked background.
        if (slider.value != slider.min) {
            this.setBackgroundResource(com.gc.materialdesign.R.drawable.background_checkbox);
            // The casts require background_checkbox to be a layer list whose shape_bacground layer
            // is a GradientDrawable, or this throws.
            GradientDrawable progressDrawable = (GradientDrawable) ((LayerDrawable) this.getBackground()).findDrawableByLayerId(com.gc.materialdesign.R.id.shape_bacground);
            progressDrawable.setColor(slider.backgroundColor);
        } else
            this.setBackgroundResource(com.gc.materialdesign.R.drawable.background_switch_ball_uncheck);
    }

}
