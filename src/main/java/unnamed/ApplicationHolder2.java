/*
 * Keeps the process-wide Application in a static field so code without its own Context can reach
 * the application context after setApplication has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ApplicationHolder2 {
    private static Application application;

    public static Context getContext() {
        // Calling this before setApplication throws IllegalStateException instead of returning
        // null.
        if (application == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return application.getApplicationContext();
        }
    }

    public static void setApplication(Application app) {
        application = app;
        StoragePaths.StorageDirs storageDirs = null;
        storageDirs.updateStoragePaths(app);
    }
}
