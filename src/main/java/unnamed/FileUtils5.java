/*
 * Static file and storage helpers for an Android app: reading and writing text and bytes on local
 * paths, external storage, MediaStore documents, assets and raw resources, plus zip extraction,
 * gzip handling, size totals and path-string slicing. Most methods catch their own exceptions,
 * print the stack trace and return a fallback such as null, "" or false, so callers learn of
 * failure only through that value. Related methods chain: the external-file writers pass through a
 * timed wrapper to one writer that builds the path, the URI reader and writer share one
 * lookup-or-insert query, and the byte and bitmap writers first reset their target through
 * prepareFile. Every method also times itself and prints a decoded message only when the elapsed
 * milliseconds exceed a fixed constant; that check never alters a return value. The class keeps no
 * state beyond three static strings set once from StringDecoder.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils5 {
    /**
     * Joins the external-storage root, a decoded folder name and the file name in
     * writeExternalFile and readExternalText, so both resolve the same path for a given filename.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared by isDifferentFromSentinel; in the shown code it is assigned only here.
     */
    private static String sentinelValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Deletes a file, or a directory one level deep. Returns false for a null or empty path or a
     * path that does not exist. For a directory, File.delete succeeds only on an empty directory,
     * so true means every direct child was removed first; a child subdirectory that still has
     * contents makes deleteFile fail for it and the final delete return false.
     */
    public static boolean deleteFileOrDirectory(String filePath) {
        long currentTime = System.currentTimeMillis();
        if (filePath != null && !"".equals(filePath)) {
            File file = new File(filePath);
            if (!file.exists()) {
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (file.isDirectory()) {
                // only the direct children are removed before the directory itself
                File[] files = file.listFiles();
                for (File child : files) {
                    deleteFile(child.getAbsolutePath());
                }
            }
            boolean deleted = file.delete();
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deleted;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Opens the path and hands the stream to readTextWithBom, which picks the charset and joins
     * the lines. A missing file yields "" rather than null.
     */
    public static String readTextFile(String filePath) {
        long currentTime = System.currentTimeMillis();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            return readTextWithBom(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Pumps chars in 4096-char chunks until read returns -1 and returns the char count, not a byte
     * count. For example, 10000 chars arrive as reads of 4096, 4096 and 1808, giving 10000.
     * Neither reader nor writer is closed here; readStreamAsString closes the reader.
     */
    private static int copyReaderToWriter(Reader reader, Writer writer) throws IOException {
        long currentTime = System.currentTimeMillis();
        char[] buffer = new char[4096];
        int totalBytes = 0;
        while (true) {
            int bytesRead = reader.read(buffer);
            if (-1 == bytesRead) {
                break;
            }
            writer.write(buffer, 0, bytesRead);
            totalBytes += bytesRead;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return totalBytes;
    }

    /**
     * Creates missing parent directories and the file itself, then writes content with a
     * FileWriter in the platform default charset, appending when append is true and truncating
     * otherwise. IOExceptions are printed and swallowed, so the caller cannot tell whether the
     * write happened. appendText and appendTextAsync both route here with append set.
     */
    public static void writeTextToFile(String filePath, String content, boolean append) {
        long currentTime = System.currentTimeMillis();
        try {
            File file = new File(filePath);
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter writer = new FileWriter(filePath, append);
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a null or empty path, a missing file, or any read failure; otherwise the
     * whole file decoded with the charset named by the decoded constant passed to
     * readStreamAsString.
     */
    public static String readUtf8File(String filePath) {
        long currentTime = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // readStreamAsString catches its own exceptions and returns null, so a decoding
            // failure reaches the caller as null from that call rather than through this catch.
            return readStreamAsString(fis, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sums byte lengths under a file by delegating with a null filter, so every entry counts.
     * computeSizeFiltered calls back into this method for each child, so the two recurse through
     * each other.
     */
    public static long computeSize(File file) {
        long currentTime = System.currentTimeMillis();
        long size = computeSizeFiltered(file, null);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Creates the directory and any missing ancestors; an existing path, even a plain file, is
     * left as is, and a false result from mkdirs is not reported.
     */
    public static void ensureDirectory(String dirPath) {
        long currentTime = System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the named external file with content; since append is false, writeExternalFile
     * ignores the suffix argument.
     */
    public static boolean overwriteExternalFile(Context context, String filename, String content) {
        long currentTime = System.currentTimeMillis();
        boolean result = writeExternalFileTimed(context, filename, content, false, "");
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes to the external-storage root plus separator, a decoded folder, separator and
     * filename, creating the folder on first use. When appending, suffix is added after content,
     * so content "a" with suffix "b" appends "ab"; when not appending, FileWriter truncates the
     * file first. The path and written text are logged through LogUtil. Returns true only when the
     * write completed; the writer is closed in finally on every path.
     */
    private static boolean writeExternalFile(Context context, String filename, String content, boolean append, String suffix) {
        long currentTime = System.currentTimeMillis();
        String filePath = Environment.getExternalStorageDirectory().getPath()
                + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{})
                + pathSeparator + filename;
        FileWriter writer = null;
        try {
            File file = new File(filePath);
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            writer = new FileWriter(file, append);
            String dataToWrite = append ? content + suffix : content;
            writer.write(dataToWrite);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + filePath
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + dataToWrite);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Deletes a single path. A null path or one that is blank after trimming, such as "  ",
     * returns false without touching the disk, and a missing file also returns false. On a
     * directory, File.delete succeeds only if it is empty; deleteFileOrDirectory and
     * deleteRecursively rely on this for each child.
     */
    public static boolean deleteFile(String filePath) {
        long currentTime = System.currentTimeMillis();
        boolean success = false;
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                success = file.delete();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Timed pass-through to readExternalText with the same result and fallbacks.
     */
    public static String readExternalTextTimed(Context context, String filename) {
        long currentTime = System.currentTimeMillis();
        String result = readExternalText(context, filename);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the same external path that writeExternalFile writes. The parent folder is created
     * even on a read, so a first call leaves an empty folder behind. Returns "" when the file
     * cannot be read or an IOException occurs; otherwise the contents decoded as UTF-8, which are
     * also logged with the path.
     */
    public static String readExternalText(Context context, String filename) {
        long currentTime = System.currentTimeMillis();
        FileInputStream fis = null;
        try {
            String filePath = Environment.getExternalStorageDirectory().getPath()
                    + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + pathSeparator + filename;
            File file = new File(filePath);
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            if (file.canRead()) {
                fis = new FileInputStream(file);
                // The buffer is sized from file.length() cast to int and read with a single call.
                byte[] buffer = new byte[(int) file.length()];
                fis.read(buffer);
                String resultStr = new String(buffer, StandardCharsets.UTF_8);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + filePath
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + resultStr);
                return resultStr;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Extracts each zip entry under outputDir. Entries with an empty name, a name containing a
     * decoded marker string, or a resolved path outside outputDir are skipped. Directory entries
     * become directories; file entries get their parent directories created and are copied in
     * 1024-byte chunks. Errors propagate as exceptions, and the archive is closed only after the
     * loop finishes.
     */
    public static void unzipFile(String zipFilePath, String outputDir) throws Exception {
        long currentTime = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(zipFilePath);
        File baseDir = new File(outputDir + File.separator);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String entryName = entry.getName();
            if (!TextUtils.isEmpty(entryName) && !entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String fullPath = outputDir + File.separator + entryName;
                // The canonical-path check keeps a name such as "../x" from writing outside
                // outputDir; see isInsideDirectory.
                if (!isInsideDirectory(baseDir, new File(fullPath))) {
                    continue;
                }
                if (entry.isDirectory()) {
                    File file = new File(fullPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    // The parent directory is cut at the last separator, so "out" plus "/a/b.txt"
                    // yields "out/a", which is created before the file is opened.
                    int lastIndex = fullPath.lastIndexOf(File.separator);
                    String dirPath = fullPath.substring(0, lastIndex);
                    File dirFile = new File(dirPath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    BufferedOutputStream bos = new BufferedOutputStream(
                            new FileOutputStream(outputDir + File.separator + entryName));
                    BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));
                    byte[] buffer = new byte[1024];
                    int bytesRead = bis.read(buffer);
                    while (bytesRead != -1) {
                        bos.write(buffer, 0, bytesRead);
                        bytesRead = bis.read(buffer);
                    }
                    bos.close();
                }
            }
        }
        zipFile.close();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * The target counts as inside when it equals the base or starts with the base plus a trailing
     * separator. With base /data/out, /data/out/a passes, /data/out/../x resolves to /data/x and
     * fails, and /data/outside fails because the prefix tested is "/data/out/", not "/data/out".
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (targetPath.equals(basePath)) {
            return true;
        }
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * Writes text to a MediaStore entry found or created by display name through
     * getOrInsertDocumentUri, returning false when no URI is obtained. It opens an output stream
     * with one of two decoded modes, and in append mode adds suffix to the content. The stream is
     * cast to FileOutputStream to reach its FileChannel; when not appending, the channel is
     * truncated to zero so a shorter write leaves no tail of the old contents. Bytes use the
     * platform default charset.
     */
    private static boolean writeTextToUri(Context context, String displayName, String content, boolean append, String suffix) {
        long currentTime = System.currentTimeMillis();
        Uri docUri = getOrInsertDocumentUri(context, displayName);
        if (docUri == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The extra display-name query runs only when LogUtil reports logging enabled.
        if (LogUtil.getLoggable()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queryDisplayName(context, docUri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + docUri.toString());
        }
        OutputStream os = null;
        FileChannel channel = null;
        try {
            if (!append) {
                os = context.getContentResolver().openOutputStream(docUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                os = context.getContentResolver().openOutputStream(docUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                content += suffix;
            }
            if (os != null) {
                channel = ((FileOutputStream) os).getChannel();
                if (!append) {
                    channel.truncate(0);
                }
                channel.write(ByteBuffer.wrap(content.getBytes()));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    public static String getExternalStoragePath() {
        long currentTime = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Reads a whole stream as text, choosing the charset from its first bytes. Lines are rejoined
     * with "\n" after every line including the last, so "a\r\nb" becomes "a\nb\n" and an empty
     * stream gives "". The caller's stream is closed through the reader in finally, and an
     * IOException returns whatever text was gathered so far.
     */
    public static String readTextWithBom(InputStream is) {
        long currentTime = System.currentTimeMillis();
        String resultText = "";
        BufferedReader reader = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(is);
            // The mark limit of 4 covers the three peeked bytes, so the reset below stays valid
            // and the reader starts again at the first byte.
            bis.mark(4);
            byte[] bom = new byte[3];
            // If fewer than three bytes arrive, the unfilled slots stay 0, which matches none of
            // the checks below.
            bis.read(bom);
            bis.reset();
            // the charset of the reader is chosen from the leading bytes
            if (bom[0] == -17 && bom[1] == -69 && bom[2] == -65) {
                reader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bom[0] == -1 && bom[1] == -2) {
                reader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bom[0] == -2 && bom[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bom[0] == -1 && bom[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                // A stream whose first bytes match none of the four patterns, including an empty
                // or very short one, is read with this charset.
                reader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String line = reader.readLine();
            while (line != null) {
                resultText += line + "\n";
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return resultText;
    }

    /**
     * Returns at most the first 128 bytes of a raw resource, taken from a single read, decoded in
     * the platform default charset and trimmed of surrounding whitespace. Returns null when
     * context is null, when nothing is read, or when any Throwable is raised, such as for an
     * unknown resource id.
     */
    public static String readRawResource(Context context, int rawResId) {
        long currentTime = System.currentTimeMillis();
        if (context == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        String resultString = null;
        try {
            inputStream = context.getResources().openRawResource(rawResId);
            if (inputStream != null) {
                // A 300-byte resource yields only its first 128 bytes, and a read that returns
                // fewer bytes yields fewer.
                int size = 128;
                byte[] buffer = new byte[size];
                int bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    resultString = new String(buffer, 0, bytesRead).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return resultString;
    }

    /**
     * Returns a File for filePath after making sure a file exists there. With keepExisting false
     * it deletes the existing file, or, if none exists, deletes a companion path formed by
     * appending a decoded suffix; then missing parents and an empty file are created. With
     * keepExisting true an existing file is left untouched. Creation errors are printed and the
     * File is still returned. saveBitmap and writeBytesToFile call this with false, so they always
     * write into a fresh empty file.
     */
    public static File prepareFile(String filePath, boolean keepExisting) {
        long currentTime = System.currentTimeMillis();
        File file = new File(filePath);
        if (!keepExisting) {
            if (file.exists()) {
                file.delete();
            } else {
                File temp = new File(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (temp.exists()) {
                    temp.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Finds a MediaStore Files row matching displayName and returns its content URI, or inserts a
     * new row and returns the insert URI. The volume name passed to getContentUri differs between
     * Android Q and later and earlier releases, both taken from decoded constants. A new row gets
     * the display name, a second decoded column value, and a relative path of the Documents
     * directory plus a decoded subfolder. Any exception yields null, and the cursor is closed in
     * finally. Because readTextFromUri also uses this, reading an unknown name creates an entry.
     */
    public static Uri getOrInsertDocumentUri(Context context, String displayName) {
        long currentTime = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        Uri collection = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            collection = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            collection = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String[] projection = new String[]{};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{displayName};
        Cursor cursor = null;
        try {
            cursor = resolver.query(collection, projection, selection, selectionArgs, null);
            Uri resultUri = null;
            // Only the first matching row is used when several share the display name.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The id read here is appended to the collection URI to address that single row.
                long fileId = cursor.getLong(columnIndex);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    resultUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), fileId);
                } else {
                    resultUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), fileId);
                }
            } else {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                resultUri = resolver.insert(collection, values);
            }
            return resultUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads one decoded column from the first row of a query on uri, or returns null when there is
     * no row. Exceptions are not caught here and propagate to the callers, which use it only for
     * logging.
     */
    private static String queryDisplayName(Context context, Uri uri) {
        long currentTime = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = new String[]{};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                displayName = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return displayName;
    }

    /**
     * Reads the whole document found or created by getOrInsertDocumentUri, line by line in the
     * platform default charset, appending "\n" after each line. Returns "" when no URI is obtained
     * or an IOException occurs. Since the lookup inserts on a miss, reading a name that does not
     * exist creates an entry.
     */
    private static String readTextFromUri(Context context, String displayName) {
        long currentTime = System.currentTimeMillis();
        Uri docUri = getOrInsertDocumentUri(context, displayName);
        if (docUri == null) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The display-name lookup runs only when LogUtil reports logging enabled.
        if (LogUtil.getLoggable()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queryDisplayName(context, docUri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + docUri.toString());
        }
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(docUri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Prefers the app-specific external directory for type; getExternalFilesDir returns null when
     * shared storage is unavailable, and the internal files directory is returned instead.
     */
    public static File getExternalOrInternalFilesDir(Context context, String type) {
        long currentTime = System.currentTimeMillis();
        File file = context.getExternalFilesDir(type);
        if (file == null) {
            file = context.getFilesDir();
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Parses an APK archive through getPackageArchiveInfo and loads its icon. Setting sourceDir
     * and publicSourceDir to the archive path lets loadIcon read resources from that file rather
     * than from an installed package. Returns null when the archive cannot be parsed or when
     * loading the icon runs out of memory.
     */
    public static Drawable loadApkIcon(Context context, String apkPath) {
        long currentTime = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                Drawable icon = appInfo.loadIcon(pm);
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the absolute path of filename inside a private app directory from context.getDir
     * with a decoded name, creating that directory when missing. An existing file of that name is
     * deleted and recreated empty; a missing file is not created here, and copyAssetToFile creates
     * it when opening its output stream. The path is logged.
     */
    private static String recreatePrivateFile(Context context, String filename) {
        long currentTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();
        File file = new File(dirPath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(dirPath + File.separator + filename);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Returns the text after the last '/', so "/a/b.txt" gives "b.txt" and "/a/" gives "". A path
     * without '/' returns "" rather than the input itself.
     */
    public static String getFileNameFromPath(String path) {
        long currentTime = System.currentTimeMillis();
        int lastIndex = path.lastIndexOf('/');
        if (lastIndex != -1) {
            String filename = path.substring(lastIndex + 1);
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filename;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text after the last '.' anywhere in path, so "x.tar.gz" gives "gz", "a." gives
     * "" and a path with no dot gives "". Unlike getExtensionSafe, the dot may sit in a directory
     * name: "d.v/file" gives "v/file".
     */
    public static String getExtensionFromPath(String path) {
        long currentTime = System.currentTimeMillis();
        int lastIndex = path.lastIndexOf('.');
        if (lastIndex != -1) {
            String extension = path.substring(lastIndex + 1, path.length());
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extension;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the part after the last dot only when a dot exists and is not the final character;
     * otherwise the input comes back unchanged. So "a.txt" gives "txt", "a." gives "a.", "abc"
     * gives "abc", and null gives null.
     */
    public static String getExtensionSafe(String filename) {
        long currentTime = System.currentTimeMillis();
        if (filename != null && filename.length() > 0) {
            int dotIndex = filename.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < filename.length() - 1) {
                String extension = filename.substring(dotIndex + 1);
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return extension;
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filename;
    }

    /**
     * True when value differs from sentinelValue; value must not be null because equals is called
     * on it.
     */
    public static boolean isDifferentFromSentinel(String value) {
        long currentTime = System.currentTimeMillis();
        boolean isDifferent = !value.equals(sentinelValue);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDifferent;
    }

    /**
     * Returns the byte length of a plain file, or for a directory the sum over its entries that
     * pass filter; 0 for null or missing files. Each child is summed through computeSize, which
     * passes a null filter, so filter applies only to the top directory's direct entries. A
     * directory holding files of 10 and 20 bytes and a subdirectory with a 5-byte file totals 35.
     * A null result from listFiles counts as 0.
     */
    public static long computeSizeFiltered(File file, FilenameFilter filter) {
        long currentTime = System.currentTimeMillis();
        long totalSize = 0L;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                totalSize = file.length();
            } else {
                File[] files = file.listFiles(filter);
                if (files != null) {
                    for (File f : files) {
                        totalSize += computeSize(f);
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return totalSize;
    }

    /**
     * Timed pass-through shared by overwriteExternalFile and appendExternalFile; it returns
     * writeExternalFile's result unchanged.
     */
    private static boolean writeExternalFileTimed(Context context, String filename, String content, boolean append, String suffix) {
        long currentTime = System.currentTimeMillis();
        boolean result = writeExternalFile(context, filename, content, append, suffix);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Truncates or creates the file at filePath and writes content in the platform default
     * charset. Parent directories are not created, so a missing parent makes the open fail, which
     * is printed and swallowed.
     */
    public static void overwriteFile(String filePath, String content) {
        long currentTime = System.currentTimeMillis();
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(content.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends through writeTextToFile, which also creates missing parents and the file.
     */
    public static void appendText(String filePath, String content) {
        long currentTime = System.currentTimeMillis();
        writeTextToFile(filePath, content, true);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gzip-compresses data in memory. The GZIPOutputStream is closed before toByteArray is read
     * because close finishes the deflater and writes the gzip trailer; reading the buffer earlier
     * would give an incomplete stream. Closing a ByteArrayOutputStream has no effect on its
     * contents.
     */
    public static byte[] gzipCompress(byte[] data) {
        long currentTime = System.currentTimeMillis();
        byte[] result = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            gzip.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (bos != null) {
            result = bos.toByteArray();
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports total and available bytes of the external storage root when its state equals a
     * decoded state string. Returns null otherwise, or when StatFs rejects the path with
     * IllegalArgumentException. Block counts are stored in long before they are multiplied by the
     * block size, so 2,000,000 blocks of 4096 bytes give 8,192,000,000 without int overflow.
     */
    public static StorageStats getStorageStats() {
        long currentTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File externalDir = Environment.getExternalStorageDirectory();
            try {
                StatFs statFs = new StatFs(externalDir.getPath());
                long totalBlocks = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();

                StorageStats stats = new StorageStats();
                stats.totalBytes = totalBlocks * blockSize;
                stats.availableBytes = availableBlocks * blockSize;

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stats;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Writes bitmap to filePath at quality 100 in the given format after prepareFile empties the
     * target. Returns false for a null or recycled bitmap or on any exception; otherwise returns
     * the result of compress. Lossless formats such as PNG ignore the quality value.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat compressFormat) {
        long currentTime = System.currentTimeMillis();
        boolean result = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // The returned File is not kept; the FileOutputStream below opens the same path.
                prepareFile(filePath, false);
                OutputStream os = new FileOutputStream(filePath);
                result = bitmap.compress(compressFormat, 100, os);
                os.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Appends content plus suffix to the named external file through writeExternalFileTimed with
     * append true.
     */
    public static boolean appendExternalFile(Context context, String filename, String content, String suffix) {
        long currentTime = System.currentTimeMillis();
        boolean result = writeExternalFileTimed(context, filename, content, true, suffix);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates an empty file at filePath and prints a decoded message at each outcome. Returns
     * false when the file exists and overwrite is false, when the path ends with the separator,
     * when missing parents cannot be created, or when createNewFile returns false or throws. With
     * overwrite true an existing file is deleted first, so the create starts from nothing.
     */
    public static boolean createFile(String filePath, boolean overwrite) {
        long currentTime = System.currentTimeMillis();
        File file = new File(filePath);
        if (file.exists()) {
            if (!overwrite) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            file.delete();
        }
        // This check runs after the delete above, so with overwrite true an existing entry at such
        // a path is already removed when false is returned.
        if (filePath.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            // createNewFile returns false when something already exists at the path, for instance
            // if another process created it after the earlier delete.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Lists absolute paths of plain files directly inside dirPath, without recursing and skipping
     * subdirectories. Returns null when the path is missing or not a directory, an empty list for
     * an empty directory, and whatever was gathered before any exception.
     */
    public static ArrayList<String> listFilePaths(String dirPath) {
        long currentTime = System.currentTimeMillis();
        ArrayList<String> paths = new ArrayList<>();
        try {
            File dir = new File(dirPath);
            if (!dir.exists() || !dir.isDirectory()) {
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    paths.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paths;
    }

    /**
     * Reads a whole file into an array sized from file.length() with one read call. Returns null
     * when the file cannot be opened, because the array is allocated only after the stream opens.
     */
    public static byte[] readFileBytes(String filePath) {
        long currentTime = System.currentTimeMillis();
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            buffer = new byte[(int) file.length()];
            bis.read(buffer);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Writes data to filePath after prepareFile has deleted any old file and created an empty one
     * with its parents. Returns true only when write, flush and close all completed.
     */
    public static boolean writeBytesToFile(byte[] data, String filePath) {
        long currentTime = System.currentTimeMillis();
        boolean success = false;
        try {
            File file = prepareFile(filePath, false);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            fos.close();
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Removes the marker file with a decoded name inside dirPath if present, ignoring failures;
     * createMarkerFile creates the same file, so the pair toggles its presence.
     */
    public static void deleteMarkerFile(String dirPath) {
        long currentTime = System.currentTimeMillis();
        File marker = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (marker.exists()) {
            try {
                marker.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates dirPath if needed, then the empty marker file with the same decoded name used by
     * deleteMarkerFile; an existing marker is left as is.
     */
    public static void createMarkerFile(String dirPath) {
        long currentTime = System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File marker = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!marker.exists()) {
            try {
                marker.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the largest unit whose threshold size reaches: 1024^3, 1024^2, 1024, or else raw
     * bytes. For MB and KB, one of two decoded patterns is chosen by whether the scaled value
     * exceeds 100. For example 1,572,864 bytes scale to 1.5 in the MB branch with the second
     * pattern, and 153,600 bytes scale to 150.0 in the KB branch with the first. The byte branch
     * formats the long itself.
     */
    public static String formatFileSize(long size) {
        long currentTime = System.currentTimeMillis();
        String result;
        if (size >= 1024 * 1024 * 1024) {
            float gb = (float) size / (1024 * 1024 * 1024);
            result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), gb);
        } else if (size >= 1024 * 1024) {
            float mb = (float) size / (1024 * 1024);
            String pattern = mb > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            result = String.format(pattern, mb);
        } else if (size >= 1024) {
            float kbValue = (float) size / (1024);
            String pattern = kbValue > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            result = String.format(pattern, kbValue);
        } else {
            result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies bytes in 4096-byte chunks until end of stream and returns the int count; neither
     * stream is closed. A 5000-byte stream arrives as reads of 4096 and 904, giving 5000.
     */
    public static int copyStream(InputStream is, OutputStream os) throws IOException {
        long currentTime = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int totalBytes = 0;
        while (true) {
            int bytesRead = is.read(buffer);
            if (-1 == bytesRead) {
                break;
            }
            os.write(buffer, 0, bytesRead);
            totalBytes += bytesRead;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return totalBytes;
    }

    /**
     * Opens sourceFile and hands it to copyStreamToFile, closing the input in the inner finally
     * whether or not the copy succeeded. Returns false when the source cannot be opened or closing
     * it fails.
     */
    public static boolean copyFileContents(File sourceFile, File destFile) {
        long currentTime = System.currentTimeMillis();
        boolean success = false;
        try {
            FileInputStream fis = new FileInputStream(sourceFile);
            try {
                success = copyStreamToFile(fis, destFile);
            } finally {
                fis.close();
            }
        } catch (IOException e) {
            // ignore
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Replaces destFile with the stream's bytes. An existing destination is deleted first, then
     * bytes are copied in 4096-byte chunks; the loop tests for >= 0, so a zero-length read does
     * not end it. In finally the output is flushed, forced to the storage device with
     * getFD().sync(), and closed, and a failed sync is ignored. Any IOException returns false. The
     * input stream is left open for the caller.
     */
    public static boolean copyStreamToFile(InputStream is, File destFile) {
        long currentTime = System.currentTimeMillis();
        try {
            if (destFile.exists()) {
                destFile.delete();
            }
            FileOutputStream outStream = new FileOutputStream(destFile);
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) >= 0) {
                    outStream.write(buffer, 0, bytesRead);
                }
            } finally {
                outStream.flush();
                try {
                    outStream.getFD().sync();
                } catch (IOException ignored) {
                }
                outStream.close();
            }
        } catch (IOException e) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Copies sourceFilePath to destFilePath and does nothing when the source is missing. A missing
     * destination gets its parents and an empty file created first. The copy loop stops on a read
     * of 0 or less; all copy and close errors are swallowed and nothing is returned, so callers
     * cannot detect failure.
     */
    public static void copyFile(String sourceFilePath, String destFilePath) {
        long currentTime = System.currentTimeMillis();
        File sourceFile = new File(sourceFilePath);
        if (!sourceFile.exists()) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File destFile = new File(destFilePath);
        if (!destFile.exists()) {
            File parentDir = new File(destFilePath).getParentFile();
            parentDir.mkdirs();
            try {
                new File(destFilePath).createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream inStream = null;
        OutputStream outStream = null;
        try {
            inStream = new FileInputStream(sourceFile);
            outStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e) {
                }
            }
            if (outStream != null) {
                try {
                    outStream.flush();
                    outStream.close();
                } catch (Exception e) {
                }
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies an asset into the app's private files directory under the same name through
     * openFileOutput in private mode, which replaces any previous contents. The returned path is
     * built from getFilesDir whether or not the copy succeeded, so callers must check the file
     * itself.
     */
    public static String copyAssetToInternal(Context context, String assetFileName) {
        long currentTime = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            inputStream = context.getAssets().open(assetFileName);
            fos = context.openFileOutput(assetFileName, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while (true) {
                bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                fos.write(buffer, 0, bytesRead);
                fos.flush();
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return new File(context.getFilesDir(), assetFileName).getPath();
    }

    /**
     * Checks for an asset by trying to open it. Only an exception sets the result to false, so a
     * null AssetManager leaves it true. The name is logged on each call.
     */
    public static boolean assetExists(Context context, String assetFileName) {
        long currentTime = System.currentTimeMillis();
        boolean exists = true;
        InputStream inputStream = null;
        try {
            AssetManager am = context.getAssets();
            if (am != null) {
                inputStream = am.open(assetFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + assetFileName);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Deletes a directory tree depth first: files through deleteFile, subdirectories through this
     * method, then the directory itself. Returns false when the path is not an existing directory,
     * or at the first child that fails, leaving the remaining entries in place. An empty directory
     * is deleted directly.
     */
    public static boolean deleteRecursively(String dirPath) {
        long currentTime = System.currentTimeMillis();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File[] files = dir.listFiles();
        boolean success = true;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                success = deleteFile(files[i].getAbsolutePath());
                if (!success) {
                    break;
                }
            } else {
                success = deleteRecursively(files[i].getAbsolutePath());
                if (!success) {
                    break;
                }
            }
        }
        if (!success) {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = dir.delete();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies an asset into the private directory prepared by recreatePrivateFile and returns its
     * path. The asset is opened first, so a missing asset returns null before any file is touched,
     * while a failure during the copy still returns the path.
     */
    public static String copyAssetToFile(Context context, String assetFileName) {
        long currentTime = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fos = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(assetFileName);
            filePath = recreatePrivateFile(context, assetFileName);
            fos = new FileOutputStream(new File(filePath));
            byte[] buffer = new byte[1024];
            int bytesRead;
            while (true) {
                bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                fos.write(buffer, 0, bytesRead);
                fos.flush();
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return filePath;
    }

    /**
     * Cuts the path at the last '.', so "a/b.txt" gives "a/b" and "x.tar.gz" gives "x.tar". With
     * no dot it returns "" rather than the input.
     */
    public static String stripExtension(String filePath) {
        long currentTime = System.currentTimeMillis();
        int lastDot = filePath.lastIndexOf('.');
        if (lastDot != -1) {
            String result = filePath.substring(0, lastDot);
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Works like stripExtension but returns the input unchanged for null, empty or dot-free paths;
     * "a/b.txt" gives "a/b" and "a." gives "a".
     */
    public static String stripLastSegment(String filePath) {
        long currentTime = System.currentTimeMillis();
        if (filePath != null && filePath.length() > 0) {
            int lastDot = filePath.lastIndexOf('.');
            if (lastDot > -1 && lastDot < filePath.length()) {
                String result = filePath.substring(0, lastDot);
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1710472568484L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Returns the text before the last '/', so "/a/b.txt" gives "/a" and "/x" gives "". A path
     * with no '/' also returns "".
     */
    public static String getFileParentPath(String filePath) {
        long currentTime = System.currentTimeMillis();
        int lastSlash = filePath.lastIndexOf('/');
        if (lastSlash != -1) {
            String parentPath = filePath.substring(0, lastSlash);
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentPath;
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Any exception from building the File, such as the NullPointerException for a null path,
     * yields false.
     */
    public static boolean fileExists(String path) {
        long currentTime = System.currentTimeMillis();
        boolean exists = false;
        try {
            File file = new File(path);
            exists = file.exists();
        } catch (Exception e) {
            // ignore
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Wraps an append through writeTextToFile in a Runnable and passes it to
     * TaskExecutor2.getInstance().enqueue; when the append runs is up to that executor. The
     * Runnable captures filePath and content, so they must stay effectively final.
     */
    public static void appendTextAsync(String filePath, String content) {
        long currentTime = System.currentTimeMillis();
        TaskExecutor2 executor = TaskExecutor2.getInstance();
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                long innerTime = System.currentTimeMillis();
                writeTextToFile(filePath, content, true);
                long cost = System.currentTimeMillis() - innerTime;
                if (cost > 1710472568483L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Combines two bytes big-endian into an int. buffer[0] is sign-extended before shifting while
     * buffer[1] is masked to 0..255, so {0x1f, 0x8b} gives 0x1f8b (8075) but {-1, 0} gives -256.
     * The array needs at least two bytes.
     */
    public static int bytesToShort(byte[] buffer) {
        long currentTime = System.currentTimeMillis();
        int result = (buffer[0] << 8) | (buffer[1] & 0xFF);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when the external storage state equals the decoded state string.
     */
    public static boolean isExternalStorageMounted() {
        long currentTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Environment.getExternalStorageState());
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decodes bytes as text, first gunzipping when the first two bytes form 0x1f8b. Lines are
     * appended with no separator, so "a\nb" comes back as "ab". data needs at least two bytes or
     * the indexing below throws before the try. Errors inside the try are printed and the text
     * read so far is returned.
     */
    public static String decodeGzipOrPlainText(byte[] data) {
        long currentTime = System.currentTimeMillis();
        // Check GZIP magic number bytes
        int magic = bytesToShort(new byte[]{data[0], data[1]});
        boolean isGzip = (magic == 0x1f8b);
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(data);
            // The gzip stream wraps the byte stream, so the same reader code handles both
            // compressed and plain input.
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = sb.toString();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Formats timestamp with the date and time formats from the context's locale and user
     * settings, joined by a single space.
     */
    public static String formatDateTime(Context context, long timestamp) {
        long currentTime = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timestamp);
        String result = dateFormat.format(date) + " " + timeFormat.format(date);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1710472568484L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decodes the whole stream with the named charset by copying it through copyReaderToWriter
     * into a StringWriter. Returns null on any exception, including an unsupported charset name.
     * Closing the reader also closes the caller's stream.
     */
    public static String readStreamAsString(InputStream is, String charset) {
        long currentTime = System.currentTimeMillis();
        StringWriter writer = null;
        InputStreamReader reader = null;
        String result = null;
        try {
            writer = new StringWriter();
            reader = new InputStreamReader(is, charset);
            copyReaderToWriter(reader, writer);
            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1710472568484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Holder that getStorageStats fills with byte totals of the external storage root.
     */
    public static class StorageStats {
        public long availableBytes;
        public long totalBytes;
    }
}
