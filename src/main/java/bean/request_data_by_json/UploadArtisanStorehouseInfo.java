package bean.request_data_by_json;

import java.io.Serializable;

/**
 * Body of the storehouse submission (sent as JSON); nothing fills it yet.
 */
public class UploadArtisanStorehouseInfo implements Serializable {
}
