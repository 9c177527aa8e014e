// Stand-in for the LeanCloud SDK's AVErrorUtils.
package com.avos.avoscloud;

public class AVErrorUtils {
    public static AVException createException(Throwable error, String content) {
        if (error instanceof AVException) return (AVException) error;
        return new AVException(AVException.INTERNAL_SERVER_ERROR, content != null ? content : String.valueOf(error));
    }
}
