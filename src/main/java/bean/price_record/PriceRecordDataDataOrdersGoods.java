/*
 * Holds only the list of image objects for a goods item; the setter keeps the caller's list
 * itself, and the field is null until set.
 */
package bean.price_record;

import java.io.Serializable;
import java.util.List;

/**
 * One goods item of the quoted order.
 */
public class PriceRecordDataDataOrdersGoods implements Serializable {
    private List<PriceRecordDataDataOrdersGoodsGoodsImages> goods_images;

    public List<PriceRecordDataDataOrdersGoodsGoodsImages> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<PriceRecordDataDataOrdersGoodsGoodsImages> goods_images) {
        this.goods_images = goods_images;
    }
}
