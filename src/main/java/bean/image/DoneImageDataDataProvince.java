/*
 * No fields or methods here; an instance carries no data at all.
 */
package bean.image;

import java.io.Serializable;

public class DoneImageDataDataProvince implements Serializable {
}
