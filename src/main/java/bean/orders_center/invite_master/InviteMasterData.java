/*
 * Serializable holder for a list of invite entries; the setter stores the caller's list itself,
 * not a copy.
 */
package bean.orders_center.invite_master;

import java.io.Serializable;
import java.util.List;

public class InviteMasterData implements Serializable {
    private List<InviteMasterDataData> data;

    public List<InviteMasterDataData> getData() {
        return data;
    }

    public void setData(List<InviteMasterDataData> data) {
        this.data = data;
    }
}
