// Stand-in for JPush's JPushInterface: no push server is here. The alias is kept for this device in
// the app's preferences, and a notification that the user opens reaches the app as JPush's
// notification-opened broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * Succeeds at once here; JPush answers later, after its server replies.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        Log.i("JPush", "alias " + alias);
        callback.gotResult(0, alias, null);
    }

    /** The user opens a notification whose extras are the JSON text given. */
    public static void openNotification(Context context, String extras) {
        context.sendBroadcast(new Intent(ACTION_NOTIFICATION_OPENED)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_EXTRA, extras));
    }
}
