/*
 * Schedules one-shot and repeating broadcasts through AlarmManager and hands each one to a
 * caller's callback. The constructor registers an inner receiver for the given action, so an
 * instance is live as soon as it is built. Each schedule call wraps the action and request code in
 * a PendingIntent and records an AlarmTask under that code in the shared SparseArray. When the
 * broadcast arrives, the receiver looks the code up in that same array, drops one-shot tasks,
 * re-arms repeating ones, then calls the callback; cancel and isScheduled read the same array.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Extra key under which the request code travels in each alarm intent.
     */
    private static final String EXTRA_REQUEST_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    private String action;
    // requestCode => AlarmTask
    private SparseArray<AlarmTask> tasks = new SparseArray<>();

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        // The receiver filters only on this.action, so every instance listens just for its own
        // action string.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        this.context.registerReceiver(this.receiver, filter);
    }

    /**
     * The null-callback throw sits outside the try, so it reaches the caller; a failure inside the
     * try is only printed and the task is not recorded.
     */
    public void scheduleOnce(int requestCode, long delayMillis, boolean isWakeUp, AlarmCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
            PushAutoTrackHelper.hookIntentGetBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // FLAG_UPDATE_CURRENT with the same request code and action yields the same
            // PendingIntent, so rescheduling code 7 replaces its earlier alarm rather than adding
            // a second, and tasks.put overwrites its entry.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Wall-clock trigger: delayMillis 5000 at time T fires at T+5000; a zero or negative
            // delay gives a time already past, which AlarmManager delivers at once.
            long triggerAtMillis = System.currentTimeMillis() + delayMillis;
            int type = isWakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            this.alarmManager.set(type, triggerAtMillis, pendingIntent);
            // One-shot tasks store clockType 0 and interval 0; the receiver reads intervalMillis
            // only for repeating tasks.
            AlarmTask task = new AlarmTask(pendingIntent, callback, false, 0, 0);
            tasks.put(requestCode, task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleRepeating(int requestCode, long delayMillis, long intervalMillis, boolean isWakeUp, AlarmCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
            PushAutoTrackHelper.hookIntentGetBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAtMillis = System.currentTimeMillis() + delayMillis;
            int type = isWakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // setExactAndAllowWhileIdle fires once, so on M and later every run after the first is
            // armed by AlarmReceiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent); // for 6.0+
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Here intervalMillis is the window length, letting the system deliver anywhere
                // between trigger and trigger+interval; this also fires only once.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, pendingIntent); // for 4.4+
            } else {
                // Below KITKAT setRepeating repeats by itself, which is why the receiver has no
                // re-arm branch for these versions.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, pendingIntent);

            }

            AlarmTask task = new AlarmTask(pendingIntent, callback, true, type, intervalMillis);
            tasks.put(requestCode, task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels with the stored PendingIntent; an unknown code does nothing.
     */
    public void cancel(int requestCode) {
        AlarmTask task = tasks.get(requestCode);
        if (task != null) {
            this.alarmManager.cancel(task.pendingIntent);
            tasks.remove(requestCode);
        }
    }

    /**
     * True from scheduling until a one-shot alarm fires or cancel runs for the code.
     */
    public boolean isScheduled(int requestCode) {
        return tasks.get(requestCode) != null;
    }

    public void cancelAll() {
        for (int i = 0, size = tasks.size(); i < size; i++) {
            AlarmTask task = tasks.valueAt(i);
            this.alarmManager.cancel(task.pendingIntent);
        }
    }

    public interface AlarmCallback {
        void onAlarm(int requestCode);
    }

    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(AlarmReceiver.this, context, intent);

            String action = intent.getAction();

            // Only broadcasts with this scheduler's action carry a request code worth looking up.
            if (AlarmScheduler.this.action.equals(action)) {
                // A missing extra gives NO_ALARM_ID (-1), which finds no task unless one was
                // scheduled with code -1.
                int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), NO_ALARM_ID);
                AlarmTask task = tasks.get(requestCode);

                if (task != null) {
                    // One-shot entries are removed before the callback, so isScheduled already
                    // reports false inside onAlarm.
                    if (!task.repeating)
                        tasks.remove(requestCode);
                    else {
                        // The next run is armed before the callback, so a cancel from inside
                        // onAlarm cancels that new alarm; a re-arm failure is swallowed and the
                        // callback still runs.
                        try {
                            // 闹钟开始倒计时 OK.
                            if (Build.VERSION.SDK_INT >= 23) {
                                // The next fire counts from now, not from the previous trigger, so
                                // delays add up: interval 60000, first due at T+60000 but received
                                // at T+61000, next fires at T+121000.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.intervalMillis, task.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.intervalMillis, task.intervalMillis, task.pendingIntent);
                            }
                        } catch (Throwable e) {
                        }
                    }

                    task.callback.onAlarm(requestCode);
                }
            }
        }
    }

    /**
     * Per-code record shared by the scheduling methods and the receiver.
     */
    public class AlarmTask {
        public AlarmCallback callback;
        public PendingIntent pendingIntent;
        public boolean repeating;
        public int clockType; // AlarmManager.RTC_WAKEUP / AlarmManager.RTC
        public long intervalMillis; // Start after this interval(ms)

        public AlarmTask(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int clockType, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.clockType = clockType;
            this.intervalMillis = intervalMillis;
        }
    }

    /**
     * Default read when the request-code extra is absent.
     */
    public static final int NO_ALARM_ID = -1;
}
