/*
 * Static pass-throughs to Volley's Response factories, plus listener interfaces for the request
 * code.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley results and listeners under the names the request classes use. */
public class NetworkManager {
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return Response.success(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return Response.error(error);
    }

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        /**
         * Routes Volley's onErrorResponse to onError, so implementers write only onError and the
         * listener still works where Volley expects a Response.ErrorListener.
         */
        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
