/*
 * Static shortcuts to the application context kept by AppContextHolder and to its resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class ContextHolder {
    public static Context getApplicationContext() {
        return AppContextHolder.getContext();
    }

    public static Resources getResources() {
        return getApplicationContext().getResources();
    }
}
