/*
 * Pairs one setting key with the options chosen for it. For example, a key such as storage_manage
 * can come with a list of chosen option names.
 */
package bean.realname_approve;

import java.io.Serializable;
import java.util.List;

/**
 * One storehouse setting and the options chosen for it.
 */
public class ApproveInformationDataServiceCategoryArtisanStorehouseHouseConfig implements Serializable {
    private String value;
    /**
     * The setter stores the list reference as given, so later changes to that list show through
     * the getter.
     */
    private List<String> selected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getSelected() {
        return selected;
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
    }
}
