// Stand-in for the LeanCloud SDK's SaveCallback.
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);

    public void internalDone(AVException e) {
        done(e);
    }
}
