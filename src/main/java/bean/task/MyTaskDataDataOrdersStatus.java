/*
 * Holds the order status alias as one string, which is null until set.
 */
package bean.task;

import java.io.Serializable;

/**
 * Status of a task's order.
 */
public class MyTaskDataDataOrdersStatus implements Serializable {
    private String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
