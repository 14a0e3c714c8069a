package unnamed;

import com.android.volley.Request;

/** Puts the app's requests on the shared Volley queue. */
public class DebugFlags {
    public static void add(Request<?> request) {
        RequestQueueFactory.getSharedQueue(AppContextHolder.getContext()).add(request);
    }

    public static void addRequest(Request<?> request) {
        add(request);
    }
}
