/*
 * Wraps a Volley Request so callers can cancel it, either one at a time or across a list, without
 * null checks.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

public class CancelableRequest {
    private final Request request;

    public CancelableRequest(Request request) {
        this.request = request;
    }

    /**
     * A null wrapper is skipped. Any exception thrown while cancelling is printed and swallowed,
     * so cancelAll keeps going through the rest of the list.
     */
    public static void cancelSafely(CancelableRequest request) {
        if (request != null) {
            try {
                request.cancel();
            } catch (Exception cause) {
                cause.printStackTrace();
            }
        }
    }

    public static CancelableRequest wrap(Request request) {
        return new CancelableRequest(request);
    }

    public static void cancelAll(List<CancelableRequest> cancelableRequests) {
        for (CancelableRequest cancelableRequest : cancelableRequests) {
            cancelSafely(cancelableRequest);
        }
    }

    /**
     * Unlike cancelSafely, this method lets exceptions from Request.cancel propagate to the
     * caller.
     */
    public void cancel() {
        Request request = this.request;
        if (request != null) {
            request.cancel();
        }
    }
}
