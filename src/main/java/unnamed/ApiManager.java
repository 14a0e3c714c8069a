/*
 * Holds one lazily created ProxyRequest and forwards JSON payloads to it through three entry
 * points that differ in which ProxyRequest method they call and in how they handle listeners.
 * sendJson and sendJsonAsync replace any null listener with a callback that only times itself, so
 * ProxyRequest always receives non-null listeners from them. sendRequest always supplies such
 * do-nothing callbacks, so its outcome never reaches the caller. The constructor is private, so
 * getInstance is the only way to get the object.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiManager {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile ApiManager instance;
    /**
     * Assigned only in the constructor, and shared by all three send methods.
     */
    private ProxyRequest client;

    private ApiManager() {
        // The context comes from AppContext at the moment of the first getInstance call, not at
        // class load.
        this.client = new ProxyRequest(AppContext.getContext());
    }

    public static ApiManager getInstance() {
        final long startTime = System.currentTimeMillis();
        try {
            // The outer null check avoids taking the lock once the instance exists. The inner
            // check, made while holding the lock, stops two threads that both saw null from each
            // creating a manager.
            if (ApiManager.instance == null) {
                synchronized (ApiManager.class) {
                    if (ApiManager.instance == null) {
                        ApiManager.instance = new ApiManager();
                    }
                }
            }
            return ApiManager.instance;
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void sendJson(final JSONObject json, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        // Missing listeners are replaced by no-op ones
        final Callbacks.SuccessListener<JSONObject> successHandler = successListener == null ? response -> {
            // No work happens between the two clock reads, so callbackElapsed covers only the
            // clock calls themselves.
            final long callbackStart = System.currentTimeMillis();
            final long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710472568362L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : successListener;
        Callbacks.ErrorListener errorHandler;
        if (errorListener == null) {
            errorHandler = new Callbacks.ErrorListener() {
                @Override
                public void onError(final VolleyError error) {
                    final long callbackStart = System.currentTimeMillis();
                    final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710472568362L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
        } else {
            errorHandler = errorListener;
        }
        // Passes either the caller's listeners or the no-op replacements. The timing below is
        // outside any finally, so it is skipped if postObject throws.
        this.client.postObject(json, successHandler, errorHandler);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(final String path, final JSONObject payload) {
        final long startTime = System.currentTimeMillis();
        try {
            // The caller gives only a path and a payload. Both callbacks here discard the response
            // and the VolleyError, so the caller cannot learn whether the request succeeded.
            this.client.postWithParams(path, payload, new Callbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(final JSONObject response) {
                    final long callbackStart = System.currentTimeMillis();
                    final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710472568361L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(final VolleyError error) {
                    final long callbackStart = System.currentTimeMillis();
                    final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710472568362L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void sendJsonAsync(final JSONObject body, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        // Missing listeners are replaced by no-op ones
        final Callbacks.SuccessListener<JSONObject> successHandler = successListener == null ? response -> {
            final long callbackStart = System.currentTimeMillis();
            final long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710472568362L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : successListener;
        // Same null-to-no-op substitution as in sendJson, written as a lambda instead of an
        // anonymous class, with the same behaviour.
        final Callbacks.ErrorListener errorHandler = errorListener == null ? volleyError -> {
            final long callbackStart = System.currentTimeMillis();
            final long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710472568362L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : errorListener;
        try {
            // Unlike in sendJson, the timing here sits in finally, so it runs even if postPayload
            // throws.
            this.client.postPayload(body, successHandler, errorHandler);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
