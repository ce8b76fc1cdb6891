/*
 * Adds no fields or methods, so it behaves exactly like SelectCityBean.
 */
package bean.realname_approve.city;

import java.io.Serializable;

public class SelectCityDataCityC extends SelectCityBean implements Serializable {
}
