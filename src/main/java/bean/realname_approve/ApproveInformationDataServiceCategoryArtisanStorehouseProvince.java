package bean.realname_approve;

import java.io.Serializable;

/**
 * Region object of the storehouse; no field of it is read.
 */
public class ApproveInformationDataServiceCategoryArtisanStorehouseProvince implements Serializable {
}
