package bean.user_page_info;

import java.io.Serializable;

/**
 * City object of the master's page data; no field of it is read.
 */
public class UserInfoDataServiceCity implements Serializable {
}
