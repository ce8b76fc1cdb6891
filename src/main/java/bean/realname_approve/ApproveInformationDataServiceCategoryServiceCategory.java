package bean.realname_approve;

import java.io.Serializable;

/**
 * Service category object of the certification data; no field of it is read.
 */
public class ApproveInformationDataServiceCategoryServiceCategory implements Serializable {
}
