/*
 * Sends requests to a remote API whose URL is built from a host, this class's function name and a
 * per-call command string. sendRecord and sendStatus post small JSON bodies and handle their
 * replies in their own callbacks, while postRequest gathers device and install details and hands
 * the reply to callbacks the caller supplies. Each sender builds its URL through getUrl, which
 * relies on getFunName, before any request is made. A failure while building the request is caught
 * and printed, so the caller gets no exception and, in postRequest, neither callback runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigFetcher extends BaseApi {

    public RemoteConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The function name is one of the three parts getUrl joins, so it decides which endpoint
        // every request in this class reaches.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String cmd) {
        long startTime = System.currentTimeMillis();
        // Each call rebuilds the URL from the current host, so a host change takes effect on the
        // next request.
        String url = UrlBuilder.buildUrl(UrlBuilder.getHost(), getFunName(), cmd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void sendRecord(int type, String errorString) {
        long startTime = System.currentTimeMillis();
        // The URL is built outside the try block, so a failure here would reach the caller instead
        // of being caught below.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorString);
            // The request runs asynchronously, so this method returns before either callback has
            // run.
            requestBuilder()
                    .url(url)
                    .json(params)
                    .success(response -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorString + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Reports the same type and error string along with the outcome: true here
                        // on success and false in the fail branch.
                        AdStatReporter.logEventCode(type, errorString, false, true);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1710472568301L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .fail(error -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdStatReporter.logEventCode(type, errorString, false, false);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1710472568301L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(1)
                    .build()
                    .start();

        } catch (Exception e) {
            // Catches failures from building the JSON body or the request. The request is then
            // never started, so no callback reports anything.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendStatus(int status) {
        long startTime = System.currentTimeMillis();
        // Uses its own command string, so the status goes to a different endpoint than sendRecord.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            requestBuilder()
                    .url(url)
                    .json(params)
                    .success(response -> {
                        long callbackStart = System.currentTimeMillis();
                        // Success and failure are only logged here; nothing reaches the caller,
                        // and failures are not reported to AdStatReporter.
                        Logger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1710472568301L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    })
                    .fail(error -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1710472568301L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    })
                    .method(1)
                    .build()
                    .start();

        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postRequest(Callbacks.SuccessCallback<JSONObject> successCallback, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            String imid = DeviceIdHelper.getImid();
            String oaid = DeviceIdHelper.getOaid();
            // The two identifiers are added only when non-empty, so the body can lack either key.
            // Each value is URL-encoded before it goes into the JSON.
            if (!TextUtils.isEmpty(imid)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(imid));
            }
            if (!TextUtils.isEmpty(oaid)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(oaid));
            }
            // Install time, build version, Android ID and network type are added on every call,
            // with no empty check.
            long installTime = DeviceIdHelper.getInstallTime(mContext);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdHelper.getBuildVersion(mContext));

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdHelper.getAndroidId(mContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TrackerUtils2.getNetworkType());

            // The extra field is added only when the version-range check fails.
            if (!Flags.rangeChecks.isInVersionRange()) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdHelper.getLda());
            }

            // Adds a one-element array holding the current config URL, but only when the pair
            // check fails and that URL is non-empty.
            if (!Flags.rangeChecks.isAllowedPair()) {
                String currentUrl = ConfigFetcher.getInstance().getCurrentUrl();
                if (!TextUtils.isEmpty(currentUrl)) {
                    JSONArray urlArray = new JSONArray();
                    urlArray.put(currentUrl);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), urlArray);
                }
            }

            // Logs the complete body, device identifiers included, before sending.
            Logger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());

            ((HttpRequest) HttpRequest.newBuilder(mContext)
                    .requestUrl(url)
                    .json(params)
                    .successListener(successCallback)
                    .fail(errorListener)
                    .method(1)
                    .create())
                    .execute();
        } catch (Exception e) {
            // A failure before execute leaves both supplied callbacks uncalled, so callers must
            // not wait on them to learn of such errors.
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
