/*
 * Holds one goods item: its name and a list of goods images.
 */
package bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderDataDataGoods implements Serializable {
    private String goods_name;
    /**
     * The image list is stored by the caller's reference and may be null rather than empty, so
     * check it before iterating.
     */
    private List<OrderDataDataGoodsGoodsImages> goods_images;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public List<OrderDataDataGoodsGoodsImages> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<OrderDataDataGoodsGoodsImages> goods_images) {
        this.goods_images = goods_images;
    }
}
