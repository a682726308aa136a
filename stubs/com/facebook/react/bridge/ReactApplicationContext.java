// Stand-in for React Native's ReactApplicationContext: the application context, with the activity
// that is current.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    private final Activity mCurrentActivity;

    public ReactApplicationContext(Context base, Activity currentActivity) {
        super(base);
        mCurrentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        // Fixed at creation, unlike React Native's.
        return mCurrentActivity;
    }
}
