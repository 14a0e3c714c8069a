/*
 * Callbacks for one download: start, progress as current of total, then success with the file or a
 * failure.
 */
package unnamed;

import java.io.File;

/**
 * 下载监听器
 */
public interface DownloadListener3 {

    void onDownloadStart();

    void onDownloadProgress(long current, long total);

    void onDownloadSuccess(File file);

    void onDownloadFailed(Throwable throwable);
}
