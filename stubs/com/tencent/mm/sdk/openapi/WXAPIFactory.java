// Stand-in for WeChat's WXAPIFactory: no WeChat app is here. Registration fails for an empty app id;
// a sent PayReq is logged and answered as WeChat answers, by starting the app's
// .wxapi.WXPayEntryActivity with the response: -2 (left unpaid), unless a test's own call to
// setErrCode names another.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static int errCode = -2;

    public static void setErrCode(int code) {
        errCode = code;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        // The appId given to createWXAPI is ignored; only registerApp's id counts here.
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                registered = !TextUtils.isEmpty(id);
                return registered;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (!registered) {
                    Log.w("WeChat", "sendReq on an unregistered app");
                    return false;
                }
                Log.i("WeChat", "PayReq appId=" + req.appId + " partnerId=" + req.partnerId
                        + " prepayId=" + req.prepayId + " package=" + req.packageValue + " nonceStr="
                        + req.nonceStr + " timeStamp=" + req.timeStamp + " sign=" + req.sign);
                context.startActivity(new Intent()
                        .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, errCode)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
