/*
 * Plain Serializable data for one goods entry of the order detail: three strings and three lists
 * of nested item holders, each reached only through its own getter and setter. No method checks,
 * copies or defaults anything. Whatever is stored is returned as is, and a field that was never
 * set reads back as null.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;
import java.util.List;

/**
 * One goods item of the order, with its images, attributes and requirements.
 */
public class WaitPriceDetailDataOrdersGoods implements Serializable {
    private String goods_name;
    private String goods_desc;
    /**
     * Kept as a string, so any count or number in it must be parsed by the reader.
     */
    private String goods_number;
    /**
     * Each list below stays null until its setter runs, and its getter hands back the same list
     * object that was set.
     */
    private List<WaitPriceDetailDataOrdersGoodsGoodsImages> goods_images;
    private List<WaitPriceDetailDataOrdersGoodsGoodsAttribute> goods_attribute;
    private List<WaitPriceDetailDataOrdersGoodsGoodsRequire> goods_require;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public List<WaitPriceDetailDataOrdersGoodsGoodsImages> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<WaitPriceDetailDataOrdersGoodsGoodsImages> goods_images) {
        this.goods_images = goods_images;
    }

    public List<WaitPriceDetailDataOrdersGoodsGoodsAttribute> getGoods_attribute() {
        return goods_attribute;
    }

    public void setGoods_attribute(List<WaitPriceDetailDataOrdersGoodsGoodsAttribute> goods_attribute) {
        this.goods_attribute = goods_attribute;
    }

    public List<WaitPriceDetailDataOrdersGoodsGoodsRequire> getGoods_require() {
        return goods_require;
    }

    public void setGoods_require(List<WaitPriceDetailDataOrdersGoodsGoodsRequire> goods_require) {
        this.goods_require = goods_require;
    }
}
