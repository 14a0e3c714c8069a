/*
 * Links the ad lifecycle callbacks to statistics reporting. initialize reports through
 * AppStatsReporter.reportWithAltId and release through AppStatsReporter.reportBasicInfo, and each
 * passes on the caller's context. A private helper can also start an activity class in a new task
 * through AppUtils3.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdBootstrap extends BaseAuthManager implements AdLifecycle2 {

    /**
     * Starts the given activity class in a new task, reusing the passed intent when present.
     */
    private void startIntent(Context context, Class<?> target, Intent baseIntent) {
        long start = System.currentTimeMillis();
        // When a base intent is given, that same object is changed: its target class and flags are
        // overwritten, and the caller sees these changes.
        Intent intent = baseIntent != null ? baseIntent : new Intent();
        intent.setClass(context, target);
        // setFlags replaces every flag already on the intent with FLAG_ACTIVITY_NEW_TASK alone,
        // which Android needs when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppUtils3.startActivitySafely(context, intent);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567607L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initialize(Context context) {
        long start = System.currentTimeMillis();
        // Runs on initialize with the context the lifecycle hands in.
        AppStatsReporter.reportWithAltId(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567607L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void release(Context context) {
        long start = System.currentTimeMillis();
        // release reports basic info rather than undoing anything initialize did.
        AppStatsReporter.reportBasicInfo(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567607L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
