/*
 * Static helpers that query PackageManager and ActivityManager for installed apps, icons, labels,
 * versions and the current process name, and that build and start Intents. Several launchers go
 * through startActivitySafely, which turns any exception from startActivity into a false result.
 * createFileIntent feeds startFileIntent, and getCurrentProcessName falls back to
 * getSystemProcessName when ActivityManager gives no process list. Lookups generally report
 * failure with a neutral value such as null, 0, false or an empty string rather than throwing. The
 * only shared state is the cached firstInstallTime, which getFirstInstallTime fills lazily.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * AppUtils
 */

public class AppUtils3 {
    /**
     * Returns the primary external storage directory as a path string only when the current
     * storage state matches the decoded state name, ignoring case. Any other state returns null,
     * so callers must null-check before building paths from the result.
     */
    public static String getExternalStoragePath() {
        /**
         * 外部存储路径
         */
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String sdcardPath = null;
        String state = Environment.getExternalStorageState();
        if (state.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sdcardPath = Environment.getExternalStorageDirectory()
                    .toString();
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sdcardPath;
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up the icon declared for one activity component. A null context or component returns
     * null at once. If PackageManager cannot find the component, it throws; that exception is
     * printed and the method returns null. An OutOfMemoryError while loading the drawable is also
     * swallowed, so null covers every failure.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable drawable = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            drawable = packageManager.getActivityIcon(componentName);
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            ;
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Wraps Context.startActivity so that any Exception is printed and reported as false instead
     * of propagating. Examples are no activity matching the intent, a missing NEW_TASK flag when
     * the context is not an Activity, or a null context. True means only that startActivity
     * returned normally.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 以固定的 action 在新任务中启动界面
     */
    public static void startPresetActivity(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK is needed when the context is not an Activity, such as an Application or
        // Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This start is not wrapped, so an action that no activity handles throws out to the
        // caller; startPresetActivitySafely is the variant that reports failure as false.
        context.startActivity(intent);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an intent from a decoded action and a decoded URI and asks whether any installed
     * activity would handle it, without starting anything. resolveActivity returns null when
     * nothing matches, which becomes false here.
     */
    public static boolean canHandleUriIntent(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean res = intent.resolveActivity(context.getPackageManager()) != null;
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    public static void checkPermissionOrRequest(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // 已有权限则启动对应界面，否则在 Activity 中申请权限
        int permissionState = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 0 is PackageManager.PERMISSION_GRANTED; a denied check returns -1 and takes the else
        // branch.
        if (permissionState == 0) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                // 1001 is the request code that comes back in the Activity's permission-result
                // callback, so a handler there must compare against this same value. A
                // non-Activity context with no grant does nothing at all.
                ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
            }
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        /**
         * 1)通过Application的API获取当前进程名
         */
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName is static and exists only from API 28, hence the version
            // guard. An empty result falls through to the file read below.
            String currentProcessName = Application.getProcessName();
            if (!TextUtils.isEmpty(currentProcessName)) {
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime; // 计算时间差
                if (duration > 1710472568488L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return currentProcessName;
            }
        }
        /**
         * 2）从以当前pid拼成的文件中读取当前进程名
         */
        try {
            String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int myPid = android.os.Process.myPid();
            String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The path is the decoded prefix, the decimal pid and the decoded suffix joined as
            // text; for pid 4321 the middle part is the string 4321.
            BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + myPid + pathSuffix)));
            // Only the first line is used, with surrounding whitespace removed. On an empty file
            // readLine returns null and trim throws; that and any I/O error are caught below, and
            // the method moves on to the ActivityManager step.
            String fileProcessName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(fileProcessName)) {
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime; // 计算时间差
                if (duration > 1710472568488L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fileProcessName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 3）通过activityManager获取当前进程名
         */
        int pid = android.os.Process.myPid();
        //当前应用pid
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null. In that case the method tries reflection through
        // getSystemProcessName. A non-null list with no entry for this pid ends the method with
        // null instead.
        if (runningAppProcessInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                // Matching on this process's own pid picks its entry out of all the processes the
                // list reports.
                if (processInfo.pid == pid) {
                    long endTime = System.currentTimeMillis(); // 记录结束时间
                    long duration = endTime - startTime; // 计算时间差
                    if (duration > 1710472568488L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processInfo.processName;
                }
            }
        } else {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return getSystemProcessName();
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the icon resource id stored in the package's ApplicationInfo. That id belongs to the
     * other package's resources, not this app's, so it can only be resolved through that package's
     * Resources. 0 means no icon, null input, or a failed lookup such as a package that is not
     * installed.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        int resId = 0;
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        try {
            PackageManager packMag = context.getPackageManager();
            ApplicationInfo appInfo = packMag.getApplicationInfo(packageName, 0);
            resId = appInfo.icon;
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resId;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 启动应用
     */

    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        boolean app_launched = false;
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher activity or
            // is not visible to this app. The intent it returns already carries
            // FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start it.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            // Reached only if startActivity returned, so any exception in this block leaves the
            // result false.
            app_launched = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app_launched;
    }

    /**
     * 判断包名的APP是否安装了
     */

    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is absent or hidden
            // by package visibility rules. The empty catch leaves packageInfo null, so the result
            // is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        boolean res = packageInfo != null;
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 判断intent是否可以解析
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent resolveIntent = new Intent();
            // Setting only the component makes the intent explicit. queryIntentActivities then
            // returns a match only when that exact component is an installed activity, and an
            // empty list otherwise.
            resolveIntent.setComponent(componentName);
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(resolveIntent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime; // 计算时间差
                if (duration > 1710472568488L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Cached first-install time in milliseconds since the epoch. 0 doubles as "not loaded yet", so
     * a failed lookup keeps it 0 and the next call queries PackageManager again.
     */
    private static long firstInstallTime;

    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Once cached, the value returns without touching context, so later calls do not need a
        // usable context.
        if (firstInstallTime != 0) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Passes both firstInstallTime and lastUpdateTime to the chunked debug logger before
            // caching.
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            // Assigned only after the lookup and the log call succeed, so an exception in either
            // keeps the cache at 0.
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    } /**

     * 获取应用列表： 筛选非系统应用的包名

     */

    public static List<String> getNonSystemPackageNames(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // A null context returns null rather than an empty list, so callers must handle both.
        if (context == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Flags 0 asks only for basic package fields. The list covers only packages this app is
        // allowed to see.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo info : packageInfoList) {
            // FLAG_SYSTEM is bit value 1. Flags of 0x30 have that bit clear, so the package is
            // kept; flags of 0x31 have it set, so the package is skipped. Updated system apps keep
            // FLAG_SYSTEM and are skipped too.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(info.packageName);
            }
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageNames;
    } /**

     * 获取应用信息对应的应用标签：

     */

    public static String getAppLabel(Context context, ApplicationInfo info) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (context == null || info == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // loadLabel falls back to the package name when no label is declared. The CharSequence is
        // then flattened to a String; null inputs return an empty string instead.
        CharSequence label = info.loadLabel(context.getPackageManager());
        String appLabel = "";
        if (label != null) {
            appLabel = label.toString();
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appLabel;
    }

    /**
    获取某个包名对应的启动intent：
     */

    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Intent launchIntent;
        if (packageName == null || context == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Returns null when the package has no launcher activity or is not visible, as well as for
        // null inputs.
        launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launchIntent;
    }

    /**

     获取某个包名对应的应用图标：

     */

    public static Drawable getPackageIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable packageIcon;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationInfo throws NameNotFoundException for unknown packages. loadIcon gives
            // the app's icon or the system default, and decoding it may run out of memory. Both
            // cases are caught below and return null.
            packageIcon = packageManager.getApplicationInfo(packageName, 0)
                    .loadIcon(packageManager);
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return packageIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 以固定的 action 安全地启动界面
     */

    public static void startPresetActivitySafely(Context context) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setFlags replaces any existing flags rather than adding, so NEW_TASK is the only flag on
        // this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The boolean from startActivitySafely is dropped, so the caller cannot tell whether the
        // start failed.
        startActivitySafely(context, intent);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the process name by reflection. It loads the decoded class name through the
     * Application class loader without initializing it at load time, then finds a declared
     * no-argument method by its decoded name. It makes that method accessible and invokes it as
     * static with a null receiver. Any Throwable, such as a missing class or method or an access
     * restriction, is swallowed; that and a non-String result both return null.
     */
    public static String getSystemProcessName() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String processName = null;
        try {
            String className = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> clazz = Class.forName(className, false, Application.class
                    .getClassLoader());
            Method methodExtracted = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            methodExtracted.setAccessible(true);
            Object result = methodExtracted.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable ignore) {
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * 用本应用包名拼成的 URI 启动界面，无法解析时换用另一个前缀重试
     */
    public static void openOwnPackageUri(Context mContext) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The URI is a decoded prefix followed by this app's own package name.
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + mContext.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity checks first that some activity accepts the intent, so
        // startActivitySafely is only tried for a form that resolves.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivitySafely(mContext, intent);
        } else {
            // Runs only when the first form found no handler. The same intent is reused with its
            // data replaced by a second decoded prefix. If neither resolves, nothing starts and no
            // error is reported.
            packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + mContext.getPackageName());
            intent.setData(packageURI);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                startActivitySafely(mContext, intent);
            }
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据包名获取应用的版本号
     */

    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String versionName = "";
        try {
            // An unknown package or null context prints the exception and keeps the empty default.
            // PackageInfo.versionName is itself null when the manifest sets none, so callers may
            // receive null as well as an empty string.
            versionName = context.getPackageManager().getPackageInfo(packageName, 0)
                    .versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * 用传入的地址作为 URI 启动界面
     */
    public static boolean openUri(Context context, String downloadUrl) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        boolean res = false;
        // Only a null string is rejected up front; any other text goes on to Uri.parse.
        if (downloadUrl == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Uri.parse does not check the string for validity, so a malformed address still yields a
        // Uri and only fails, if at all, when the activity is started.
        Uri uri = Uri.parse(downloadUrl);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                // Set only when startActivity returned without throwing, so true does not mean the
                // target could use the URI.
                res = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    //返回应用图标drawable

    public static Drawable getAppIconDrawable(Context context, ApplicationInfo info) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (context == null || info == null) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // loadIcon returns the app's icon or the system default, so null is returned only for null
        // input.
        Drawable drawable = info.loadIcon(packageManager);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
    //返回应用的版本号

    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        int versionCode = 0;
        try {
            // Any failure, such as an unknown package or a null context, prints the exception and
            // returns the default 0.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0)
                    .versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    //创建指向文件的Intent
    public static Intent createFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The intent is built and flagged before the file checks. A null context or a missing or
        // non-regular file still returns a non-null intent, only without data or type, so callers
        // cannot detect failure by a null check.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // READ_URI_PERMISSION passes read access on a content URI to the receiving app. NEW_TASK
        // lets startFileIntent start it from the application context.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // file must be non-null whenever context is non-null, because file.exists is called right
        // after the context check passes.
        if (context != null && file.exists() && file.isFile()) {
            Uri data;
            // 判断7.0以上Android版本
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider is used only when the app targets API 24 or higher and the device
                // also runs it. The authority is the package name plus a decoded suffix and must
                // equal a provider authority declared in the manifest, with the file under a
                // configured path. Otherwise getUriForFile throws IllegalArgumentException, which
                // is not caught here.
                data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            } else {
                // A plain file URI is used on older devices or lower targets. An app that targets
                // API 24 or higher and runs on such a device gets FileUriExposedException when it
                // exposes a file URI, hence the double version check above.
                data = Uri.fromFile(file);
            }
            String type = StringDecoder.decode(new byte[]{}, new byte[]{});

            //设置数据和类型
            intent.setDataAndType(data, type);
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime; // 计算时间差
            if (duration > 1710472568488L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }


    /**
     * Same two-step resolution as openOwnPackageUri, but the caller supplies the part after the
     * decoded prefix. The second decoded prefix is tried only when the first form has no handler,
     * and nothing starts if neither resolves. A null suffix is concatenated as the text null.
     */
    public static void openUrlScheme(Context context, String uriSuffix) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + uriSuffix);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + uriSuffix);
            intent.setData(packageURI);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //获取某个包名对应的应用名称

    public static String getAppName(Context context, String packageName) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String appName;
        try {
            PackageManager pm = context.getPackageManager();
            // Any failure, including an unknown package or a null context, is printed and yields
            // an empty string, so the method never returns null.
            appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0))
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
            appName = "";
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * 用指向文件的Intent启动界面
     */
    public static boolean startFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // context must be non-null. With null, createFileIntent still returns a bare intent, but
        // getApplicationContext below then throws outside any try.
        Intent intent = AppUtils3.createFileIntent(context, file);
        // Starting from the application context works only because createFileIntent set NEW_TASK.
        // If the file was missing, the intent still carries its decoded action, so the result
        // depends on whether some activity handles that bare action, not on the file.
        boolean res = AppUtils3.startActivitySafely(context.getApplicationContext(), intent);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime; // 计算时间差
        if (duration > 1710472568488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
