/*
 * Counts started activities to tell when the whole app moves to the background or returns to the
 * foreground, keeping that count, the last foreground and background times and a seconds counter
 * as mutable state on one shared instance. When the count falls to zero it records stopTime,
 * notifies the app state provider and may schedule pendingTask plus a repeating ten-second tick.
 * When the count rises back to one it compares the time spent away with a configured timeout, may
 * route to another page through ARouter, and then cancels the tick. Created, resumed and destroyed
 * activities are also mirrored into ActivityStack.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用生命周期管理器
 * 
 * 统一跟踪应用的前后台切换
 */
public class AppLifecycleManager {

    /**
     * Takes the object built by InstanceHolder, so this field and InstanceHolder.getInstance()
     * return the same instance.
     */
    private static final AppLifecycleManager instance = InstanceHolder.getInstance();

    // 已启动的Activity数量
    private int startedCount;
    
    // 最近一次进入前台的时间
    private long startTime = System.currentTimeMillis();
    
    // 最近一次进入后台的时间，-1 表示未记录
    private long stopTime = -1;

    // 运行时长计时（秒）
    private int elapsedSeconds = 0;

    // 延迟启动的待执行任务，前台启动时取消
    private Runnable pendingTask = () -> {};

    // 每10秒累加一次运行时长的定时任务
    private Runnable delayedTask = () -> onDelayedTick();

    /**
     * Adds 10 seconds and reposts itself after 10000 ms, so it repeats until removeCallbacks stops
     * it; after three runs elapsedSeconds is 30.
     */
    private void onDelayedTick() {
        elapsedSeconds += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds;
        ThreadHelper.postDelayed(delayedTask, 10000L);
    }

    /**
     * 需要排除弹走逻辑的Activity（通过类名判断）
     */
    private static final List<String> excludedActivities = new ArrayList<>();
    
    static {
        // 初始化排除的Activity列表
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Private, so InstanceHolder is the only place an instance is created.
     */
    private AppLifecycleManager() {
        // 单例模式，防止创建实例
    }

    /**
     * 注册Activity生命周期回调
     * @param application 应用实例
     */
    public void registerLifecycleCallbacks(Application application) {

        // Every registration adds another callback, so calling this twice would raise startedCount
        // twice per start and break the zero and one checks below.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                
                String className = activity.getLocalClassName();
                // Only activities whose local class name contains one of the two markers are
                // pushed, and the page provider's own page class is skipped.
                if (className.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // 与当前页面类名相同时不做处理
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getPageProvider().getPageClassName(), className)) {
                        return;
                    }
                    ActivityStack.getInstance().push(activity);
                }
                
                // 检测是否是主界面，如果是主界面，重置停止时间
                if (activity instanceof MainActivity) {
                    // Clearing stopTime here means the next start is not treated as a return from
                    // the background.
                    stopTime = -1;

                    // The launcher starts only while the notified flag is still false.
                    if (!AppSettings.getInstance().isNotified()) {
                        AppLauncher.getInstance().start();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                
                // A newly shown activity starts before the previous one stops, so moving between
                // screens keeps the count above zero; only the change from 0 to 1 marks a return
                // to the foreground.
                startedCount++;
                if (startedCount == 1) {

                    UsageTimer.getInstance().onStart();
                    
                    // 更新开始时间
                    startTime = System.currentTimeMillis();

                    // 处理弹窗逻辑
                    if (stopTime != -1) {
                        // The setting is in seconds, so 30 gives 30000 ms. With stopTime 100000
                        // and startTime 131000 the gap is 31000 > 30000 and routing is attempted;
                        // a setting of 0 lets any positive gap through.
                        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isActivityExcluded(activity);
                        // 检查当前Activity是否需要排除，不处理排除的Activity
                        if (!isActivityExcluded(activity)) {
                            // 秒转毫秒
                            long timeout = AppSettings.getInstance().getIntCache() * 1000L;
                            // 小于0时使用默认值
                            if (timeout < 0) {
                                // Only a negative setting falls back to the default; zero is kept.
                                timeout = DownloadConstants.DEFAULT_INTERVAL_MS;
                            }
                            // 后台停留超过 timeout 时跳转
                            if (startTime - stopTime > timeout) {

                                // 开关是否存在
                                if (AppSettings.getInstance().isEnabledByDefault()) {
                                    // Routing needs three conditions: the switch enabled, the
                                    // notified flag set and the route not blocked. Zero transition
                                    // animations make the page appear without animation.
                                    if(AppSettings.getInstance().isNotified()) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});

                                        StringDecoder.decode(new byte[]{}, new byte[]{});

                                        if (!ComponentManager.Companion.getInstance().getAppStateProvider().isRouteBlocked()) {
                                            ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .withTransition(0, 0)
                                                .navigation(activity);
                                        }
                                    }
                                }
                            }
                            
                            // 清除停止时间
                            stopTime = -1;
                        } else {
                            // 清除停止时间
                            stopTime = -1;
                        }
                    }

                    // Runs pendingTask immediately on return, then stops the ten-second tick loop
                    // started when the app went to the background.
                    ThreadHelper.enqueue(pendingTask);

                    // 应用回到前台时，终止延迟启动的任务
                    ThreadHelper.removeCallbacks(delayedTask);

                    // 不需要排除弹走逻辑的Activity才通知前台
                    if (!isActivityExcluded(activity)) {
                        // Excluded activities return to the foreground without notifying the app
                        // state provider.
                        ComponentManager.Companion.getInstance().getAppStateProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                
                startedCount--;
                // Reaching zero means no activity is visible, so this block runs once per trip to
                // the background.
                if (startedCount == 0) {

                    UsageTimer.getInstance().onStop();
                    
                    // 记录停止时间
                    stopTime = System.currentTimeMillis();

                    // Both the skip flag and the delay come from user preferences, and missing
                    // keys read as false and 0.
                    SpHelper spf = SpHelper.openUserPrefs(AppUtils2.getApplication());
                    boolean skipDelayedTask = spf.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySec = spf.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + skipDelayedTask + delaySec;
                    // With delaySec 5, not skipped and not agreed, pendingTask runs after 5000 ms
                    // and the tick loop starts after 10000 ms; a delay of 0 or less schedules
                    // neither.
                    if (!skipDelayedTask && !AppSettings.getInstance().isAgreed() && delaySec > 0) {
                        // 延迟 delaySec 秒执行待执行任务
                        ThreadHelper.enqueueDelayed(pendingTask, delaySec * 1000);
                        ThreadHelper.postDelayed(delayedTask, 10000L);
                    }

                    // 通知应用进入后台
                    ComponentManager.Companion.getInstance().getAppStateProvider().onAppBackground();
                }
            }

            // The stack is told which activity is now on screen each time one resumes.
            @Override
            public void onActivityResumed(Activity activity) {
                // 记录当前展示的Activity
                ActivityStack.getInstance().setResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) { 
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { 
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal here pairs with the push in onActivityCreated, so destroyed activities
                // do not stay in the stack.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                
                // 销毁的界面从ActivityStack中移除
                ActivityStack.getInstance().remove(activity);
            }
        });
    }

    /**
     * 检查Activity是否需要排除弹走逻辑
     */
    private boolean isActivityExcluded(Activity activity) {
        // 检查是否在排除列表中
        if (excludedActivities.contains(activity.getLocalClassName())) {
            // An exact local class name match excludes the activity without any reflection.
            return true;
        }
        
        // 通过反射调用辅助类判断
        if (activity.getClass().getName().contains(DownloadConstants.ACTIVITY_FILTER)) {
            // The helper method is looked up by name with a single Activity parameter and invoked
            // with a null receiver, so it must be static. A missing class or method, or a null
            // result failing to unbox, is caught and falls through to false.
            try {
                Class<?> helperClass = Class.forName(DownloadConstants.HELPER_CLASS);
                java.lang.reflect.Method method = helperClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Activities that match neither check are not excluded.
        return false;
    }

    /**
     * Holds the single instance in its own static field, created when the holder class is
     * initialized.
     */
    public static class InstanceHolder {
        private static final AppLifecycleManager instance = new AppLifecycleManager();

        private InstanceHolder() {
            // 防止外部实例化
        }

        public static AppLifecycleManager getInstance() {
            return instance;
        }
    }

    /**
     * All callers share this instance and therefore the same counts and timestamps.
     */
    public static AppLifecycleManager getInstance() {
        return instance;
    }
}
