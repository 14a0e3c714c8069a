package unnamed;

import android.app.Activity;

/** Push SDK settings: the activity a push opens and the last ad id a push carried. */
public class SdkManager {
    private static Params params;
    private static String adId;

    public static Params getParams() {
        return params;
    }

    public static void setAdId(String id) {
        adId = id;
    }

    public static class Params {
        private Class<? extends Activity> launchActivityClass;

        public Class<? extends Activity> getLaunchActivityClass() {
            return launchActivityClass;
        }
    }
}
