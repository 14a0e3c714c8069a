/*
 * Schedules a repeating report that first fires five minutes after start and then every
 * twenty-five minutes. It uses a java.util.Timer when both the app target and the device are API
 * 31 or higher, and an AlarmScheduler store otherwise. Each tick calls report. If an Application
 * is available, report notifies AdLoaderScheduler, sends an empty JSON event and calls flush. It
 * then always logs a timestamped line. The timer and scheduler fields are static, so a repeated
 * start call cancels the earlier schedule before registering a new one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 用于定时上报
 * </pre>
 */
public class StatsReporter4 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes before the first report.
     */
    private static final int DELAY_MS = 5 * 60 * 1000;
    /**
     * 300000 * 5 = 1500000 ms, which is twenty-five minutes between reports; this fits easily in
     * an int.
     */
    private static final int PERIOD_MS = DELAY_MS * 5;

    public static void start() {
        long start = System.currentTimeMillis();

        log(currentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));


        boolean canUseJobScheduler = false;
        // targetSdkVersion is the app's declared target and SDK_INT is the running device; both
        // must be at least 31 (S) to take the Timer branch.
        if (AppContext.getApplication().getApplicationInfo().targetSdkVersion >= 31
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            canUseJobScheduler = true;
        }

        if (canUseJobScheduler) {
            // Without this cancel, a second start would leave the old timer thread firing report
            // alongside the new one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            // The task runs on the Timer's own background thread. This schedule overload is
            // fixed-delay, so each run is timed from the actual start of the previous one.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    report();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472568304L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, DELAY_MS, PERIOD_MS);
        } else {
            // The cancel uses id 4, the same id passed to scheduleRepeating below, so a repeated
            // start replaces the existing alarm. The store is fetched only once and then reused.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = SdkInstanceCache
                        .getInstance(AppContext.getApplication())
                        .getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            scheduler.scheduleRepeating(4, DELAY_MS, PERIOD_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int id) {
                    long start = System.currentTimeMillis();
                    report();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472568304L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stays null on devices that take the alarm branch, just as scheduler stays null on the Timer
     * branch.
     */
    private static Timer timer;

    private static AlarmScheduler scheduler;

    /**
     * A new SimpleDateFormat is made per call because instances are not thread-safe. Callers here
     * include the Timer thread and the alarm callback.
     */
    public static String currentTimestamp() {
        long start = System.currentTimeMillis();
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String timestamp = formatter.format(date);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Can run on the Timer thread or in the alarm callback; with a null Application it skips all
     * reporting and only logs.
     */
    public static void report() {
        long start = System.currentTimeMillis();
        Application app = AppContext.getApplication();
        if (app != null) {
            AdLoaderScheduler.getInstance().onAdClosed();

            // The event is sent with no fields set.
            JSONObject event = new JSONObject();
            AnalyticsReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), event);

            flush(app);
        }

        // This log runs whether or not reporting happened, so each tick leaves a timestamp trace.
        log(currentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There are two independent sinks, Logcat in debug builds and the tag logger when the config
     * enables logging. A message may go to both, either or neither.
     */
    private static void log(String msg) {
        long start = System.currentTimeMillis();
        if (AppContext.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }
        // getConfig is called twice, and the null check keeps the second call from being reached
        // when no config is set.
        if (AppContext.getConfig() != null && AppContext.getConfig().isLogEnabled()) {
            LogUtil.createTagLogger(LOG_TAG).writeLog(msg);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void flush(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
