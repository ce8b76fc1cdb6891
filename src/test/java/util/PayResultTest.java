package util;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Reading the payment SDK's result map, as the deposit payment screen does. */
public class PayResultTest {

    @Test
    public void readsStatusAndResult() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        // An empty memo must not stop the status and result from being read.
        raw.put("memo", "");
        PayResult result = new PayResult(raw);
        assertEquals("9000", result.getResultStatus());
        // The result is kept as the raw JSON string, not parsed.
        assertEquals("{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}", result.getResult());
    }

    @Test
    public void leavesMissingKeysEmpty() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        PayResult result = new PayResult(raw);
        assertEquals("6001", result.getResultStatus());
        // A key missing from the map gives null, not an empty string.
        assertNull(result.getResult());
    }
}
