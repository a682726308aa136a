package com.elvatra.pay;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝返回的结果串：resultStatus={...};result={...};memo={...}
 */
public class PayResult {
    private final Map<String, String> values = new HashMap<>();

    /**
     * Null or empty input leaves the map empty, so both getters return null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // A ';' inside a value splits it, and then neither piece matches the key={value} shape, so
        // that value is dropped.
        for (String part : rawResult.split(";")) {
            int start = part.indexOf("={");
            if (start > 0 && part.endsWith("}")) {
                // "resultStatus={9000}" stores key "resultStatus" with value "9000"; a later
                // duplicate key overwrites it.
                values.put(part.substring(0, start), part.substring(start + 2, part.length() - 1));
            }
        }
    }

    public String getResultStatus() {
        return values.get("resultStatus");
    }

    public String getResult() {
        return values.get("result");
    }
}
