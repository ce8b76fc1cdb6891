/*
 * Wraps the stored image's data in one field, which is null until it is set.
 */
package bean.upload_img;

import java.io.Serializable;

/**
 * Reply of an image upload.
 */
public class UploadImage implements Serializable {
    private UploadImageData data;

    public UploadImageData getData() {
        return data;
    }

    public void setData(UploadImageData data) {
        this.data = data;
    }
}
