/*
 * Serializable holder linking one tag id string to two nested objects: tag_attr, with a price and
 * a text list, and tag, with a name. The three fields are set separately, so nothing checks the id
 * against the nested tag or guarantees either object is present.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataOrdersTag implements Serializable {
    private String tag_id;
    private OrdersCenterDetailDataOrdersTagTagAttr tag_attr;
    private OrdersCenterDetailDataOrdersTagTag tag;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public OrdersCenterDetailDataOrdersTagTagAttr getTag_attr() {
        return tag_attr;
    }

    public void setTag_attr(OrdersCenterDetailDataOrdersTagTagAttr tag_attr) {
        this.tag_attr = tag_attr;
    }

    public OrdersCenterDetailDataOrdersTagTag getTag() {
        return tag;
    }

    public void setTag(OrdersCenterDetailDataOrdersTagTag tag) {
        this.tag = tag;
    }
}
