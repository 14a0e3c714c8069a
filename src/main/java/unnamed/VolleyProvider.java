/*
 * Hands out one lazily built Volley queue per process; the synchronized getter builds it once,
 * while createQueue makes a fresh, unshared queue on each call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyProvider {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = createQueue(context);
        }
        return requestQueue;
    }

    public static RequestQueue createQueue(Context context) {
        return Volley.newRequestQueue(context.getApplicationContext());
    }
}
