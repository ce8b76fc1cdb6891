/*
 * Empty Serializable type; an instance carries no fields and no data.
 */
package bean.image;

import java.io.Serializable;

public class DoneImageDataDataCity implements Serializable {
}
