// Stand-in for MaterialDesignLibrary's ProgressBarIndeterminateDeterminate: its bar sweeps (IndeterminateSweep, SweepRepeater) until a progress is set.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class ProgressBarIndeterminateDeterminate extends ProgressBarDeterminate {
    boolean runAnimation = true;
    ObjectAnimator animation;

    public ProgressBarIndeterminateDeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(new IndeterminateSweep(this));
    }

    @Override
    public void setProgress(int progress) {
        // IndeterminateSweep sets its own progress before its first animator exists; a later progress ends the sweep
        if (animation != null && runAnimation) {
            runAnimation = false;
            animation.cancel();
            ViewHelper.setX(progressView, 0);
        }
        super.setProgress(progress);
    }
}
