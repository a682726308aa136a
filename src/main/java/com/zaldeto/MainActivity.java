/*
 * Hosts the React Native component "zaldeto" and passes EventBus events back to JavaScript.
 * onCreate registers the activity on the default bus and hands it to the share, push and common
 * modules; onDestroy unregisters it. Login results (UserInfo) and payment results (PayEntity) go
 * to the callbacks those modules stored, and any posted String starts an update check.
 */
package com.zaldeto;

import android.os.Bundle;
import android.widget.Toast;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.elvatra.pay.PayEntity;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.zaldeto.commonUtils.CommonModule;
import com.zaldeto.mobShare.ShareModule;
import com.zaldeto.payUtils.PayUtilsModule;
import com.zaldeto.service.JpushModule;
import com.mitario.mob.share.login.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ReactActivity {

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "zaldeto";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Events posted while this activity is not registered do not reach the handlers below.
        EventBus.getDefault().register(this);

        // These static setters hand over this activity; ShareModule.login uses the stored
        // activity, so it must be set first.
        ShareModule.initActivity(this);
        JpushModule.initActivity(this);
        CommonModule.initActivity(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(UserInfo userInfo) {
        WritableMap map = new WritableNativeMap();
        // A null user id marks a failed login; JavaScript then gets only code 403 and no user
        // fields.
        if (userInfo.getUserId() != null){
            map.putInt("code",0);
            map.putString("userId",userInfo.getUserId());
            map.putString("userIcon",userInfo.getUserIcon());
            map.putString("userName",userInfo.getUserName());
        }else {
            map.putInt("code", 403);
        }
        // Uses the callback kept by the latest ShareModule.login call.
        ShareModule.getmCallback().invoke(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPay(PayEntity msg) {
        // Sends the status's getValue() result to the callback held by PayUtilsModule.
        PayUtilsModule.getmCallback().invoke(msg.getStatus().getValue());
    }

    /*
    checkUpdate
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpate(String msg) {
        BDAutoUpdateSDK.uiUpdateAction(this, new UICheckUpdateCallback() {
            @Override
            public void onNoUpdateFound() {
                // Shown only when the check finds no newer version.
                Toast toast = Toast.makeText(MainActivity.this, "已是最新版本了", Toast.LENGTH_LONG);
                toast.show();
            }

            @Override
            public void onCheckComplete() {
                // do nothing
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the bus from calling handlers on a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
