package com.zaldeto;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.zaldeto.commonUtils.CommonModule;
import com.zaldeto.mobShare.ShareModule;
import com.zaldeto.payUtils.PayUtilsModule;
import com.zaldeto.service.JpushModule;

import java.util.Arrays;
import java.util.List;

/**
 * 注册供js调用的原生模块
 */
public class AppPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Every module gets the same context; MainApplicationTest looks up exactly these four by
        // name.
        return Arrays.<NativeModule>asList(
                new CommonModule(reactContext),
                new ShareModule(reactContext),
                new PayUtilsModule(reactContext),
                new JpushModule(reactContext));
    }
}
