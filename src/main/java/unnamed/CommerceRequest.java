/*
 * Sends commerce requests through the request builder inherited from BaseApi and hands the JSON
 * result or the error to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest extends BaseApi {

    private final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Resolves the URL through getHostCommerceNew and sends it with method code 1; nothing is
     * returned, so the outcome reaches the caller only through successListener or errorListener.
     */
    public void requestCommerceNew(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {

        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));


        requestBuilder()
                .url(url)
                .success(successListener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }

    /**
     * Like requestCommerceNew, it takes its URL from getHostCommerceNew, but it passes method code
     * 0 to the builder.
     */
    public void requestCommerceOld(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {

        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));

        requestBuilder()
                .url(url)
                .success(successListener)
                .fail(errorListener)
                .method(0)
                .build()
                .request();
    }
}
