/*
 * Forms the leaf of the picker's region tree, pairing a county id with its display name. Both are
 * strings.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * A county in the region picker.
 */
public class JsonBeanCityListCounty implements Serializable {
    /**
     * Null until setId runs; compare ids with equals because they are strings.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
