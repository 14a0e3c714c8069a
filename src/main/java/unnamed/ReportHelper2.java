/*
 * Fills a caller-supplied ReportHelper.ReportBuilder with key-value pairs taken from content and
 * scene configuration objects and from the device, and builds a one-off identifier string. Each
 * static method adds its entries through put calls, some chained and some separate, and only
 * generateUniqueId returns a value. Every method records the wall-clock time at entry and compares
 * the elapsed milliseconds with a fixed limit before printing them. The class holds no state and
 * cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

public final class ReportHelper2 {
    /**
     * Throwing here also stops an instance being created through reflection, so the static methods
     * are the only way in.
     */
    private ReportHelper2() {
        throw new RuntimeException(ReportHelper2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies nine content config fields into the report in one chain. The channel id is converted
     * with String.valueOf, and the other values are stored as they are. A null contentConfig
     * throws before any entry is added, because the first argument is evaluated before the first
     * put.
     */
    public static void reportContentConfig(ReportHelper.ReportBuilder report, ContentConfig contentConfig) {
        long st = System.currentTimeMillis();
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosId).put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosName).put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.type).put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.stgId).put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.platform).put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.sourceId).put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(contentConfig.getChannelId())).put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.adPosId).put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.getSessionId());
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472573353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds app, module and device entries: the app key, the source name from the module registry,
     * the OS release and model, the network name, the manufacturer brand, the package version code
     * and name, the screen size and the Android id.
     */
    public static void collectDeviceInfo(ReportHelper.ReportBuilder report) {
        long st = System.currentTimeMillis();
        Context context = AppContext.getContext();
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getAppKey());
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ModuleManager.get(AdSourceProvider.class).getSourceName());
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Build.VERSION.RELEASE and Build.MODEL can be null or empty, so TextUtils.isEmpty guards
        // the trim call and a decoded fallback is stored instead.
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE.trim());
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MODEL.trim());
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtil.getNetworkName(context));
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.getManufacturerBrand());
        try {
            // Flags 0 asks only for basic package info, which already carries versionCode and
            // versionName.
            PackageInfo pm = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pm.versionCode);
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pm.versionName);
        } catch (Exception e) {
            // A failed package lookup is logged and skipped, so the two version entries are
            // missing while every later entry is still added.
            Logger4.reportThrowable(e);
        }
        // These metric sizes serve as defaults. They can leave out system bars, which is why
        // getRealSize replaces them on API 17 and above.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // Prefer the real screen size (including system decorations) when available
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Both stored values come from ReportUtils helpers that receive rotation, width and
            // height together, so each stored dimension can depend on the screen orientation.
            report.put(StringDecoder.decode(new byte[]{85, 89, 102, 67, 82, 68, 80, 92, 86, 105, 90, 93, 93, 68, 89}, new byte[]{}), ReportUtils.pickValueUnlessMatch(rotation, width, height));
            report.put(StringDecoder.decode(new byte[]{85, 89, 102, 67, 82, 68, 80, 92, 86, 105, 69, 81, 80, 87, 89, 66}, new byte[]{}), ReportUtils.pickValue(rotation, width, height));
        } catch (Exception e2) {
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        String androidId = DeviceInfo.getAndroidId(context);
        // The Android id is added only when it is non-empty, so the key is absent rather than
        // blank.
        if (!TextUtils.isEmpty(androidId)) {
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472573353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds six scene config fields in one chain, each stored exactly as its getter returns it.
     */
    public static void reportSceneConfig(ReportHelper.ReportBuilder report, SceneConfig sceneConfig) {
        long st = System.currentTimeMillis();
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId()).put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId()).put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId()).put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId()).put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId()).put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472573353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one string from the Android id, a random UUID, the wall-clock milliseconds and
     * elapsedRealtimeNanos, then returns its hash from Md5Utils.stringMd5. The UUID and the
     * nanosecond clock make repeat calls differ even within the same millisecond. A null Android
     * id is joined in as the text "null".
     */
    public static String generateUniqueId() {
        long st = System.currentTimeMillis();
        String deviceId = DeviceInfo.getAndroidId(AppContext.getContext());
        String uuid = UUID.randomUUID().toString();
        String timeStr = deviceId + uuid + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        String data = Md5Utils.stringMd5(timeStr);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472573353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}
