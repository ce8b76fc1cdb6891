/*
 * Declares no fields or methods, so an instance holds no data.
 */
package bean.login;

import java.io.Serializable;

public class UserDataServiceCity implements Serializable {
}
