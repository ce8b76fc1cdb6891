/*
 * No fields or methods here; an instance carries no data at all.
 */
package bean.complaint;

import java.io.Serializable;

public class ComplaintDataDataOrdersOrdersStatus implements Serializable {
}
