/*
 * Describes one selectable car type by an id, a display name, an alias and an image string. All
 * four stay null until their setters run.
 */
package bean.realname_approve.car_type;

import java.io.Serializable;

/**
 * One car type that can be chosen.
 */
public class CarData implements Serializable {
    private String id;
    /**
     * This display name is the same field that the chosen-car-type holder keeps as type_name.
     */
    private String type_name;
    /**
     * Kept separately from type_name, so code can match on the alias while still showing the name.
     */
    private String type_alias;
    /**
     * Held as a string and not checked here.
     */
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_alias() {
        return type_alias;
    }

    public void setType_alias(String type_alias) {
        this.type_alias = type_alias;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
