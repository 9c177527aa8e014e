package com.gc.materialdesign.views;

import com.b.c.a_2;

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
        a_2.a(a.e, a.getWidth() + a.e.getWidth() / 2);
        a.i = com.b.a.i.a(a.e, "x", new float[]{-a.e.getWidth() / 2});
        a.i.a(1200);
        a.i.a(new i(this));
        a.i.a();
    }

}
