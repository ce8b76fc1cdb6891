/*
 * Holds one goods entry of an order detail as a mutable, serializable bean: string identifiers and
 * descriptive text, one nested category object, and two lists of nested image and attribute
 * objects. Scalars are unparsed Strings that default to null, and the accessors only read or
 * replace references, so callers must parse and null-check as needed.
 */
package bean.orders_center;

import java.io.Serializable;
import java.util.List;

public class OrdersCenterDetailDataGoods implements Serializable {

    /**
     * Fields are declared in a different order from the accessors below. Order has no effect on
     * behaviour here, and each accessor still maps to the field with the same spelling.
     */
    private String id;
    private String orders_sn;
    /**
     * A quantity must be parsed from this String before any arithmetic, and the caller must handle
     * null or non-numeric text.
     */
    private String goods_number;
    private String service_category_id;
    private String store_user_id;
    private String goods_sn;
    private String goods_name;
    private String goods_code;
    private String outer_goods_id;
    private String goods_desc;
    private String store_id;
    private String create_time;
    private String update_time;
    /**
     * Despite the id suffix, this holds an OrdersCenterDetailDataGoodsGoodsCategoryId object, not
     * a String like the other id fields.
     */
    private OrdersCenterDetailDataGoodsGoodsCategoryId goods_category_id;
    /**
     * Both lists start null rather than empty, so iterating one without a null check throws a
     * NullPointerException when no list was set.
     */
    private List<OrdersCenterDetailDataGoodsGoodsImages> goods_images;
    private List<OrdersCenterDetailDataGoodsGoodsAttribute> goods_attribute;

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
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

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's list. setGoods_images likewise keeps the caller's list without copying it.
     */
    public List<OrdersCenterDetailDataGoodsGoodsImages> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<OrdersCenterDetailDataGoodsGoodsImages> goods_images) {
        this.goods_images = goods_images;
    }

    public List<OrdersCenterDetailDataGoodsGoodsAttribute> getGoods_attribute() {
        return goods_attribute;
    }

    public void setGoods_attribute(List<OrdersCenterDetailDataGoodsGoodsAttribute> goods_attribute) {
        this.goods_attribute = goods_attribute;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getService_category_id() {
        return service_category_id;
    }

    public void setService_category_id(String service_category_id) {
        this.service_category_id = service_category_id;
    }

    public String getStore_user_id() {
        return store_user_id;
    }

    public void setStore_user_id(String store_user_id) {
        this.store_user_id = store_user_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getOuter_goods_id() {
        return outer_goods_id;
    }

    public void setOuter_goods_id(String outer_goods_id) {
        this.outer_goods_id = outer_goods_id;
    }

    public OrdersCenterDetailDataGoodsGoodsCategoryId getGoods_category_id() {
        return goods_category_id;
    }

    public void setGoods_category_id(OrdersCenterDetailDataGoodsGoodsCategoryId goods_category_id) {
        this.goods_category_id = goods_category_id;
    }


}
