package com.gc.materialdesign.views;

import com.nineoldandroids.view.ViewHelper;

/**
 * Запускает анимацию неопределённого прогресса.
 */
class IndeterminateSweep implements Runnable {

    final ProgressBarIndeterminateDeterminate progressBar;

    IndeterminateSweep(final ProgressBarIndeterminateDeterminate progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Runs one pass, then SweepRepeater repeats it while runAnimation holds; the 1200 here matches its
     * starting duration.
     */
    @Override
    public void run() {
        progressBar.setProgress(60);
        ViewHelper.setX(progressBar.progressView, progressBar.getWidth() + progressBar.progressView.getWidth() / 2);
        progressBar.animation = com.nineoldandroids.animation.ObjectAnimator.ofFloat(progressBar.progressView, "x", new float[]{-progressBar.progressView.getWidth() / 2});
        progressBar.animation.setDuration(1200);
        progressBar.animation.addListener(new SweepRepeater(this));
        progressBar.animation.start();
    }

}
