/*
 * Adds no members; an instance fits any List<SelectCityBean> unchanged.
 */
package bean.realname_approve.city;

import java.io.Serializable;

public class SelectCityDataCityW extends SelectCityBean implements Serializable {
}
