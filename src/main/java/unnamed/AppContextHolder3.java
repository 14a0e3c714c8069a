package unnamed;

import android.content.Context;

/**
 * Global context holder.
 */
public class AppContextHolder3 {
    public static Context appContext;
}
