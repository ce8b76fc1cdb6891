/*
 * Declares no fields or methods, so an instance holds no data.
 */
package bean.image;

import java.io.Serializable;

public class DoneImageDataDataCounty implements Serializable {
}
