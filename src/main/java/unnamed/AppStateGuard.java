/*
 * Singleton that decides whether a loading caller may go on, based on flags kept in preferences
 * and refreshed from a server config response. Callers hand a LoadingListener to handleCallback.
 * It answers at once when the app is flagged unusable or logout is enabled, launching a notice or
 * tip screen in those cases. Otherwise it may queue the listener until onResponse arrives.
 * onResponse stores the response, persists its flags and drains the queue with one
 * blocked/unblocked value. When retaining is enabled, listeners are also kept for release, which
 * either runs the privacy check for an activity registered by bind or dismisses them.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppStateGuard {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile AppStateGuard instance;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by bind and passed to the privacy check in release; release clears it.
     */
    private StateCallback adListener;
    /**
     * Loaded in the constructor and updated by applyFlag from each successful response.
     */
    private boolean appUnusable = false;
    /**
     * Listeners waiting for the first response; onResponse or notifyPending empties it after
     * telling each one.
     */
    private List<LoadingListener> pendingCallbacks;
    /**
     * Listeners kept for release after a logout tip; release clears it whether or not it dismisses
     * them.
     */
    private List<LoadingListener> retainedCallbacks;
    private boolean retainEnabled;
    /**
     * Set true whenever a notice or tip screen is launched; only setTipShown can clear it.
     */
    private boolean tipShown = false;
    private boolean logoutEnabled;
    private Activity activity;
    /**
     * Stays null until a response with errorCode 200 arrives; handleCallback queues listeners only
     * while it is null.
     */
    private ConfigResponse2 response;

    /**
     * Each flag defaults to false, so with nothing stored the guard starts unblocked and without
     * retaining.
     */
    private AppStateGuard() {
        appUnusable = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
            .getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PrefsStore prefs = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutEnabled = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        retainEnabled = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        retainedCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Marks tipShown before starting the screen, so isTipShown is already true when the activity
     * comes up.
     */
    private void showLogoutTip() {
        long start = System.currentTimeMillis();
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tipShown = true;
        LogoutTipActivity.start(AppContext.getContext());
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the flag together with the status message and detail from the stored response. It
     * therefore needs response to be set first, which onResponse does just before calling it.
     */
    private void applyFlag(boolean flag) {
        long start = System.currentTimeMillis();
        appUnusable = flag;
        PrefsStore prefs = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.statusMessage);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.statusDetail);
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads from both constructing.
     */
    public static AppStateGuard getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AppStateGuard.class) {
                if (instance == null) {
                    instance = new AppStateGuard();
                }
            }
        }
        AppStateGuard result = instance;
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void showUnusableNotice() {
        long start = System.currentTimeMillis();
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tipShown = true;
        AppUnusableNoticeActivity.start(AppContext.getContext());
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the same value to every queued listener, then clears the queue so no listener is told
     * twice.
     */
    private void notifyPending(boolean blocked) {
        long start = System.currentTimeMillis();
        for (LoadingListener l : pendingCallbacks) {
            l.onLoadingChanged(blocked);
        }
        pendingCallbacks.clear();
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null timestamp is saved as 0.
     */
    private void applyResponseConfig(ConfigResponse2 res) {
        long start = System.currentTimeMillis();
        saveConfig(res.skippable, res.enabled4, res.timestamp != null ? res.timestamp : 0);
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: clickable true shows the unusable notice and tells queued listeners true. With
     * clickable false and skippable true, it shows the logout tip and also tells them true. With
     * both false, they are told false.
     */
    public void onResponse(ConfigResponse2 res) {
        long start = System.currentTimeMillis();
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or non-200 response lets waiting listeners proceed unblocked and leaves the
        // stored flags and response unchanged.
        if (res == null || res.errorCode != 200) {
            notifyPending(false);
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (res == null ? null : res.errorCode));
            long t = System.currentTimeMillis() - start;
            if (t > 1710472568301L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        response = res;
        applyFlag(res.clickable);
        applyResponseConfig(res);
        // Screens are shown only when someone is waiting; with an empty queue the response just
        // updates the stored flags.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            if (res.clickable) {
                showUnusableNotice();
            } else if (res.skippable) {
                // retainEnabled already holds res.enabled4 here, because applyResponseConfig ran
                // just above.
                if (retainEnabled) {
                    for (LoadingListener l : pendingCallbacks) {
                        retainedCallbacks.add(l);
                    }
                }
                showLogoutTip();
            }
            notifyPending(res.clickable || res.skippable);
        }
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True if either the unusable flag or the logout flag is set.
     */
    public boolean isBlocked() {
        long start = System.currentTimeMillis();
        boolean result = appUnusable || logoutEnabled;
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTipShown() {
        long start = System.currentTimeMillis();
        boolean v = tipShown;
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public void setTipShown(boolean v) {
        long start = System.currentTimeMillis();
        tipShown = v;
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignored when the app is unusable or retaining is off, so release then falls back to
     * dismissing retained listeners.
     */
    public void bind(Activity activity, StateCallback cb) {
        long start = System.currentTimeMillis();
        if (appUnusable) {
            long t = System.currentTimeMillis() - start;
            if (t > 1710472568301L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!retainEnabled) {
            long t = System.currentTimeMillis() - start;
            if (t > 1710472568301L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = activity;
        this.adListener = cb;
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When blocked, a bound activity takes priority and gets the privacy check with the bound
     * callback. Otherwise every retained listener gets onDismiss. In every case the retained list
     * and the binding are cleared, so a repeat call does nothing.
     */
    public void release(boolean blocked) {
        long start = System.currentTimeMillis();
        if (blocked) {
            if (this.activity != null) {
                PrivacyManager.getInstance().checkAndShowPolicy(this.activity, this.adListener);
            } else {
                for (LoadingListener l : retainedCallbacks) {
                    l.onDismiss();
                }
            }
        }
        retainedCallbacks.clear();
        this.activity = null;
        this.adListener = null;
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates both in-memory flags and hands persistence, including the timestamp, to
     * LogoutManager.
     */
    public void saveConfig(boolean logout, boolean retain, long timestamp) {
        long start = System.currentTimeMillis();
        logoutEnabled = logout;
        retainEnabled = retain;
        LogoutManager.getInstance(AppContext.getContext()).saveLogoutState(logout, retain, timestamp);
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order: unusable, logout, the ConfigManager flag, then the wait
     * condition. The first match decides, and only the wait case defers the answer.
     */
    public void handleCallback(LoadingListener listener) {
        long start = System.currentTimeMillis();
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appUnusable);
        if (appUnusable) {
            showUnusableNotice();
            // Told true right after the notice launches; the listener is not retained in this
            // branch.
            listener.onLoadingChanged(true);
            long t = System.currentTimeMillis() - start;
            if (t > 1710472568301L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (logoutEnabled) {
            // Retained before the tip is shown, so a later release can reach this listener.
            if (retainEnabled) {
                retainedCallbacks.add(listener);
            }
            showLogoutTip();
            listener.onLoadingChanged(true);
            long t = System.currentTimeMillis() - start;
            if (t > 1710472568301L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When this flag reads true the listener proceeds unblocked without waiting for a
        // response.
        if (ConfigManager.getInstance().readBooleanFlag()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onLoadingChanged(false);
            long t = System.currentTimeMillis() - start;
            if (t > 1710472568301L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Queued only when online, with no response yet and privacy not agreed. Offline or after a
        // response, the caller falls through and proceeds unblocked.
        if (DeviceInfo.isNetworkConnected(AppContext.getContext().getApplicationContext()) && response == null && !PrivacyManager.getInstance().isPrivacyAgreed()) {
            pendingCallbacks.add(listener);
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t = System.currentTimeMillis() - start;
            if (t > 1710472568301L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        listener.onLoadingChanged(false);
        long t = System.currentTimeMillis() - start;
        if (t > 1710472568301L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
