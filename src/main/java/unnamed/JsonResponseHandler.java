/*
 * Handles a successful config request whose payload is a JSONObject. The JSON is logged and parsed
 * into a ConfigResponse2, retryCount is set to 200, and stats are logged through ConfigManager.
 * ConfigFetcher then loads a string, and its callback runs applyToken. applyToken marks the config
 * enabled when the string is non-empty. It then either waits for the app's change source, via
 * ConfigChangeCallback, or applies the cached config at once with a null status.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements Callbacks.SuccessListener {
    final ConfigManager manager;

    public JsonResponseHandler(ConfigManager manager) {
        this.manager = manager;
    }

    private void applyToken(final ConfigResponse2 configData, final String string) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(string)) {
            // This only switches enabled on; an empty or null string leaves the parsed value as it
            // was.
            configData.enabled = true;
        }
        // With a change source, the config is applied later, when ConfigChangeCallback is
        // notified; without one, it is applied now with no status.
        if (AppContext.getAppInfo().getChangeSource() != null) {
            AppContext.getAppInfo().getChangeSource().addListener(configData, new ConfigChangeCallback(this, configData));
        } else {
            ConfigManager.applyCachedConfig(this.manager, configData, null);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleJson(final JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        final ConfigResponse2 configData = ConfigParser2.parseDetail(jsonObject);
        configData.retryCount = 200;
        final String appId = configData.appId;
        final boolean enabled = configData.enabled;
        // appId and enabled are read before the load, so the logged stats show the parsed values,
        // not any value applyToken sets later.
        ConfigManager.logStats(this.manager, StringDecoder.decode(new byte[]{}, new byte[]{}), appId, enabled, configData.errorCode, configData.loaded);
        // The load uses the application context; applyToken runs whenever ConfigFetcher delivers
        // its string.
        ConfigFetcher.getInstance().load(AppContext.getContext().getApplicationContext(), s -> applyToken(configData, s));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(final Object o) {
        long start = System.currentTimeMillis();
        // The payload is cast directly, so any other object type fails here with
        // ClassCastException.
        this.handleJson((JSONObject) o);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
