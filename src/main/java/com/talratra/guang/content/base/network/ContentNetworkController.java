/*
 * Builds and parses two requests to a content service: one for a content configuration, sent with
 * an entry-activity value, and one for platform keys, whose response field is decrypted into a
 * map. Each getter builds a DataRequest through the base class's newContentRequest and getUrl,
 * hands it to parse with a Transformer that turns the JSON response into a typed result, and
 * returns the request. The caller adds listeners and starts it, as update does for the key
 * request. A session id, created per instance or set later, is attached to every report and
 * stamped onto the parsed configuration.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.ContentKeyStore;
import unnamed.CryptoUtil;
import unnamed.DataRequest;
import unnamed.ErrorConverter;
import unnamed.IoConstants;
import unnamed.Logger4;
import unnamed.MainThreads;
import unnamed.ReportHelper;
import unnamed.ReportHelper2;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.Transformer;

/**
 * Final subclass of the base controller that adds the two requests and supplies the host, function
 * name and lifecycle hooks the base class asks for.
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Session id shared by every report this controller sends and copied into each parsed
     * ContentConfig; the anonymous callbacks read the field when they run, so a later setSessionId
     * also changes the id on responses still in flight.
     */
    private String mSessionId;

    /**
     * URL of the most recent getContentConfig call, read only by that call's debug log; calling
     * getContentConfig twice before the first response is parsed makes the first response log the
     * second URL.
     */
    private String mUrl;

    /**
     * Each instance starts with its own generated session id, so reports from separate controllers
     * can be told apart.
     */
    public ContentNetworkController(Context context) {
        super(context);
        mSessionId = ReportHelper2.generateUniqueId();
    }

    /**
     * Static entry point that creates a fresh controller each time its runnable runs and never
     * destroys it.
     */
    public static void update(final Context context) {
        long jval_up = System.currentTimeMillis();
        // loads the platform keys and hands them to the key store
        MainThreads.removeCallbacks(new Runnable() {
            public void run() {
                long jval_up = System.currentTimeMillis();
                // The success listener is attached before requestData is called, so the parsed map
                // has a receiver.
                new ContentNetworkController(context)
                        .getContentKeyConfig()
                        .setSuccessListener(new Callbacks.SuccessListener<Map<String, ContentPlatformKey>>() {
                            @Override
                            public void onSuccess(Map<String, ContentPlatformKey> keyMap) {
                                long jval_down = System.currentTimeMillis();
                                // A null map means parseKeys found no JSON or an empty encrypted
                                // field; the key store is left untouched. An empty map, returned
                                // when the decrypted text is not a JSON array, still reaches
                                // update below.
                                if (keyMap == null) {
                                    long calculatedTime= System.currentTimeMillis() - jval_down;
                                    if (calculatedTime > 1710472573347L) {
                                        System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                }

                                ContentKeyStore.getInstance().update(keyMap);

                                long calculatedTime= System.currentTimeMillis() - jval_down;
                                if (calculatedTime > 1710472573347L) {
                                    System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }).requestData();

                long calculatedTime= System.currentTimeMillis() - jval_up;
                if (calculatedTime > 1710472573347L) {
                    System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates to the base class; because the class is final, the CallSuper annotation binds
     * no subclass here.
     */
    @CallSuper
    @Override
    public void destroy() {
        long jval_up = System.currentTimeMillis();
        super.destroy();
        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the built config request without starting it. A null entryActivityIn makes
     * org.json's put remove the key, so the params object is sent empty instead of failing.
     */
    public DataRequest<ContentConfig> getContentConfig(@Nullable String entryActivityIn) {
        long jval_up = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entryActivityIn);
        } catch (JSONException e) {
            // A JSONException here is reported and the request still goes out with whatever params
            // were set.
            Logger4.reportThrowable(e);
        }

        // mUrl is assigned before the request is built so the tag and the later debug log name the
        // same URL.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DataRequest commonRequest = newContentRequest().setTag(mUrl).setJsonParams(params)
                .setErrorCallback(new RequestCallbacks.ExceptionBlock() {
                    @Override
                    public void onError(VolleyError error) {
                        long jval_up = System.currentTimeMillis();
                        ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).send();
                        long calculatedTime= System.currentTimeMillis() - jval_up;
                        if (calculatedTime > 1710472573347L) {
                            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        // The transformer casts the response to JSONObject, so a response of another type fails
        // the cast instead of reaching parseConfig.
        parse(commonRequest, new Transformer() {
            @Override
            public Object transform(Object from) {
                long jval_up = System.currentTimeMillis();
                ContentConfig config = parseConfig((JSONObject) from);

                long calculatedTime= System.currentTimeMillis() - jval_up;
                if (calculatedTime > 1710472573348L) {
                    System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            // Three outcomes: a null response is reported and yields null; a response fastjson
            // cannot map to ContentConfig is reported and yields null; otherwise the config is
            // logged, stamped with the session id and reported. A body of {} maps to a
            // ContentConfig with default fields, not null, so it takes the success path.
            public ContentConfig parseConfig(JSONObject json) {
                long jval_up = System.currentTimeMillis();
                if (json == null) {
                    ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).send();

                    long calculatedTime= System.currentTimeMillis() - jval_up;
                    if (calculatedTime > 1710472573348L) {
                        System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                String jsonStr = json.toString();
                ContentConfig config = JSON.parseObject(jsonStr, ContentConfig.class);
                if (config == null) {
                    ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).send();

                    long calculatedTime= System.currentTimeMillis() - jval_up;
                    if (calculatedTime > 1710472573348L) {
                        System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The full response body is written only when debug logging is enabled.
                if (Logger4.isEnabled()) {
                    Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);
                }
                // The session id is set before the report is built so the reported config carries
                // it.
                config.setSessionId(mSessionId);
                ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config).send();

                long calculatedTime= System.currentTimeMillis() - jval_up;
                if (calculatedTime > 1710472573348L) {
                    System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });

        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commonRequest;
    }

    /**
     * Returns the key request without starting it; url is final because the anonymous transformer
     * captures it for its debug log.
     */
    public DataRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long jval_up = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DataRequest commonRequest = newContentRequest()
                .setTag(url)
                .setRequestType(1)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), IoConstants.maxIntText)
                .build();
        parse(commonRequest, new Transformer() {
            @Override
            public Object transform(Object from) {
                long jval_up = System.currentTimeMillis();
                Map<String, ContentPlatformKey> jsonobject = parseKeys((JSONObject) from);

                long calculatedTime= System.currentTimeMillis() - jval_up;
                if (calculatedTime > 1710472573348L) {
                    System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return jsonobject;
            }

            // Takes the response through these steps: read one string field, decrypt it with a
            // private key, parse the plain text as a JSON array, then turn each entry into a
            // ContentPlatformKey. It yields null when there is nothing to decrypt and an empty map
            // when the plain text is not an array.
            public Map<String, ContentPlatformKey> parseKeys(JSONObject json) {
                long jval_up = System.currentTimeMillis();
                if (json == null) {

                    long calculatedTime= System.currentTimeMillis() - jval_up;
                    if (calculatedTime > 1710472573348L) {
                        System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // optString gives an empty string for a missing field, so this one check covers
                // both a missing and an empty value.
                String result = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(result)) {
                    long calculatedTime= System.currentTimeMillis() - jval_up;
                    if (calculatedTime > 1710472573348L) {
                        System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                String dataStr = CryptoUtil.decryptWithPrivateKey(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Logger4.isEnabled()) {
                    // the decrypted platform keys are not written to the log
                    Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                // LinkedHashMap keeps entries in array order; a later entry with the same key
                // replaces the earlier value but keeps the earlier position.
                Map<String, ContentPlatformKey> keyMap = new LinkedHashMap<>();
                JSONArray array = null;
                try {
                    array = new JSONArray(dataStr);
                } catch (JSONException e) {
                    Logger4.reportThrowable(e);
                }
                // Only a failed array parse leaves array null; an empty map is returned here, not
                // null, so update still passes it to the key store.
                if (array == null) {
                    long calculatedTime= System.currentTimeMillis() - jval_up;
                    if (calculatedTime > 1710472573348L) {
                        System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return keyMap;
                }
                // One try wraps the whole loop, so an entry whose nested field is not valid JSON
                // stops the loop and keeps only the entries before it. With three entries and a
                // bad second one, the map holds only the first.
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        ContentPlatformKey info = new ContentPlatformKey();
                        info.platform = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        info.platformType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        info.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        info.appKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // This field holds a nested JSON object encoded as a string, parsed below
                        // only when non-empty.
                        String extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(extra)) {
                            JSONObject extraJson = new JSONObject(extra);
                            info.appPartner = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            info.appWebKey = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            info.appSecureKey = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // falls back to a second field when the first one is empty
                            if (TextUtils.isEmpty(info.appSecureKey)) {
                                info.appSecureKey = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // For one fixed platform value, appId is taken from the nested object
                            // instead of the top-level field.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(info.platform)) {
                                info.appId = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The key is platform and platformType concatenated with no separator, so
                        // platform "x" with type "1" and platform "x1" with an empty type both map
                        // to "x1", and the later entry wins.
                        keyMap.put(info.platform + info.platformType, info);
                    }
                } catch (JSONException e) {
                    Logger4.reportThrowable(e);
                }

                long calculatedTime = System.currentTimeMillis() - jval_up;
                if (calculatedTime > 1710472573348L) {
                    System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keyMap;
            }
        });

        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commonRequest;
    }

    /**
     * Supplies the base class with the host, taken from ErrorConverter.getSessionStatus on every
     * call rather than cached.
     */
    @Override
    public String getHost() {
        long jval_up = System.currentTimeMillis();
        String host = ErrorConverter.getSessionStatus();

        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Returns the application context of the stored mContext rather than mContext itself.
     */
    public Context getContext() {
        long jval_up = System.currentTimeMillis();
        Context context = mContext.getApplicationContext();

        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns a fixed name for the base class, decoded from StringDecoder on every call.
     */
    @Override
    public String getFunName() {
        long jval_up = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Forwards lifecycle events unchanged to the base class.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long jval_up = System.currentTimeMillis();
        super.onStateChanged(source, event);

        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the session id used by all reports sent after this call, including reports from
     * requests already built.
     */
    public void setSessionId(String sessionId) {
        long jval_up = System.currentTimeMillis();
        mSessionId = sessionId;
        long calculatedTime= System.currentTimeMillis() - jval_up;
        if (calculatedTime > 1710472573348L) {
            System.out.println(calculatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
