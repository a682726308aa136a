/*
 * Opens the ShareSDK one-key share UI for one named platform, building a fresh OnekeyShare on each
 * call and calling show last. QQ and QZone go through shareQQ, which sets only image URL, title
 * URL, text, title and platform. Every other platform gets title, site, URLs, text, comment and
 * image path, plus a callback that rewrites the params as a web page share for the three WeChat
 * platform names.
 */
package com.mitario.mob.share.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

public class SharePlatformUtils {


    /**
     * @param context     上下文
     * @param name        ShareSdk 平台名字，QQ 与 QQ空间走单独的分享流程
     * @param title       分享标题
     * @param contentUrl  分享内容链接
     * @param imgUrl      分享图片链接
     * @param shareString 分享文字
     */
    public static void showShare(Context context, String name, final String title, final String contentUrl, final String imgUrl, final String shareString) {
        // The constant is the receiver, so a null name does not throw here and takes the else
        // branch.
        if (QQ.NAME.equals(name) || QZone.NAME.equals(name)) {
            shareQQ(context, name, title, contentUrl, imgUrl, shareString);
        } else {
            OnekeyShare oks = new OnekeyShare();
            // 指定要分享的平台
            oks.setPlatform(name);
            oks.setTheme(OnekeyShareTheme.CLASSIC);
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle(title);
            // The same title also fills site, and contentUrl fills title URL, URL and site URL
            // below, so one link drives every link field.
            oks.setSite(title);
            // titleUrl 跳转链接
            oks.setTitleUrl(contentUrl);
            oks.setUrl(contentUrl);
            oks.setSiteUrl(contentUrl);
            // text是分享文本
            oks.setText(shareString);
            oks.setComment(shareString);
            // imagePath是图片路径
            oks.setImagePath(imgUrl);
            // 微信系平台以网页形式分享
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // The callback runs with the chosen platform, and the three names are
                    // distinct, so at most one block applies. Here imgUrl is set as an image URL,
                    // while the outer setup passed it as an image path.
                    if ("Wechat".equals(platform.getName())){
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setImageUrl(imgUrl);
                        paramsToShare.setTitle(title);
                        paramsToShare.setUrl(contentUrl);
                    }
                    // Unlike the Wechat block, this block and the next also set the title URL.
                    if ("WechatMoments".equals(platform.getName())) {
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setTitleUrl(contentUrl);
                        paramsToShare.setImageUrl(imgUrl);
                        paramsToShare.setTitle(title);
                        paramsToShare.setUrl(contentUrl);
                    }
                    if ("WechatFavorite".equals(platform.getName())) {
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setTitleUrl(contentUrl);
                        paramsToShare.setImageUrl(imgUrl);
                        paramsToShare.setTitle(title);
                        paramsToShare.setUrl(contentUrl);
                    }
                }
            }); // 启动分享GUI
            // Runs after every setter and the callback are in place.
            oks.show(context);
        }
    }

    private static void shareQQ(Context context, String name, final String title, final String contentUrl, final String imgUrl, final String shareString) {
        OnekeyShare onekeyShare = new OnekeyShare();
        // imgUrl goes in as an image URL, and no site, URL, comment or callback is set.
        onekeyShare.setImageUrl(imgUrl);
        onekeyShare.setTitleUrl(contentUrl);
        onekeyShare.setText(shareString);
        onekeyShare.setTitle(title);
        onekeyShare.setPlatform(name);
        onekeyShare.show(context);

    }
}
