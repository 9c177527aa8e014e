// Stand-in for the LeanCloud SDK's FunctionCallback.
package com.avos.avoscloud;

public abstract class FunctionCallback<T> {
    public abstract void done(T object, AVException e);
}
