/*
 * Serializable pair of an account string and a real_name string with plain getters and setters;
 * neither field is checked, so either may be null.
 */
package bean.alipay_result.alipay_refund;

import java.io.Serializable;

public class AlipayDefundDataInfoDataBind2 implements Serializable {
    private String account;
    private String real_name;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
