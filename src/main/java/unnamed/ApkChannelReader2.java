/*
 * Reads channel data packed into the installed APK: each public method resolves the APK path from
 * ApplicationInfo.sourceDir and hands that file to ApkReader, either for a Request2 or for a
 * key/value map. Nothing is cached, so every call reads the file again, and a missing path yields
 * null instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * API:<br>
 * {@link #getChannel(Context)}<br>
 * {@link #getChannelOrDefault(Context, String)}<br>
 * {@link #getChannelValue(Context, String)}<br>
 */
public final class ApkChannelReader2 {

    /**
     * Static helpers only; never instantiated.
     */
    private ApkChannelReader2() {
    }

    /**
     * 获取所有渠道信息
     *
     * @param context context
     * @return 获取所有渠道信息
     */
    @Nullable
    public static Request2 getChannelInfo(@NonNull Context context) {
        // A null or empty path returns null before any file is opened.
        String publicSourceDir = getApkSourcePath(context);
        if (TextUtils.isEmpty(publicSourceDir)) {
            return null;
        }
        return ApkReader.readChannelInfo(new File(publicSourceDir));
    }

    /**
     * 获取apk文件路径
     *
     * @param context context
     * @return sourceDir
     */
    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        // Any Throwable from getApplicationInfo is swallowed and reported as null, which callers
        // treat like a missing path.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            return applicationInfo.sourceDir;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获取所有渠道信息
     *
     * @param context context
     * @return 获取所有渠道信息
     */
    @Nullable
    public static Map<String, String> getApkChannelMap(@NonNull Context context) {
        String publicSourceDir = getApkSourcePath(context);
        if (TextUtils.isEmpty(publicSourceDir)) {
            return null;
        }
        return ApkReader.readChannelMap(new File(publicSourceDir));
    }

    /**
     * 获取渠道信息
     *
     * @param context        context
     * @param defaultChannel defaultChannel
     * @return String
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        Request2 channelInfo = getChannelInfo(context);
        // The default is used only when no channel info can be read; once info is found, its
        // getUrl() value is returned even when that value is null.
        return channelInfo == null ? defaultChannel : channelInfo.getUrl();
    }

    /**
     * 获取渠道信息
     *
     * @param context context
     * @return String
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Passes null as the default, so the result is null whenever no channel info can be read.
        return getChannelOrDefault(context, null);
    }

    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        // Null when the map cannot be read; otherwise the value stored under key, or null when the
        // key is absent.
        Map<String, String> channelMap = getApkChannelMap(context);
        if (channelMap == null) {
            return null;
        }
        return channelMap.get(key);
    }

}
