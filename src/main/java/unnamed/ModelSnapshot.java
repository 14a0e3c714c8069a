package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/** A copy of the stored download models that can be walked and changed. */
public interface ModelSnapshot extends Iterable<FileDownloadModel> {
    void add(FileDownloadModel model);

    void insertAt(int index, FileDownloadModel model);

    void removeModel(FileDownloadModel model);

    void clearAll();
}
