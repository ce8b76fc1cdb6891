/*
 * Empty Serializable type; its instances hold no fields or values.
 */
package bean.complaint;

import java.io.Serializable;

public class ComplaintDataDataOrdersProvince implements Serializable {
}
