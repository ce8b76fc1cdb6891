/*
 * Groups one order tag's id string with two nested holders, one for the tag's name and key and one
 * for its settings. All three are plain fields behind getters and setters. Nothing checks that the
 * id agrees with the nested tag, and each field is null until it is set.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * One tag of the order, with its settings.
 */
public class WaitPriceDetailDataOrdersOrdersTag implements Serializable {
    private String tag_id;
    private WaitPriceDetailDataOrdersOrdersTagTag tag;
    private WaitPriceDetailDataOrdersOrdersTagTagAttr tag_attr;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public WaitPriceDetailDataOrdersOrdersTagTag getTag() {
        return tag;
    }

    public void setTag(WaitPriceDetailDataOrdersOrdersTagTag tag) {
        this.tag = tag;
    }

    public WaitPriceDetailDataOrdersOrdersTagTagAttr getTag_attr() {
        return tag_attr;
    }

    public void setTag_attr(WaitPriceDetailDataOrdersOrdersTagTagAttr tag_attr) {
        this.tag_attr = tag_attr;
    }
}
