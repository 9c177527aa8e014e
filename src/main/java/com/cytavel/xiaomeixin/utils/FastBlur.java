package com.cytavel.xiaomeixin.utils;

import android.graphics.Bitmap;

/** Box blur: one pass along the rows, then one along the columns, each channel a running sum. */
public class FastBlur {
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        blurLines(pix, w, h, 1, w, radius);
        blurLines(pix, h, w, w, 1, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Blurs `lines` lines of `len` pixels; `step` is the index distance along a line, `lineStep` between lines. */
    private static void blurLines(int[] pix, int len, int lines, int step, int lineStep, int r) {
        int[] out = new int[len];
        int n = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int[] sum = new int[4];
            for (int i = -r; i <= r; i++) {
                add(sum, pix[base + Math.max(0, Math.min(i, len - 1)) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                int c = 0;
                for (int k = 0; k < 4; k++) {
                    c |= (sum[k] / n) << (24 - 8 * k);
                }
                out[i] = c;
                add(sum, pix[base + Math.min(i + r + 1, len - 1) * step], 1);
                add(sum, pix[base + Math.max(i - r, 0) * step], -1);
            }
            for (int i = 0; i < len; i++) {
                pix[base + i * step] = out[i];
            }
        }
    }

    private static void add(int[] sum, int pixel, int sign) {
        for (int k = 0; k < 4; k++) {
            sum[k] += sign * ((pixel >>> (24 - 8 * k)) & 0xff);
        }
    }
}
