/*
 * Static helpers for saving bitmaps, appending text and log lines, reading, sizing and deleting
 * files and directories, and choosing a cache directory. saveBitmapToAlbum does the most work.
 * After a permission check, on API 29 and above it inserts a MediaStore row and streams the
 * compressed image into it. On older releases it writes a file under external storage, then
 * registers it with MediaStore and announces it with a broadcast. appendLog builds on
 * appendToFile, getFileSize and getFileSizeFiltered call each other, and deleteDirectory recurses
 * through deleteFile. The class keeps no fields, so no state is shared between calls.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class MediaFileUtils {

    /**
     * 保存图片到相册
     */
    public static void saveBitmapToAlbum(Context context, Bitmap bmp, boolean showToast, String filePreName, Bitmap.CompressFormat fileSubName) {
        // The permission name is a decoded constant; if PermissionUtils reports it as not granted,
        // nothing is saved and only the toast in the final else branch is shown.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // API 29 and above write through MediaStore with a content Uri; older releases build a
            // raw file path and write to it directly.
            if (Build.VERSION.SDK_INT >= 29) {
                // The resolver comes from the application held by AppUtils2, while the toasts use
                // the passed context.
                final ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
                final ContentValues values = new ContentValues();
                // PNG selects one decoded suffix and every other CompressFormat selects the other;
                // the chosen suffix is appended both to filePreName and to a second decoded prefix
                // in the next two values.
                String type = fileSubName == Bitmap.CompressFormat.PNG ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filePreName + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filePreName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                // insert returns null when the provider refuses the row, and that case falls to
                // the else branch and its toast.
                final Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (insertUri != null) {
                    // try-with-resources closes the stream after compression; an IOException is
                    // caught without a toast or log, and showToast is not consulted on this path.
                    try(OutputStream out = resolver.openOutputStream(insertUri)) {
                        if (out != null) {
                            // Quality 100 is passed for every format; PNG ignores the value
                            // because it is lossless.
                            bmp.compress(fileSubName, 100, out);
                            ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {
                    }
                } else {
                    ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // The path is the storage root plus decoded segments around filePreName; either
                // brand check can replace it, and if both match, the second assignment is the one
                // used.
                File sd = Environment.getExternalStorageDirectory();
                String path = sd.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePreName + StringDecoder.decode(new byte[]{}, new byte[]{});
                if(Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePreName + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePreName + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File file = new File(path);
                try {
                    // Failures while creating the parent directory or the file are only printed,
                    // and the write below is still attempted.
                    File dir = file.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) { e.printStackTrace(); }

                try {
                    // If the stream cannot be opened, the outer catch skips the toast, the
                    // MediaStore insert and the broadcast.
                    FileOutputStream fos = new FileOutputStream(file);
                    // The compress result is kept so that the toast appears only when encoding
                    // succeeded and the caller asked for it.
                    boolean isSuccess = bmp.compress(fileSubName, 100, fos);
                    try {
                        // The stream is flushed and closed before the MediaStore insert and the
                        // broadcast, so the file is complete when they refer to it.
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) { e.printStackTrace(); } catch (IOException e) { e.printStackTrace(); }


                    if (isSuccess && showToast) {
                        ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    try {
                        // The absolute path goes under one decoded key, alongside a second decoded
                        // pair; a failure here is printed and the broadcast still runs.
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) { e.printStackTrace(); }

                    // The broadcast carries a file Uri for the written path, under a decoded
                    // action.
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath())));
                    context.sendBroadcast(intent);
                } catch (FileNotFoundException e) { e.printStackTrace();
                }
            }
        } else {
            // This branch uses the library ToastUtils, which needs no context, instead of
            // ToastUtils2.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 写入文件
     * @param filePath    文件路径
     * @param appendStr    追加内容
     */
    public static void appendToFile(String filePath, String appendStr) {
        // If creating the file fails, the error is logged and the append below still runs; opening
        // the stream may then fail and be logged again.
        File file = new File(filePath);
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter writer = null;
        try {
            // Passing true opens the file in append mode, so existing content is kept; the writer
            // uses the platform default charset.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            // A null appendStr throws here, and the exception is logged by the catch below.
            writer.write(appendStr, 0, appendStr.length());
            writer.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            try {
                if(writer != null) {
                    // close also flushes the buffered text; without it the appended line could
                    // stay in memory.
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static long getFileSize(File path) {
        // With a null filter, every entry under path is counted.
        return getFileSizeFiltered(path, null);
    }

    public static boolean deleteFile(String fileName) {
        // Null, empty or whitespace-only names return false without touching the disk. A missing
        // file also returns false.
        if (fileName == null || "".equals(fileName.trim())) {
            return false;
        }
        File file = new File(fileName);
        boolean delete = false;
        if (file.exists()) {
            delete = file.delete();
        }
        return delete;
    }

    /**
     * A plain file returns its own length, and a directory returns the sum over its listed
     * children. The filter applies only at the top level, because children go through getFileSize
     * with no filter. Example: a directory with a.txt (10 bytes) and sub/b.txt (5 bytes) gives 15.
     */
    public static long getFileSizeFiltered(File path, FilenameFilter filter) {
        long available = 0;
        if (null == path || !path.exists()) {
            return available;
        }
        if (!path.isDirectory()) {
            available = path.length();
        } else {
            // listFiles returns null when the directory cannot be listed, and the total then stays
            // 0.
            File[] subs = path.listFiles(filter);
            if (subs != null) {
                for (File f : subs) {
                    available += getFileSize(f);
                }
            }
        }
        return available;
    }

    public static String getFileName(String filePath) {
        // split never returns null. It returns an empty array only when the whole path consists of
        // separators, and then null is returned; a null filePath throws.
        String[] strings = filePath.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (strings != null && strings.length > 0) {
            return strings[strings.length - 1];
        }

        return null;
    }

    public static void appendLog(String filePath, String log) {
        // The line is prefixed with DateUtil's formatted system time and a space; appendToFile
        // then adds the line break.
        log = DateUtil.formatSystemTime() + " " + log;
        appendToFile(filePath, log);
    }

    /**
     * This method neither checks permission nor notifies MediaStore. It creates any missing parent
     * directories, only prints failures, and its finally block flushes and closes the stream
     * whenever it was opened, even if compress threw.
     */
    public static void saveBitmapToFile(Bitmap bmp, String path, Bitmap.CompressFormat fileSubName) {
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                try {
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) { e.printStackTrace(); }
            }
            fos = new FileOutputStream(path);
            bmp.compress(fileSubName, 100, fos);
        } catch (Exception e) { e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) { e.printStackTrace(); }
            }
        }
    }

    public static String getCacheDirPath(Context context) {
        String cachePath = null;
        // The external cache is preferred when the current external storage state equals the
        // decoded string or the storage is not removable. If that cache is null or missing, the
        // internal cache is used, and null is returned when neither exists.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                cachePath = externalCacheDir.getPath();
            }
        }
        if (cachePath == null) {
            File internalCacheDir = context.getCacheDir();
            if (internalCacheDir != null && internalCacheDir.exists()) {
                cachePath = internalCacheDir.getPath();
            }
        }
        return cachePath;
    }

    /**
     * 读取文件内容，以行输出。
     *
     * @param pathname 文件路径名
     * @return 文件内容字符串，如果行＞1，则换行输出
     */
    public static String readFile(String pathname) {
        // A directory returns the empty string, and a read error logs its message and returns
        // whatever lines were read before it.
        String result = "";
        File file = new File(pathname);
        if (!file.isDirectory()) {
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                // InputStreamReader decodes the bytes with the platform default charset.
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(isr);
                String line = "";
                while (true) {
                    // line is checked before each read, so the final null read adds nothing and
                    // the next pass exits; lines "a" and "b" give "a\nb\n".
                    if (line == null) {
                        break;
                    }
                    line = reader.readLine();
                    result += line == null ? "" : line + "\n";
                }
            } catch (Exception e) {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static boolean deleteDirectory(String filePath) {
        // A trailing separator is added only if missing, so "x" and "x/" name the same directory.
        filePath = filePath.endsWith(File.separator) ? filePath : filePath + File.separator;
        boolean flag = false;
        File dirFile = new File(filePath);
        if (dirFile.exists() && dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            // tmpFlag starts true, so an empty directory, or one whose listing is null, goes
            // straight to deleting itself. The first child that fails to delete stops the loop and
            // makes the method return false, leaving the directory in place.
            boolean tmpFlag = true;
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        tmpFlag = deleteFile(files[i].getAbsolutePath());
                        if (!tmpFlag) {
                            break;
                        }
                    } else {
                        tmpFlag = deleteDirectory(files[i].getAbsolutePath());
                        if (!tmpFlag) {
                            break;
                        }
                    }
                }
            }
            if (!tmpFlag) {
                return false;
            }

            if (dirFile.delete()) {
                flag = true;
            }
        }
        // true only if the path was an existing directory and it was removed; a plain file or a
        // missing path gives false.
        return flag;
    }

    /**
     * The directory tree is created if needed, then an empty file with a decoded name inside it.
     * An existing file is left as it is, and a creation failure is only printed.
     */
    public static void createDirWithMarkerFile(String path) {
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }

        f = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (Exception e) { e.printStackTrace(); }
        }
    }
}
