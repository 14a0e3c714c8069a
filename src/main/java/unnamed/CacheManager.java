/*
 * Measures, formats and clears an app's cache. getCacheSize walks a directory under the
 * application cache dir with calculateDirSize and turns the byte total into two-decimal text with
 * formatSize. clearCacheDir deletes a directory tree whose path is built the same way, using
 * deleteFile. The two Glide methods clear the image library's disk cache away from the main thread
 * and its memory cache only on the main thread. No state is kept between calls, so they can run in
 * any order.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * 计算目录的大小
     */
    private  long calculateDirSize(File dir) throws Exception {
        // Adds up file lengths; any exception during the walk is printed and the total gathered so
        // far is returned instead of being thrown.
        long dirSize = 0;
        try {
            // listFiles yields null for a non-directory or an unreadable one, which leaves the
            // size at 0.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    long sizes;
                    if (f.isDirectory()) {
                        // Recurses into each subdirectory, so the whole tree below dir is counted.
                        sizes = calculateDirSize(f);
                    } else {
                        sizes = f.length();
                    }
                    dirSize += sizes;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 删除文件(目录则递归删除其内容)
     */
    private  boolean deleteFile(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            // Children are handled first so that a directory is already empty when its own
            // deletion is tried.
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (File file2 : files) {
                    // Children are always deleted (true), whatever deleteThisPath is, so passing
                    // false empties a directory but keeps it.
                    deleteFile(file2.getAbsolutePath(), true);

                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A directory is removed only when all its children were really deleted; if
                    // any delete failed it stays, and true is still returned because File.delete
                    // results are not checked.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // false comes only from an exception escaping the walk.
            return false;
        }

    }

    /**
     * 格式化缓存大小
     */
    private static String formatSize(double value) {
        String sizeText;
        double size = value;
        // Steps up by factors of 1024 until the value drops below 1; for example, 1536 bytes gives
        // kb 1.5 and the text "1.50" plus the decoded suffix.
        double kb = size / 1024;
        if (kb < 1) {
            // Below 1024 bytes the raw double is printed unrounded, such as 512.0.
            sizeText = size + StringCodec.decode(new byte[]{}, new byte[]{});
        } else {
            double mb = kb / 1024;
            if (mb < 1) {
                // 保留小数点后两位
                BigDecimal bf = new BigDecimal(Double.toString(kb));
                sizeText = bf.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + StringCodec.decode(new byte[]{}, new byte[]{});
            } else {
                double gb = mb / 1024;
                if (gb < 1) {
                    // 保留小数点后两位
                    BigDecimal bf = new BigDecimal(Double.toString(mb));
                    sizeText = bf.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + StringCodec.decode(new byte[]{}, new byte[]{});
                } else {
                    double tb = gb / 1024;
                    if (tb < 1) {
                        // 保留小数点后两位
                        BigDecimal bf = new BigDecimal(Double.toString(gb));
                        sizeText = bf.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + StringCodec.decode(new byte[]{}, new byte[]{});
                    } else {
                        // 保留小数点后两位
                        BigDecimal bf = new BigDecimal(tb);
                        sizeText = bf.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + StringCodec.decode(new byte[]{}, new byte[]{});
                    }
                }
            }

        }
        return sizeText;
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {
        try {
            File dataDir = new File(application.getCacheDir()
                    + StringCodec.decode(new byte[]{}, new byte[]{})
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            long dirSize = calculateDirSize(dataDir);
            return formatSize(dirSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, returning the decoded text in place of a size.
        return StringCodec.decode(new byte[]{}, new byte[]{});
    }


    /**
     * 清空磁盘缓存(可在子线程操作)
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            // The disk cache is cleared on the calling thread only when that thread is not the
            // main looper's. On the main thread the work moves to a new thread, and true is
            // returned before it finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 清空内存缓存(必须在主线程)
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Off the main thread nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清空缓存目录下的指定目录
     */
    public boolean clearCacheDir(Application application) {
        // Removes the contents and then the directory itself, if it ends up empty.
        boolean result = deleteFile(application.getCacheDir() + StringCodec.decode(new byte[]{}, new byte[]{}) + StringCodec.decode(new byte[]{}, new byte[]{}), true);
        return result;
    }
}
