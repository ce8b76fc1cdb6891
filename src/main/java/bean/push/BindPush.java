package bean.push;

import java.io.Serializable;

/**
 * Reply of the push binding; no field of it is read.
 */
public class BindPush implements Serializable {
}
