/*
 * Each method picks a preferred folder and falls back to app-internal storage when that folder is
 * unavailable or cannot be created.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Cache folders for the image loader. */
public class StorageUtils {
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        // External cache is used only when the caller asks for it and storage is mounted;
        // getExternalCacheDir can still return null, and the return line covers that case.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getIndividualCacheDirectory(Context context) {
        File dir = new File(getCacheDirectory(context, true), "images");
        // If the images subfolder neither exists nor can be made, the parent cache directory is
        // returned instead, so files land there without the subfolder.
        return dir.exists() || dir.mkdirs() ? dir : getCacheDirectory(context, true);
    }

    public static File getOwnCacheDirectory(Context context) {
        File dir = new File(context.getFilesDir(), "images");
        return dir.exists() || dir.mkdirs() ? dir : context.getCacheDir();
    }
}
