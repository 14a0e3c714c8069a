/*
 * Keeps activities in the order they were last pushed, newest last, with every method holding the
 * instance lock. Pushing an activity that is already present moves it to the top instead of adding
 * a duplicate. setResumed does the same as push, and getTopActivity returns null when the list is
 * empty.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities, the latest resumed on top. */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void setResumed(Activity activity) {
        push(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
