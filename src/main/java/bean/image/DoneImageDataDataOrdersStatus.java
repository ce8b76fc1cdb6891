/*
 * Empty Serializable type with nothing stored; only its type is meaningful.
 */
package bean.image;

import java.io.Serializable;

public class DoneImageDataDataOrdersStatus implements Serializable {
}
