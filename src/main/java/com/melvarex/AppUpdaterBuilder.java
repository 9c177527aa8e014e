/*
 * Collects the context, the check address and the toast flag, then passes itself to the AppUpdater
 * constructor, which copies the fields. Both flags default to true, showDialog has no setter, and
 * url stays null unless setUrl is called.
 */
package com.melvarex;

import android.content.Context;

public class AppUpdaterBuilder {
    Context context;
    boolean showDialog = true;
    boolean showLatestToast = true;
    String url;

    public AppUpdaterBuilder(Context context){
        this.context = context;
    }

    public AppUpdater build(){
        return new AppUpdater(this);
    }

    public AppUpdaterBuilder setUrl(String url){
        this.url = url;
        return this;
    }

    public AppUpdaterBuilder setShowLatestToast(boolean show){
        this.showLatestToast = show;
        return this;
    }
}
