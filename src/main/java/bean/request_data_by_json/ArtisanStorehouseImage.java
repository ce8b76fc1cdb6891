/*
 * Wraps a single image string as a mutable, serializable bean with one getter and setter.
 */
package bean.request_data_by_json;

import java.io.Serializable;

public class ArtisanStorehouseImage implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
