// Stand-in for Alipay's PayTask: no money moves. pay answers in Alipay's result-string form with the
// status 6001 (left unpaid), unless a test's own call to setResultStatus names another.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private static String resultStatus = "6001";

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * The activity is ignored; no Alipay screen shows.
     */
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Log.i("Alipay", "pay " + orderInfo);
        String result = "9000".equals(resultStatus) ? orderInfo + "&success=\"true\"" : "";
        return "resultStatus={" + resultStatus + "};result={" + result + "};memo={}";
    }
}
