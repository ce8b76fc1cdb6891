/*
 * Groups the tasks of one day under the day's label.
 */
package bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * The tasks of one day.
 */
public class MyTaskData implements Serializable {
    /**
     * The day label is plain text, and no date parsing happens here.
     */
    private String time;
    /**
     * This holds the tasks of that day and is null when the list is absent.
     */
    private List<MyTaskDataData> data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<MyTaskDataData> getData() {
        return data;
    }

    public void setData(List<MyTaskDataData> data) {
        this.data = data;
    }
}
