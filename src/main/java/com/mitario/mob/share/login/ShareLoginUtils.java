package com.mitario.mob.share.login;

import android.app.Activity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录，结果以UserInfo发到EventBus
 */
public class ShareLoginUtils {

    /**
     * @param activity 当前页面
     * @param name     ShareSdk 平台名字；未知平台直接以登录失败返回
     */
    public static void login(Activity activity, String name) {
        Platform platform = ShareSDK.getPlatform(name);
        // An unknown name is reported like a failed login, a UserInfo with a null userId.
        if (platform == null) {
            EventBus.getDefault().post(new UserInfo(null, null, null));
            return;
        }
        // The listener must be set before showUser starts the sign-in.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                PlatformDb db = platform.getDb();
                // The account is read from the platform's stored data, not from res.
                EventBus.getDefault().post(new UserInfo(db.getUserId(), db.getUserName(), db.getUserIcon()));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // A cancel looks the same as a failure to whoever listens.
                EventBus.getDefault().post(new UserInfo(null, null, null));
            }
        });
        platform.showUser(null);
    }
}
