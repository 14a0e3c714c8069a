/*
 * Hands a local file to other apps through an Intent: on Android N (API 24) and later it uses a
 * FileProvider content URI with a read grant flag, plus a write grant flag on request, while older
 * versions get a plain file URI and no flags. It also creates a file and any missing parent
 * directories on demand.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {


    private FileUriUtils() {
    }

    /**
     * The URI is set as given and only the grant flags depend on the API level, so before N a
     * caller-supplied content URI gets no grant flags; write permission is only ever added
     * alongside read.
     */
    public static void setUriAndType(Intent intent, String type, Uri uri, boolean isWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    /**
     * Chooses the scheme by API level the same way setFileDataAndType does: a FileProvider content
     * URI on N and later, a file URI before.
     */
    public static Uri toContentUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileProviderUri(context, file) : Uri.fromFile(file);
    }

    /**
     * Applies the same flag logic as setUriAndType without touching the intent's data, for intents
     * whose data was set elsewhere.
     */
    public static void grantUriPermissions(Intent intent, boolean isWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    public static void setFileDataAndType(Context context, Intent intent, String type, File file, boolean isWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = getFileProviderUri(context, file);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, type);
        }
    }

    /**
     * The authority is the package name plus a decoded suffix; it must match a declared
     * FileProvider and the file must lie under one of its configured paths, otherwise
     * getUriForFile fails.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        return fileUri;
    }

    /**
     * 在给定目录下创建文件，必要时先创建父目录
     */
    public static File createFile(String dirPath, String fileName) {
        File file = new File(dirPath + File.separator + fileName);
        // An existing file is returned untouched, and creation errors are only printed, so the
        // returned File may not exist on disk.
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    // The mkdirs result is ignored; if it fails, createNewFile throws and the
                    // catch below absorbs it.
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
