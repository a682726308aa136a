/*
 * Exposes third-party share and login to JavaScript as "Sharemodule". Integer platform codes from
 * JavaScript become platform names in getSharePlatform and go to SharePlatformUtils for sharing or
 * ShareLoginUtils for login. Login keeps the JavaScript callback in a static field, which
 * MainActivity.getMsg reads through getmCallback when a UserInfo event arrives. initActivity must
 * run before login, because login uses the stored activity.
 */
package com.zaldeto.mobShare;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.mitario.mob.share.login.ShareLoginUtils;
import com.mitario.mob.share.share.SharePlatformUtils;

/**
 * 第三方登录和分享
 * <p>
 * int platform
 * 0 QQ.NAME  qq
 * 1 QZone.NAME  qq空间
 * 2 Wechat.NAME  微信
 * 3 WechatMoments.NAME  朋友圈
 */
public class ShareModule extends ReactContextBaseJavaModule {

    /**
     * React's application context, used for sharing; login uses mActivity instead.
     */
    private Context context;

    private static Activity mActivity;

    /**
     * Only the latest login's callback is kept; a second login before a reply replaces the first.
     */
    private static Callback mCallback;

    public static Callback getmCallback() {
        return mCallback;
    }

    public static void initActivity(Activity activity) {
        mActivity = activity;
    }

    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }


    @Override
    public String getName() {
        return "Sharemodule";
    }

    /**
     * 分享
     *
     * @param platform 分享平台
     * @param title    标题
     * @param titleUrl 标题链接
     * @param imgUrl   图标
     * @param info     文本
     */
    @ReactMethod
    public void share(int platform, String title, String titleUrl, String imgUrl, String info) {
        // Codes outside 0–3 give null here, which is passed on unchanged.
        String platformShare = getSharePlatform(platform);
        SharePlatformUtils.showShare(context, platformShare, title, titleUrl, imgUrl, info);
    }

    @ReactMethod
    public void showShare() {
        // Shares fixed sample content straight to QQ, independent of any JavaScript input.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://firicon.fir.im/baa18a6d779c597888d685f1159070df5b4f2912");
        oks.setTitleUrl("http://www.baidu.com");
        oks.setText("文字222");
        oks.setTitle("标题111");
        oks.setPlatform(QQ.NAME);
        oks.show(context);
    }

    /**
     * 登录
     *
     * @param platform
     * @param callback
     */
    @ReactMethod
    public void login(int platform, Callback callback) {
        mCallback = callback;
        String sharePlatform = getSharePlatform(platform);
        ShareLoginUtils.login(mActivity, sharePlatform);
    }

    /**
     * 设置第三方平台
     *
     * @param platform
     * @return
     */
    private String getSharePlatform(int platform) {
        String mPlatform = null;
        // Example: 2 gives Wechat.NAME, 3 gives WechatMoments.NAME, and 7 falls to default,
        // leaving null.
        switch (platform) {
            case 0:
                mPlatform = QQ.NAME;
                break;
            case 1:
                mPlatform = QZone.NAME;
                break;
            case 2:
                mPlatform = Wechat.NAME;
                break;
            case 3:
                mPlatform = WechatMoments.NAME;
                break;
            default:
                break;
        }
        return mPlatform;
    }
}
