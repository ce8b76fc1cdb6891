package bean.praise;

import java.io.Serializable;

/**
 * Region object of the reviewed order; no field of it is read.
 */
public class PraiseDataListDataOrdersCounty implements Serializable {
}
