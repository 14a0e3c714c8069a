/*
 * Wraps one API call on top of BaseApi. sendRequest resolves a URL through the inherited getUrl,
 * sends a JSON body through the inherited request builder, and passes the outcome to the given
 * success or error listener. getFunName supplies the name this request reports to BaseApi. Every
 * method runs the same elapsed-time check and prints only when it passes a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class FunRequest extends BaseApi {

    private final String urlPath;

    public FunRequest(Context context) {
        super(context);
        this.urlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        final String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472567752L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }


    public void sendRequest(@NonNull JSONObject model, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // getUrl builds the address from two path parts that StringDecoder produces.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // model must be non-null, as its annotation states; the builder receives method code 1 and
        // both listeners, so the caller sees results only through those listeners.
        requestBuilder().url(url).body(model).successListener(successListener).errorListener(errorListener).method(1).build().request();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472567752L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithParams(int adType, String adspaceId, String adspaceKey, String bidId, String selectSlotTag, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710472567752L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
