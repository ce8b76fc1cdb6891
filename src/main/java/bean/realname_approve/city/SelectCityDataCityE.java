/*
 * Declares nothing of its own and carries only the SelectCityBean state.
 */
package bean.realname_approve.city;

import java.io.Serializable;

public class SelectCityDataCityE extends SelectCityBean implements Serializable {
}
