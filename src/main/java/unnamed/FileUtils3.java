/*
 * Static helpers that read text from app assets, files or possibly gzip-compressed byte arrays,
 * create and delete files and directory trees, and write strings, bytes or bitmaps to disk. The
 * readers join lines with their line terminators dropped, and streams are closed through
 * closeQuietly in finally blocks. Writers first call createFile so that missing parent directories
 * exist before a stream is opened. deleteFile and clearDirectory call each other to remove nested
 * directories depth first. Most failures are caught and printed, then turned into null, false or a
 * partial result rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils3 {

    /**
     * 按行读取资源文件数据
     */
    public static String readAssetText(Context context, String assetPath) {
        // A null context or an empty path yields null. An asset that cannot be opened yields an
        // empty string, because the exception is caught and the empty builder is returned.
        if (context == null || TextUtils.isEmpty(assetPath)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // The reader uses the platform default charset, and lines are appended with no
            // separator, so an asset holding "a\nb" comes back as "ab".
            isr = new InputStreamReader(context.getResources().getAssets().open(assetPath));
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }

        return sb.toString();
    }

    /**
     * 读取文件内容，手动关闭文件
     */
    public static String readFileText(String filePath) {
        // Returns null for an empty path or a missing file. A read error part way through returns
        // the lines read so far.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // As in readAssetText, lines are decoded with the default charset and joined without
            // separators.
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }

        return sb.toString();
    }


    /**
     * 创建文件，若父目录不存在，则同时创建父目录
     */
    public static File createFile(String filePath) {
        // An existing file is returned unchanged. Only a thrown exception yields null, so a false
        // result from mkdirs or createNewFile still returns the File object.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = null;

        try {
            file = new File(filePath);
            File parent = file.getParentFile();
            // Parent directories are made first because createNewFile does not create missing
            // intermediate directories.
            if (!parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 删除文件目录以及其内容
     */
    public static void deleteFile(String filePath) {
        // clearDirectory empties the tree first because File.delete removes a directory only when
        // it is empty. For a plain file, clearDirectory returns false at once and delete then
        // removes the file.
        try {
            clearDirectory(filePath);
            new File(filePath).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件目录内的全部内容
     */
    public static boolean clearDirectory(String dirPath) {
        // Returns true only when at least one subdirectory was found and recursed into. Deleting
        // plain files alone leaves it false, and a missing path or a non-directory returns false
        // without touching anything.
        boolean result = false;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return result;
        }

        if (!dir.isDirectory()) {
            return result;
        }
        String[] lstFiles = dir.list();
        int nCount = lstFiles.length;
        File file;
        for (int i = 0; i < nCount; ++i) {
            String pathname;
            // The separator is added only when it is missing, so both "/a/b" and "/a/b/" build
            // "/a/b/x" for an entry named x.
            if (dirPath.endsWith(File.separator)) {//判断是否存在file.separator
                //存在则不需要添加
                pathname = lstFiles[i];
                file = new File(dirPath + pathname);
            } else {
                pathname = lstFiles[i];
                file = new File(dirPath + File.separator + pathname);
            }

            if (file.isFile()) {
                file.delete();
            }

            if (file.isDirectory()) {
                // A subdirectory is emptied recursively and then handed to deleteFile, which
                // clears it again before removing the now-empty directory.
                clearDirectory(dirPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathname);//递归调用
                deleteFile(dirPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathname);//递归调用

                result = true;
            }
        }
        return result;
    }

    /**
     * 写数据到文件，是否追加写，手动关闭文件
     */
    public static boolean writeText(String filePath, String content, boolean isAddto) {
        // Empty content is rejected with false, so this method never creates or truncates a file
        // to zero length.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
            return false;
        }

        boolean result = false;

        FileWriter fw = null;
        try {
            // The return value of createFile is ignored. If it failed, the FileWriter constructor
            // throws and the method returns false. When isAddto is true the content is appended;
            // otherwise the file is overwritten.
            createFile(filePath);
            fw = new FileWriter(filePath, isAddto);
            fw.write(content);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fw);
        }

        return result;
    }

    /**
     * 写数据到文件，是否追加写，手动关闭文件
     */
    public static boolean writeBytes(byte[] data, String dstFile, boolean isAddto) {
        // Unlike writeText, an empty array passes this check. With isAddto false, it truncates the
        // file to zero length.
        if (data == null || TextUtils.isEmpty(dstFile)) {
            return false;
        }

        boolean result = false;
        FileOutputStream fos = null;
        try {
            // The File from createFile goes straight to the stream. If it is null, the
            // FileOutputStream constructor throws, and the catch turns that into false.
            File dstF = createFile(dstFile);
            fos = new FileOutputStream(dstF, isAddto);
            fos.write(data);
            fos.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return result;
    }

    /**
     * 保存位图Bitmap
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        // A recycled bitmap is rejected up front because compress throws on one.
        if (bitmap == null || bitmap.isRecycled()
                || TextUtils.isEmpty(filePath) || format == null) {
            return false;
        }

        boolean result = false;
        FileOutputStream out = null;
        try {
            createFile(filePath);
            out = new FileOutputStream(filePath);
            // Quality 100 requests maximum quality, and lossless formats such as PNG ignore it.
            // The result is the success flag returned by compress.
            result = bitmap.compress(format, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }

        return result;
    }

    /**
     * 根据gzip计算方式，计算Gzip压缩的数据
     */
    public static String decodeGzipText(byte[] data) {
        // Requires at least two bytes. The first two bytes are combined big-endian into one value.
        // For a gzip stream they are 0x1F and 0x8B, giving 0x1F00 | 0x8B = 0x1F8B, the gzip magic
        // number.
        byte[] newData = new byte[]{data[0], data[1]};
        int dataLen = newData[0] << 8;
        int magic = dataLen | (newData[1] & 0xFF);
        boolean isInvoked;
        isInvoked = magic == 0x1F8B;

        InputStream in = null;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream bais = new ByteArrayInputStream(data);
            // Data without the magic number is read as plain text from the same byte stream, so
            // both compressed and uncompressed input work.
            if (isInvoked) {
                in = new GZIPInputStream(bais);
            } else {
                in = bais;
            }
            // Lines are decoded with the charset named by this string and joined without
            // separators. Any read or decode error is caught, and whatever was appended so far is
            // returned.
            String encoding = StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader brd = new BufferedReader(new InputStreamReader(in, encoding), 1000);
            String line;
            while ((line = brd.readLine()) != null) {
                sb.append(line);
            }
            // closeQuietly in the finally block repeats this close and also covers the error path.
            // Closing an already closed stream has no further effect.
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        return sb.toString();
    }


    /**
     * Close errors are printed and swallowed so that cleanup in finally blocks does not replace
     * the caller's result. A null argument is skipped, so callers can pass streams that were never
     * opened.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
