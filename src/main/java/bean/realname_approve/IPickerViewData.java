/*
 * Contract for items shown in a picker view: each supplies its display text and its id, both as
 * Strings.
 */
package bean.realname_approve;

 public interface IPickerViewData {
    /**
     * 获取PickerView数据
     */
    public abstract String getPickerViewText();
    /**
     * 获取PickerView的Id
     */
    public abstract String getPickerViewID();
}
