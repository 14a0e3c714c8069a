/*
 * Measures how long news-detail and draw-play activities live, from creation to destruction, and
 * reports that duration through ReportHelper. Creation times are kept in a map keyed by the
 * activity's class name, so a second instance of the same class overwrites the first one's start
 * time. The content config is static and shared by all trackers. Whatever value was last set,
 * possibly null, is attached to every report. Only the created and destroyed callbacks do any
 * work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * DetailPageDurationTracker
 * 行为: 详情页停留时长埋点
 */
public final class DetailPageDurationTracker implements Application.ActivityLifecycleCallbacks {

    private static ContentConfig contentConfig;
    private final Map<String, Long> startTimeMap = new HashMap<>();

    public static void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            startTimeMap.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long startTime = startTimeMap.get(activity.getClass().getName());
            // If no start was recorded, the start falls back to 0, so the reported duration equals
            // the current epoch time in milliseconds.
            if (startTime == null) {
                startTime = 0L;
            }
            long currentTime = System.currentTimeMillis();
            // Example: an activity created at 1,000 ms and destroyed at 4,500 ms reports 3,500.
            ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - startTime)
                    .send();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
