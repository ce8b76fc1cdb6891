/*
 * Carries a wallet record as a serializable bean in which every field is a String, including
 * amounts like "2359.97", flags like "0"/"1" and counters. Callers therefore parse or compare the
 * text themselves. Each getter returns the stored reference and each setter replaces it without
 * checks, so an unset field is null, not "0". The class does not relate the balance to the freeze,
 * credit or debt amounts; each is kept exactly as supplied.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class WalletDetailData implements Serializable {
    /**
     * id : 8
     * user_id : 13
     * balance : 2359.97
     * pwd_error_number : 0
     * is_lock : 0
     * is_credit : 0
     * freeze_balance : 0.00
     * credit_balance : 0.00
     * credit_freeze_balance : 0.00
     * debt_amount : 0.00
     * is_offline_pay : 1
     * offline_pay_trading : 0.00
     * offline_pay_debt_amount : 0.00
     * create_time : 1513827767
     * update_time : 1517893787
     * assure : 0.00
     * isset_password : 0
     */

    private String id;
    /**
     * Distinct from id: the sample has id "8" for this record and user_id "13" for its owner.
     */
    private String user_id;
    /**
     * Text with two decimals; parse with BigDecimal to keep exact cents, e.g. "2359.97".
     */
    private String balance;//余额
    /**
     * Held as a string counter, so incrementing it means parsing, adding and writing it back as
     * text.
     */
    private String pwd_error_number;
    /**
     * Test with "1".equals(is_lock), since == compares references and null means unset.
     */
    private String is_lock;//是否锁定钱包；0不锁定，1锁定
    private String is_credit;
    /**
     * Freeze, credit and debt amounts are independent strings; none is subtracted from balance
     * here.
     */
    private String freeze_balance;
    private String credit_balance;
    private String credit_freeze_balance;
    private String debt_amount;//欠款
    /**
     * Here a String, whereas the user profile bean holds the same-named flag as an int, so test
     * with "0".equals(...) instead of == 0.
     */
    private String is_offline_pay;//是否允许线下付款，0允许，1不允许
    private String offline_pay_trading;
    private String offline_pay_debt_amount;
    /**
     * Sample values are numeric strings; they are stored as given.
     */
    private String create_time;
    private String update_time;
    private String assure;
    /**
     * A string flag like the others; an unset value is null rather than "0".
     */
    private String isset_password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Stores the text unchanged; a malformed amount is only detected when something later parses
     * it.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPwd_error_number() {
        return pwd_error_number;
    }

    public void setPwd_error_number(String pwd_error_number) {
        this.pwd_error_number = pwd_error_number;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getIs_credit() {
        return is_credit;
    }

    public void setIs_credit(String is_credit) {
        this.is_credit = is_credit;
    }

    public String getFreeze_balance() {
        return freeze_balance;
    }

    public void setFreeze_balance(String freeze_balance) {
        this.freeze_balance = freeze_balance;
    }

    public String getCredit_balance() {
        return credit_balance;
    }

    public void setCredit_balance(String credit_balance) {
        this.credit_balance = credit_balance;
    }

    public String getCredit_freeze_balance() {
        return credit_freeze_balance;
    }

    public void setCredit_freeze_balance(String credit_freeze_balance) {
        this.credit_freeze_balance = credit_freeze_balance;
    }

    public String getDebt_amount() {
        return debt_amount;
    }

    public void setDebt_amount(String debt_amount) {
        this.debt_amount = debt_amount;
    }

    public String getIs_offline_pay() {
        return is_offline_pay;
    }

    public void setIs_offline_pay(String is_offline_pay) {
        this.is_offline_pay = is_offline_pay;
    }

    public String getOffline_pay_trading() {
        return offline_pay_trading;
    }

    public void setOffline_pay_trading(String offline_pay_trading) {
        this.offline_pay_trading = offline_pay_trading;
    }

    public String getOffline_pay_debt_amount() {
        return offline_pay_debt_amount;
    }

    public void setOffline_pay_debt_amount(String offline_pay_debt_amount) {
        this.offline_pay_debt_amount = offline_pay_debt_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getAssure() {
        return assure;
    }

    public void setAssure(String assure) {
        this.assure = assure;
    }

    public String getIsset_password() {
        return isset_password;
    }

    public void setIsset_password(String isset_password) {
        this.isset_password = isset_password;
    }
}
