/*
 * Tracks app sessions through activity lifecycle callbacks. Each pause stores the current time in
 * sessionClock, and each start checks whether more than sessionClock's expiry interval has passed
 * since then. When it has, the start stores a token if none exists, turns off flagStore's flag if
 * it is on, and reports a payload of eventSent plus the activity class name through
 * StatsReporter5. eventSent begins false and turns true after a report, so later payloads show
 * that an earlier one was sent by this instance. The other callbacks only time themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Tag used for this class's debug output.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Read into each payload before it is set, so the first report sends false and every later one
     * sends true.
     */
    private boolean eventSent = false;
    private AdPreferences tokenStore = new AdPreferences();
    private SettingsStore flagStore = new SettingsStore();
    /**
     * Holds the last pause time and the expiry interval that isSessionExpired compares.
     */
    private TimestampCache2 sessionClock = new TimestampCache2();

    /**
     * Expired means the gap between now and the last pause exceeds the expiry interval. For
     * example, a last pause at 1,000,000 ms, a current time of 1,400,000 ms and an expiry of
     * 300,000 ms give a gap of 400,000, so the session counts as expired.
     */
    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        // Math.max keeps the current time from going below the fixed constant. Math.abs means a
        // stored time in the future also counts by its distance from now.
        boolean result = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionClock.getLastFetchTime()) > sessionClock.getExpiryMillis();
        Logger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + result);
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
        return result;
    }

    private void ensureToken() {
        long startTime = System.currentTimeMillis();
        // Writes only when the stored value is empty, so an existing token survives later
        // sessions; a new one is the current time formatted with a pattern.
        if (TextUtils.isEmpty(tokenStore.getStoredValue())) {
            tokenStore.setStoredValue(
                    DateFormatUtils.formatTime(System.currentTimeMillis(), StringDecoder.decode(new byte[]{},
                    new byte[]{}))
            );
        }
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        //Nothing here
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        //Nothing here
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The pause time becomes the reference for the next start's expiry check, so a session
        // ends only after no activity has paused for longer than the interval.
        sessionClock.setLastFetchTime(System.currentTimeMillis());
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        //Nothing here
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        //Nothing here
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // A start within the interval of the last pause reports nothing and leaves eventSent
            // unchanged.
            if (isSessionExpired()) {
                ensureToken();
                if (flagStore.isEnabled())
                    flagStore.setEnabled(false);
                JSONObject payload = new JSONObject();
                payload.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventSent);
                // The class name is added in its own try block, so a failure there still lets the
                // payload go out without that field.
                try {
                    payload.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                StatsReporter5.getInstance().reportData(StringDecoder.decode(new byte[]{},
                new byte[]{}), payload);
                eventSent = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        //Nothing here
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568361L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }
}
