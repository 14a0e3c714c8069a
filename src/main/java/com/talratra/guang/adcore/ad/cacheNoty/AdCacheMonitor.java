/*
 * Holds the ad cache listeners in static lists shared by the whole process. Event listeners are
 * grouped by event id. Metric listeners stay either for good or until their owner's lifecycle
 * reaches destruction. Instances carry only a running flag, which start sets and init, stop and
 * destroy clear.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.EventListener2;
import unnamed.MetricListener;

/** Keeps who listens to the ad cache: listeners per cache event, and metric observers (with or without a lifecycle). */
public class AdCacheMonitor {
    /**
     * One list per event id, made on the first add; the same listener added twice is held twice.
     */
    private static final SparseArray<List<EventListener2>> EVENT_LISTENERS = new SparseArray<>();
    /**
     * Copy-on-write, so the adds and the lifecycle removal need no class lock.
     */
    private static final List<MetricListener> METRIC_LISTENERS = new CopyOnWriteArrayList<>();
    private boolean running;

    public static synchronized void addListener(int eventId, EventListener2 listener) {
        List<EventListener2> list = EVENT_LISTENERS.get(eventId);
        if (list == null) {
            list = new ArrayList<>();
            EVENT_LISTENERS.put(eventId, list);
        }
        list.add(listener);
    }

    public static void observeForever(MetricListener listener) {
        METRIC_LISTENERS.add(listener);
    }

    /** Observes until the owner is destroyed. */
    public static void observe(LifecycleOwner owner, MetricListener listener) {
        METRIC_LISTENERS.add(listener);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Only ON_DESTROY acts; the listener is dropped then, and remove takes out a single
            // occurrence.
            if (event == Lifecycle.Event.ON_DESTROY) {
                METRIC_LISTENERS.remove(listener);
            }
        });
    }

    public void init() {
        running = false;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void destroy() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
