/*
 * Sends a JSON body through a request builder and routes the response to a BatchReporter that
 * belongs to this instance. Subclasses supply the request path, which becomes the request tag.
 * createRequestBuilder attaches a pre-response listener that enqueues each JSON response into
 * eventDispatcher, and logEvent and flush forward to that same reporter. onJsonResult builds a
 * request with the result as its body, a 1 ms timeout and listeners that only log, then sends it
 * with sendGet.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class JsonAdRequestBase extends BaseApi implements JsonResultListener2, EventLogger {

    /**
     * One reporter per request object, constructed with this instance, so the pre-response
     * enqueue, logEvent and flush all act on the same reporter.
     */
    private final BatchReporter eventDispatcher = new BatchReporter(this);

    public JsonAdRequestBase(Context context) {
        super(context);
    }


    /**
     * Forwards to the reporter, which holds whatever earlier responses and logEvent calls passed
     * to it.
     */
    @Override
    public void flush() {
        long startTimeStamp = System.currentTimeMillis();
        eventDispatcher.flush();
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Path that identifies the request; onJsonResult uses it as the request tag.
     */
    public abstract String getRequestPath();

    /**
     * Each call builds a new request from createRequestBuilder, so its response also passes
     * through the reporter's enqueue before the listeners below run.
     */
    @Override
    public void onJsonResult(JSONObject result) {
        long startTimeStamp = System.currentTimeMillis();
        // The result becomes the request body and the timeout value passed to the builder is 1 ms.
        createRequestBuilder()
                .setTag(getRequestPath())
                .setBody(result)
                .setTimeoutMs(1)
                .setResponseListener(new Callbacks.SuccessListener<JSONObject>() {
                    // Success only writes a chunked debug log; the response itself is not kept
                    // here.
                    public void onSuccess(JSONObject response) {
                        long startTimeStamp = System.currentTimeMillis();
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTimeStamp;
                        if (elapsed > 1710472567744L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Volley entry point; it delegates to onSuccess so both paths behave the same.
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTimeStamp = System.currentTimeMillis();
                        onSuccess(response);
                        long elapsed = System.currentTimeMillis() - startTimeStamp;
                        if (elapsed > 1710472567744L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    // A failure is only logged, with the error message appended; nothing here
                    // retries the request.
                    @Override
                    public void onError(VolleyError error) {
                        long startTimeStamp = System.currentTimeMillis();
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long elapsed = System.currentTimeMillis() - startTimeStamp;
                        if (elapsed > 1710472567744L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .sendGet();

        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so subclasses cannot remove the pre-response hook. Every builder starts from mContext
     * with a listener that enqueues each JSON response into this instance's reporter.
     */
    public final JsonRequestLoader.JsonRequestLoaderBuilder createRequestBuilder() {
        long startTimeStamp = System.currentTimeMillis();
        JsonRequestLoader.JsonRequestLoaderBuilder builder = new JsonRequestLoader.JsonRequestLoaderBuilder(mContext)
                .setPreResponseListener(new Callbacks.SuccessListener<JSONObject>() {
                    // Reaches the outer instance's private reporter through the static accessor,
                    // because this code runs inside the anonymous class.
                    public void onSuccess(JSONObject response) {
                        long startTimeStamp = System.currentTimeMillis();
                        getEventDispatcher(JsonAdRequestBase.this).enqueue(response);
                        long elapsed = System.currentTimeMillis() - startTimeStamp;
                        if (elapsed > 1710472567745L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Delegates to onSuccess so the enqueue happens whichever callback the builder
                    // invokes.
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTimeStamp = System.currentTimeMillis();
                        onSuccess(response);
                        long elapsed = System.currentTimeMillis() - startTimeStamp;
                        if (elapsed > 1710472567745L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Final pass-through, so events logged by any subclass go to the same reporter that receives
     * responses.
     */
    @Override
    public final void logEvent(String event, JSONObject callback) {
        long startTimeStamp = System.currentTimeMillis();
        eventDispatcher.logEvent(event, callback);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Final, so every subclass reports the same function name.
     */
    @Override
    public final String getFunName() {
        long startTimeStamp = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Static accessor to the private reporter, used by the listener in createRequestBuilder;
     * passing null throws a NullPointerException.
     */
    public static BatchReporter getEventDispatcher(JsonAdRequestBase adRequestBase) {
        long startTimeStamp = System.currentTimeMillis();
        BatchReporter eventDispatcher = adRequestBase.eventDispatcher;
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1710472567745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventDispatcher;
    }
}
