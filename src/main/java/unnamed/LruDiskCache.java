/*
 * Maps keys to files in a cache directory and keeps that directory under byte and file-count
 * limits. get turns a key into a file name through nameGenerator, then checks the main directory
 * and after it the reserve one. When neither holds the file, it trims the main directory and hands
 * back a path that does not exist yet. trim deletes the files with the oldest lastModified first,
 * and get refreshes that time on each hit.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/** A disk cache that keeps at most maxSize bytes and maxFileCount files, dropping the least recently used first. */
public class LruDiskCache implements FileResolver {
    private final File directory;
    private final File reserveDirectory;
    private final StringTransformer nameGenerator;
    private final long maxSize;
    private final int maxFileCount;

    public LruDiskCache(File directory, File reserveDirectory, StringTransformer nameGenerator, long maxSize,
                        int maxFileCount) throws IOException {
        if (directory == null || (!directory.exists() && !directory.mkdirs())) {
            throw new IOException("cache directory can't be made: " + directory);
        }
        this.directory = directory;
        this.reserveDirectory = reserveDirectory;
        this.nameGenerator = nameGenerator;
        // A limit of zero or below means no limit on that measure.
        this.maxSize = maxSize > 0 ? maxSize : Long.MAX_VALUE;
        this.maxFileCount = maxFileCount > 0 ? maxFileCount : Integer.MAX_VALUE;
        trim();
    }

    @Override
    public File get(String key) {
        String name = nameGenerator.transform(key);
        File file = new File(directory, name);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return file;
        }
        // Reserve files are only read: their times are never touched, and trim never looks at that
        // directory.
        if (reserveDirectory != null) {
            File reserved = new File(reserveDirectory, name);
            if (reserved.exists()) {
                return reserved;
            }
        }
        // Trimming happens before the caller writes to the returned file, so the new file is first
        // counted by the next trim.
        trim();
        return file;
    }

    private synchronized void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        // Files are deleted oldest first until both limits hold. Example: with maxSize 100 and
        // files of 40, 30 and 50 bytes from oldest, the total is 120; deleting the 40 leaves 80
        // and the loop stops. A file that fails to delete is skipped, and its bytes still count.
        for (File f : files) {
            if (size <= maxSize && count <= maxFileCount) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                size -= length;
                count--;
            }
        }
    }
}
