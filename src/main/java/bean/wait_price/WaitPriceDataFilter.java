/*
 * Holds four independent lists, for service categories, service types, store types and order tags.
 * Each list is set and returned as the same object, with no copying or checks.
 */
package bean.wait_price;

import java.io.Serializable;
import java.util.List;

public class WaitPriceDataFilter implements Serializable {
    private List<WaitPriceDataFilterServiceCategory> service_category;
    private List<WaitPriceDataFilterServiceType> service_type;
    private List<WaitPriceDataFilterStoreType> store_type;
    private List<WaitPriceDataFilterOrdersTag> orders_tag;

    /**
     * Each list stays null until its setter runs, so callers must null-check getService_category()
     * and the other getters before iterating. An empty list and a null list are distinct states
     * here.
     */
    public void setService_category(List<WaitPriceDataFilterServiceCategory> service_category) {
        this.service_category = service_category;
    }

    public List<WaitPriceDataFilterServiceCategory> getService_category() {
        return service_category;
    }

    public List<WaitPriceDataFilterServiceType> getService_type() {
        return service_type;
    }

    public void setService_type(List<WaitPriceDataFilterServiceType> service_type) {
        this.service_type = service_type;
    }

    public List<WaitPriceDataFilterStoreType> getStore_type() {
        return store_type;
    }

    public void setStore_type(List<WaitPriceDataFilterStoreType> store_type) {
        this.store_type = store_type;
    }

    public List<WaitPriceDataFilterOrdersTag> getOrders_tag() {
        return orders_tag;
    }

    public void setOrders_tag(List<WaitPriceDataFilterOrdersTag> orders_tag) {
        this.orders_tag = orders_tag;
    }
}
