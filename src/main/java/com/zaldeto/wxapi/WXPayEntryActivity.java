/*
 * Reuses WXPayActivity unchanged under this package and class name.
 */
package com.zaldeto.wxapi;

import com.elvatra.pay.WXPayActivity;

public class WXPayEntryActivity extends WXPayActivity {

}
