/*
 * Starts payments through three channels from a host Activity. UnionPay gets the order number
 * through UnionPayActivity as the "tn" extra. WeChat Pay copies a server-signed WeXinEntity into a
 * PayReq and sends it through an IWXAPI kept in a static field, so all PayUtils instances share
 * one registered client. Alipay runs the blocking PayTask on a new thread, maps its status into
 * this instance's payEntity and posts that entity on the default EventBus, where
 * MainActivity.getPay receives it on the main thread.
 */
package com.elvatra.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:支付
 */

public class PayUtils {
    Activity context;

    public PayUtils(Activity context) {
        this.context = context;
    }

    public static String getWx_APP_ID() {
        return Wx_APP_ID;
    }

    /**
     * One entity per PayUtils instance, reused across calls; wxPay and aliPay each overwrite its
     * pay type when they start.
     */
    PayEntity payEntity = new PayEntity();


    /**
     * Static, so the first successful registration is kept and reused by every later wxPay call.
     */
    static IWXAPI iwxapi;

    /**
     * Set on each wxPay call that gets past registration and read back through getWx_APP_ID.
     */
    static String Wx_APP_ID;

    /**
     * 银联
     *
     * @param tn
     */
    public void unionPay(String tn) {
        context.startActivity(new Intent(context, UnionPayActivity.class).putExtra("tn", tn));
    }

    /**
     * 微信
     *
     * @param weXinEntity
     */
    public void wxPay(WeXinEntity weXinEntity) {
        payEntity.setPayType(PayEntity.PayType.Wx_PAY);
        if (weXinEntity == null) {
            Toast.makeText(context, "调取微信支付失败", Toast.LENGTH_SHORT).show();
        } else {
            // If registerApp fails, iwxapi is dropped, so the next call registers again.
            if (iwxapi == null) {
                iwxapi = WXAPIFactory.createWXAPI(context, weXinEntity.getAppid());
                if (!iwxapi.registerApp(weXinEntity.getAppid())) {
                    iwxapi = null;
                    Toast.makeText(context, "调取微信支付失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Wx_APP_ID = weXinEntity.getAppid();
            PayReq request = new PayReq();
            request.appId = weXinEntity.getAppid();
            request.partnerId = weXinEntity.getPartnerid();
            request.prepayId = weXinEntity.getPrepayid();
            request.packageValue = weXinEntity.getPackageValue();
            request.nonceStr = weXinEntity.getNoncestr();
            request.sign = weXinEntity.getSign();
            request.timeStamp = weXinEntity.getTimestamp();
            // Only the request is sent here; this method sets no status on payEntity and posts
            // nothing on the EventBus.
            iwxapi.sendReq(request);
        }
    }

    /**
     * 支付宝
     *
     * @param parameter
     */
    public void aliPay(final String parameter) {
        payEntity.setPayType(PayEntity.PayType.ALI_PAY);
        // PayTask.pay blocks until the payment flow finishes, so it runs on its own thread instead
        // of the caller's.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                String result = alipay.pay(parameter, true);

                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.d("支付宝返回数据  ", payResult.getResult());
                    payEntity.setStatus(PayEntity.Status.PAY_SUCCESS);
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    // 8000:支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        payEntity.setStatus(PayEntity.Status.PAY_WAIT_CONFIRM);
                    } else {
                        // Any other code, including a null status, counts as failure.
                        payEntity.setStatus(PayEntity.Status.PAY_FAIL);
                    }

                }

                // Posted from the worker thread; subscribers declared with ThreadMode.MAIN, such
                // as MainActivity.getPay, receive it on the main thread.
                EventBus.getDefault().post(payEntity);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
