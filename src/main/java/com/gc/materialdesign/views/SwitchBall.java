package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * Ползунок переключателя
 */
class SwitchBall extends View {

    final Switch switchView;

    float xIni, xFin, xCen;

    public SwitchBall(Switch switchView, Context context) {
        super(context);
        this.switchView = switchView;
        this.setBackgroundResource(com.gc.materialdesign.R.drawable.background_switch_ball_uncheck);
    }

    /**
     * When checked, the ball is recoloured with switchView.backgroundColor; the casts require a layer list with a
     * GradientDrawable under shape_bacground.
     */
    public void changeBackground() {
        if (switchView.check) {
            this.setBackgroundResource(com.gc.materialdesign.R.drawable.background_checkbox);
            GradientDrawable progressDrawable = (GradientDrawable) ((LayerDrawable) this.getBackground()).findDrawableByLayerId(com.gc.materialdesign.R.id.shape_bacground);
            progressDrawable.setColor(switchView.backgroundColor);
        } else
            this.setBackgroundResource(com.gc.materialdesign.R.drawable.background_switch_ball_uncheck);
    }

    /**
     * The background is refreshed first, then the ball moves to xFin when checked and to xIni
     * otherwise.
     */
    public void animateCheck() {
        changeBackground();
        // Both branches assign positionAnimator, so it is never null at the calls below.
        com.nineoldandroids.animation.ObjectAnimator positionAnimator = null;
        if (switchView.check)
            positionAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "x", new float[]{switchView.ball.xFin});
        else
            positionAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "x", new float[]{switchView.ball.xIni});
        positionAnimator.setDuration(300);
        positionAnimator.start();
    }
}
