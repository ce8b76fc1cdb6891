/*
 * Pairs a question title with its answer text for one article about taking the deposit back.
 */
package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * One question and answer about taking the deposit back.
 */
public class DepositDataReturnArticle implements Serializable {
    /**
     * Null until setTitle runs; check before showing it.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
