package bean.user_page_info;

import java.io.Serializable;

/**
 * Wallet object of the master's page data; no field of it is read.
 */
public class UserInfoDataArtisanWallet implements Serializable {
}
