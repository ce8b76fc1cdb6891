/*
 * Serializable holder of one version_sn string, kept as text, so nothing here compares versions as
 * numbers.
 */
package bean.check_update;

import java.io.Serializable;

public class CheckVersionData implements Serializable {
    private String version_sn;

    public String getVersion_sn() {
        return version_sn;
    }

    public void setVersion_sn(String version_sn) {
        this.version_sn = version_sn;
    }
}
