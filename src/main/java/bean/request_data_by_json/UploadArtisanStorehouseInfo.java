package bean.request_data_by_json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the storehouse submission (sent as JSON): the token and the chosen aliases of each group.
 */
public class UploadArtisanStorehouseInfo implements Serializable {
    private String token;
    private List<String> storage_manage;
    private List<String> fire_equipment;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getStorage_manage() {
        return storage_manage;
    }

    public void setStorage_manage(List<String> storage_manage) {
        this.storage_manage = storage_manage;
    }

    public List<String> getFire_equipment() {
        return fire_equipment;
    }

    public void setFire_equipment(List<String> fire_equipment) {
        this.fire_equipment = fire_equipment;
    }
}
