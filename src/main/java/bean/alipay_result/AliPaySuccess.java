/*
 * Serializable holder of a status string and a data string, so an instance can travel in an Intent
 * or a Bundle.
 */
package bean.alipay_result;

import java.io.Serializable;

public class AliPaySuccess implements Serializable {
    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
