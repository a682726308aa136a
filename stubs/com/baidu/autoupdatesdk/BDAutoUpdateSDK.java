// Stand-in for Baidu auto-update: no update server is here. The newest versionCode is the system
// property "bdautoupdate.versionCode"; when it is above the installed one, an update prompt shows.
package com.baidu.autoupdatesdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class BDAutoUpdateSDK {
    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback) {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        long newest = Long.getLong("bdautoupdate.versionCode", installed);
        if (newest > installed) {
            // Neither button downloads anything here, unlike Baidu's SDK.
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本")
                    .setMessage("versionCode " + newest)
                    .setPositiveButton("立即更新", null)
                    .setNegativeButton("以后再说", null)
                    .show();
        } else {
            callback.onNoUpdateFound();
        }
        callback.onCheckComplete();
    }
}
