/*
 * Contract resolving an int from a string and int, and saving a FileDownloadModel.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadStore {
    int findTaskId(String key, int value);

    boolean saveModel(FileDownloadModel fileDownloadModel);
}
