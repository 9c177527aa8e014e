package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * Ползунок переключателя
 */
class p extends View {

    final Switch d_3;

    float a, b, c_3;

    public p(Switch switchView, Context context) {
        super(context);
        this.d_3 = switchView;
        this.setBackgroundResource(com.gc.materialdesign.c.background_switch_ball_uncheck);
    }

    /**
     * When checked, the ball is recoloured with d_3.b; the casts require a layer list with a
     * GradientDrawable under shape_bacground.
     */
    public void a() {
        if (d_3.e) {
            this.setBackgroundResource(com.gc.materialdesign.c.background_checkbox);
            GradientDrawable progressDrawable = (GradientDrawable) ((LayerDrawable) this.getBackground()).findDrawableByLayerId(com.gc.materialdesign.d.shape_bacground);
            progressDrawable.setColor(d_3.b);
        } else
            this.setBackgroundResource(com.gc.materialdesign.c.background_switch_ball_uncheck);
    }

    /**
     * The background is refreshed first, then the ball moves to c_3.b when checked and to c_3.a
     * otherwise.
     */
    public void b() {
        a();
        // Both branches assign positionAnimator, so it is never null at the calls below.
        com.nineoldandroids.animation.ObjectAnimator positionAnimator = null;
        if (d_3.e)
            positionAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "x", new float[]{d_3.c_3.b});
        else
            positionAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "x", new float[]{d_3.c_3.a});
        positionAnimator.setDuration(300);
        positionAnimator.start();
    }
}
