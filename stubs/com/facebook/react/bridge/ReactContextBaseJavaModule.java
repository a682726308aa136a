// Stand-in for React Native's ReactContextBaseJavaModule: a module that knows its context and the
// current activity.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactContext = reactContext;
    }

    public final Activity getCurrentActivity() {
        return mReactContext.getCurrentActivity();
    }
}
