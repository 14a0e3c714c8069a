/*
 * Writes a warning through AppLog, checks through Robolectric's ShadowLog that the message reached
 * the Android log, and then checks that AppLog reports itself active.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** AppLog writes at its configured levels, and tells callers that it does. */
@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    @Test
    public void loggingThatWritesReportsItselfActive() {
        // The log is cleared first so that the last entry can only be the message this test
        // writes.
        ShadowLog.clear();
        AppLog.logWarn("AppLogTest", "written");
        assertEquals("written", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
        assertTrue(AppLog.isActive());
    }
}
