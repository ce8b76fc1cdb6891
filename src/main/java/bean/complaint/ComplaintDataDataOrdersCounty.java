/*
 * Empty Serializable type with nothing stored; only its type is meaningful.
 */
package bean.complaint;

import java.io.Serializable;

public class ComplaintDataDataOrdersCounty implements Serializable {
}
