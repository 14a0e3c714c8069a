/*
 * Runs one runtime permission request with a one-day throttle kept in a preference store.
 * requestPermission returns at once if the permission is already granted. If a tip was recorded
 * less than a day ago, it reports denial and offers the app settings screen. Otherwise it stores a
 * timestamp, shows the tip through PermissionTipHelper and asks the system through
 * PermissionUtils. The constructor loads the two timestamp fields once, and saveTimestamp keeps
 * them in step with the store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限管理器
 */
public class PermissionManager {
    private static final String logTag = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private static volatile PermissionManager instance;
    /**
     * Equals 86,400,000 ms, which fits in an int; it is compared against a long difference, so the
     * subtraction cannot overflow.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000; // 一天毫秒数

    // 本地记录权限请求时间
    private long lastRequestTime;
    /**
     * Zero means no tip has been recorded, and the throttle check in requestPermission skips the
     * one-day wait in that case.
     */
    private long lastTipTime;

    // 权限提示框状态管理
    private PermissionTipHelper permissionState;

    /**
     * Reads through AppContext, so the application context must be set before the first
     * getInstance call.
     */
    private PermissionManager() {
        // 初始化时从本地读取记录
        PrefsStore prefs = new PrefsStore(AppContext.getContext(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastTipTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 初始化权限状态管理
        permissionState = new PermissionTipHelper();
    }

    /**
     * Uses double-checked locking; the volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示去设置页面的提示对话框
     */
    private void showSettingsTipDialog(final Activity activity, String tip) {
        // The confirm action opens a settings screen for this app, built from a URI of a scheme
        // plus the package name; the ignore action does nothing.
        new PermissionTipDialog(activity).show(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                tip,
                () -> {
                    // 点击去设置回调
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                },
                () -> {
                    // 点击忽略回调
                }
        );
    }

    /**
     * Chooses config request 1 below Android 6.0, where permissions are granted at install time,
     * and request 2 otherwise.
     */
    public void markRequested(Context context) {
        // 6.0以下无运行时权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().requestConfigAsync(1);
            return;
        }
        ConfigManager.getInstance().requestConfigAsync(2);
    }

    // 请求权限
    public void requestPermission(Activity activity, String tip, Runnable onGranted, Runnable onDenied) {
        // 0. 检查权限状态
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Runs synchronously on the calling thread, and no timestamp is written on this path.
            onGranted.run();
            return;
        }
        // 提示文案，为空时使用默认文案
        String defaultTip = tip;
        
        if (TextUtils.isEmpty(defaultTip)) {
            defaultTip = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }

        // 1. 一天内已提示过，直接引导去设置页
        if (lastTipTime != 0 && System.currentTimeMillis() - lastTipTime < ONE_DAY_MILLIS) {
            // For example, a tip 3 hours ago gives 10,800,000 < 86,400,000, so the system prompt
            // is skipped; onDenied runs before the settings dialog appears.
            LogUtil.logError(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            showSettingsTipDialog(activity, defaultTip);
            return;
        }
        // 2. 记录本次请求时间
        saveTimestamp(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // Effectively final copy so the anonymous callback below can capture it.
        String finalTip = defaultTip;
        // 显示权限说明提示
        savePermissionRecord(defaultTip);
        // Taken just before the request so the denial callback can measure how fast the system
        // answered.
        final long requestStartTime = System.currentTimeMillis();
        // 3、请求权限
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        // Always continues with the request instead of showing a rationale first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 权限已授予，重置权限状态
                        resetPermissionState();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // 权限被拒绝，重置权限状态
                        resetPermissionState();

                        // 判断是否两个列表都非空
                        boolean hasDeniedForever = permissionsDeniedForever != null && !permissionsDeniedForever.isEmpty();
                        boolean hasDenied = permissionsDenied != null && !permissionsDenied.isEmpty();

                        if (hasDeniedForever && hasDenied) {
                            // Only reached when both lists are non-empty. For example, a denial
                            // after 300 ms gives 300 < 500, so the settings dialog is shown; after
                            // 800 ms it is not, and only onDenied runs.
                            long elapsedTime = System.currentTimeMillis() - requestStartTime;
                            // 判断是否在0.5秒内返回
                            boolean isQuickResponse = elapsedTime < 500;

                            if (isQuickResponse) {
                                // 在0.5秒内返回，显示去设置提示框
                                PermissionManager.this.showSettingsTipDialog(activity, finalTip);
                            }
                        }
                        // 回调
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen) // 设置全屏主题
                .request();
    }

    /**
     * 重置权限状态
     */
    public void resetPermissionState() {
        // Dismisses the tip that savePermissionRecord showed; both result callbacks call this
        // before notifying the caller.
        permissionState.cancelTip();
    }
    /**
     * 显示权限说明提示
     */
    public void savePermissionRecord(String message) {
        // Despite its name, this saves nothing: it only shows the message through the helper.
        permissionState.showTip(message);
    }

    // 提供一个公共方法来获取之前请求的时间记录
    public long getLastTime(String permission) {
        // 从本地读取之前的请求时间
        PrefsStore prefs = new PrefsStore(AppContext.getContext(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Opens a fresh store on each call, so it sees values written by saveTimestamp.
        long lastTime = prefs.getLong(permission);
        return lastTime;
    }

    // 记录请求的时间
    public void saveTimestamp(String permission) {
        // 记录当前请求的时间
        long currentTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(AppContext.getContext(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Writes the value to the store first; the matching field is updated only when the key
        // equals one of the two keys below, and other keys are only stored.
        prefs.putLong(permission, currentTime);
        // 同时更新内存中的记录
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)) {
            lastRequestTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)) {
            lastTipTime = currentTime;
        }
    }
}
