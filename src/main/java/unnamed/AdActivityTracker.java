/*
 * Decides which activities count as ad activities by checking each activity's local class name
 * against a table of rules keyed by token, where each rule is a list of substrings. When an
 * activity is created, matchActivityRules records every token whose rule matches it.
 * putActivityRule and clearActivityRule add and remove rules along with those recorded tokens.
 * wrapWithAdLayout moves a matching activity's decor-view children under a ProxyAdFrameLayout and
 * keeps the class name in a set, so the same class is not wrapped twice until one of its
 * activities is destroyed. Apart from this, per-key tag sets detect duplicate records, and
 * successive touch positions detect repeated taps.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lazily created singleton. Its state lives in instance fields, so every caller must share the
 * object returned by getInstance.
 */
public class AdActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile AdActivityTracker instance;
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Local class names of wrapped activities. An entry is removed when any activity of that class
     * is destroyed, because entries are keyed by class name, not by instance.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();
    /**
     * Tokens whose rule matched at least one created activity since the rule was last put.
     * clearActivityRule only removes tokens found here.
     */
    private HashSet<String> activeKeys = new HashSet<>();

    /**
     * Token to list of class-name substrings. ConcurrentHashMap rejects null keys and values, so
     * putting a null token or null list throws, and putActivityRule swallows that.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    /**
     * Key to the tags already seen for it, filled by isDuplicateRecord.
     */
    private ConcurrentHashMap<String, HashSet<String>> clickRecords = new ConcurrentHashMap<>();

    /**
     * Previous touch coordinates, compared by onTouchPosition. Both start at 0.
     */
    private float lastX;
    private float lastY;
    /**
     * Set by onTouchPosition and cleared only in forgetActivity.
     */
    private boolean repeatTap;

    private AdActivityTracker() {
    }

    /**
     * Runs when an activity is destroyed. It resets the repeat-tap flag and unmarks the class so a
     * later instance of it can be wrapped again.
     */
    private void forgetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String className = activity.getLocalClassName();
        repeatTap = false;
        wrappedActivities.remove(className);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from each creating one.
     */
    public static AdActivityTracker getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdActivityTracker.class) {
                if (instance == null) {
                    instance = new AdActivityTracker();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration <= 1710472568232L) {
            return instance;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    // Moves the decor view's children into a ProxyAdFrameLayout, once per matching activity.
    private void wrapWithAdLayout(Activity activity) {
        long startTime = System.currentTimeMillis();
        String className = activity.getLocalClassName();
        boolean shouldNotify = false;
        // Stops at the first substring found anywhere in any rule. For example, a rule holding
        // "Splash" matches the local class name "ui.SplashActivity", and the search ends there.
        Iterator<ArrayList<String>> cbit = activityRules.values().iterator();
        while (cbit.hasNext()) {
            ArrayList<String> ipList = cbit.next();
            if (ipList != null) {
                Iterator<String> it = ipList.iterator();
                while (it.hasNext()) {
                    String ip = it.next();
                    if (activity.getLocalClassName().contains(ip)) {
                        shouldNotify = true;
                        break;
                    }
                }
            }
            if (shouldNotify) {
                break;
            }
        }

        // An activity that matches no rule is left untouched.
        if (!shouldNotify) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration <= 1710472568232L) {
                return;
            }
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Checks the class name so an activity whose class is already wrapped is not wrapped
        // again, which would nest a second proxy inside the first.
        if (!wrappedActivities.contains(className)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup root = (ViewGroup) window.getDecorView();
                if (root != null) {
                    FrameLayout proxyLayout = new ProxyAdFrameLayout(activity);
                    int count = root.getChildCount();
                    // Walks the children from the last index down, so removing child i never
                    // shifts the indices still to be visited.
                    for (int i = count - 1; i >= 0; i--) {
                        View child = root.getChildAt(i);
                        if (child != null) {
                            root.removeView(child);
                            proxyLayout.addView(child);
                        }
                    }
                    // The proxy is attached after it holds all former children, so it becomes the
                    // decor view's only child.
                    root.addView(proxyLayout);
                }
            }
            // The class is marked even when the window or decor view was null. No retry happens
            // until an activity of that class is destroyed.
            wrappedActivities.add(className);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike wrapWithAdLayout, this checks every rule and records every matching token. The set
     * absorbs repeated matches, so one token matched by two substrings is stored once.
     */
    private void matchActivityRules(Activity activity) {
        long startTime = System.currentTimeMillis();
        Iterator cbit = activityRules.entrySet().iterator();
        while (cbit.hasNext()) {
            Map.Entry<String, ArrayList<String>> entry = (Map.Entry<String, ArrayList<String>>) cbit.next();
            ArrayList<String> ipList = entry.getValue();
            if (ipList == null) {
                continue;
            }
            Iterator<String> it = ipList.iterator();
            while (it.hasNext()) {
                String ip = it.next();
                if (activity.getLocalClassName().contains(ip)) {
                    activeKeys.add(entry.getKey());
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stays true after the first repeated tap until an activity is destroyed.
     */
    public boolean isRepeatTap() {
        long startTime = System.currentTimeMillis();
        boolean result = repeatTap;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration <= 1710472568232L) {
            return result;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // Returns true when the tag was already recorded for this key.
    public boolean isDuplicateRecord(String key, String tag) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (TextUtils.isEmpty(tag)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration <= 1710472568232L) {
                return result;
            }
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        try {
            // The first tag for a key creates its set and returns false. Later calls return the
            // inverse of HashSet.add. For example, with tags ("k","a") then ("k","a") then
            // ("k","b"), the results are false, true, false.
            HashSet<String> records = clickRecords.get(key);
            if (records == null) {
                records = new HashSet<>();
                records.add(tag);
                clickRecords.put(key, records);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration <= 1710472568232L) {
                    return result;
                }
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }

            boolean added = records.add(tag);
            result = !added;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration <= 1710472568232L) {
                return result;
            }
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } catch (Throwable ignore) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration <= 1710472568232L) {
                return false;
            }
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    // The same non-zero position reported twice in a row marks a repeated tap.
    public void onTouchPosition(float x, float y) {
        long startTime = System.currentTimeMillis();
        // A 0 in either coordinate never counts, so (10,20) twice sets the flag but (0,5) twice
        // does not. Nothing here ever sets it back to false.
        if (lastX == x && lastY == y && x != 0 && y != 0) {
            repeatTap = true;
        }
        lastX = x;
        lastY = y;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes the rule only if its token matched a created activity, returning true. An unmatched
     * or unknown token returns false and leaves the rule in place. The exception path also returns
     * true.
     */
    public boolean clearActivityRule(String token) {
        long startTime = System.currentTimeMillis();
        try {
            if (!activeKeys.contains(token)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration <= 1710472568232L) {
                    return false;
                }
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            activeKeys.remove(token);
            activityRules.remove(token);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration <= 1710472568232L) {
                return true;
            }
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration <= 1710472568232L) {
                return true;
            }
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }

    /**
     * Replaces any existing list and drops the token from activeKeys. The token must then match a
     * newly created activity before clearActivityRule can remove it.
     */
    public void putActivityRule(String token, ArrayList<String> rules) {
        long startTime = System.currentTimeMillis();
        try {
            // The activeKeys removal happens first, so it still takes effect when the put below
            // throws on a null token or list.
            activeKeys.remove(token);
            activityRules.put(token, rules);
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rules are matched only at creation, so activities created before a rule is put are never
     * recorded for it.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            matchActivityRules(activity);
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Exceptions from forgetActivity are swallowed so they cannot propagate out of the lifecycle
     * callback.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            forgetActivity(activity);
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The paused, resumed, save-state, started and stopped callbacks only measure their own
     * elapsed time.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration <= 1710472568232L) {
            return;
        }
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
