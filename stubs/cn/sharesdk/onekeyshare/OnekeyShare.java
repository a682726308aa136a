// Stand-in for ShareSDK's one-key share: builds the share params from what was set, lets the
// customize callback change them for the target platform, and hands them to that platform. There
// is no share screen: the theme and the SSO switch change nothing here.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTheme(OnekeyShareTheme theme) {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setComment(String comment) {
        params.setComment(comment);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        // Without a platform this only logs; OnekeyShare itself shows its panel of platforms to
        // pick.
        if (target == null) {
            Log.w("OnekeyShare", "No platform to share to: " + platform);
            return;
        }
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        target.share(params);
    }
}
