/*
 * Serializable holder of one status string, null until set.
 */
package bean.begin_service;

import java.io.Serializable;

public class BeginService implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
