package bean.red_package;

import java.io.Serializable;

/**
 * Reply of the red packet queries.
 */
public class RedPackage implements Serializable {
    /**
     * Null until set, so check it before reading the page or its list.
     */
    private RedPackageData data;

    public RedPackageData getData() {
        return data;
    }

    public void setData(RedPackageData data) {
        this.data = data;
    }
}
