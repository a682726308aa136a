package com.elvatra.pay;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：把微信的结果以PayEntity发到EventBus
 */
public class WXPayActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads WeChat's answer from the launching intent and passes it to onResp on
        // this object.
        WXAPIFactory.createWXAPI(this, PayUtils.getWx_APP_ID()).handleIntent(getIntent(), this);
        // Finished at once; the result leaves only through EventBus.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 是支付成功，-1 错误，-2 用户取消
        PayEntity payEntity = new PayEntity();
        payEntity.setPayType(PayEntity.PayType.Wx_PAY);
        // Any errCode but 0, including cancel (-2), is reported as PAY_FAIL; PAY_WAIT_CONFIRM is
        // never sent from here.
        payEntity.setStatus(resp.errCode == 0 ? PayEntity.Status.PAY_SUCCESS : PayEntity.Status.PAY_FAIL);
        EventBus.getDefault().post(payEntity);
    }
}
