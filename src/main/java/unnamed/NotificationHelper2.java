/*
 * Static helpers for notifications. They open a settings screen for this app, check whether
 * notifications as a whole or a single channel are enabled, and collapse the status bar. Intent
 * actions, extra keys, service names and reflected member names all come from StringDecoder.
 * isChannelEnabled builds on areNotificationsEnabled2, so an app with notifications switched off
 * reports every channel as disabled. The reflective paths catch any exception: the status-bar
 * collapse then does nothing, and the pre-Nougat check returns false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {
    /**
     * Name of the AppOpsManager method looked up by reflection; it must take (int, int, String) to
     * match the getMethod call below.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[] {},
            new byte[] {});
    /**
     * Name of the static AppOpsManager field whose value is the operation code passed to that
     * method.
     */
    private static final String opPostNotificationField = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A device whose Build.MODEL equals one decoded model name gets its own action and a
        // package data Uri instead of the version-based branches.
        if(isSpecificModel()) {
            intent.setAction(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            intent.setData(Uri.fromParts(
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    context.getPackageName(),
                    null));
        }else {
            // API 26 and up, and API 22 to 25 in the next branch, both pass the package name and
            // uid as extras, each branch with its own action and extra keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                        context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                        context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                        context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                        context.getApplicationInfo().uid);
            }else {
                // API 21 and lower identify the app through a Uri built from a decoded scheme and
                // the package name.
                intent.setAction(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                intent.setData(Uri.fromParts(
                        StringDecoder.decode(new byte[] {},
                                new byte[] {}),
                        context.getPackageName(),
                        null));
            }
        }
        // If starting the built intent throws, for example when no activity handles it, the app
        // details settings intent from utilcode's IntentUtils is started instead; an exception
        // from that second call propagates to the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(
                    IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }
    public static boolean isSpecificModel() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Build.MODEL);
    }
    // Android 4.4+
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below KitKat no check is made, so control falls through and notifications are reported
        // as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                AppOpsManager manager = (AppOpsManager) context
                        .getSystemService(StringDecoder.decode(new byte[] {},
                                new byte[] {})
                        );
                ApplicationInfo appInfo = context.getApplicationInfo();
                String packageName = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                try {
                    // On API 19 to 23 the check is done by reflection. The operation code is read
                    // from a static field, where get ignores its argument. The check method is
                    // then invoked with that code, the app's uid and its package name, and only
                    // MODE_ALLOWED counts as enabled.
                    Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName,
                            int.class,
                            int.class,
                            String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationField);
                    int value = (Integer)opPostNotificationValue.get(Integer.class);
                    return ((Integer) checkOpNoThrowMethod.invoke(manager, value, uid, packageName) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    // Any lookup, cast or invocation failure is logged and treated as
                    // notifications being disabled.
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }
    public static boolean isChannelEnabled(Context context, String channelId) {
        if (!areNotificationsEnabled2(context)) {
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            // An id with no existing channel counts as enabled; an existing channel is disabled
            // only when its importance is NONE.
            if (channel == null) {
                return true;
            } else {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
        }
        // Below Oreo there are no channels, so the result is just the app-wide setting checked
        // above.
        return true;
    }
    public static void collapseStatusBar(Context context) {
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        // Without that system service there is nothing to collapse.
        if(statusBarService == null) {
            return;
        }
        Class<?> statusBarClass = null;
        try {
            statusBarClass = Class.forName(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            Method method = null;
            // API 16 and lower call a differently named method from later versions; both are
            // no-argument methods invoked on the service object.
            if (android.os.Build.VERSION.SDK_INT <= 16) {
                method = statusBarClass.getMethod(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            } else {
                method = statusBarClass.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // Made accessible before invoking; a failed class or method lookup or a failed
            // invocation is only logged.
            method.setAccessible(true);
            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
