package com.cytavel.xiaomeixin.utils;

import cn.sharesdk.framework.Platform;

/** Puts the video's title in front of the shared text, since most apps that receive a share show the text alone. */
public class ShareContentCustomize implements cn.sharesdk.onekeyshare.ShareContentCustomizeCallback {
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        String title = paramsToShare.getTitle();
        if (title != null && !title.isEmpty()) {
            paramsToShare.setText(paramsToShare.getText() == null ? title : title + " " + paramsToShare.getText());
        }
    }
}
