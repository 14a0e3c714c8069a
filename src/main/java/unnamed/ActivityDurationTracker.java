/*
 * Measures how long a Baidu ad SDK AppActivity stays alive, from creation to destruction, and
 * sends that span as a report. It is registered as an Application.ActivityLifecycleCallbacks.
 * onActivityCreated stores a start time, and onActivityDestroyed reads it back and builds the
 * report through ReportHelper. The statically held ContentConfig is attached to that report. The
 * remaining lifecycle callbacks do no tracking.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 检测当前AppActivity，时长上报使用
 */
public final class ActivityDurationTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every tracker instance shares one config. It stays null until setContentConfig
     * runs, and whatever it holds at destroy time is passed as-is to the report.
     */
    private static ContentConfig contentConfig;

    public static void setContentConfig(ContentConfig contentConfig1) {
        long t0 = System.currentTimeMillis();
        contentConfig = contentConfig1;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472573369L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keyed by the AppActivity class name, not the instance, so it holds at most one entry. A
     * second AppActivity created before the first is destroyed overwrites the start time. A plain
     * HashMap is enough because Android delivers lifecycle callbacks on the main thread.
     */
    private final Map<String, Long> activityCreateTimes = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long t0 = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            activityCreateTimes.put(
                    AppActivity.class.getName(),
                    System.currentTimeMillis()
            );
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472573369L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long t0 = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long start = activityCreateTimes.get(AppActivity.class.getName());
            // With no recorded start, for example when the tracker is registered after the
            // activity was created, start becomes 0. The duration is then the current epoch time
            // in milliseconds rather than a lifetime.
            if (start == null) {
                start = 0L;
            }
            // Example: created at 1,000,000 ms and destroyed at 1,045,000 ms gives a duration of
            // 45,000. The map entry is not removed, so the next AppActivity creation replaces it.
            long duration = System.currentTimeMillis() - start;
            ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration)
                    .send();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472573369L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472573369L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472573369L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472573369L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472573369L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472573369L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
