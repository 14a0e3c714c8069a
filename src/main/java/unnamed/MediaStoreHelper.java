package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

public class MediaStoreHelper {
    /** Adds an entry to the shared Downloads collection and returns its uri, or null when it can't be made. */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static Uri insertDownloadEntry(String displayName, String title, String relativePath, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        values.put(MediaStore.Downloads.TITLE, title);
        values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        try {
            return AppContextHolder.getApplication().getContentResolver()
                    .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            return null;
        }
    }
}
