/*
 * Holds one feedback entry: submitted content, a response String and a list of attached file
 * groups, each null until its setter runs.
 */
package bean.feedback;

import java.io.Serializable;
import java.util.List;

public class FeedBackHistoryDataData implements Serializable {
    private String content;
    /**
     * response is plain text, and an entry that was never given one keeps null here.
     */
    private String response;
    private List<FeedBackHistoryDataDataFileBelong> file_belong;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public List<FeedBackHistoryDataDataFileBelong> getFile_belong() {
        return file_belong;
    }

    public void setFile_belong(List<FeedBackHistoryDataDataFileBelong> file_belong) {
        this.file_belong = file_belong;
    }
}
