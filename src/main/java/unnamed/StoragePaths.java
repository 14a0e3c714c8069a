/*
 * Builds the app's storage directory strings by joining a root path with decoded folder names,
 * using the shared separator constant. The nested StorageDirs holds mutable static paths, each
 * derived from the one before it. They start under external storage, and updateStoragePaths can
 * recompute them against the app's documents directory. The remaining interface constants are name
 * strings decoded once when their interface is initialized, for use when building paths.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * 存储路径定义
 */
public interface StoragePaths {
    // 基础根路径
    class StorageDirs {
        /**
         * Initialized in textual order, with each later path built from the value above it, so
         * rootPath and appPath must stay first.
         */
        public static String rootPath = Environment.getExternalStorageDirectory().getPath();
        public static String appPath = rootPath + PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cachePath = appPath + PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Unlike its siblings, this path appends the package name and then a decoded suffix
         * directly, with no separator between them.
         */
        public static String packagePath = appPath + PATH_SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String filesPath = appPath + PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * 动态更新存储路径：当 targetSdk 与系统版本均不低于 30 且未获得所有文件访问权限时，
         * 将根路径切换到应用的文档目录并重新计算各路径
         *
         * @param context 上下文对象，用于获取应用的存储目录
         */
        @TargetApi(30)
        public static void updateStoragePaths(Context context) {
            // The start time is used only to measure how long the path update takes.
            long start = System.currentTimeMillis();
            // All three conditions must hold to switch roots. For example, targetSdk 30 on an API
            // 33 device without all-files access moves the root, while targetSdk 29, an API 29
            // device, or granted all-files access leaves every path unchanged.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        // Replaces the root with the absolute path of the directory returned for
                        // DIRECTORY_DOCUMENTS. The four lines below must repeat the field
                        // initializers, because dependent static fields are not recomputed when
                        // rootPath changes.
                        rootPath = FileUtils5.getExternalOrInternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                        appPath = rootPath + PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
                        cachePath = appPath + PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
                        packagePath = appPath + PATH_SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        filesPath = appPath + PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
            long timeUse = System.currentTimeMillis() - start;
            // Prints the elapsed milliseconds with a decoded suffix only when they exceed this
            // fixed threshold.
            if (timeUse > 1710472568455L) {
                System.out.println(timeUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 目录名常量
    String CACHE_DIR_NAME  = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Interface fields are implicitly public static final, so each name is decoded once when the
     * interface initializes and, unlike the StorageDirs paths, cannot be reassigned.
     */
    String LOG_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
    String DATA_DIR_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TEMP_DIR_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});

    // PATH_SEPARATOR常量
    String PATH_SEPARATOR = AppConstants4.fileSeparator;

    // 重要文件夹名定义
    interface FolderNames {
        /**
         * Stored as bare names, so joining one to a base path needs PATH_SEPARATOR, as the
         * StorageDirs initializers do.
         */
        String IMAGES_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DOWNLOADS_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MUSIC_DIR_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VIDEO_DIR_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DOCUMENTS_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        String BACKUP_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXPORT_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String IMPORT_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THUMBNAIL_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PREVIEW_DIR_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});

        String CRASH_DIR_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TRASH_DIR_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PLUGIN_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String UPDATE_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});

        String ASSETS_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SHARE_DIR_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEMPLATE_DIR_NAME  = StringDecoder.decode(new byte[]{}, new byte[]{});

        String FONT_DIR_NAME      = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SDK_DIR_NAME       = StringDecoder.decode(new byte[]{}, new byte[]{});
        String OFFLINE_DIR_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SYNC_DIR_NAME      = StringDecoder.decode(new byte[]{}, new byte[]{});

        String SCRATCH_DIR_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ARCHIVE_DIR_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});

        String CONFIG_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STATE_DIR_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SNAPSHOT_DIR_NAME  = StringDecoder.decode(new byte[]{}, new byte[]{});

        String QUEUE_DIR_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String INDEX_DIR_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});

        String HISTORY_DIR_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MARKER_DIR_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 子目录名定义
    interface SubfolderNames {
        /**
         * These are separate constants from FolderNames. Even where the labels match, such as
         * images or backup, each is decoded on its own, so editing one group leaves the other
         * unchanged.
         */
        String SUB_IMAGES_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_CACHE_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_LOGS_NAME      = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_DATA_NAME      = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_TEMP_NAME      = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_BACKUP_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_EXPORT_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_IMPORT_NAME    = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_THUMBNAIL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_PREVIEW_NAME   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUB_CRASH_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Like every entry here, its value is fixed when SubfolderNames initializes, whether or
         * not updateStoragePaths later moves the root.
         */
        String SUB_TRASH_NAME     = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
