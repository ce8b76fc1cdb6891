package bean.realname_approve;

import java.io.Serializable;

/**
 * Image object of the car data; no field of it is read.
 */
public class ApproveInformationDataServiceCategoryArtisanCarInfoImage implements Serializable {
}
