/*
 * Requests the global configuration from the server in two forms: a protobuf request whose
 * response is converted to AdConfig3, and a JSON request whose raw JSONObject goes straight to the
 * caller. Both carry the same two inputs, the count from AdLimitStore and the supported packages
 * from AppContext's config, and both build their URL through getNewUrl. Results and failures
 * arrive only through the listeners passed in, and the methods return before any response does.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 获取接口全局配置数据
 *
 */
public class GlobalConfigRequest extends BaseApi {

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568066L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Joins UrlBuilder2's base URL, this class's function name and the given type path, so every
     * request here shares the prefix set by getFunName.
     */
    @Override
    public String getNewUrl(String typeUrl) {
        long startTime = System.currentTimeMillis();
        String newUrl = UrlBuilder2.buildUrl(UrlBuilder2.baseUrl(), getFunName(), typeUrl);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568066L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    /**
     * 获取全局配置
     */
    public void fetchGlobalConfig(Callbacks.SuccessListener<AdConfig3> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        GlobalConfigBeanPb.Req.Builder reqBuilder = GlobalConfigBeanPb.Req.newBuilder();
        // The cast narrows the AdLimitStore count to int for the protobuf field.
        reqBuilder.setOperationCount((int) AdLimitStore.getInstance().getCount());
        reqBuilder.setSupportGroupPackages(AppContext.getConfig().getSupportPackages());

        // Passes the Resp default instance alongside the built request; the bean handed to the
        // success listener is cast back to Resp below.
        ByteRequest.newBuilder(AppContext.getContext(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(reqBuilder.build())
                .url(url)
                .method(1)
                .successListener(bean -> {
                    long startTime1 = System.currentTimeMillis();
                    // With a null success listener the response is dropped and ConfigConverter is
                    // never called; the error listener is passed through as given, null or not.
                    if (successListener != null) {
                        AdConfig3 config = ConfigConverter.convertResp((GlobalConfigBeanPb.Resp) bean);
                        successListener.onSuccess(config);
                    }
                    long endTime1 = System.currentTimeMillis();
                    if (endTime1 - startTime1 > 1710472568066L) {
                        System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(errorListener)
                .retryPolicy(new RetryPolicy(10000, 1, 1f))
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568066L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取全局配置
     */
    public void postGlobalConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // new JSONObject cannot throw, so body is never null when sent; if a put fails the
        // exception is swallowed and the body goes out with only the keys added before it.
        JSONObject body = null;
        try {
            body = new JSONObject();
            // Same two inputs as the protobuf request, but the count is sent uncast and the
            // success listener receives the raw JSONObject with no conversion step.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getConfig().getSupportPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLimitStore.getInstance().getCount());
        } catch (JSONException e) {
        }

        JsonApi.newBuilder(AppContext.getContext())
                .url(url)
                .body(body)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .retryPolicy(new RetryPolicy(10000, 1, 1f))
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568066L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
