/*
 * Static file helpers: a recursive delete of a directory's contents, and a buffered stream copy
 * that closes both streams.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils4 {

    /**
     * isDeleteCurrent is passed down the recursion, so with false every file in the tree is
     * removed but each directory, nested ones included, is left empty in place. A plain-file path
     * is removed only when the flag is true.
     */
    public static void deleteFiles(String path, boolean isDeleteCurrent) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        // listFiles() returns null for a plain file or an unreadable directory
        if (files != null) {
            for (File file1 : files) {
                if (file1.isDirectory()) {
                    deleteFiles(file1.getAbsolutePath(), isDeleteCurrent);
                } else {
                    file1.delete();
                }
            }
        }
        if (isDeleteCurrent) {
            file.delete();
        }
    }

    /**
     * Copies in 512-byte chunks, e.g. 1300 bytes as writes of 512, 512 and 276, then closes both
     * streams. If read or write throws, the closes are skipped and the caller still owns both
     * streams.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] arr = new byte[512];
        while (true) {
            int len = inputStream.read(arr);
            if (len == -1) {
                break;
            }
            outputStream.write(arr, 0, len);
        }
        inputStream.close();
        outputStream.close();
    }
}
