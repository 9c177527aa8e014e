// Stand-in for MaterialDesignLibrary's R: the drawables and the id its widgets' parts use (values pinned in the app's public.xml).
package com.gc.materialdesign;

public final class R {
    public static final class drawable {
        public static final int background_checkbox = 0x7f02005d;
        public static final int background_switch_ball_uncheck = 0x7f020061;
    }

    public static final class id {
        public static final int shape_bacground = 0x7f0c0191;
    }
}
