package bean.realname_approve.store_manage;

import java.io.Serializable;

/**
 * Reply of the storehouse settings query; no field of it is read.
 */
public class StoreConfig implements Serializable {
}
