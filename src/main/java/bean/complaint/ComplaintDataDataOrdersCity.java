/*
 * Declares no fields or methods, so an instance holds no data.
 */
package bean.complaint;

import java.io.Serializable;

public class ComplaintDataDataOrdersCity implements Serializable {
}
