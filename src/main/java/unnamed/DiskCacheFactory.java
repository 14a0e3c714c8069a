package unnamed;

import java.io.File;

/**
 * Hands out cache files named after an update's version and removes
 * the other files in the cache directory.
 */
public class DiskCacheFactory extends CacheFileProvider {

    private final String cacheSubdir;

    public DiskCacheFactory(String cacheSubdir) {
        this.cacheSubdir = cacheSubdir;
    }

    /**
     * Returns the cache directory and asynchronously deletes
     * the files in it other than the given one
     */
    private File clearDirExcept(String string) {
        File dir = buildCacheFile(cacheSubdir);
        TaskExecutor.getInstance().execute(() -> {
            File[] fileArray = dir.listFiles();
            if (fileArray == null) {
                return;
            }
            for (File file : fileArray) {
                if (!file.isDirectory() && !file.getName().equals(string)) {
                    file.delete();
                }
            }
        });
        return dir;
    }

    /**
     * Build the resource file name for a version
     */
    public static String resourceFileName(String versionName) {
        String str = StringDecoder.decode(new byte[] {}, new byte[] {});
        return str + versionName;
    }

    /**
     * Get the cache file in the app's external cache directory,
     * or in its internal one when there is none
     */
    public static File buildCacheFile(String cacheSubdir) {
        File externalCacheDir =
                AppContextHolder.getApplication().getExternalCacheDir();
        File base = ((externalCacheDir == null) ? AppContextHolder.getApplication().getCacheDir()
                : externalCacheDir
        );
        return new File(
                base
                        .getAbsolutePath() +
                        StringDecoder.decode(new byte[] {}, new byte[] {}), cacheSubdir
        );
    }

    /**
     * Build the source file name for a version
     */
    public static String sourceFileName(String versionName) {
        String str = StringDecoder.decode(new byte[] {}, new byte[] {});
        return str + versionName;
    }

    /**
     * Get the resource file for the given update
     */
    @Override
    public File getFile(UpdateInfo link) {
        File dir = clearDirExcept(resourceFileName(link.getVersionName()));
        dir.mkdirs();
        return new File(dir, resourceFileName(link.getVersionName()));
    }

    /**
     * Get the source file for the given update
     */
    @Override
    public File getTempFile(UpdateInfo link) {
        File dir = clearDirExcept(sourceFileName(link.getVersionName()));
        dir.mkdirs();
        return new File(dir, sourceFileName(link.getVersionName()));
    }

}
