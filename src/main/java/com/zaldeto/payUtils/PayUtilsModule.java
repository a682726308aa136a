/*
 * Bridges a React Native payment request to the PayUtils helper. pay stores the JS callback in a
 * static field, builds a PayUtils bound to the current activity, and dispatches on payWay. Way 1
 * passes the raw config string to aliPay. Way 2 parses the config as JSON into a WeXinEntity for
 * wxPay. The stored callback is reachable through a static getter, so code outside this module can
 * report the result; this module invokes it only on failure.
 */
package com.zaldeto.payUtils;

import android.text.TextUtils;

import com.elvatra.pay.PayEntity;
import com.elvatra.pay.PayUtils;
import com.elvatra.pay.WeXinEntity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.json.JSONObject;

/**
 * reactNative支付
 */

public class PayUtilsModule extends ReactContextBaseJavaModule {

    /**
     * Holds only the most recent callback, so a second pay call replaces the first one's callback.
     */
    private static Callback mCallback;

    public static Callback getmCallback() {
        return mCallback;
    }

    public PayUtilsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PayUtilsModule";
    }

    @ReactMethod
    public void pay(int payWay, String config, Callback callback) {
        // The field is static and set before any branch, so even an unhandled payWay replaces the
        // previous callback.
        this.mCallback = callback;
        PayUtils utils = new PayUtils(getCurrentActivity());
        // Any payWay other than 1 or 2 makes no payment call and never invokes the callback.
        if (payWay == 1) {
            //支付宝支付
            utils.aliPay(config);
        } else if (payWay == 2) {
            //微信支付
            if (TextUtils.isEmpty(config)) {
                // An empty config fails the payment at once.
                callback.invoke(PayEntity.Status.PAY_FAIL.getValue());
                return;
            }
            // Parse or SDK errors are printed and fail the payment, so a malformed config also
            // reaches the callback.
            try {
                WeXinEntity weXinEntity = new WeXinEntity();
                JSONObject jsonObject = new JSONObject(config);
                // Missing keys become empty strings rather than errors, so only malformed JSON
                // reaches the catch; for example, {"appid":"x"} leaves the other six fields empty.
                // The JSON key "package" maps to setPackageValue.
                weXinEntity.setAppid(jsonObject.optString("appid", ""));
                weXinEntity.setPartnerid(jsonObject.optString("partnerid", ""));
                weXinEntity.setNoncestr(jsonObject.optString("noncestr", ""));
                weXinEntity.setPackageValue(jsonObject.optString("package", ""));
                weXinEntity.setPrepayid(jsonObject.optString("prepayid", ""));
                weXinEntity.setSign(jsonObject.optString("sign", ""));
                weXinEntity.setTimestamp(jsonObject.optString("timestamp", ""));
                utils.wxPay(weXinEntity);
            } catch (Exception e) {
                e.printStackTrace();
                callback.invoke(PayEntity.Status.PAY_FAIL.getValue());
            }

        }
    }

}
