/*
 * Empty Serializable type; an instance carries no fields and no data.
 */
package bean.login;

import java.io.Serializable;

public class UserDataIsBusy implements Serializable {
}
