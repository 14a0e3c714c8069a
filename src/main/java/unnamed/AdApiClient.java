/*
 * Sends ad-related HTTP requests through one shared client: postEvent reports an event as a JSON
 * body, and requestData fetches a response and hands a nested JSON object back to the caller. Both
 * build their address through getUrl, which joins the UrlBuilder2 host, the name from getFunName
 * and a caller-supplied path. postEvent returns early when reporting is disabled and swallows
 * build errors. requestData routes parse failures and missing data to the error listener.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient extends BaseApi {

    /**
     * Delegates to InstanceHolder, so every caller of this method gets the same object; the public
     * constructor can still make separate, unshared instances.
     */
    public static AdApiClient getInstance() {
        long startTime  =  System.currentTimeMillis();
        AdApiClient client = AdApiClient.InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - startTime;
        
                if(cost > 1710472568358L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }return client;
    }

    /**
     * The application context is read at construction, so for the shared instance this happens
     * when InstanceHolder is first initialized.
     */
    public AdApiClient() {
        super(AppContext.getContext());
    }

    public static class InstanceHolder {
        /**
         * The JVM initializes this field once, when InstanceHolder is first used, so the instance
         * is created lazily and without explicit locking.
         */
        private static final AdApiClient instance = new AdApiClient();
        private InstanceHolder() {}

        public static AdApiClient getInstance() {
            long startTime  =  System.currentTimeMillis();
            AdApiClient client = instance;
            long cost = System.currentTimeMillis() - startTime;
                        if(cost > 1710472568358L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }return client;
        }
    }

    @Override
    public String getUrl(String path) {
        long startTime  =  System.currentTimeMillis();
        // The path is appended as given, so callers must supply everything after the function
        // name; requestData passes its whole built suffix here.
        String url = UrlBuilder2.buildUrl(UrlBuilder2.getHost(), getFunName(), path);
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568358L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }return url;
    }

    @Override
    public String getFunName() {
        long startTime  =  System.currentTimeMillis();
        // The name is decoded again on every call rather than cached.
        String funName = StringDecoder.decode(new byte[]{},new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568358L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }return funName;
    }

    /**
     * 上报事件接口
     */
    public void postEvent(String slot_id, final String event, final String v) {
        long startTime  =  System.currentTimeMillis();
        // When reporting is disabled, the method returns before any URL, body or request is built,
        // so no callback ever runs.
        if (AppContext.getConfig().isReportDisabled()) {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1710472568358L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }return;
        }
        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        try {
            final JSONObject requestBody = new JSONObject();
            // The slot id is always put, but org.json's put removes the key when the value is
            // null, so a null slot_id leaves the key out; the same holds for v below.
            requestBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), slot_id);
            // The event key is written only when event is non-null and non-empty.
            if (!TextUtils.isEmpty(event)) {
                requestBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), event);
            }
            requestBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), v);

            // Uses method code 1. The callbacks only log, so the caller gets no result back from
            // this method.
            requestBuilder().url(url)
                    .json(requestBody)
                    .success(response -> {
                    					long lambdaStart  =  System.currentTimeMillis();
                    					LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                    					long lambdaCost = System.currentTimeMillis() - lambdaStart;
                    							if(lambdaCost > 1710472568358L) {
                    								System.out.println(lambdaCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    								}}                    )
                    .fail(error -> {
                    					long lambdaStart  =  System.currentTimeMillis();
                    					// The failure message is appended to a decoded prefix
                    					// before logging.
                    					LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + error.getMessage());
                    					long lambdaCost = System.currentTimeMillis() - lambdaStart;
                    							if(lambdaCost > 1710472568358L) {
                    								System.out.println(lambdaCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    								}}                    )
                    .method(1)
                    .withDefaults()
                    .build();
        } catch (Exception e) {
            // Any exception thrown while building the body or request is printed and dropped, so
            // postEvent never reports failure to its caller.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568358L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }}

    public void requestData(String token,
                            Callbacks.SuccessListener<JSONObject> success,
                            Callbacks.ErrorListener error) {
        long startTime  =  System.currentTimeMillis();
        // Falls back to the default string when the channel name is null or empty.
        String publisher = TextUtils.isEmpty(AppContext.getChannelName())
                ? AppContext.getDefaultString() : AppContext.getChannelName();

        // The suffix is a decoded prefix, the config id, a decoded separator and the publisher;
        // the token and its separator are added only when the token is non-empty.
        String suffixUrl = StringDecoder.decode(new byte[]{},new byte[]{}) +
                AppContext.getConfig().getId() +
                StringDecoder.decode(new byte[]{},new byte[]{}) +
                publisher;
        if(!TextUtils.isEmpty(token)){
            suffixUrl += StringDecoder.decode(new byte[]{},new byte[]{}) + token;
        }

        // Builds the request with HttpRequestBuilder directly and starts it with execute; exactly
        // one of the two listeners below handles the outcome.
        HttpRequestBuilder.newBuilder(AppContext.getContext())
                .requestUrl(getUrl(suffixUrl))
                .success(response -> {
                					long lambdaStart  =  System.currentTimeMillis();
                					try {
                						// optJSONObject returns null when the key is missing or
                						// its value is not an object, and then falls through to
                						// the error path.
                						JSONObject jsonObject = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
                						if (jsonObject != null) {
                							// The return skips the error callback, so success and
                							// error are never both called for one response.
                							success.onSuccess(jsonObject);

                							long lambdaCost = System.currentTimeMillis() - lambdaStart;
                							if(lambdaCost > 1710472568358L) {
                								System.out.println(lambdaCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                								}return;
                						}
                					} catch (JSONException e) {
                						// 解析失败时按错误回调处理
                					}
                					// Reached when the nested object is null or the response text
                					// is not valid JSON; the caller then gets a VolleyError
                					// carrying a decoded message.
                					error.onError(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));

                					long lambdaCost = System.currentTimeMillis() - lambdaStart;
                							if(lambdaCost > 1710472568358L) {
                								System.out.println(lambdaCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                								}}                )
                .fail(errMsg -> {
                					long lambdaStart  =  System.currentTimeMillis();
                					// Transport failures are passed to the caller unchanged.
                					error.onError(errMsg);

                					long lambdaCost = System.currentTimeMillis() - lambdaStart;
                							if(lambdaCost > 1710472568358L) {
                								System.out.println(lambdaCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                								}}                )
                .build()
                .execute();
        long cost = System.currentTimeMillis() - startTime;
                if(cost > 1710472568358L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }}
}
