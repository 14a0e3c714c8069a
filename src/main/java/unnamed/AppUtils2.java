/*
 * Static Android helpers that read device and install state, show permission dialogs, and launch
 * the settings, share and file-viewer screens. Most methods use the Application returned by
 * getApplication as their context, so each activity started here carries FLAG_ACTIVITY_NEW_TASK.
 * The four permission checks all go through isPermissionAllowedForRom, which may answer from a
 * stored setting before falling back to AppUtils4. Each dialog handles a button press first and
 * then reports it to the Sensors analytics helper, and showDialogWithExit can lead into
 * openAppSettings. getStoredId keeps a generated identifier in user preferences so later calls
 * return the same value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 *   App相关的工具类
 */
public class AppUtils2 {
    /**
     * Private constructor: the class holds only static methods and is not meant to be
     * instantiated.
     */
    private AppUtils2() {

    }

    /**
     * 打开权限设置界面
     */
    public static void openAppSettings() {
        // The application context is not an Activity, so the new-task flag set below is required
        // for startActivity to launch from it.
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI is built by appending this app's package name to a decoded prefix.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasPermission() {
        // Checks one fixed decoded key through the ROM-aware lookup, against the application
        // context.
        return isPermissionAllowedForRom(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPermissionIn(Context context) {
        return isPermissionAllowedForRom(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a two-slot array with the device id at index 0 and the MAC at index 1. With a null
     * context both slots stay null. If a lookup throws, the exception is swallowed and any slot
     * not yet filled stays null, so callers must null-check each entry.
     */
    public static String[] getDeviceIds(Context context) {
        String[] result = new String[2];
        try {
            if (context == null) {
                return result;
            }
            result[0] = DeviceConfig.getDeviceId(context);
            result[1] = DeviceConfig.getMac(context);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Shows the settings-prompt dialog without finishing the host activity on either button.
     */
    public static void showDialog(Context context, String url) {
        showDialogWithExit(context, url, false);
    }

    /**
     * Fetches the Application from the AppContextHolder2 singleton; the other helpers here use it
     * as their context.
     */
    public static Application getApplication() {
        return AppContextHolder2.get().getApp();
    }

    /**
     * Builds an intent with a decoded action for the file at path. FileUriUtils fills in its data
     * and MIME type, and AppUtils4 performs the start.
     */
    public static void openFile(String path, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        FileUriUtils.setFileDataAndType(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils4.startIntent(context, intent);
    }

    /**
     * 显示权限解释
     *
     * @param acti    必须是activity, 否则无法弹出dialog
     * @param str     权限请求文案
     * @param request 权限请求
     */
    public static void showRationaleDialog(Activity acti, String str, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        // The positive button passes true and the negative button passes false to request.again,
        // which tells PermissionUtils whether to request the permission again. The click is
        // reported to analytics after that call.
        new AlertDialog.Builder(acti)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(str)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * 获取本地缓存的，暂时没有则生成
     */
    public static String getStoredId() {
        // Reads the cached id from the user preference file opened through SpHelper; the
        // empty-string default marks it as absent.
        SpHelper helper = SpHelper.openUserPrefs(getApplication());
        String result = helper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // A new id is generated and written back only when none is stored, so repeated calls
        // return the same value.
        if (TextUtils.isEmpty(result)) {
            result = generateRandomId();
            helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            helper.apply();
        }

        return result;
    }

    /**
     * Wraps a share intent carrying the title and text in a system chooser with no chooser title,
     * then starts it from the application context.
     */
    public static void shareText(String text, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // createChooser returns a new intent, so the new-task flag must be added after this
        // reassignment to reach the intent that is actually started.
        shareIntent = Intent.createChooser(shareIntent, null);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }

    public static boolean checkPhonePermission() {
        // Same ROM-aware lookup, with a different decoded key.
        return isPermissionAllowedForRom(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows a two-button dialog. Both buttons dismiss it and, when exit is true, finish the
     * activity behind context; only the positive button then opens the app settings screen.
     */
    public static void showDialogWithExit(Context context, String message, final boolean exit) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (exit) {
                    // The activity is resolved from the context and may come back null, in which
                    // case nothing is finished.
                    Activity act = ActivityUtils.getActivityByContext(context);
                    if (act != null) {
                        act.finish();
                    }
                }

                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (exit) {
                    Activity act = ActivityUtils.getActivityByContext(context);
                    if (act != null) {
                        act.finish();
                    }
                }

                // Settings is started from the application context, so it still opens after the
                // host activity has been told to finish.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // The back key and outside taps cannot dismiss the dialog, so the user must pick one of
        // the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Maps package name to display label for installed apps not flagged as system apps. A null
     * context yields an empty map.
     */
    public static Map<String, String> getNonSystemAppLabels(Context context) {
        Map<String, String> appLabels = new HashMap<>();

        if (context == null) {
            return appLabels;
        }

        PackageManager pm = context.getPackageManager();
        // 获取所有本地安装的应用信息
        List<PackageInfo> packages1 = pm.getInstalledPackages(0);
        for (int i = 0; i < packages1.size(); i++) {
            PackageInfo packageInfo = packages1.get(i);
            // 过滤掉系统应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                continue;
            }
            String packageName = packageInfo.packageName;
            CharSequence label = pm.getApplicationLabel(packages1.get(i).applicationInfo);
            // Apps whose label equals their package name are left out. Example: label
            // "com.example.demo" with package "com.example.demo" is skipped.
            if (label.equals(packageName)) {
                continue;
            }

            appLabels.put(packageName, String.valueOf(label));
        }

        return appLabels;
    }

    /**
     * 通过ROM判断权限
     */
    public static boolean isPermissionAllowedForRom(Context cxt, String permission) {
        // When the FeatureFlags2 sound flag is off, the stored-setting lookup is bypassed and the
        // answer comes straight from AppUtils4.isAppInstalled with the same key.
        if (!FeatureFlags2.getSound()) {
            return AppUtils4.isAppInstalled(cxt, permission);
        }

        int index = -1;
        // hashCode narrows the candidates, and equals confirms the match because different strings
        // can share a hash. A key that matches nothing leaves index at -1.
        switch (permission.hashCode()) {
            case -973170826:
                if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            case -69877540:
                if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case 1855462465:
                if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 2049668591:
                if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            default:
                break;
        }

        String value;

        // Each recognized key reads its own entry from MediaStoreSettingsStore; an unrecognized
        // key uses an empty value.
        switch (index) {
            case 0:
                value = MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 1:
                value = MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                value = MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 3:
                value = MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                value = "";
        }

        // A stored value equal to the first decoded constant grants and one equal to the second
        // denies; any other value falls through to the AppUtils4 check.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            return false;
        }

        return AppUtils4.isAppInstalled(cxt, permission);
    }

    /**
     * Builds the id from the current epoch milliseconds followed by five random decimal digits.
     * Example: a clock of 1234567890123 and draws 4, 0, 7, 7, 1 give "123456789012340771".
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        long currentTime = System.currentTimeMillis();
        sb.append(currentTime + "");
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(random.nextInt(10));
        }

        return sb.toString();
    }

    public static boolean checkLocationPermission() {
        // Another fixed decoded key routed through the same lookup.
        return isPermissionAllowedForRom(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
