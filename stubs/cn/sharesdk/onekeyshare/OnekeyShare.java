// Stand-in for ShareSDK's OnekeyShare: hands the title, text and URL to the system share sheet and reports the outcome.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        // the system share sheet signs in to nothing
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    // The share sheet carries only the title, text and URL; these are not sent.
    public void setImageUrl(String imageUrl) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setVideoUrl(String videoUrl) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final Platform platform = new Platform();
        // Runs once, before any app is picked, with a bare Platform. ShareSDK calls it for the
        // platform the user chose, so per-platform tweaks cannot tell platforms apart here.
        if (customizeCallback != null) customizeCallback.onShare(platform, params);
        String text = params.getText() == null ? "" : params.getText();
        if (params.getUrl() != null) text = text.isEmpty() ? params.getUrl() : text + " " + params.getUrl();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getTitle()).putExtra(Intent.EXTRA_TEXT, text);
        Throwable failure = null;
        if (context.getPackageManager().queryIntentActivities(send, 0).isEmpty()) {
            failure = new ActivityNotFoundException("no app can share text");
        } else {
            Intent chooser = Intent.createChooser(send, params.getTitle());
            if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                failure = e;
            }
        }
        final Throwable error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                // onComplete fires as soon as the chooser opens, not when a share finishes as in
                // ShareSDK, and onCancel is never called.
                if (error == null) callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                else callback.onError(platform, Platform.ACTION_SHARE, error);
            }
        });
    }
}
