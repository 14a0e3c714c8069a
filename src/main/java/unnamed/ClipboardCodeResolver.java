/*
 * Looks up a value tied to a key from three sources: the primary clipboard text, a content
 * provider row, and a text file in external storage. The clipboard and provider readers expect a
 * string that splits into exactly two parts. They return the second part only when the first
 * equals the target, and otherwise return an empty string. getCachedValue resolves a per-product
 * value once per process. It searches the stored file for a product-prefixed entry, falls back to
 * the Android ID and appends it to the file, then keeps the result in a volatile static field.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardCodeResolver {

    /**
     * Separates product from value in stored entries. It builds the search key and appended lines,
     * and splits matched text in getCachedValue.
     */
    private static final String keySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the unsynchronized first check in getCachedValue sees a value written by
     * another thread. Once non-null, it is never recomputed for the life of the process.
     */
    private static volatile String cachedValue;

    public static String readClipboardValue(Context context, String target) {
        long t0 = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            // Only the first clip item is examined, and it must have text.
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item firstItem = clipData.getItemAt(0);
                CharSequence textItem = firstItem.getText();
                if (textItem != null) {
                    String clipboardContent = textItem.toString();
                    // String.split drops trailing empty strings, so text ending in the separator
                    // yields one part and is rejected. Text with two or more separators yields
                    // three or more parts and is also rejected.
                    String[] array = clipboardContent.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (array != null && array.length == 2) {
                        String key = array[0];
                        // Requires an exact, case-sensitive match of the whole first part.
                        if (!TextUtils.isEmpty(key) && key.equals(target)) {
                            String value = array[1];
                            long t1 = System.currentTimeMillis();
                            if (t1 - t0 > 1710472568487L) {
                                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return value;
                        }
                    }
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472568487L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String queryProviderValue(Context context, String target) {
        long t0 = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Uri uri = Uri.withAppendedPath(contentUri, "");
        String value = "";
        Cursor cursor = null;
        try {
            // A null projection requests all columns. Only the first row is read.
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is absent. A null string from
                // getString makes split throw. Both are caught below, leaving value as an empty
                // string.
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String all = cursor.getString(index);
                String[] array = all.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (array != null && array.length == 2) {
                    String key = array[0];
                    if (!TextUtils.isEmpty(key)) {
                        if (key.equals(target)) {
                            value = array[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1710472568487L) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public static String getCachedValue(Context context, String product) {
        long t0 = System.currentTimeMillis();
        if (cachedValue == null) {
            try {
                synchronized (ClipboardCodeResolver.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each resolving and appending.
                    if (cachedValue == null) {
                        String code = product + keySeparator;
                        String public_version_cache_info = FileUtils5.readExternalText(context, storageFileName);
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Matcher keyMatcher = pattern.matcher(public_version_cache_info);
                        if (keyMatcher.find()) {
                            String matchStr = keyMatcher.group();
                            if (!TextUtils.isEmpty(matchStr)) {
                                // Removes newlines the pattern may have captured so they do not
                                // end up in the extracted value.
                                matchStr = matchStr.replace("\n", "");
                                String[] ab = matchStr.split(keySeparator);
                                // Takes the text after the first separator. Any further parts are
                                // ignored.
                                if (ab.length >= 2) {
                                    cachedValue = ab[1];
                                }
                            }
                        }
                        // Runs when the file had no matching entry. The Android ID becomes the
                        // value and is appended as "product, separator, id" plus a newline, so the
                        // next process finds it in the file.
                        if (TextUtils.isEmpty(cachedValue)) {
                            cachedValue = DeviceInfo.getAndroidId(context);
                            // An empty ID is not written. If getAndroidId returned null,
                            // cachedValue stays null and the next call repeats the whole lookup.
                            if (!TextUtils.isEmpty(cachedValue)) {
                                String appendStr = product + keySeparator + cachedValue;
                                FileUtils5.appendExternalFile(context, storageFileName, appendStr, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1710472568487L) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The Throwable is rethrown unchanged. If it happened before assignment,
                // cachedValue is still null and later calls retry.
                throw e;
            }
        }
        // Reads the volatile field once so the value returned is the same one observed after
        // initialization.
        String result = cachedValue;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472568487L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
