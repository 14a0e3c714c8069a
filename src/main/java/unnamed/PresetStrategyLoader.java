/*
 * Builds an AdConfig2 from a preset strategy file. loadPresets reads the bytes through
 * readPresetBytes, looking in the app assets first and then, in debug mode only, in a file under
 * the external cache dir. It parses them as protobuf PresetStrategyData into AdConfig2.Position
 * entries and sets enabled and preload from how far that got. logResult reports the outcome as a
 * log and, in debug mode, a toast. Also in debug mode, the result is handed to
 * HandlerUtils.executeTask, which writes the positions as JSON through the nested PresetCache or
 * deletes its file when there are none.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 预设策略
 */
public class PresetStrategyLoader {

    /**
     * Appended to AppContext.getCacheRoot() in loadPresets to form the name passed to
     * readPresetBytes; it is set once, in the static block below, when the class is initialized.
     */
    public static final String presetFileName;

    static {
        byte[] b0 = new byte[]{};
        byte[] b1 = new byte[]{};
        presetFileName = StringDecoder.decode(b0, b1);
    }

    /**
     * Tag used by every LogUtil call in the outer class, including the calls made inside lambdas
     * run through HandlerUtils.
     */
    private static final String logTag;

    static {
        byte[] b0 = new byte[]{};
        byte[] b1 = new byte[]{};
        logTag = StringDecoder.decode(b0, b1);
    }

    private static final boolean debugEnabled = true;

    /**
     * 读取预设文件
     *
     * @param name 文件名
     * @return bytes
     */
    private byte[] readPresetBytes(String name) {
        long startupAt = System.currentTimeMillis();

        // 优先判断在 assets 目录下是否能找到该预设文件
        InputStream is = null;
        // A missing asset throws IOException, which is swallowed so that is stays null and the
        // debug fallback below can run.
        try {
            is = Utils.getApp().getAssets().open(name);
        } catch (IOException e) {
            // ignore
        }

        // debug 下可在外部缓存目录（见下面一行）放置预设文件，进行覆写策略
        if (AppContext.isDebugMode() && is == null) {
            // Reached only in debug mode and only when no asset matched, so a packaged asset
            // always takes precedence over the external file.
            try {
                byte[] b0 = new byte[]{};
                byte[] b1 = new byte[]{};
                // The path is the external cache dir, then a decoded separator, then the same name
                // that was already tried as an asset.
                String defaultPath = AppContext.getContext().getExternalCacheDir() + StringDecoder.decode(b0, b1) + name;
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultPath);
                is = new FileInputStream(defaultPath);
            } catch (FileNotFoundException e) {
                // A missing file is printed and leaves is null, so the method returns null instead
                // of throwing.
                e.printStackTrace();
            }
        }

        // The whole stream is copied into memory. A null result tells loadPresets that no file was
        // found, while an existing empty file gives a zero-length array, which loadPresets treats
        // the same way.
        byte[] dataArray = is != null ? ConvertUtils.input2OutputStream(is).toByteArray() : null;

        long startupAt2 = System.currentTimeMillis();
        long readMillis = startupAt2 - startupAt;
        // Elapsed time is compared against a fixed constant and printed to standard output only
        // when it exceeds it; the same pattern recurs in the methods below.
        if (readMillis > 1710472568073L) {
            System.out.println(readMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataArray;
    }

    /**
     * 保存结果到缓存 with debug
     *
     * @param config 加载结果
     */
    private void cacheResult(AdConfig2 config) {
        long startupAt = System.currentTimeMillis();
        // Takes the positions straight from the AdConfig2 built by loadPresets. They are null when
        // parsing failed, and in that case saveToCache clears the cached file instead of writing
        // one.
        saveToCache(config.positions);
        long startupAt2 = System.currentTimeMillis();
        long cacheResultMillis = startupAt2 - startupAt;
        if (cacheResultMillis > 1710472568073L) {
            System.out.println(cacheResultMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析预设
     *
     * @param bytes 属性字节
     * @return List
     */
    private List<AdConfig2.Position> parsePresetStrategies(byte[] bytes) {
        long startupAt = System.currentTimeMillis();
        List<AdConfig2.Position> presetPositions = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            // Any parse failure, including malformed bytes, is caught and printed, which leaves
            // presetStrategyData null.
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparsable data and a message with zero entries both return null, not an empty list;
        // loadPresets relies on that null to set preload false.
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            long startupAt2 = System.currentTimeMillis();
            long parsePresetStrategiesMillis = startupAt2 - startupAt;
            if (parsePresetStrategiesMillis > 1710472568073L) {
                System.out.println(parsePresetStrategiesMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
            // One Position is built per proto entry, in order; for example, three entries give a
            // three-element list.
            for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
                AdConfig2.Position presetPosition = new AdConfig2.Position();
                AdPresetStrategyProto.PersetStrategy persetStrategy = presetStrategyData.getData(i);
                // The converted PositionConfigBean may be null, which is why the type name is set
                // only under the null check further down.
                presetPosition.config = ConfigConverter.convertPositionConfig(persetStrategy.getAdConfig());
                presetPosition.sourceIds = persetStrategy.getAdPositionIdListList_2();
                // Logging each position is handed to HandlerUtils.executeTask, so the log line
                // comes from that task and not inline in this loop.
                HandlerUtils.executeTask(() -> {
                    long startupAt3 = System.currentTimeMillis();
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + presetPosition);
                    long startupAt4 = System.currentTimeMillis();
                    long runnableMillis = startupAt4 - startupAt3;
                    if (runnableMillis > 1710472568073L) {
                        System.out.println(runnableMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                presetPosition.adPositionType = persetStrategy.getAdPositionType();
                PositionConfigBean config = presetPosition.config;
                if (config != null) {
                    config.setAdPositionTypeName(persetStrategy.getAdPositionTypeName());
                }
                presetPositions.add(presetPosition);
            }
            long startupAt2 = System.currentTimeMillis();
            long parsePresetStrategiesMillis = startupAt2 - startupAt;
            if (parsePresetStrategiesMillis > 1710472568073L) {
                System.out.println(parsePresetStrategiesMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return presetPositions;
    }

    /**
     * 保存预设
     *
     * @param data 预设位置列表
     */
    @WorkerThread
    private void saveToCache(List<AdConfig2.Position> data) {
        long startupAt = System.currentTimeMillis();
        // Only a non-null, non-empty list is written. A null or empty list deletes any earlier
        // cache file instead, so an old cache does not remain after a preset that yielded nothing.
        if (data != null && data.size() > 0) {
            PresetCache.saveWithCallback(data, result -> {
                long startupAt2 = System.currentTimeMillis();
                // The callback receives the target file even if the write did not create it, so
                // its existence is checked here to choose which message to log.
                if (!result.exists()) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getAbsoluteFile());
                }
                long startupAt3 = System.currentTimeMillis();
                long newInstanceMillis = startupAt3 - startupAt2;
                if (newInstanceMillis > 1710472568073L) {
                    System.out.println(newInstanceMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            PresetCache.clearCache();
        }
        long startupAt2 = System.currentTimeMillis();
        long saveToCacheMillis = startupAt2 - startupAt;
        if (saveToCacheMillis > 1710472568073L) {
            System.out.println(saveToCacheMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预设加载结果记录
     *
     * @param cacheEnabled 预设文件读取成功
     * @param dataLoaded   预设策略解析成功
     */
    public static void logResult(boolean cacheEnabled, boolean dataLoaded) {
        long startupAt = System.currentTimeMillis();
        String message;
        String toastText = null;
        boolean info;
        // There are three outcomes: parsed (info log, no toast), file read but not parsed, and no
        // file at all. The last two log a warning and also carry a toast text.
        if (dataLoaded) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            info = true;
        } else {
            if (cacheEnabled) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                toastText = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                toastText = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            info = false;
        }

        // A common prefix is put in front of whichever message was chosen above.
        message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

        // log.
        if (info) {
            LogUtil.logInfo(logTag, message);
        } else {
            LogUtil.logWarn(logTag, message);
        }

        // debug 下提示
        if (AppContext.isDebugMode() && !TextUtils.isEmpty(toastText)) {
            ToastUtils.showLong(toastText);
        }

        long startupAt2 = System.currentTimeMillis();
        long logResultMillis = startupAt2 - startupAt;
        if (logResultMillis > 1710472568073L) {
            System.out.println(logResultMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public AdConfig2 loadPresets(Context context) {
        long startupAt = System.currentTimeMillis();
        AdConfig2 that = new AdConfig2();
        // The combined string is used as the asset name and, in debug mode, is also appended to
        // the external cache dir path.
        String dataPath = AppContext.getCacheRoot() + presetFileName;
        byte[] bytes = readPresetBytes(dataPath);
        // Null and zero-length both count as no data, so an empty file is reported the same way as
        // a missing one.
        boolean dataLoaded = bytes != null && bytes.length > 0;
        List<AdConfig2.Position> presetPositions = null;
        if (dataLoaded) {
            presetPositions = parsePresetStrategies(bytes);
        }

        that.positions = presetPositions;

        // enabled records that bytes were read and preload records that they parsed. For example,
        // 10 unparsable bytes give enabled true, preload false and null positions.
        boolean cacheEnabled = dataLoaded;
        that.enabled = cacheEnabled;
        that.preload = presetPositions != null;

        // log.
        if (presetPositions == null) {
            if (!dataLoaded) {
                logResult(false, false);
            } else {// 预设文件存在但无法解析
                logResult(true, false);
            }
        } else {
            logResult(true, true);
        }

        // debug 下把预设策略写入缓存文件
        if (AppContext.isDebugMode()) {
            // The cache write runs through HandlerUtils.executeTask rather than inside this call.
            // The lambda captures that, so it sees the positions exactly as set above.
            HandlerUtils.executeTask(() -> cacheResult(that));
        }
        long startupAt2 = System.currentTimeMillis();
        long loadPresetsMillis = startupAt2 - startupAt;
        if (loadPresetsMillis > 1710472568073L) {
            System.out.println(loadPresetsMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return that;
    }

    /**
     * 缓存预设策略数据
     */
    public static final class PresetCache {

        private static final String cacheDirName;

        static {
            byte[] b0 = new byte[]{};
            byte[] b1 = new byte[]{};
            cacheDirName = StringDecoder.decode(b0, b1);
        }

        /**
         * Computed once, when PresetCache is first initialized, so the cache root read at that
         * moment stays fixed for the rest of the process. It is used as the child path under
         * cacheDir().
         */
        public static final String cacheFilePath;

        static {
            byte[] b0 = new byte[]{};
            byte[] b1 = new byte[]{};
            cacheFilePath = AppContext.getCacheRoot() + StringDecoder.decode(b0, b1);
        }

        // 保持静态，直接调用
        private PresetCache() {
        }

        /**
         * 新建子文件
         *
         * @param parent 父文件夹
         * @param child  子文件名
         * @return 子文件
         */
        private static File newChildFile(File parent, String child) {
            long startupAt = System.currentTimeMillis();
            File returnFile = new File(parent, child);
            long startupAt2 = System.currentTimeMillis();
            long newChildFileMillis = startupAt2 - startupAt;
            if (newChildFileMillis > 1710472568072L) {
                System.out.println(newChildFileMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnFile;
        }

        /**
         * 清理缓存
         */
        public static void clearCache() {
            long startupAt = System.currentTimeMillis();
            deleteCacheFile();
            long startupAt2 = System.currentTimeMillis();
            long clearCacheMillis = startupAt2 - startupAt;
            if (clearCacheMillis > 1710472568072L) {
                System.out.println(clearCacheMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 写文件缓存
         *
         * @param data   预设位置列表
         * @param result 写入完成回调
         */
        private static void writeCache(List<AdConfig2.Position> data, AdResult<File> result) {
            long startupAt = System.currentTimeMillis();
            File cacheDir = cacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // This resolves to the same file that deleteCacheFile uses, so clearCache removes
            // exactly what this method writes.
            File cacheFile = newChildFile(cacheDir, cacheFilePath);
            // The positions are serialised to JSON text with fastjson, not as the protobuf they
            // were parsed from.
            String dataString = JSON.toJSONString(data);
            FileIOUtils.writeFileFromString(cacheFile, dataString);
            // The callback runs synchronously on the calling thread after the write, and it
            // receives the file whether or not the write succeeded.
            result.onResult(cacheFile);
            long startupAt2 = System.currentTimeMillis();
            long writeCacheMillis = startupAt2 - startupAt;
            if (writeCacheMillis > 1710472568072L) {
                System.out.println(writeCacheMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 缓存数据文件夹
         *
         * @return File
         */
        private static File cacheDir() {
            long startupAt = System.currentTimeMillis();
            File returnFile = AppContext.getContext().getExternalCacheDir();
            long startupAt2 = System.currentTimeMillis();
            long cacheDirMillis = startupAt2 - startupAt;
            if (cacheDirMillis > 1710472568072L) {
                System.out.println(cacheDirMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnFile;
        }

        /**
         * 删除缓存文件
         */
        private static void deleteCacheFile() {
            long startupAt = System.currentTimeMillis();
            File cacheFile = newChildFile(cacheDir(), cacheFilePath);
            // Deletes the file only if it exists and is writable; otherwise nothing happens and no
            // error is reported.
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            long startupAt2 = System.currentTimeMillis();
            long deleteCacheFileMillis = startupAt2 - startupAt;
            if (deleteCacheFileMillis > 1710472568072L) {
                System.out.println(deleteCacheFileMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 缓存策略数据
         *
         * @param data     属性
         * @param callback 回调
         */
        public static void saveWithCallback(List<AdConfig2.Position> data, AdResult<File> callback) {
            long startupAt = System.currentTimeMillis();
            // Delegates straight to writeCache, so both the write and the callback finish before
            // this method returns.
            writeCache(data, callback);
            long startupAt2 = System.currentTimeMillis();
            long saveWithCallbackMillis = startupAt2 - startupAt;
            if (saveWithCallbackMillis > 1710472568072L) {
                System.out.println(saveWithCallbackMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
