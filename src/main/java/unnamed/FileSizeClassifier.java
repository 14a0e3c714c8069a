/*
 * Sorts a download into a bucket from 1 to 5 by its total size in bytes; id, url and path are not
 * used.
 */
package unnamed;

/**
 * 根据下载任务文件大小分类
 */
public class FileSizeClassifier implements DownloadDispatch.ConflictChecker{

    private static final long ONE_MB = 1048_576;
    private static final long FIVE_MB = ONE_MB * 5;
    private static final long FIFTY_MB = ONE_MB * 50;
    private static final long HUNDRED_MB = ONE_MB * 100;

    @Override
    public int checkConflict(int id, String url, String path, long totalBytes) {
        // Each bound is strict, so exactly 1,048,576 bytes gives 2, 3 MB gives 2, and a negative
        // size gives 1.
        if (totalBytes < ONE_MB) {
            return 1;
        }
        if (totalBytes < FIVE_MB) {
            return 2;
        }
        if (totalBytes < FIFTY_MB) {
            return 3;
        }
        if (totalBytes < HUNDRED_MB) {
            return 4;
        }
        return 5;
    }
}
