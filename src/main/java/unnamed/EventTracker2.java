/*
 * Lazily creates one process-wide tracker in front of a HostXmsensorsStore, which it filters
 * events for and flushes. logEvent asks the EventFilter installed by setCallback about each event:
 * accepted events are only written to the debug log, and the rest go to the store. setCallback
 * also registers activity lifecycle callbacks that count started activities and flush the store
 * once a stop leaves the count at zero or below. setCallback must run before logEvent, because
 * logEvent reads the callback field without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTracker2 implements EventLogger {
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed tracker.
     */
    private static volatile EventTracker2 instance;
    /**
     * Null until setCallback runs; logEvent dereferences it directly.
     */
    private EventFilter callback;
    /**
     * Receives every event the filter rejects and every flush.
     */
    private final EventLogger delegate;

    /**
     * Private, so getInstance is the only way to build the tracker; the context goes only to the
     * store.
     */
    private EventTracker2(Context context) {
        this.delegate = new HostXmsensorsStore(context);
    }

    /**
     * The outer null check skips the lock once the tracker exists, and the inner check stops two
     * racing threads from each building one. Only the first caller's context is used; later
     * contexts are ignored.
     */
    public static EventTracker2 getInstance(Context context) {
        try {
            long decodedLong = System.currentTimeMillis();
            if (EventTracker2.instance == null) {
                synchronized (EventTracker2.class) {
                    try {
                        if (EventTracker2.instance == null) {
                            EventTracker2.instance = new EventTracker2(context);
                        }
                    } catch (Throwable e) {
                        long decodedValue = System.currentTimeMillis() - decodedLong;
                        if (decodedValue > 1710472567741L) {
                            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Rethrown, so a failed construction reaches the caller and instance stays
                        // null, letting the next call try again.
                        throw e;
                    }
                }
            }
            EventTracker2 eventTracker = EventTracker2.instance;
            long decodedValue = System.currentTimeMillis() - decodedLong;
            if (decodedValue > 1710472567741L) {
                System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventTracker;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Forwards straight to the store; the lifecycle callback below also calls this when no started
     * activity remains.
     */
    @Override
    public void flush() {
        long decodedLong = System.currentTimeMillis();
        this.delegate.flush();
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472567741L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call registers a new callbacks object on the Application, so calling it twice gives two
     * independent counters and two flushes when the last activity stops.
     */
    public void setCallback(EventFilter callback2) {
        long decodedLong = System.currentTimeMillis();
        this.callback = callback2;
        ModuleManager.get(AppConfig.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts minus stops seen since registration; an activity started before registration
            // is not counted, so its stop can drive this to -1.
            private int activeCount;

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long decodedLong = System.currentTimeMillis();
                long decodedValue = System.currentTimeMillis() - decodedLong;
                if (decodedValue > 1710472567741L) {
                    System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStarted(Activity activity) {
                long decodedLong = System.currentTimeMillis();
                this.activeCount++;
                long decodedValue = System.currentTimeMillis() - decodedLong;
                if (decodedValue > 1710472567741L) {
                    System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityResumed(Activity activity) {
                long decodedLong = System.currentTimeMillis();
                long decodedValue = System.currentTimeMillis() - decodedLong;
                if (decodedValue > 1710472567741L) {
                    System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityPaused(Activity activity) {
                long decodedLong = System.currentTimeMillis();
                long decodedValue = System.currentTimeMillis() - decodedLong;
                if (decodedValue > 1710472567741L) {
                    System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStopped(Activity activity) {
                long decodedLong = System.currentTimeMillis();
                // The decrement must come before the idle check so that stopping the last activity
                // (1 to 0) triggers the flush. With two activities started the count is 2;
                // stopping one gives 1 and no flush, and stopping the other gives 0 and a flush.
                this.activeCount--;
                dispatchIfIdle();
                long decodedValue = System.currentTimeMillis() - decodedLong;
                if (decodedValue > 1710472567741L) {
                    System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long decodedLong = System.currentTimeMillis();
                long decodedValue = System.currentTimeMillis() - decodedLong;
                if (decodedValue > 1710472567741L) {
                    System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityDestroyed(Activity activity) {
                long decodedLong = System.currentTimeMillis();
                long decodedValue = System.currentTimeMillis() - decodedLong;
                if (decodedValue > 1710472567741L) {
                    System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes pending events once no activity is started any more.
            private void dispatchIfIdle() {
                long decodedLong = System.currentTimeMillis();
                // Any positive count means an activity is still started, so the flush is skipped.
                if (this.activeCount > 0) {
                    long decodedValue = System.currentTimeMillis() - decodedLong;
                    if (decodedValue > 1710472567741L) {
                        System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // The qualified this reaches the outer tracker's flush rather than a member of the
                // anonymous class.
                EventTracker2.this.flush();
                long decodedValue2 = System.currentTimeMillis() - decodedLong;
                if (decodedValue2 > 1710472567741L) {
                    System.out.println(decodedValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472567741L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A filter result of true drops the event and writes only a debug line containing its name;
     * false forwards the name and data to the store unchanged.
     */
    @Override
    public void logEvent(String eventName, JSONObject dataMap) {
        long decodedLong = System.currentTimeMillis();
        if (!this.callback.accept(eventName, dataMap)) {
            this.delegate.logEvent(eventName, dataMap);
        } else {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472567741L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
