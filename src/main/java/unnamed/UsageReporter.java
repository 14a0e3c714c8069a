package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class UsageReporter {
    /** Tag for log messages. */
    private static final String LOG_TAG = StringDecoder.decode(new byte[] { }, new byte[] { });

    /** Constant for interval in seconds for reporting usage. */
    private static final int REPORT_INTERVAL_SECONDS = 60;

    /* Usage Reporting members. */
    /** Start time of the current session. */
    private long sessionStartMillis = 0;
    /** Counted up seconds of use so far. */
    private long accumulatedSeconds = 0;
    /** Runnable for periodic reporting of accumulated usage. */
    private final Runnable reportRunnable = () -> tick();
    private final Handler handler = new Handler();

    /** Initialization-on-demand holder idiom. */
    public static class InstanceHolder {
        /** Instance of this singleton. */
        private static final UsageReporter INSTANCE = new UsageReporter();

        /** Hidden constructor. */
        private InstanceHolder() { }

        /**
         * Gets the instance of this singleton.
         *
         * @return Instance of this singleton
         */
        public static UsageReporter getInstance() {
            return INSTANCE;
        }
    }

    /** Constructor, hidden because of Singleton pattern. */
    private UsageReporter() { }

    public static UsageReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Starts or continues the session and schedules the next report.
     */
    public void start() {
        /* Remove any pending handlers. */
        handler.removeCallbacksAndMessages(null);

        /* Update the session, and schedule the next report. */
        updateSession(false);
    }

    public void stop() {
        /* Remove any pending handlers. */
        handler.removeCallbacksAndMessages(null);

        /* Update the session without scheduling next report. */
        updateSession(true);
    }

    /**
     * Schedule the tick after cancellation of previous handlers.
     */
    private void scheduleTick() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(reportRunnable, REPORT_INTERVAL_SECONDS * DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * Tick of the reporting.
     */
    private void tick() {
        /* Update session and report the new session result. */
        updateSession(false);
    }

    /**
     * Update the current session, adding it to the (seconds) counter.
     *
     * @param isFinal true if this is the final update of the session, schedule the next tick if not final.
     */
    private void updateSession(final boolean isFinal) {
        /* Check if we have a session start time set. */
        if (sessionStartMillis == 0) {
            // First report tick, set session start to current time.
            StringDecoder.decode(new byte[] { }, new byte[] { });
            /* Set session start time to now. */
            sessionStartMillis = SystemClock.elapsedRealtime();

            /* Schedule next tick. */
            scheduleTick();
        } else {
            // Calculate the difference in time and add to counter.
            int sessionSeconds = (int) (SystemClock.elapsedRealtime() - sessionStartMillis) / 1000;

            /* Check sanity of session duration (at most five minutes). */
            if (sessionSeconds < 0 || sessionSeconds > 5 * 60) {
                // Incorrect values, restart the session from now.
                sessionStartMillis = SystemClock.elapsedRealtime();
                StringDecoder.decode(new byte[] { }, new byte[] { });
            } else {
                // The session duration was sane, add to accumulated use.
                accumulatedSeconds += sessionSeconds;
                String message = StringDecoder.decode(new byte[] { },
                        new byte[] { }) + accumulatedSeconds;

                if (isFinal) {
                    /* Finished, don't update session values or schedule next
                       tick. */
                    sessionStartMillis = 0;
                } else {
                    /* Set session start time to now. */
                    sessionStartMillis = SystemClock.elapsedRealtime();

                    /* Schedule next tick which will end this session. */
                    scheduleTick();
                }

                if (AppSettings.getInstance().hasKey()) {
					/* Try to send the current accumulated seconds via a report. */
                    sendUsageReport(isFinal);
                } else {
                    return;
                }
            }
        }
    }

    private void sendUsageReport(boolean isFinal) {
        // Only send when final or when a full interval has accumulated.
        if (isFinal || accumulatedSeconds >= REPORT_INTERVAL_SECONDS - 1) {
            try {
                final int usageToSend = (int) accumulatedSeconds;
                ApiClient.getInstance().reportState(isUserInfoToday(),
                        usageToSend, result -> onReportSuccess(usageToSend, result),
                        error -> onReportError(usageToSend, error));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Checks whether the timestamp of the user info lies on the current date.
     * @return true if day is same as today, false otherwise
     */
    private boolean isUserInfoToday() {
        // Check the user info database item.
        final UserInfo userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
        if (userInfo != null) {
            // If date is today, return true.
            return DateUtils.isToday(userInfo.timestamp);
        }
        return false;
    }

    /**
     * Callback method if the server returns an error.
     *
     * @param forNumSecondsUsed the number of seconds that was reported for
     * @param volleyError the VolleyError received
     */
    private void onReportError(int forNumSecondsUsed, VolleyError volleyError) {
        String message = StringDecoder.decode(new byte[] { },
                new byte[] { }) + forNumSecondsUsed + StringDecoder.decode(new byte[] { }, new byte[] { }) + accumulatedSeconds;
    }

    /**
     * Callback method if the report was accepted by the server.
     *
     * @param forNumSecondsUsed the number of seconds that was reported for
     * @param response response from server
     */
    private void onReportSuccess(int forNumSecondsUsed, JSONObject response) {
        /* Clear the usage we reported from the accumulation. */
        accumulatedSeconds -= forNumSecondsUsed;
        String message = StringDecoder.decode(new byte[] { },
                new byte[] { }) + forNumSecondsUsed + StringDecoder.decode(new byte[] { },
                new byte[] { }) + accumulatedSeconds;
    }
}
