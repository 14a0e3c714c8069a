/*
 * Sends this module's POST requests for ad configuration and related data, each one built, sent
 * and left to report back through the caller's listeners. Every request method first resolves its
 * URL through getNewUrl, which joins Url.getBase(), getFunName() and a path chosen by the
 * isNewUrlEnabled setting. requestAdConfig builds a protobuf AdConfigRequest from the
 * ConfigRequest and from shared state in AdLimitStore, AdCacheStore and AdPlatformRegistry, then
 * turns the response into a PositionConfigBean. The other methods send JSON bodies with a fixed
 * 15000, 3, 1.0f RequestRetryPolicy.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 配置相关的网络请求
 */
public class ConfigRequester extends BaseApi {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Supplies the middle URL segment that getNewUrl puts between the base URL and each request's
     * path.
     */
    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();
        
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472568068L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every request method in this class gets its URL here, so the base and function segments are
     * shared and only the path argument differs.
     */
    @Override
    public String getNewUrl(String path) {

        long startTime = System.currentTimeMillis();
        
        String result = Url.newUrl(Url.getBase(), getFunName(), path);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472568068L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public ConfigRequester(Context context) {
        super(context);
    }

    public void requestAdConfig(ConfigRequest configRequest, RequestCallbacks.SuccessCallback<PositionConfigBean> successListener, RequestCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        // Both branches go through getNewUrl; the settings flag only picks which path argument is
        // passed.
        String path = AppConfig.getSettings().isNewUrlEnabled() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Protobuf string setters reject null, so each string goes through
        // ProtoStrings.nullToEmpty first. Real-time bidding is always set to true, and the long
        // count from AdLimitStore is cast to int, so a value above Integer.MAX_VALUE wraps around.
        AdConfigProto.AdConfigRequest.Builder request = AdConfigProto.AdConfigRequest.newBuilder().setPosition(ProtoStrings.nullToEmpty(configRequest.getName())).setSessionId(ProtoStrings.nullToEmpty(configRequest.getKey())).setRealtimeBid(true).setNetworkType(ProtoStrings.nullToEmpty(DeviceInfo.getNetworkType(AppConfig.getContext()))).setOperationCount((int) AdLimitStore.getInstance().getCount()).setRealTimeBidType(configRequest.getCount());
        // The previous strategy id is sent only for a position AdCacheStore reports as already
        // shown; otherwise a debug line is logged and the field keeps its proto default.
        if (AdCacheStore.isPositionShown(configRequest.getName())) {
            request.setPreStgId(ProtoStrings.nullToEmpty(AdCacheStore.getStgId(configRequest.getName())));
        } else {
            Logger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + configRequest.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}) + configRequest.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdPlatformRegistry.PlatformInfo versionInfo = AdPlatformRegistry.loadInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bid support is flagged only when platform info loads and its code is at least 220; for
        // example, code 219 or a null result leaves the field unset.
        if (versionInfo != null && versionInfo.code >= 220) {
            request.setBidSupport(true);
        }

        // Only a positive size is sent as the strategy type, so 0 or a negative value leaves the
        // proto default.
        if (configRequest.getSize() > 0) {
            request.setStgType(configRequest.getSize());
        }

        if (configRequest.getCachePrice() != null) {
            request.setCachePrice(configRequest.getCachePrice());
        }

        // putAllMaxBidEcpmMap adds every entry of the weights map to the request's map field.
        if (configRequest.getWeights() != null) {
            request.putAllMaxBidEcpmMap(configRequest.getWeights());
        }

        // retry stays null unless ConfigManager allows this position. When allowed, the timeout is
        // the cached AdConfig3 showCount, or 5000 when nothing is cached, with 0 retries and a
        // multiplier of 1.0.
        RetryPolicy retry = null;
        if (ConfigManager.getInstance().isPositionAllowed(configRequest.getName())) {
            AdConfig3 adConfigResponse = AdCacheStore.loadAdConfig();
            int timeout = adConfigResponse != null ? adConfigResponse.showCount : 5000;
            retry = new RetryPolicy(timeout, 0, 1.0f);
        }

        // The AdConfigResp default instance is handed to the builder as the response message type,
        // which is why the success callback can cast its message to AdConfigResp.
        ByteRequest httpRequest = (ByteRequest) ByteRequest.newBuilder(AppConfig.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(request.build())
                .setUrl(path)
                .setMethod(Request.Method.POST)
                .setToken(retry)
                .setSuccessListener(message -> {

                    long callbackStartTime = System.currentTimeMillis();
                    
                    // The success listener may be null, in which case the response is dropped; the
                    // error listener is passed through without a null check.
                    if (successListener != null) {
                        successListener.onSuccess(ConfigConverter.convertPositionConfig((AdConfigProto.AdConfigResp) message));
                    }
                    
                    long callbackEndTime = System.currentTimeMillis();
                    long callbackDuration = callbackEndTime - callbackStartTime;
                    
                    if (callbackDuration > 1710472568068L) {
                        System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build();
        
        // The request is sent here, and its result is reported only through the listeners, not
        // returned from this method.
        httpRequest.execute();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472568068L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a JSON body with a single field holding the current AdLimitStore count.
     */
    public void postOperationCount(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String path = AppConfig.getSettings().isNewUrlEnabled() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLimitStore.getInstance().getCount());

            // Uses a 15000 timeout, 3 retries and a 1.0 multiplier, the same argument order as the
            // RetryPolicy in requestAdConfig.
            HttpRequest request = HttpRequest.newBuilder(AppConfig.getContext()).setUrl(path).setJson(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build();
            request.execute();
        } catch (Exception e) {
            // Any exception while building or sending is wrapped in a VolleyError and passed to
            // errorListener, so errorListener must not be null here.
            errorListener.onError(new VolleyError(e));
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472568068L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object. It has no try block, so unlike postOperationCount, an exception
     * from building or sending reaches the caller instead of errorListener.
     */
    public void postEmptyRequest(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        
        String path = AppConfig.getSettings().isNewUrlEnabled() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        HttpRequest request = HttpRequest.newBuilder(AppConfig.getContext()).setUrl(path).setJson(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build();
        request.execute();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472568068L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does the same as postEmptyRequest apart from the path arguments passed to getNewUrl.
     */
    public void postRequest(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        
        String path = AppConfig.getSettings().isNewUrlEnabled() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        HttpRequest request = HttpRequest.newBuilder(AppConfig.getContext()).setUrl(path).setJson(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build();
        request.execute();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472568068L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends in JSON much of the data requestAdConfig sends in protobuf: position, events, network
     * type, operation count, and optionally the previous strategy id and the bid-support flag.
     */
    public void postStatistics(String position, String events, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        
        String path = AppConfig.getSettings().isNewUrlEnabled() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), events);

            // org.json's put removes the key when the value is null, so an unknown network type
            // drops the field instead of sending null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(AppConfig.getContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLimitStore.getInstance().getCount());
            if (AdCacheStore.isPositionShown(position)) {
                // As in requestAdConfig, the strategy id is added only for a position already
                // shown; otherwise only a debug log is written.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCacheStore.getStgId(position));
            } else {
                Logger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdPlatformRegistry.PlatformInfo versionInfo = AdPlatformRegistry.loadInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This uses the same platform-info check as requestAdConfig: code 220 or higher adds a
            // true flag, and anything lower or missing adds no key.
            if (versionInfo != null && versionInfo.code >= 220) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            HttpRequest request = HttpRequest.newBuilder(AppConfig.getContext()).setUrl(path).setJson(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build();
            request.execute();
        } catch (Exception e) {
            // Errors from JSON building or from sending are reported through errorListener, which
            // must therefore be non-null.
            errorListener.onError(new VolleyError(e));
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        
        if (duration > 1710472568068L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
