package com.gc.materialdesign.views;

import com.b.c.a_2;

class i implements com.b.a.b {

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
        public void a(com.b.a.a arg0) {
            if (d.a.h) {
                a_2.a(d.a.e, d.a.getWidth() + d.a.e.getWidth() / 2);
                a += b;
                d.a.i = com.b.a.i.a(d.a.e, "x", new float[]{-d.a.e.getWidth() / 2});
                d.a.i.a(c / a);
                d.a.i.a(this);
                d.a.i.a();
                // Flipping b at the ends keeps a within 1 to 3, so c / a never divides by zero.
                if (a == 3 || a == 1)
                    b *= -1;
            }
        }

        @Override
        public void b(com.b.a.a arg0) {
            // Пусто
        }

        @Override
        public void c(com.b.a.a arg0) {
            // Пусто
        }

        @Override
        public void d(com.b.a.a arg0) {
            // Пусто
        }
    }
