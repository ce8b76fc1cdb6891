package bean.praise;

import java.io.Serializable;

/**
 * Wallet object of the reviewed order; no field of it is read.
 */
public class PraiseDataListDataOrdersArtisanWallet implements Serializable {
}
