package bean.upload_img;

import java.io.Serializable;

/**
 * The stored image; its id is what later calls send.
 */
public class UploadImageData implements Serializable {
    /**
     * The id is text and is null until set, so check it before sending.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
