/*
 * Exposes utility methods to JavaScript as "CommonUtilsModule": a network check that offers the
 * system settings screen, cache size and clearing through DataCleanManager, the installed version
 * name, and an update trigger. Each method works on React's current activity. The update trigger
 * only posts a String on the EventBus, which MainActivity turns into the update check. The dialog
 * field keeps the last network prompt so repeated checks do not stack prompts.
 */
package com.zaldeto.commonUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.zaldeto.MainActivity;
import com.zaldeto.R;

import org.greenrobot.eventbus.EventBus;

public class CommonModule extends ReactContextBaseJavaModule {
    private static MainActivity mActivity;

    public static void initActivity(MainActivity activity) {
        mActivity = activity;
    }

    public CommonModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CommonUtilsModule";
    }

    /**
     * Last prompt shown by isNetworkMethod; null until the first offline check.
     */
    AlertDialog alertDialog;

    /**
     * 若网络不可用，弹出提示框进行设置
     */
    @ReactMethod
    public void isNetworkMethod(final Promise promise) {
        // While the settings prompt is already showing, the call is rejected as the first one was,
        // without a second prompt.
        if (alertDialog != null && alertDialog.isShowing()) {
            promise.reject("403", "请求网络设置");
            return;
        }
        if (!isNetworkAvailable(getCurrentActivity())) {
            // The promise is rejected right away, before the user answers, so JavaScript does not
            // wait on the dialog.
            promise.reject("403", "请求网络设置");
            alertDialog = new AlertDialog.Builder(getCurrentActivity())
                    .setTitle("网络设置提示")
                    .setMessage("网络连接不可用,是否进行设置?")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            // Opens the system settings screen; the app gets no word of whether
                            // the network returns, so JavaScript has to check again.
                            getCurrentActivity().startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();

            // AlertDialog creates its buttons only once shown, so the colors are applied after
            // show().
            final Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btnNegative.setTextColor(XResUtil.getAttrColor(getCurrentActivity(), R.attr.colorAccent));
            btnPositive.setTextColor(XResUtil.getAttrColor(getCurrentActivity(), R.attr.colorAccent));
        } else {
            // A null resolve means the network is up.
            promise.resolve(null);
        }
    }


    //判断网络是否可用 --需要访问网络权限
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectMgr != null) {
                NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
                if (mNetworkInfo != null && mNetworkInfo.isConnected()
                        && (mNetworkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @ReactMethod
    public void clearCache() {
        DataCleanManager.clearAllCache(getCurrentActivity());
    }

    /**
     * @param callback 返回缓存的大小
     */
    @ReactMethod
    public void getCacheNum(Callback callback) {
        // Stays empty if reading the size throws, so JavaScript gets "" rather than an error.
        String huancun = "";
        try {
            huancun = DataCleanManager.getTotalCacheSize(getCurrentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.invoke(huancun);
    }

    /**
     * @param callback 获取手机当前app的版本号
     */
    @ReactMethod
    public void getAppVersionName(Callback callback) {
        String versionName = "";
        try {
            PackageManager pm = getCurrentActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getCurrentActivity().getPackageName(), 0);
            versionName = pi.versionName;
            // A missing or empty version name is reported as "".
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
            // After a failure, such as the package not being found, the callback still runs with
            // "".
            Log.e("VersionInfo", "Exception", e);
        }
        callback.invoke(versionName);
    }

    /**
     * 触发检查更新
     */
    @ReactMethod
    public void cpUpdateCheck() {
        // MainActivity.getUpate takes any String and never reads its text.
        EventBus.getDefault().post("sdf");
    }
}
