/*
 * Gives the path of the app log file under the internal files directory. The path is fixed when
 * Dirs is first loaded, so AppContextHolder must have an application by then.
 */
package unnamed;

import java.io.File;

/** Files of the app. */
public final class AppPaths {
    private AppPaths() {
    }

    public static final class Dirs {
        public static String logFile = new File(AppContextHolder.getApplication().getFilesDir(), "log/app.log").getPath();
    }
}
