package com.gc.materialdesign.views;

import com.nineoldandroids.view.ViewHelper;

class SweepRepeater implements com.nineoldandroids.animation.Animator.AnimatorListener {

        final IndeterminateSweep sweep;

        /**
         * speed moves 1,2,3,2,1 as step flips at 3 and 1, so later passes get 600, 400, 600, 1200, 600,
         * and so on.
         */
        int speed = 1;
        int step = 1;
        int duration = 1200;

        SweepRepeater(final IndeterminateSweep owner) {
            this.sweep = owner;
        }

        // Перезапускает анимацию, меняя её скорость между проходами
        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator arg0) {
            if (sweep.progressBar.runAnimation) {
                ViewHelper.setX(sweep.progressBar.progressView, sweep.progressBar.getWidth() + sweep.progressBar.progressView.getWidth() / 2);
                speed += step;
                sweep.progressBar.animation = com.nineoldandroids.animation.ObjectAnimator.ofFloat(sweep.progressBar.progressView, "x", new float[]{-sweep.progressBar.progressView.getWidth() / 2});
                sweep.progressBar.animation.setDuration(duration / speed);
                sweep.progressBar.animation.addListener(this);
                sweep.progressBar.animation.start();
                // Flipping step at the ends keeps speed within 1 to 3, so duration / speed never divides by zero.
                if (speed == 3 || speed == 1)
                    step *= -1;
            }
        }

        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator arg0) {
            // Пусто
        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator arg0) {
            // Пусто
        }

        @Override
        public void onAnimationRepeat(com.nineoldandroids.animation.Animator arg0) {
            // Пусто
        }
    }
