package unnamed;

import com.android.volley.VolleyLog;

/** Early set-up done when the application is created. */
public final class Initializer {
    private static final Initializer INSTANCE = new Initializer();

    public static Initializer getInstance() {
        return INSTANCE;
    }

    /** Volley logs nothing under its own tag. */
    public void eliminateVolleyTag() {
        VolleyLog.DEBUG = false;
    }
}
