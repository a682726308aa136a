package com.elvatra.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.unionpay.UPPayAssistEx;

/**
 * 银联支付：读取"tn"，调起银联支付并显示结果
 */
public class UnionPayActivity extends Activity {

    /**
     * "00" 正式环境，"01" 测试环境
     */
    private static final String MODE = "00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transaction number comes from the "tn" extra; the outcome returns through
        // onActivityResult.
        UPPayAssistEx.startPay(this, null, null, getIntent().getStringExtra("tn"), MODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data or a missing pay_result counts as failure; the match ignores case.
        String payResult = data == null ? null : data.getStringExtra("pay_result");
        String message;
        if ("success".equalsIgnoreCase(payResult)) {
            message = "支付成功";
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            message = "用户取消了支付";
        } else {
            message = "支付失败";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The screen closes whatever the outcome.
        finish();
    }
}
