package com.cytavel.xiaomeixin.utils;

/** Qiniu image-processing parameters on an image URL; several are joined with '|'. A null URL stays null. */
public class QiniuImageUtil {
    public static String setWidth(String url, int width) {
        return append(url, "imageView2/2/w/" + width);
    }

    public static String convertToWebp(String url) {
        return append(url, "imageMogr2/format/webp");
    }

    private static String append(String url, String operation) {
        if (url == null) {
            return null;
        }
        return url + (url.contains("?") ? "|" : "?") + operation;
    }
}
