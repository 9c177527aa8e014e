// Stand-in for ShareSDK OnekeyShare's ShareContentCustomizeCallback: tweaks the content before it is shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
