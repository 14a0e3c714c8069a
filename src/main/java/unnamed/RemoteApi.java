/*
 * Sends JSON requests to a remote endpoint on top of BaseApi. getUrl joins UrlBuilder2's base URL,
 * the decoded segment from getFunName and a per-call segment. Each request method builds a
 * JSONObject body, configures a JsonApi through its builder with method code 1, the caller's
 * listeners and the inherited mContext, then calls execute. Results reach the caller only through
 * the success and error listeners, so none of these methods returns a value.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApi extends BaseApi {

    public RemoteApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long t1 = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t2 = System.currentTimeMillis() - t1;
        // Prints the elapsed milliseconds only above this constant threshold; every method in this
        // class repeats the pattern.
        if (t2 > 1710472568299L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String funName) {
        long t1 = System.currentTimeMillis();
        // getFunName is called virtually, so a subclass that overrides it changes every URL this
        // class builds.
        String url = UrlBuilder2.buildUrl(UrlBuilder2.getBaseUrl(), getFunName(), funName);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568299L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The body carries action under one key. paramList is added as a JSONArray under a second key
     * only when it is non-null and non-empty; a null or empty list leaves that key out entirely.
     */
    public void postWithParams(String action, List<String> paramList, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            if (paramList != null && paramList.size() > 0) {
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(paramList));
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        JsonApi api = JsonApi.newBuilder(mContext)
                .setUrl(url)
                .setBody(postData)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();
        api.execute();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568299L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same kind of request as postWithParams, but its body has a single string field
     * holding logTitle.
     */
    public void postData(String logTitle, Callbacks.SuccessListener<JSONObject> resultListener, Callbacks.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonApi api = JsonApi.newBuilder(mContext)
                .setUrl(url)
                .setBody(postData)
                .setMethod(1)
                .setSuccessListener(resultListener)
                .setErrorListener(errorListener)
                .build();
        api.execute();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568299L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON body and adapts the result: the wrapping listener turns the JSONObject
     * into its string form before passing it on, while errors go to errorListener unchanged.
     */
    public void requestText(final Callbacks.SuccessListener<String> resultListener, Callbacks.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApi jsonApi = JsonApi.newBuilder(mContext)
                .setUrl(url)
                .setBody(new JSONObject())
                .setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        long t1 = System.currentTimeMillis();
                        // The outer resultListener is captured by this anonymous listener, which
                        // is why the parameter is final.
                        resultListener.onSuccess(result.toString());
                        long t2 = System.currentTimeMillis() - t1;
                        if (t2 > 1710472568299L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        jsonApi.execute();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568299L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
