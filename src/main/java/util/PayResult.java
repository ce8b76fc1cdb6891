/*
 * Takes the resultStatus and result entries from the raw result map. Other keys are ignored, and a
 * missing key leaves its getter returning null.
 */
package util;

import java.util.Map;

/**
 * 支付宝 SDK 支付结果(payV2 返回的 Map)
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map throws NullPointerException here.
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

}
