package bean.realname_approve;

import java.io.Serializable;

/**
 * Image object of the storehouse; no field of it is read.
 */
public class ApproveInformationDataServiceCategoryArtisanStorehouseImage implements Serializable {
}
