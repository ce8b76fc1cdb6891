/*
 * Holds the county name of a task's order as one string, which is null until set.
 */
package bean.task;

import java.io.Serializable;

/**
 * County of a task's order.
 */
public class MyTaskDataDataCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
