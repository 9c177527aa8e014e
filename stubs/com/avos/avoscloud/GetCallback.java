// Stand-in for the LeanCloud SDK's GetCallback.
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
