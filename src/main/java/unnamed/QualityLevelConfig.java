/*
 * Decides which levels pass: a level passes only while enabled and when it is at or above the
 * minimum, which starts at INFO.
 */
package unnamed;

import android.util.Log;

/** Which log levels AppLog writes. */
public class QualityLevelConfig {
    private boolean enabled = true;
    private int minLevel = Log.INFO;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    /**
     * With the INFO (4) default, Log.WARN (5) passes and Log.DEBUG (3) does not.
     */
    public boolean meetsLevel(int level) {
        return enabled && level >= minLevel;
    }
}
