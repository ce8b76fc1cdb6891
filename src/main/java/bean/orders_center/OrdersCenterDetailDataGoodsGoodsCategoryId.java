/*
 * Empty Serializable class with no fields, so its instances carry no data.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataGoodsGoodsCategoryId implements Serializable {
}
