/*
 * Sends ad-related requests to the API, building each URL from the shared host, the name given by
 * getFunName and one of four fixed paths. Each public call creates a request from requestBuilder,
 * attaches the caller's success and error listeners, uses method code 1 and starts it with
 * request(). Two calls send a null JSON body, one sends a JSON array made from a string map, and
 * one sends a JSON object of four fields. Results come back only through the listeners, as none of
 * the methods returns a value.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsRequest extends BaseApi {
    /**
     * The four paths select the endpoint; each request method uses exactly one of them, and no two
     * methods share one.
     */
    private static final String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fetchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uploadPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdStatsRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568371L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // getFunName is called each time, so a subclass overriding it changes the middle part of
        // every URL built here.
        String url = UrlBuilder2.buildUrl(UrlBuilder2.getHost(), getFunName(), path);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568371L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void requestData(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Unlike the two submit methods, nothing is built before sending, since the body is null.
        requestBuilder().url(getNewUrl(fetchPath)).jsonBody(null)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568371L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitMap(Map<String, String> params,
                          Callbacks.SuccessListener<JSONObject> successListener,
                          Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();

        // Each entry becomes one object holding its key and value under two fixed names, so a map
        // of three pairs yields an array of three objects in the map's iteration order; an empty
        // map sends an empty array and a null map throws before any request.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                // A failed put is only printed; the possibly partial object is still added to the
                // array.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        requestBuilder().url(getNewUrl(uploadPath)).jsonArrayBody(jsonArray)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568371L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        requestBuilder().url(getNewUrl(queryPath)).jsonBody(null)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568371L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitFields(
            String mediaId, String channel, String status, String positionGroup,
            Callbacks.SuccessListener<JSONObject> responseListener,
            Callbacks.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        JSONObject requestJson = new JSONObject();

        try {
            // org.json's put removes the key for a null value, so a null argument leaves that
            // field out of the body rather than failing.
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaId);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionGroup);
        } catch (Exception e) {
            // Errors are only printed and the request below is still sent with whatever fields
            // were set.
            e.printStackTrace();
        }

        requestBuilder()
                .url(getNewUrl(submitPath))
                .jsonBody(requestJson)
                .successListener(responseListener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .request();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568371L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
