/*
 * Builds JSON request bodies from caller arguments and sends them to seven fixed endpoints of one
 * service, each submit method following the same path: resolve its endpoint through the inherited
 * getUrl, fill a JSONObject, then pass URL, body and the caller's listeners to a JsonApi builder
 * and execute it. Results reach the caller only through the success and error listeners, since
 * every submit method returns void. getHost and getFunName override members declared by BaseApi.
 * Every method except the constructor measures its own duration and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiEndpoints extends BaseApi {
    /**
     * Endpoint paths are decoded once at class load, and the seven constants map one-to-one onto
     * the seven submit methods, so changing a path here affects exactly one request.
     */
    private static final String endpointOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String endpointTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String endpointThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String endpointFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String endpointFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String endpointSix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String endpointSeven = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiEndpoints(final Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Timing starts before the try so that the finally block measures the whole call,
        // including the decode inside the return expression.
        final long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            // The check runs in finally, so it happens after the return value is computed and even
            // if decoding throws. It prints the elapsed milliseconds followed by a decoded suffix,
            // and only when elapsed exceeds the constant.
            if (elapsed > 1710472567616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getHost() {
        final long startTime = System.currentTimeMillis();
        try {
            // The host is produced by UrlBuilder2 each time getHost is called and is not cached
            // here, so any change in what build returns shows up on the next call.
            return UrlBuilder2.build();
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void submitWithFields(final String s, final String s2, final int n, final int n2, final String charSequence, final Callbacks.SuccessListener<JSONObject> onSuccessListener, final Callbacks.ErrorListener onErrorListener) {
        final long startTime = System.currentTimeMillis();
        // The URL is resolved before the body is built. The body always carries s2, n and n2,
        // while s and charSequence are added only when TextUtils.isEmpty is false, so both null
        // and "" leave their keys out.
        final String url = this.getUrl(ApiEndpoints.endpointTwo);
        final JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(s)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            }
            // s2 is put without a check. With org.json a null value removes the key rather than
            // storing JSON null, so a null s2 also produces no key.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s2);
            // The ints are stored as JSON numbers, so zero is sent as 0 and not omitted.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), n2);
            if (!TextUtils.isEmpty(charSequence)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charSequence);
            }
        } catch (JSONException ex) {
        }
        // This is the same builder chain as every other submit method here: method code 1, and the
        // caller's listeners passed through as given, including null ones, because this class
        // substitutes no defaults.
        JsonApi.newBuilder(mContext).setUrl(url).setBody(body).setSuccessListener(onSuccessListener).setErrorListener(onErrorListener).setMethod(1).build().execute();
        // Unlike in the getters, this timing check is not in a finally block, so nothing is
        // printed if build or execute throws.
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitWithText(final String s, final Callbacks.SuccessListener<JSONObject> onSuccessListener, final Callbacks.ErrorListener onErrorListener) {
        final long startTime = System.currentTimeMillis();
        final String url = this.getUrl(ApiEndpoints.endpointOne);
        // The body stays null when s is null or empty, so the builder receives no object at all
        // rather than an empty one. submitPartial sends {} for the same input.
        JSONObject body = null;
        if (!TextUtils.isEmpty(s)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } catch (JSONException ex) {
            }
        }
        JsonApi.newBuilder(mContext).setUrl(url).setBody(body).setSuccessListener(onSuccessListener).setErrorListener(onErrorListener).setMethod(1).build().execute();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitEmpty(final Callbacks.SuccessListener<JSONObject> onSuccessListener, final Callbacks.ErrorListener onErrorListener) {
        final long startTime = System.currentTimeMillis();
        final String url = this.getUrl(ApiEndpoints.endpointSix);
        // Always sends an empty object, and no caller input goes into the body.
        final JSONObject body = new JSONObject();
        JsonApi.newBuilder(mContext).setUrl(url).setBody(body).setSuccessListener(onSuccessListener).setErrorListener(onErrorListener).setMethod(1).build().execute();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitTyped(final String s, final String s2, final int i, final Callbacks.SuccessListener<JSONObject> onSuccessListener, final Callbacks.ErrorListener onErrorListener) {
        final long startTime = System.currentTimeMillis();
        final String url = this.getUrl(ApiEndpoints.endpointFive);
        final JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(s)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s2);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            // The fourth field is the constant 1 on every call, sent alongside the optional s, the
            // always-set s2 and the int i.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ex) {
        }
        JsonApi.newBuilder(mContext).setUrl(url).setBody(body).setSuccessListener(onSuccessListener).setErrorListener(onErrorListener).setMethod(1).build().execute();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitRequired(final String s, final Callbacks.SuccessListener<JSONObject> onSuccessListener, final Callbacks.ErrorListener onErrorListener) {
        final long startTime = System.currentTimeMillis();
        final String url = this.getUrl(ApiEndpoints.endpointSeven);
        final JSONObject body = new JSONObject();
        try {
            // There is no emptiness check here: "" is sent as an empty string, while null removes
            // the key and leaves the body as {}.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        } catch (JSONException ex) {
        }
        JsonApi.newBuilder(mContext).setUrl(url).setBody(body).setSuccessListener(onSuccessListener).setErrorListener(onErrorListener).setMethod(1).build().execute();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitOptional(final String s, final Callbacks.SuccessListener<JSONObject> onSuccessListener, final Callbacks.ErrorListener onErrorListener) {
        final long startTime = System.currentTimeMillis();
        final String url = this.getUrl(ApiEndpoints.endpointThree);
        // Same shape as submitWithText but aimed at endpointThree, so an empty s again means a
        // null body.
        JSONObject body = null;
        if (!TextUtils.isEmpty(s)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } catch (JSONException ex) {
            }
        }
        JsonApi.newBuilder(mContext).setUrl(url).setBody(body).setSuccessListener(onSuccessListener).setErrorListener(onErrorListener).setMethod(1).build().execute();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitPartial(final String s, final Callbacks.SuccessListener<JSONObject> onSuccessListener, final Callbacks.ErrorListener onErrorListener) {
        final long startTime = System.currentTimeMillis();
        final String url = this.getUrl(ApiEndpoints.endpointFour);
        // The body object is created unconditionally, so an empty s yields {} rather than null.
        final JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(s)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            }
        } catch (JSONException ex) {
        }
        JsonApi.newBuilder(mContext).setUrl(url).setBody(body).setSuccessListener(onSuccessListener).setErrorListener(onErrorListener).setMethod(1).build().execute();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
