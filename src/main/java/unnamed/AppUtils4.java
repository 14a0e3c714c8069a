/*
 * Static helpers around the Android framework for notifications, process and task queries,
 * launching activities and reading installed or archived package metadata. Each method works on
 * the passed Context alone and shares no state with the others, except that the notification
 * helper posts and later cancels the same tag and id pair. Most package lookups catch every
 * exception and fall back to null, 0, an empty string or false, so callers must read those values
 * as "not found". The process-name lookup chains several strategies and ends with the reflective
 * helper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils4 {

    /**
     * 显示通知栏
     */
    public static void showNotification(@DrawableRes int icon, final Context context, String title, String content) {
        // Any failure here, including a missing service or a null context, is swallowed, so the
        // caller gets no signal that nothing was shown.
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // High priority with auto-cancel: the notification is dismissed when tapped, and in
            // any case by the delayed cancel below.
            Notification mNotification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // The app name serves as the notification tag, and together with id 65670 it
            // identifies this notification. The cancel call below must use the same pair, or it
            // will not remove it.
            String appName = context.getString(R.string.app_name);
            int id = 65670;
            notificationManager.notify(appName, id, mNotification);
            // Reports the notification to the push auto-track helper with the same manager, tag,
            // id and object, after it has been posted.
            PushAutoTrackHelper.onNotify(notificationManager, appName, id, mNotification);
            // A background thread removes the notification about 2 seconds later, so it is shown
            // only briefly; if the sleep is interrupted, the cancel runs at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * 判断本应用是否在顶层
     *
     * @return true 表示在顶层
     */
    public static boolean isAppForeground(Context context) {
        // Scans at most 50 running tasks and returns true if any task's top activity comes from
        // this package, not only the frontmost one; false when none match.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断该应用是否前台进程
     */
    public static boolean isForegroundProcess(Context context) {
        // Compares against the application's default process name, so the answer concerns that
        // process even when called from another process of the app.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            //当进程状态为前台进程，并且进程名称跟该应用一致时，返回true，否则返回false
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries each strategy in turn and returns the first name found: the platform API on Android 9
     * and later, then a file read keyed by this pid, then the running-process list, and reflection
     * last.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        //1)通过读取文件来获取进程名
        try {
            // The path is built from decoded pieces around the current pid; the first line of that
            // file, trimmed, is taken as the name.
            File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // A null first line throws here and is caught below, falling through to the next
            // strategy.
            String processName =  mBufferedReader.readLine().trim();
            mBufferedReader.close();
            if(!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //2)通过ActivityManager来获取进程名
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
        // Reflection is reached only when the process list is null; a non-null list without this
        // pid returns null at once.
        if (appProcessList != null){
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            return null;
        }
        //3)通过反射获取当前进程名称
        return getCurrentProcessName();
    }

    public static boolean startIntent(Context context, Intent intent) {
        try {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; Activity
            // contexts keep the intent's existing flags.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Returns false on any exception, for example when no activity resolves the intent.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getAppLabel(Context context, String pkg) {
        try {
            PackageManager mPackageManager = context.getPackageManager();
            // Returns the manifest label, or null when the package is not installed or any lookup
            // step fails.
            return mPackageManager.getApplicationInfo(pkg, 0).loadLabel(mPackageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCurrentProcessName() {
        try {
            // Loads the class named by the decoded string without running its static initializers,
            // then looks up a declared no-argument method on it and calls it statically.
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 强行设置它可以被访问
            method.setAccessible(true);
            //执行这个方法 因为这个方法是static，所以这里可以传递null给invoke，不过如果一个方法不是static，这里必须传递实例化对象进去
            Object invoke = method.invoke(null);
            // Only a String result is returned; any other result, or any Throwable from loading or
            // invoking, yields null.
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable e) {
            //反射失败
        }
        return null;
    }

    /**
     * 让APP启动到前台
     */
    public static void bringAppToFront(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Moves the first listed task whose top activity belongs to this package to the front;
        // does nothing when none match.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(taskInfo.id, 0);
                return;
            }
        }
    }

    /**
     * 通过包名获取应用所对应的版本
     */
    public static String getVersionName(Context context, String pkg) {
        // Stays an empty string if the package is not found, and may become null if the package
        // declares no version name.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(pkg, 0);
            versionName = pkgInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 启动应用
     */
    public static boolean launchApp(Context context, String pkgName) {
        boolean flag = true;
        try {
            PackageManager pm = context.getPackageManager();
            // A package with no launcher entry gives a null intent, which makes startActivity
            // throw, so the method returns false.
            Intent intent = pm.getLaunchIntentForPackage(pkgName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * 判断应用是否安装
     *
     * @return true 存在， false 不存在
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        // A null context or empty name short-circuits to false; any lookup exception leaves
        // packageInfo null, which also means not installed.
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 通过包名获取版本号
     */
    public static int getVersionCode(Context context, String pkg) {
        // Stays 0 when the lookup fails; otherwise it reads the int versionCode field.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(pkg, 0);
            versionCode = pkgInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断压缩包中的packageInfo是否有效
     */
    public static Boolean isArchivePackageValid(Context context, String filePath) {
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // Parses the archive file without installing it; the result is true only when this
            // yields a non-empty package name, and the boxed result is never null.
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        return packageName != null && !TextUtils.isEmpty(packageName);
    }

    public static Drawable getAppIcon(Context context, String pkg) {
        // A null context or empty package returns null, as does any lookup failure.
        if (context == null || TextUtils.isEmpty(pkg)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkg, 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取正在前台运行的APP ClassName
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Looks at up to 10 tasks and picks the first whose top or base activity belongs to this
        // package.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(10);
        String packageName = context.getPackageName();
        String ret = null;
        if (taskInfos != null && !taskInfos.isEmpty()) {
            int size = taskInfos.size();
            int index = 0;
            for (int i = 0; i < size; i++) {
                ActivityManager.RunningTaskInfo runningTaskInfo = taskInfos.get(i);
                ComponentName topActivity = runningTaskInfo.topActivity;
                ComponentName baseActivity = runningTaskInfo.baseActivity;
                if (topActivity.getPackageName().equals(packageName) || baseActivity.getPackageName().equals(packageName)) {
                    index= i;
                    break;
                }
            }
            // If no task matches, index stays 0, so the top activity class of the first listed
            // task is returned even if it belongs to another app; the result is null only when the
            // list is null or empty.
            ret = taskInfos.get(index).topActivity.getClassName();
        }
        return ret;
    }

}
