/*
 * A startup step that asks the app's EventTracker to flush its pending events, passing false.
 */
package unnamed;

import android.app.Application;

public class AppStartTask {
    public void run(Application app) {
        EventTracker.getInstance(app).flushPendingEvents(false);
    }
}
