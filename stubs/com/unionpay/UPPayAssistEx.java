// Stand-in for UnionPay's UPPayAssistEx: starts the stand-in's pay screen for a result. No money
// moves: the screen answers "fail" (left unpaid), unless a test's own call to setPayResult names another.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;
    static String payResult = "fail";

    public static void setPayResult(String result) {
        payResult = result;
    }

    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        // spId, sysProvider and mode go unused.
        activity.startActivityForResult(new Intent(activity, UPPayActivity.class).putExtra("tn", tn), REQUEST_CODE);
    }
}
