package com.elvatra.pay;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zaldeto.AppHost;
import com.zaldeto.AppTest;
import com.zaldeto.payUtils.PayUtilsModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class PayTest extends AppTest {
    private static final String WECHAT_ORDER = "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\","
            + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"123\",\"sign\":\"s1\"}";

    private PayUtilsModule module() {
        return AppHost.module("PayUtilsModule");
    }

    @Before
    public void noWeChatLinkYet() {
        // Each test starts with no WeChat registration; the registration test depends on it.
        PayUtils.iwxapi = null;
    }

    @After
    public void leaveUnpaid() {
        // Puts the fakes back to unpaid answers so one test's success cannot leak into the next.
        PayTask.setResultStatus("6001");
        WXAPIFactory.setErrCode(-2);
        UPPayAssistEx.setPayResult("fail");
    }

    private void alipay(String status) throws InterruptedException {
        PayTask.setResultStatus(status);
        // Alipay answers off the main thread: poll up to about 5 seconds (500 × 10 ms) for one new
        // result, settling the main looper each time.
        int before = results.size();
        module().pay(1, "order=1", callback);
        for (int i = 0; i < 500 && results.size() == before; i++) {
            Thread.sleep(10);
            AppHost.settle();
        }
    }

    @Test
    public void alipayGivesTheStatusOfItsAnswer() throws InterruptedException {
        alipay("6001");
        alipay("9000");
        alipay("8000");
        // 6001 is neither a success nor a wait code, so it arrives as 4000.
        assertEquals(Arrays.asList(4000, 9000, 8000), results);
    }

    @Test
    public void wechatPayAfterAFailedRegistrationRegistersAndSends() {
        // An empty appid fails before anything is sent: a toast and no WeChat log entry.
        module().pay(2, "{\"appid\":\"\"}", callback);
        assertEquals("调取微信支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowLog.getLogsForTag("WeChat").size());

        // The first valid order is answered as failure; after errCode 0 the second succeeds,
        // giving 4000 then 9000.
        module().pay(2, WECHAT_ORDER, callback);
        AppHost.settle();
        WXAPIFactory.setErrCode(0);
        module().pay(2, WECHAT_ORDER, callback);
        AppHost.settle();
        // Only the first request sent is checked; both orders carry the same fields.
        assertEquals("PayReq appId=wx1 partnerId=p1 prepayId=pre1 package=Sign=WXPay nonceStr=n1 timeStamp=123 sign=s1",
                ShadowLog.getLogsForTag("WeChat").get(0).msg);
        assertEquals(Arrays.asList(4000, 9000), results);
    }

    @Test
    public void wechatPayWithAnEmptyOrMalformedConfigFails() {
        // Empty and non-JSON configs each give exactly one 4000.
        module().pay(2, "", callback);
        module().pay(2, "not json", callback);
        AppHost.settle();
        assertEquals(Arrays.asList(4000, 4000), results);
    }

    @Test
    public void unionPayShowsItsOutcome() {
        // Before setPayResult the fake answers failure.
        new PayUtils(activity).unionPay("tn1");
        AppHost.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        UPPayAssistEx.setPayResult("success");
        new PayUtils(activity).unionPay("tn2");
        AppHost.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the second payment's entry, the one for tn2.
        assertEquals("pay tn=tn2: success", ShadowLog.getLogsForTag("UnionPay").get(1).msg);
    }
}
