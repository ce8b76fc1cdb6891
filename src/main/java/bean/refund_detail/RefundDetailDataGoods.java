/*
 * Describes one refunded goods item by its name, a number string, image entries and attribute
 * entries. Both lists are stored by reference as given and stay null until their setters run, so a
 * reader should check each list before iterating.
 */
package bean.refund_detail;

import java.io.Serializable;
import java.util.List;

/**
 * One goods item of the refund.
 */
public class RefundDetailDataGoods implements Serializable {
    private String goods_name;
    /**
     * Kept as text, so it must be parsed before any count arithmetic; for example "2" becomes the
     * number 2 only after parsing.
     */
    private String goods_number;
    /**
     * Each entry holds a medium-size image address, and the list may be empty or null.
     */
    private List<RefundDetailDataGoodsGoodsImages> goods_images;
    /**
     * Each entry holds one attribute value, and the list may be empty or null.
     */
    private List<RefundDetailDataGoodsGoodsAttribute> goods_attribute;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public List<RefundDetailDataGoodsGoodsImages> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<RefundDetailDataGoodsGoodsImages> goods_images) {
        this.goods_images = goods_images;
    }

    public List<RefundDetailDataGoodsGoodsAttribute> getGoods_attribute() {
        return goods_attribute;
    }

    public void setGoods_attribute(List<RefundDetailDataGoodsGoodsAttribute> goods_attribute) {
        this.goods_attribute = goods_attribute;
    }
}
