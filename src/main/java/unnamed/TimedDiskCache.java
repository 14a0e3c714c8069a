/*
 * Disk cache whose get deletes entries older than maxAgeMillis. Each save stamps the file's
 * last-modified time and records the same time in an in-memory map. get reads the map first and
 * falls back to the file's own stamp for files not yet in it. remove and clear drop map entries
 * along with the base cache's files.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TimedDiskCache extends BaseDiskCache {
    /**
     * Kept in milliseconds; the constructor multiplies seconds by 1000, so 3600 seconds gives
     * 3,600,000.
     */
    private final long maxAgeMillis;
    /**
     * Wrapped in synchronizedMap, so each single put, get or remove on it is synchronized.
     */
    private final Map<File, Long> lastModifiedTimes = Collections.synchronizedMap(new HashMap<>());

    public TimedDiskCache(File cacheDir, long maxAgeSeconds) {
        this(cacheDir, null, ImageLoaderFactory.createFileNameGenerator(), maxAgeSeconds);
    }

    /**
     * Runs after every save, even when the base save returned false, setting both the file stamp
     * and the map entry to the current time.
     */
    private void touchFile(String key) {
        File file = getFile(key);
        long now = System.currentTimeMillis();
        file.setLastModified(now);
        lastModifiedTimes.put(file, now);
    }

    @Override
    public void clear() {
        super.clear();
        lastModifiedTimes.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        if (file != null && file.exists()) {
            Long fileLastModified = lastModifiedTimes.get(file);
            boolean exists = true;
            // No map entry means the file predates this instance's writes, so the file's own stamp
            // is used and is stored in the map below if still fresh.
            if (fileLastModified == null) {
                fileLastModified = file.lastModified();
                exists = false;
            }
            // Example: with a 60 s limit, a file stamped 61 s ago is deleted and its map entry
            // dropped. The same File is returned either way; after deletion it no longer exists on
            // disk.
            if (System.currentTimeMillis() - fileLastModified > maxAgeMillis) {
                file.delete();
                lastModifiedTimes.remove(file);
            } else if (!exists) {
                lastModifiedTimes.put(file, fileLastModified);
            }
        }
        return file;
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean success = super.save(key, bitmap);
        touchFile(key);
        return success;
    }

    @Override
    public boolean save(String key, InputStream imageStream, StreamCopier.ProgressListener listener) throws IOException {
        boolean success = super.save(key, imageStream, listener);
        touchFile(key);
        return success;
    }

    @Override
    public boolean remove(String key) {
        // Drops the map entry for the path getFile resolves for this key before the base cache
        // removes the file.
        lastModifiedTimes.remove(getFile(key));
        return super.remove(key);
    }

    public TimedDiskCache(File cacheDir, File reserveCacheDir, long maxAgeSeconds) {
        this(cacheDir, reserveCacheDir, ImageLoaderFactory.createFileNameGenerator(), maxAgeSeconds);
    }

    /**
     * Main constructor; the shorter ones pass ImageLoaderFactory's default file name generator
     * and, for the two-argument form, a null reserve directory.
     */
    public TimedDiskCache(File cacheDir, File reserveCacheDir, StringTransformer fileNameGenerator, long maxAgeSeconds) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        maxAgeMillis = maxAgeSeconds * 1000L;
    }
}
