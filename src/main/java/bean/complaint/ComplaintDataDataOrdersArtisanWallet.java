/*
 * Empty Serializable type; an instance carries no fields and no data.
 */
package bean.complaint;

import java.io.Serializable;

public class ComplaintDataDataOrdersArtisanWallet implements Serializable {
}
