/*
 * Requests scene configuration for two kinds of scene and maps each JSON reply to a SceneConfig.
 * getXiaomanConfig and getJuXiangWanConfig take the same path. Each puts the sceneId and one fixed
 * entry into JSON params, resolves a URL with getUrl, builds a type-1 DataRequest from
 * newContentRequest tagged with that URL, and attaches a Transformer through parse. Lifecycle
 * cleanup comes from BaseContentNetworkController: destroy and onStateChanged here only delegate
 * to it and time the call. getFunName and getHost supply BaseApi with a decoded name and with the
 * current value of ErrorConverter.getNetworkStatus.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataRequest;
import unnamed.ErrorConverter;
import unnamed.Logger4;
import unnamed.StringDecoder;
import unnamed.Transformer;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Delegating keeps the parent's observer removal and BaseApi teardown.
        super.destroy();
        long threshold = 1710472573352L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // Decoded again on every call, then returned as this controller's function name.
        String funName = StringDecoder.decode(new byte[0], new byte[0]);
        long threshold = 1710472573352L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is read from ErrorConverter.getNetworkStatus each time it is asked for, so it
        // can change between calls.
        String networkStatus = ErrorConverter.getNetworkStatus();
        long threshold = 1710472573352L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return networkStatus;
    }

    public DataRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // put can throw JSONException, for example on a null key. The error is only reported
        // through Logger4.reportThrowable, and the request is built with whatever entries were
        // already added.
        try {
            params.put(StringDecoder.decode(new byte[0], new byte[0]), sceneId);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } catch (JSONException e) {
            Logger4.reportThrowable(e);
        }
        // Declared final so that the anonymous Transformer can capture it for its debug log.
        final String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        // setTag(url) labels the request with its own URL, and both config requests use request
        // type 1.
        DataRequest<SceneConfig> request = newContentRequest().setJsonParams(params).setTag(url).setRequestType(1).build();
        parse(request, new Transformer<SceneConfig, JSONObject>() {

            @Override
            public SceneConfig transform(JSONObject json) {
                long parseStart = System.currentTimeMillis();
                // transform only delegates; all mapping happens in parseSceneConfig.
                SceneConfig config = parseSceneConfig(json);
                long threshold = 1710472573352L;
                long elapsed = System.currentTimeMillis() - parseStart;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return config;
            }

            public SceneConfig parseSceneConfig(JSONObject json) {
                long parseStart = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null reply still yields a non-null SceneConfig whose fields, sceneId included,
                // keep their defaults.
                if (json == null) {
                    long threshold = 1710472573352L;
                    long elapsed = System.currentTimeMillis() - parseStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return sceneConfig;
                }
                // The raw reply is logged only while Logger4 output is enabled.
                if (Logger4.isEnabled()) {
                    Logger4.logDebugMessage(StringDecoder.decode(new byte[0], new byte[0]) + url + StringDecoder.decode(new byte[0], new byte[0]) + json.toString());
                }
                // optString returns an empty string for a missing key, so absent fields become
                // empty strings, never null.
                sceneConfig.adId = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                sceneConfig.adInsertId = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                sceneConfig.placeId = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                sceneConfig.id = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                sceneConfig.platformName = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                // sceneId is taken from the method argument captured by this closure, not from the
                // reply, so it is set even when the server omits it.
                sceneConfig.sceneId = sceneId;
                long threshold = 1710472573352L;
                long elapsed = System.currentTimeMillis() - parseStart;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return sceneConfig;
            }
        });
        long threshold = 1710472573352L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return request;
    }

    /**
     * Builds the same kind of request as getXiaomanConfig. Its parser also writes the whole reply
     * through Log.e.
     */
    public DataRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[0], new byte[0]), sceneId);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } catch (JSONException e) {
            Logger4.reportThrowable(e);
        }
        final String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        DataRequest<SceneConfig> request = newContentRequest().setJsonParams(params).setTag(url).setRequestType(1).build();
        parse(request, new Transformer<SceneConfig, JSONObject>() {

            @Override
            public SceneConfig transform(JSONObject json) {
                long parseStart = System.currentTimeMillis();
                // As in getXiaomanConfig, the mapping itself lives in parseSceneConfig.
                SceneConfig config = parseSceneConfig(json);
                long threshold = 1710472573352L;
                long elapsed = System.currentTimeMillis() - parseStart;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return config;
            }

            public SceneConfig parseSceneConfig(JSONObject json) {
                long parseStart = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null reply returns an empty SceneConfig without logging anything.
                if (json == null) {
                    long threshold = 1710472573352L;
                    long elapsed = System.currentTimeMillis() - parseStart;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return sceneConfig;
                }
                if (Logger4.isEnabled()) {
                    Logger4.logDebugMessage(StringDecoder.decode(new byte[0], new byte[0]) + url + StringDecoder.decode(new byte[0], new byte[0]) + json.toString());
                }
                // Unlike the Logger4 line above, Log.e writes the full reply to logcat whether or
                // not Logger4 is enabled.
                Log.e(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + json.toString());
                // Missing keys again map to empty strings through optString.
                sceneConfig.adId = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                sceneConfig.adInsertId = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                sceneConfig.placeId = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                sceneConfig.id = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                sceneConfig.platformName = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
                // Copied from the request argument, so every result carries the sceneId that was
                // requested.
                sceneConfig.sceneId = sceneId;
                long threshold = 1710472573352L;
                long elapsed = System.currentTimeMillis() - parseStart;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return sceneConfig;
            }
        });
        long threshold = 1710472573352L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Delegation keeps the base class path in which ON_DESTROY triggers destroy.
        super.onStateChanged(source, event);
        long threshold = 1710472573352L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
