/*
 * Supplies file locations for downloaded updates inside a subfolder of the app cache, using the
 * external cache when it exists and the internal cache otherwise. Both getFile and getTempFile
 * delete and recreate that whole subfolder before building a name from a decoded prefix plus the
 * version name, so a file returned by an earlier call is gone after the next call.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends DiskCache {

    private File resolveCacheDir() {
        Context context = AppHolder.getInstance().getContext();
        // getExternalCacheDir returns null when external storage is unavailable, hence the
        // fallback to the internal cache.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null)
            cacheDir = context.getCacheDir();
        File categoryDir = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return categoryDir;
    }

    @Override
    public File getFile(UpdateInfo info) {


        File file = resolveCacheDir();

        // Deleting first and then calling mkdirs leaves an empty folder, so any earlier download
        // in it is discarded.
        FileUtils3.deleteFile( resolveCacheDir().getAbsolutePath());

        file.mkdirs();

        return  new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getVersionName());
    }

    @Override
    public File getTempFile(UpdateInfo info) {

        File file = resolveCacheDir();

        FileUtils3.deleteFile( resolveCacheDir().getAbsolutePath());

        file.mkdirs();

        return  new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getVersionName());

    }
}
