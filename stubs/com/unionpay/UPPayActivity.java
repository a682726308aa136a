// Stand-in for UnionPay's pay screen: logs the transaction number and answers with "pay_result".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UPPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("UnionPay", "pay tn=" + getIntent().getStringExtra("tn") + ": " + UPPayAssistEx.payResult);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.payResult));
        finish();
    }
}
