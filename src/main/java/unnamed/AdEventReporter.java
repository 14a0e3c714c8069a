/*
 * Sends two kinds of JSON report about an ad token over the network. getApiHost picks one of two
 * decoded host strings depending on whether the configured platform id is zero. getFunName
 * supplies a decoded function part, and getUrl joins host, function part and a per-report part
 * through UrlBuilder2. sendEventReport and sendAckReport each build a two-field body, get their
 * URL from getUrl, and hand both to a JsonApi built from the inherited mContext before executing
 * it. Nothing is kept between calls apart from that context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter extends BaseApi {

    /**
     * Passes the context to BaseApi; both report methods later read it back as mContext to build
     * their requests.
     */
    public AdEventReporter(Context context) {
        super(context);
    }

    /**
     * The platform id is read from AppConfig on every call rather than cached, so each getUrl sees
     * whatever value AppConfig holds at that moment.
     */
    private String getApiHost() {
        long startTime = System.currentTimeMillis();
        // Platform id 0 selects the first decoded host; any other id, including a negative one,
        // falls through to the second.
        if (ModuleManager.get(AppConfig.class).getPlatformId() == 0) {
            String Str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710472568360l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return Str;
        }
        String Str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568360l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return Str;
    }

    /**
     * Supplies the middle part of every URL this reporter builds; getUrl calls it once per
     * request.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String Str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568360l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return Str;
    }

    /**
     * Both report methods share host and function part and differ only in fun, which is passed
     * third to UrlBuilder2.buildUrl.
     */
    @Override
    public String getUrl(String fun) {
        long startTime = System.currentTimeMillis();
        String Str = UrlBuilder2.buildUrl(getApiHost(), getFunName(), fun);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568360l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return Str;
    }

    /**
     * The body stores the label that AdReporter2 gives for state, not the raw int, next to the
     * token. A null token makes JSONObject.put remove that key, so the body then carries only the
     * label.
     */
    public void sendEventReport(String token, int state) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdReporter2.getStateLabel(state));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Method 1 equals Volley's Request.Method.POST; neither listener reads the response or the
        // error, so the caller gets no result back.
        JsonApi api = JsonApi.newBuilder(mContext)
                .setUrl(url)
                .setJsonObject(body)
                .setMethod(1)
                .setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1710472568360l) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1710472568359l) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        api.execute();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568360l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same request shape as sendEventReport, but the first field holds the fixed number 2 instead
     * of a state label, and the URL uses its own decoded function part.
     */
    public void sendAckReport(String token) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApi api = JsonApi.newBuilder(mContext)
                .setUrl(url)
                .setJsonObject(body)
                .setMethod(1)
                .setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1710472568359l) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1710472568359l) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        api.execute();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710472568360l) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
