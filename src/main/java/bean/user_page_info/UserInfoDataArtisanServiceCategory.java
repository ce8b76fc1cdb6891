package bean.user_page_info;

import java.io.Serializable;

/**
 * Declares no fields or methods, so an instance holds no data.
 */
public class UserInfoDataArtisanServiceCategory implements Serializable {



}
