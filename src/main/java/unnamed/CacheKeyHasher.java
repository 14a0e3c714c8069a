/*
 * Derives an int id for a download from its url and path by hashing a formatted string and taking
 * the hash string's hashCode. The task id argument is ignored, so equal url, path and directory
 * flag always give the same id.
 */
package unnamed;

public class CacheKeyHasher implements DownloadDispatch.ReuseChecker {
    @Override
    public int checkTaskReusable(int id, String url, String filePath, boolean isDir) {
        return checkFileReusable(url, filePath, isDir);
    }

    @Override
    public int checkFileReusable(String url, String filePath, boolean isDir) {
        if (isDir) {
            // Directory entries join url and path with "p" and append "@dir" before hashing.
            return Strings.hashString(Strings.format("%sp%s@dir", url, filePath)).hashCode();
        } else {
            return Strings.hashString(Strings.format("", url, filePath)).hashCode();
        }
    }
}
