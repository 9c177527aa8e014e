// Stand-in for MaterialDesignLibrary's R.drawable, under the obfuscated name the widgets' parts call (values pinned in the app's public.xml).
package com.gc.materialdesign;

public final class c {
    public static final int background_checkbox = 0x7f02005d;
    public static final int background_switch_ball_uncheck = 0x7f020061;
}
