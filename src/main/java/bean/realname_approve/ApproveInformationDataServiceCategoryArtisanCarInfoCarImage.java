/*
 * Pairs the id of an uploaded car image with the address of its original-size file. Both strings
 * stay null until their setters run.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * Image of the car: its id and address.
 */
public class ApproveInformationDataServiceCategoryArtisanCarInfoCarImage implements Serializable {
    private String id;
    /**
     * Holds the address as plain text; nothing checks its form, so an empty or malformed value
     * passes through unchanged.
     */
    private String original_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }
}
