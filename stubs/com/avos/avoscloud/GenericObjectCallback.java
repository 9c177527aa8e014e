// Stand-in for the LeanCloud SDK's GenericObjectCallback.
package com.avos.avoscloud;

public abstract class GenericObjectCallback {
    public void onSuccess(String content, AVException e) {
    }

    public void onFailure(Throwable error, String content) {
    }
}
