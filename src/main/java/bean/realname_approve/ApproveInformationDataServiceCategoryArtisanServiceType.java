/*
 * Wraps the list of chosen service types. Each entry pairs a type id with a nested object that
 * holds the type's name.
 */
package bean.realname_approve;

import java.io.Serializable;
import java.util.List;

/**
 * The service types chosen by the master.
 */
public class ApproveInformationDataServiceCategoryArtisanServiceType implements Serializable {
    /**
     * Null rather than empty until the setter runs, so check it before iterating.
     */
    private List<ApproveInformationDataServiceCategoryArtisanServiceTypeArrayGroup> array_group;

    public List<ApproveInformationDataServiceCategoryArtisanServiceTypeArrayGroup> getArray_group() {
        return array_group;
    }

    public void setArray_group(List<ApproveInformationDataServiceCategoryArtisanServiceTypeArrayGroup> array_group) {
        this.array_group = array_group;
    }
}
