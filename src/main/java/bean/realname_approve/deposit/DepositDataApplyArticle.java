package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * One clause shown before paying the deposit.
 */
public class DepositDataApplyArticle implements Serializable {
    /**
     * The clause text is held as given and stays null until set.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
