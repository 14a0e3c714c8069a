/*
 * Maps string keys to files through a name generator and stores streams or bitmaps under them.
 * Each write goes first to a sibling file with a .tmp suffix. It is renamed to the final name only
 * after the copy or compress reports success. getFile chooses the main directory, or the reserve
 * one when the main can't be created and the reserve exists or can be made. get only resolves a
 * path and doesn't check whether the file exists.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files by key under a cache directory (the reserve directory when the first can't be made). */
public abstract class BaseDiskCache implements FileResolver {
    private static final String TEMP_SUFFIX = ".tmp";

    protected final File cacheDir;
    protected final File reserveCacheDir;
    /**
     * When no generator is given, this defaults to HashCodeFileNameGenerator.
     */
    protected final StringTransformer fileNameGenerator;

    public BaseDiskCache(File cacheDir) {
        this(cacheDir, null);
    }

    public BaseDiskCache(File cacheDir, File reserveCacheDir) {
        this(cacheDir, reserveCacheDir, new HashCodeFileNameGenerator());
    }

    public BaseDiskCache(File cacheDir, File reserveCacheDir, StringTransformer fileNameGenerator) {
        // The reserve directory may be null. The main directory and the generator may not.
        if (cacheDir == null || fileNameGenerator == null) {
            throw new IllegalArgumentException("cacheDir and fileNameGenerator must not be null");
        }
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String key) {
        return getFile(key);
    }

    /**
     * The outcome is the copy result, and a failed rename also counts as failure. On any failure
     * the .tmp file is deleted before the result or exception leaves. That includes an exception
     * from the copy, from the close, or from opening the stream.
     */
    public boolean save(String key, InputStream imageStream, StreamCopier.ProgressListener listener) throws IOException {
        File file = getFile(key);
        File tmp = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        boolean copied = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmp));
            try {
                copied = StreamCopier.copy(imageStream, os, listener);
            } finally {
                os.close();
            }
        } finally {
            // The rename runs only after the stream is closed, so the final file has all its
            // bytes.
            if (copied && !tmp.renameTo(file)) {
                copied = false;
            }
            if (!copied) {
                tmp.delete();
            }
        }
        return copied;
    }

    public boolean save(String key, Bitmap bitmap) throws IOException {
        File file = getFile(key);
        File tmp = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        boolean saved;
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmp));
        try {
            // Always writes PNG, which is lossless, so the quality of 100 has no effect.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            os.close();
        }
        if (saved && !tmp.renameTo(file)) {
            saved = false;
        }
        if (!saved) {
            tmp.delete();
        }
        return saved;
    }

    /**
     * Returns false when no file exists for the key.
     */
    public boolean remove(String key) {
        return getFile(key).delete();
    }

    /**
     * Deletes only the entries of the main directory. The reserve directory is left alone.
     */
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * The directory is chosen again on every call. If the main directory can't be made and no
     * reserve is usable, the path in the main directory is still returned.
     */
    protected File getFile(String key) {
        String fileName = fileNameGenerator.transform(key);
        File dir = cacheDir;
        if (!cacheDir.exists() && !cacheDir.mkdirs() && reserveCacheDir != null
                && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
            dir = reserveCacheDir;
        }
        return new File(dir, fileName);
    }
}
