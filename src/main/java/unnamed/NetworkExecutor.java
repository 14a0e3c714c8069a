/*
 * Lazily creates one process-wide wrapper around the RequestQueue from VolleyProvider and adds
 * requests to it, returning what RequestQueue.add returns.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The shared request queue. */
public class NetworkExecutor {
    private static NetworkExecutor shared;

    private final RequestQueue queue;

    private NetworkExecutor(RequestQueue queue) {
        this.queue = queue;
    }

    /**
     * Synchronized, so racing first calls build only one instance; later calls ignore their
     * context.
     */
    public static synchronized NetworkExecutor getSharedQueue(Context context) {
        if (shared == null) {
            shared = new NetworkExecutor(VolleyProvider.getRequestQueue(context));
        }
        return shared;
    }

    public <T> Request<T> addRequest(Request<T> request) {
        return queue.add(request);
    }
}
