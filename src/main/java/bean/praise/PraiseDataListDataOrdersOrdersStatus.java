package bean.praise;

import java.io.Serializable;

/**
 * Status object of the reviewed order; no field of it is read.
 */
public class PraiseDataListDataOrdersOrdersStatus implements Serializable {
}
