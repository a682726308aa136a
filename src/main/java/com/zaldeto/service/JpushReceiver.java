package com.zaldeto.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.bridge.Callback;

/**
 * 用户点开极光推送的通知后，把通知的extras交给js
 */
public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a callback from openMsg the opened message is dropped.
        Callback callback = JpushModule.getmCallback();
        if (callback != null) {
            // Only the extras string reaches JavaScript; a notification without extras passes
            // null.
            callback.invoke(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        }
    }
}
