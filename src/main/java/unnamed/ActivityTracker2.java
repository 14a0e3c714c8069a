/*
 * Tracks the app's activities through Application lifecycle callbacks. It keeps a weak reference
 * to the activity most recently created, started or resumed, which getCurrentActivity reads
 * without an instance. It also counts started activities to tell when the app enters the
 * foreground or goes to the background, and forwards events to an optional session tracker. Going
 * from zero to one started activity schedules a config refresh, posts ChoiceItem(1) and logs the
 * user out; dropping back to zero posts ChoiceItem(2). The reference is static and shared by every
 * instance, while the count belongs to each instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

//Activity状态监听
public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {

    private boolean firstLaunch = true;                       //是否第一次启动
    /**
     * Null when the config is null or its tag text is empty; each use below checks for null first.
     */
    private final SessionTracker listener;                        //生命周期监听
    /**
     * Static, so it is shared across instances and reachable from the static getter; weak, so
     * holding it does not keep a finished activity alive.
     */
    private static WeakReference<Activity> currentActivity;             //当前Activity
    /**
     * Activities between onActivityStarted and onActivityStopped. For example, A starts (1), B
     * starts (2), A stops (1), B stops (0), and that last step posts the background event.
     */
    private int startedCount;

    /**
     * A null config or empty tag text leaves the tracker without a session listener.
     */
    public ActivityTracker2(AdConfig config) {
        String tagText = config == null ? null : config.getTagText();
        if (TextUtils.isEmpty(tagText)) {
            listener = null;
        } else {
            listener = new SessionTracker(tagText);
        }
    }

    /**
     * 更新当前Activity
     */
    private void updateCurrentActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Clearing a reference to a different activity makes the next check see null and build a
        // fresh reference. A reference to the same activity passes both checks untouched.
        if (currentActivity != null && currentActivity.get() != activity) {
            //与即将更新的Activity不是同一个，清空。
            currentActivity.clear();
        }
        // True only when there is no reference yet, when it was just cleared, or when its activity
        // was destroyed or collected.
        if (currentActivity == null || currentActivity.get() == null) {
            //当前无弱引用
            currentActivity = new WeakReference<>(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    /**
     * 获取当前Activity局部变量
     */
    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        // Returns null before any activity is recorded and after the tracked one is destroyed or
        // collected.
        Activity activity = currentActivity == null ? null : currentActivity.get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
        return activity;
    }

    //Activity生命周期

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+activity.getLocalClassName());
        updateCurrentActivity(activity);

        if (listener != null) {
            listener.onActivityLaunched(activity);
        }

        // 首次创建后清除标记
        if (firstLaunch) {
            firstLaunch = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    /**
     * 如果Activity被销毁时，如果当前Activity是弱引用的Activity，删除
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        // Only the tracked activity clears the reference; destroying some other activity leaves
        // the current one in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    /**
     * Activity恢复时，更新当前Activity对象
     */
    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+activity.getLocalClassName());
        updateCurrentActivity(activity);

        // Runs on every resume, after the update, so getCurrentActivity already returns this
        // activity while it runs.
        StandardManager.checkAndShow(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+activity.getLocalClassName());
        updateCurrentActivity(activity);
        // Pre-increment makes this true only on the 0 to 1 transition, which covers the first
        // launch and every return from the background.
        if (++startedCount == 1) {

            ConfigManager.getInstance().scheduleRefresh();

            EventBus.getDefault().post(new ChoiceItem(1));
            UserService userService = ModuleManager.get(UserService.class);
            userService.logout();
        }
        if (listener != null) {
            // Passes the count after the increment, so the first visible activity reports 1.
            listener.onActivityStopped(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    /**
     * 所有Activity停止时，APP进入后台
     */
    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        // Pre-decrement makes this true only when the last started activity stops.
        if (--startedCount == 0) {
            EventBus.getDefault().post(new ChoiceItem(2));
        }
        if (listener != null) {
            // Passes the count after the decrement, which is 0 once the last activity has stopped.
            listener.onActivityStarted(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568249L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }
}
