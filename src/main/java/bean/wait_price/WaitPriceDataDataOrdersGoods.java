/*
 * Holds the images of one goods item of a dispatched order.
 */
package bean.wait_price;

import java.io.Serializable;
import java.util.List;

/**
 * One goods item of a dispatched order.
 */
public class WaitPriceDataDataOrdersGoods implements Serializable {
    /**
     * This is null when absent and may be empty, so check both before reading the first image.
     */
    private List<WaitPriceDataDataOrdersGoodsGoodsImages> goods_images;

    public List<WaitPriceDataDataOrdersGoodsGoodsImages> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<WaitPriceDataDataOrdersGoodsGoodsImages> goods_images) {
        this.goods_images = goods_images;
    }
}
