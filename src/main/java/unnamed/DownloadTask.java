package unnamed;

/**
 * 下载任务
 */
public interface DownloadTask {
}
