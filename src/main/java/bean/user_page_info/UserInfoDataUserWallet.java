/*
 * Holds one user's wallet record as plain String properties with no logic: each private field is
 * read and written only through its matching getter and setter, and no method checks, converts or
 * links values. Amounts such as balance, freeze_balance, credit_balance and debt_amount, flags
 * such as is_lock and is_credit, and the times are all text. Any caller doing arithmetic or
 * comparisons must parse them itself and handle null, since every field starts as null and stays
 * so until set.
 */
package bean.user_page_info;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes that value and makes previously serialized copies fail to deserialize.
 */
public class UserInfoDataUserWallet implements Serializable {
    private String id;
    private String user_id;
    private String balance;
    /**
     * A count kept as text: comparing two values as Strings goes character by character, so "10"
     * sorts before "9" unless both are parsed first.
     */
    private String pwd_error_number;
    private String is_lock;
    private String is_credit;
    private String freeze_balance;
    private String credit_balance;
    private String credit_freeze_balance;
    private String debt_amount;
    private String is_offline_pay;
    private String offline_pay_trading;
    private String offline_pay_debt_amount;
    private String create_time;
    private String update_time;
    private String assure;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessor names follow the JavaBeans get/set pattern, so introspection exposes getUser_id as
     * the property user_id, for example. Renaming a method renames the property.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBalance() {
        return balance;
    }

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
}
