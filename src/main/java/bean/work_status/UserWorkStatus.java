package bean.work_status;

import java.io.Serializable;

/**
 * Reply of the busy/idle switch; only its arrival is used.
 */
public class UserWorkStatus implements Serializable {
}
