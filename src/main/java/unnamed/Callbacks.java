/*
 * Callback types for the app's requests; they bridge Volley's error listener and the app's own
 * success listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Answer and failure callbacks of the app's requests. */
public final class Callbacks {
    private Callbacks() {
    }

    public interface SuccessCallback<T> {
        void onSuccess(T response);

        /**
         * BaseRequest2 calls this, so an implementation only needs onSuccess.
         */
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface SuccessListener<T> extends SuccessCallback<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        /**
         * Lets an ErrorListener be passed where Volley expects its own error listener; the call is
         * forwarded to onError.
         */
        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    public interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
