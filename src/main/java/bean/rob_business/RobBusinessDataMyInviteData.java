package bean.rob_business;

import java.io.Serializable;

/**
 * One invited person: is_register tells whether they signed up, income what the master earned.
 */
public class RobBusinessDataMyInviteData implements Serializable {
    private String name;
    /**
     * The flag is text. Compare it as a string; it is null until set.
     */
    private String is_register;
    /**
     * Income is text. Parse it before adding up several people's incomes.
     */
    private String income;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_register() {
        return is_register;
    }

    public void setIs_register(String is_register) {
        this.is_register = is_register;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
