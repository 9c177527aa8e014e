package com.gc.materialdesign.views;

import com.nineoldandroids.view.ViewHelper;

class i implements com.nineoldandroids.animation.Animator.AnimatorListener {

        final h d;

        /**
         * a moves 1,2,3,2,1 as b flips at 3 and 1, so later passes get 600, 400, 600, 1200, 600,
         * and so on.
         */
        int a = 1;
        int b = 1;
        int c = 1200;

        i(final h owner) {
            this.d = owner;
        }

        // Перезапускает анимацию, меняя её скорость между проходами
        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator arg0) {
            if (d.a.h) {
                ViewHelper.setX(d.a.e, d.a.getWidth() + d.a.e.getWidth() / 2);
                a += b;
                d.a.i = com.nineoldandroids.animation.ObjectAnimator.ofFloat(d.a.e, "x", new float[]{-d.a.e.getWidth() / 2});
                d.a.i.setDuration(c / a);
                d.a.i.addListener(this);
                d.a.i.start();
                // Flipping b at the ends keeps a within 1 to 3, so c / a never divides by zero.
                if (a == 3 || a == 1)
                    b *= -1;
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
