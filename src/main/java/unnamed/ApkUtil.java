/*
 * Static helpers that read data stored inside the app's own installed APK file. Each public method
 * first resolves the APK path from the context's ApplicationInfo and then hands that file to
 * ApkReader, either for a Request2 object or for a string map. The convenience methods build on
 * these two readers and fall back to null or a given default whenever the path, the object or the
 * map is missing.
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
 * Static-only utility; the private constructor prevents instances.
 */
public final class ApkUtil {
    private ApkUtil() {
    }

    /**
     * Returns null without touching ApkReader when the source path is null or empty; otherwise the
     * result is whatever ApkReader.readChannelInfo produces for that file.
     */
    @Nullable
    public static Request2 loadApkInfo(@NonNull Context context) {
        long b = System.currentTimeMillis();
        String apk = getApkSourceDir(context);
        Request2 info;
        if (TextUtils.isEmpty(apk)) {
            info = null;
        } else {
            info = ApkReader.readChannelInfo(new File(apk));
        }
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472570236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Any Throwable from reading ApplicationInfo is swallowed and turned into null, so callers
     * only need a null or empty check and never see an exception from this step.
     */
    @Nullable
    private static String getApkSourceDir(@NonNull Context context) {
        long b = System.currentTimeMillis();
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            } else {
                return info.sourceDir;
            }
        } catch (Throwable e) {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472570236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same path resolution as loadApkInfo, but reads the APK into a key-value map; null when no
     * path could be found.
     */
    @Nullable
    public static Map<String, String> getApkMetadata(@NonNull Context context) {
        long b = System.currentTimeMillis();
        String apk = getApkSourceDir(context);
        Map<String, String> meta;
        if (TextUtils.isEmpty(apk)) {
            meta = null;
        } else {
            meta = ApkReader.readChannelMap(new File(apk));
        }
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472570236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return meta;
    }

    /**
     * The default is used only when no Request2 could be loaded; when one exists its getUrl value
     * is returned even if that value is itself null, which is why the result stays nullable.
     */
    @Nullable
    public static String getApkFieldOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long b = System.currentTimeMillis();
        Request2 info = loadApkInfo(context);
        if (info == null) {
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472570235L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        } else {
            String value = info.getUrl();
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472570236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Passes null as the default, so the caller gets null both when the APK info is missing and
     * when its getUrl value is null.
     */
    @Nullable
    public static String getApkChannel(@NonNull Context context) {
        long b = System.currentTimeMillis();
        String channel = getApkFieldOrDefault(context, null);
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472570235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Rereads the whole metadata map on every call; null means either the map could not be read or
     * ketStr is not one of its keys.
     */
    @Nullable
    public static String getApkMetaValue(@NonNull Context context, @NonNull String ketStr) {
        long b = System.currentTimeMillis();
        Map<String, String> meta = getApkMetadata(context);
        String value;
        if (meta == null) {
            value = null;
        } else {
            value = meta.get(ketStr);
        }
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472570236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
