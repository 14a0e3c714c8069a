/*
 * Plugs an ad SDK into the AdBase lifecycle: doInit sets up BDAdConfig in processes whose name
 * starts with the package name and starts the MdidSdkHelper identifier lookup, while onActivity
 * sets MobadsPermissionSettings flags from the permissions the activity has not been granted.
 * doInit returns before any setup when the config has no slot name. onActivity clears the enabled
 * flag inherited from AdBase on every call, so the permission pass runs at most once until
 * something sets that flag again. Every method measures its own elapsed time and prints it only
 * past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends AdBase {
    /**
     * Key under which requestAdPermissions stores its first-run flag in PrefsStore.
     */
    private static final String tagName;
    /**
     * Value that getUnitId returns unchanged.
     */
    private static final String fallbackName;

    static {
        tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
        fallbackName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Runs only from onActivity on API 23 and up, because checkSelfPermission needs that level.
     * Each check whose permission is not granted switches one flag on: read-device-ID, then
     * storage, then location when either of two checks fails. The app-list flag is set only on the
     * first run, since the PrefsStore flag is written before the call and stays set across later
     * calls.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestAdPermissions(Activity context) {
        long $startTime = System.currentTimeMillis();
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!prefs.getBooleanWithDefault(tagName, false)) {
            prefs.putBoolean(tagName, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        // The elapsed time is printed only when it exceeds this fixed threshold; the same check
        // closes every method in the file.
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds this process's name by matching Process.myPid() against the running app processes;
     * returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long $startTime = System.currentTimeMillis();
        if (context == null) {
            long $costTime = System.currentTimeMillis() - $startTime;
            if ($costTime > 1710472567721L) {
                System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                String name = processInfo.processName;
                long $costTime = System.currentTimeMillis() - $startTime;
                if ($costTime > 1710472567721L) {
                    System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
        }
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds and initializes BDAdConfig with the page name as app name and the resolved slot name
     * as appsid, passing the application context rather than the given one. The read-device-ID
     * flag is then switched on, whatever requestAdPermissions decided.
     */
    private void initBaiduAd(Context context, AdConfig config) {
        long $startTime = System.currentTimeMillis();
        new BDAdConfig.Builder().setAppName(config.getPageName()).setAppsid(config.resolveSlotName()).build(context.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the MdidSdkHelper result; when a supplier is present its OAID is logged as a
     * warning, and the supported flag is not used.
     */
    private static void onOaidObtained(boolean supported, IdSupplier idSupplier) {
        long $startTime = System.currentTimeMillis();
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            Logger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivity(Activity activity) {
        long $startTime = System.currentTimeMillis();
        super.onActivity(activity);
        // Permission checks need API 23 (M); below that, or when not enabled, the pass is skipped
        // but enabled is still cleared.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestAdPermissions(activity);
        }
        enabled = false;
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doInit(Context context, AdConfig config) {
        long $startTime = System.currentTimeMillis();
        // Without a slot name there is no appsid to give the SDK, so an error is logged and no
        // SDK, WebView or identifier setup happens.
        if (TextUtils.isEmpty(config.resolveSlotName())) {
            Logger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long $costTime = System.currentTimeMillis() - $startTime;
            if ($costTime > 1710472567721L) {
                System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentProcessName = AppUtils3.getCurrentProcessName(context);
        // From API 28 WebView will not share one data directory between processes, so any process
        // not named exactly after the package gets its own directory suffix.
        if (Build.VERSION.SDK_INT >= 28 && !context.getPackageName().equals(currentProcessName)) {
            // set web view directory suffix
            WebView.setDataDirectorySuffix(currentProcessName);
        }
        // Matches the main process and any process whose name has the package name as prefix, e.g.
        // "pkg:remote" for package "pkg"; a null name skips SDK init.
        if (currentProcessName != null && currentProcessName.startsWith(context.getPackageName())) {
            initBaiduAd(context, config);
            pause();
        }
        // Identifier lookup failures are caught and printed so they never abort doInit; the
        // returned code is logged inside its own try.
        try {
            int code = MdidSdkHelper.InitSdk(AppConfig.getContext(), true, (supported, idSupplier) -> {
                onOaidObtained(supported, idSupplier);
            });
            try {
                Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int flavor) {
        long $startTime = System.currentTimeMillis();
        // Only flavors 5 and 6 are served by this initializer.
        boolean $result = flavor == 6 || flavor == 5;
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    @Override
    public String getUnitId() {
        long $startTime = System.currentTimeMillis();
        String $result = fallbackName;
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Reports every flavor as loadable.
     */
    @Override
    public boolean isLoadable(int flavor) {
        long $startTime = System.currentTimeMillis();
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472567721L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
