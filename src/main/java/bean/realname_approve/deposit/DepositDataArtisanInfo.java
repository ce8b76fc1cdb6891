package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * The master's account data: isset_password is "1" once a payment password is set.
 */
public class DepositDataArtisanInfo implements Serializable {
    /**
     * This is a string, not a boolean. Test it with "1".equals(...) so that a null value counts as
     * not set.
     */
    private String isset_password;

    public String getIsset_password() {
        return isset_password;
    }

    public void setIsset_password(String isset_password) {
        this.isset_password = isset_password;
    }
}
