package com.zaldeto.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zaldeto.AppHost;
import com.zaldeto.AppTest;

import org.junit.Test;

import java.util.Arrays;

public class JpushModuleTest extends AppTest {

    private JpushModule module() {
        return AppHost.module("JpushModule");
    }

    @Test
    public void setUidBindsTheLatestAlias() {
        // Only the last alias remains, under "alias" in the "jpush" preferences.
        module().setUid("u1");
        module().setUid("u2");
        assertEquals("u2", activity.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void anOpenedNotificationReachesTheOpenMsgCallback() {
        // Opened before openMsg registers a callback, this one is dropped, so only page 2 arrives.
        JPushInterface.openNotification(activity, "{\"page\":1}");
        AppHost.settle();
        module().openMsg(callback);
        JPushInterface.openNotification(activity, "{\"page\":2}");
        AppHost.settle();
        assertEquals(Arrays.asList("{\"page\":2}"), results);
    }
}
