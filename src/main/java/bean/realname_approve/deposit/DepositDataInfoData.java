/*
 * Wraps one bind_2 object behind a getter and setter; it is null until setBind_2 stores a
 * reference.
 */
package bean.realname_approve.deposit;

import java.io.Serializable;

public class DepositDataInfoData implements Serializable{

    private DepositDataInfoDataBind2 bind_2; //显示出来的图标

    public DepositDataInfoDataBind2 getBind_2() {
        return bind_2;
    }

    public void setBind_2(DepositDataInfoDataBind2 bind_2) {
        this.bind_2 = bind_2;
    }
}
