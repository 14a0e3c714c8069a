/*
 * Sends three ad strategy requests: two protobuf requests and one JSON request, each using method
 * code 1 and reporting only through the given success and error callbacks. Each request method
 * first gets its URL from getNewUrl, which joins getHost, getFunName and a path from
 * buildStrategyPath or buildStrategyFilePath. Every host, function name and path here is a
 * StringDecoder.decode result, so the URLs depend entirely on that decoder.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 广告自动策略请求类
 */
public class StrategyApiClient extends BaseApi {

    /**
     * Passes the context on to BaseApi; the request methods below do not use it and take
     * AppConfig.getContext() instead.
     */
    public StrategyApiClient(Context context) {
        super(context);
    }

    /**
     * Private, and its only caller is requestStrategy, which passes true; the flag picks between
     * two decoded paths.
     */
    private String buildStrategyPath(boolean isProto) {
        // The start time feeds only the elapsed check below; the returned path is the same whether
        // or not that check prints.
        long startTime = System.currentTimeMillis();
        if (isProto) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568064L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        } else {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568064L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
    }

    /**
     * Private; requestStrategyFile calls it with true and getStrategy with false, so the flag
     * picks between the protobuf and the JSON file endpoint.
     */
    private String buildStrategyFilePath(boolean isProto) {
        long startTime = System.currentTimeMillis();
        if (isProto) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568064L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Supplies the function name that getNewUrl passes to UrlBuilder2.buildUrl as its second
     * argument, between host and path.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Reads the server type anew on every call, so a changed server type takes effect on the next
     * request built.
     */
    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        AdSdkConfig adSdkConfig = ModuleManager.get(AdSdkConfig.class);
        int serverType = adSdkConfig.getServerType();
        // Only 0 selects the first host; any other value, for example 1, 2 or -1, takes the else
        // branch and gets the second one.
        if (serverType == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568064L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        } else {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568064L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
    }
    /**
     * Combines this class's own host and function name with the given path, calling getHost and
     * getFunName each time a URL is built.
     */
    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        String url = UrlBuilder2.buildUrl(getHost(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * 请求策略配置信息文件
     * @param callback 请求成功的回调
     * @param errorListener 请求失败的回调
     */
    public void requestStrategyFile(Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> callback, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // The builder gets no fields, so the request message goes out with only its default
        // values.
        String url = getNewUrl(buildStrategyFilePath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        // Passes the response message's default instance along with the context, and the success
        // callback is typed to that same response class.
        ByteRequest.newBuilder(
                        AppConfig.getContext(),
                        AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()
                )
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(callback)
                .setErrorListener(errorListener)
                .build()
                .execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求策略配置信息文件
     * @param callback 请求成功的回调
     * @param errorListener 请求失败的回调
     */
    public void getStrategy(Callbacks.SuccessCallback<JSONObject> callback, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Uses buildStrategyFilePath with false, the same helper that requestStrategyFile calls,
        // not buildStrategyPath.
        String url = getNewUrl(buildStrategyFilePath(false));

        // The body is an empty JSON object; nothing is added to it before it is sent.
        JSONObject json = new JSONObject();

        // Unlike the two protobuf requests, this one also turns caching off and sets a retry
        // policy built from 30 * 1000 = 30000, 3 and 1.0f.
        HttpRequest request = HttpRequest.newBuilder(AppConfig.getContext())
                .setUrl(url)
                .setRequestBody(json)
                .setSuccessListener(callback)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(30 * 1000, 3, 1.0f))
                .build();

        request.execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求策略数据信息
     * @param callback 请求成功的回调
     * @param errorListener 请求失败的回调
     */
    public void requestStrategy(Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> callback, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Follows the same steps as requestStrategyFile, but with buildStrategyPath and the
        // AdAutoStrategy request and response messages.
        String url = getNewUrl(buildStrategyPath(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ByteRequest.newBuilder(
                        AppConfig.getContext(),
                        AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()
                )
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(callback)
                .setErrorListener(errorListener)
                .build()
                .execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
