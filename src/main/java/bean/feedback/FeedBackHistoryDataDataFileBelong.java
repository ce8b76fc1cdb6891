/*
 * Serializable link record carrying a file_id and a source_id string plus a nested file object.
 * The three are set independently, so nothing here keeps file_id matching the nested file's
 * contents, and each member is null until set.
 */
package bean.feedback;

import java.io.Serializable;

public class FeedBackHistoryDataDataFileBelong implements Serializable {
    private String file_id;
    private String source_id;
    private FeedBackHistoryDataDataFileBelongFile file;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public FeedBackHistoryDataDataFileBelongFile getFile() {
        return file;
    }

    public void setFile(FeedBackHistoryDataDataFileBelongFile file) {
        this.file = file;
    }
}
