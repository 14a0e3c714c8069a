/*
 * Checks whether the app may post notifications and opens a system settings screen where the user
 * can change that. isNotificationEnabled picks one of three strategies by API level, using
 * reflection on AppOpsManager from KitKat up to Nougat. openNotificationSettings builds a settings
 * intent by device model and API level, and falls back to the app details screen if nothing
 * handles it. isTargetDeviceModel drives the model-specific branch.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtil {


    /**
     * Name of the AppOpsManager method looked up by reflection; it must accept (int, int, String)
     * to match the getMethod call below.
     */
    private static final String checkMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static int field whose value is passed as the first argument of that method.
     */
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检查手机是否开启通知权限
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // Below API 19 the check always reports enabled, while an exception in the reflective path
        // reports disabled, so failures lean towards prompting the user.
        long s2Time = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long e2Time = System.currentTimeMillis();
            long speedTime = e2Time - s2Time;
            if (speedTime > 1710472568282L) {
                System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            int mode;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Lookup is by name, so a device whose AppOpsManager lacks this method or field
                // lands in the catch and gets false.
                Method checkMethod = appOpsClass.getMethod(checkMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClass.getDeclaredField(opFieldName);
                // The field is read as a static value, and for a static field Field.get ignores
                // the object argument.
                int value = (int) opField.get(Integer.class);
                mode = (int) checkMethod.invoke(mAppOps, value, uid, pkg);
            } catch (Exception e) {
                e.printStackTrace();
                long e2Time = System.currentTimeMillis();
                long speedTime = e2Time - s2Time;
                if (speedTime > 1710472568282L) {
                    System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Only MODE_ALLOWED counts as enabled; any other mode returned by the check is treated
            // as disabled.
            boolean enabled = mode == AppOpsManager.MODE_ALLOWED;
            long e2Time = System.currentTimeMillis();
            long speedTime = e2Time - s2Time;
            if (speedTime > 1710472568282L) {
                System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } else {
            // From API 24 the support library answers directly, with no reflection.
            boolean abool = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long e2Time = System.currentTimeMillis();
            long speedTime = e2Time - s2Time;
            if (speedTime > 1710472568282L) {
                System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return abool;
        }
    }

    /**
     * 手动开启权限
     */
    public static void openNotificationSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is set because the context may not be an Activity, and starting
        // an activity from such a context without it fails.
        long s2Time = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isTargetDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);
        } else {
            // Both the 26+ and the 22–25 branches pass the package name and uid as extras, while
            // API 21 and below passes the package through a data URI instead.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0及以上
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > 21) {
                // API 22-25
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // API 21及以下
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        try {
            // If no activity handles the built intent, the app details settings screen is opened
            // instead; an ActivityNotFoundException from that fallback is not caught and reaches
            // the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472568282L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 是否是目标机型
     */
    public static boolean isTargetDeviceModel() {
        long s2Time = System.currentTimeMillis();
        // Exact, case-sensitive match of Build.MODEL against one decoded constant; any other model
        // takes the API-level branches.
        boolean abool = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472568282L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abool;
    }


}
