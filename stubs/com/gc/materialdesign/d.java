// Stand-in for MaterialDesignLibrary's R.id, under the obfuscated name the widgets' parts call (value pinned in the app's public.xml).
package com.gc.materialdesign;

public final class d {
    public static final int shape_bacground = 0x7f0c0191;
}
