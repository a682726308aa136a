/*
 * Gives React Native access to the JPush alias and a stored callback slot. initActivity must run
 * before setUid, because setAlias takes the static activity as its context, and that field is null
 * until initActivity is called. openMsg keeps a JS callback that getmCallback exposes to other
 * code.
 */
package com.zaldeto.service;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Set;

/**
 * 与js交互Jpush相关
 */

public class JpushModule extends ReactContextBaseJavaModule {

    private static Activity mActivity;
    private static Callback mCallback;

    public static Callback getmCallback() {
        return mCallback;
    }

    public static void initActivity(Activity activity) {
        mActivity = activity;
    }

    public JpushModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "JpushModule";
    }

    /**
     * gotResult is empty, so the alias result never reaches JS.
     */
    @ReactMethod
    public void setUid(String uid) {
        //设置极光推送uid
        JPushInterface.setAlias(mActivity, uid, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }

    @ReactMethod
    public void openMsg(Callback callback) {
        // A null argument keeps the previously stored callback instead of clearing it.
        if (null != callback) {
            mCallback = callback;
        }
    }

}
