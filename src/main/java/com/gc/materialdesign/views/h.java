package com.gc.materialdesign.views;

import com.nineoldandroids.view.ViewHelper;

/**
 * Запускает анимацию неопределённого прогресса.
 */
class h implements Runnable {

    final ProgressBarIndeterminateDeterminate a;

    h(final ProgressBarIndeterminateDeterminate progressBar) {
        this.a = progressBar;
    }

    /**
     * Runs one pass, then i repeats it while a.h holds; the 1200 here matches i's starting c.
     */
    @Override
    public void run() {
        a.setProgress(60);
        ViewHelper.setX(a.e, a.getWidth() + a.e.getWidth() / 2);
        a.i = com.nineoldandroids.animation.ObjectAnimator.ofFloat(a.e, "x", new float[]{-a.e.getWidth() / 2});
        a.i.setDuration(1200);
        a.i.addListener(new i(this));
        a.i.start();
    }

}
