// Stand-in for the LeanCloud SDK's AVException, with the error codes LeanCloud documents.
package com.avos.avoscloud;

public class AVException extends Exception {
    public static final int INTERNAL_SERVER_ERROR = 1;
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int USERNAME_MISSING = 200;
    public static final int PASSWORD_MISSING = 201;
    public static final int USERNAME_TAKEN = 202;
    public static final int SESSION_MISSING = 206;
    public static final int USERNAME_PASSWORD_MISMATCH = 210;
    public static final int USER_MOBILE_PHONENUMBER_NOT_FOUND = 213;
    public static final int USER_MOBILE_PHONENUMBER_TAKEN = 214;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
