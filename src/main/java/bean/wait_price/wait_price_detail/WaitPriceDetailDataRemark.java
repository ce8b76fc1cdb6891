/*
 * Serializable holder of one remark's text content, returned unchanged and null until set.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * One remark on the dispatch.
 */
public class WaitPriceDetailDataRemark implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
