// Stand-in for the LeanCloud SDK's FollowCallback.
package com.avos.avoscloud;

public abstract class FollowCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
