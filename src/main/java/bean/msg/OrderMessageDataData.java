/*
 * Holds one message entry as five Strings: data_type, data_id, title, content and create_time,
 * each null until set.
 */
package bean.msg;

import java.io.Serializable;

public class OrderMessageDataData implements Serializable {
    /**
     * No set of allowed values is defined for data_type. Any branching on it must handle null and
     * unexpected text, and data_id is not checked against it.
     */
    private String data_type;
    private String data_id;
    private String title;
    private String content;
    private String create_time;

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
