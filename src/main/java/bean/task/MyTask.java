package bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the task list: the tasks grouped by day.
 */
public class MyTask implements Serializable {
    /**
     * One entry per day. Null until set.
     */
    private List<MyTaskData> data;

    public List<MyTaskData> getData() {
        return data;
    }

    public void setData(List<MyTaskData> data) {
        this.data = data;
    }
}
