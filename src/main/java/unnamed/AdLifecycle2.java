/*
 * Two-step lifecycle contract: initialize with a Context, later release.
 */
package unnamed;

import android.content.Context;

public interface AdLifecycle2 extends ApplicationHolder {
    void initialize(Context context);

    void release(Context context);
}
