package unnamed;

import java.io.File;

/**
 * 文件下载监听
 */
public interface FileDownloadListener {

    void onDownloadStart();

    void onDownloadProgress(long downloaded, long total);

    void onDownloadComplete(File file);

    void onDownloadFailed(Throwable error);
}
