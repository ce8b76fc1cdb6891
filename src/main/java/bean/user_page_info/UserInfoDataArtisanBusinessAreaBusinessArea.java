package bean.user_page_info;

import java.io.Serializable;

/**
 * Business area object of the master's page data; no field of it is read.
 */
public class UserInfoDataArtisanBusinessAreaBusinessArea implements Serializable {
}
