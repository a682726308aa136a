// Stand-in for React Native's ReactActivity: no JavaScript runs here; creating the activity makes
// the app's native modules, with this activity as their current activity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class ReactActivity extends Activity {

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ReactApplication) getApplication()).getReactNativeHost().createModules(this);
        Log.i("ReactNative", "Running component " + getMainComponentName());
    }
}
