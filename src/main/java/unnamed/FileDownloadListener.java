/*
 * Download listener whose default onDownloadSuccess forwards the file to onDownloadComplete, so
 * implementers handle start, progress, completion and failure.
 */
package unnamed;

import java.io.File;

/**
 * 文件下载监听
 */
public interface FileDownloadListener extends DownloadListener3 {

    void onDownloadStart();

    void onDownloadProgress(long downloaded, long total);

    void onDownloadComplete(File file);

    void onDownloadFailed(Throwable error);

    @Override
    default void onDownloadSuccess(File file) {
        onDownloadComplete(file);
    }
}
