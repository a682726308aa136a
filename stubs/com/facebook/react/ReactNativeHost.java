// Stand-in for React Native's ReactNativeHost: makes the modules of the app's packages and keeps
// them under their JavaScript names, where the bridge would look them up.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactNativeHost {
    private final Application mApplication;
    private final Map<String, NativeModule> mModules = new LinkedHashMap<>();

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    protected abstract List<ReactPackage> getPackages();

    void createModules(Activity activity) {
        ReactApplicationContext context = new ReactApplicationContext(mApplication, activity);
        mModules.clear();
        for (ReactPackage reactPackage : getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                // Same-named modules overwrite here; React Native rejects duplicates.
                mModules.put(module.getName(), module);
            }
        }
    }

    public Map<String, NativeModule> getModules() {
        return mModules;
    }
}
