// Stand-in for MaterialDesignLibrary's ProgressBarIndeterminateDeterminate: its bar sweeps (parts h, i) until a progress is set.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class ProgressBarIndeterminateDeterminate extends ProgressBarDeterminate {
    boolean h = true;
    ObjectAnimator i;

    public ProgressBarIndeterminateDeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(new h(this));
    }

    @Override
    public void setProgress(int progress) {
        // h sets its own progress before its first animator exists; a later progress ends the sweep
        if (i != null && h) {
            h = false;
            i.cancel();
            ViewHelper.setX(e, 0);
        }
        super.setProgress(progress);
    }
}
