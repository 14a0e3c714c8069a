/*
 * Uploads device details and configuration events to an endpoint built from a fixed function name,
 * and remembers the last sync time. uploadDeviceInfo assembles a JSON body of install time, user
 * agent, OAID, optional location and device-state flags, starts a config load that fills a shared
 * host set, then waits for RiskBoxManager to hand back a string before sendReport adds that string
 * and the hosts, posts the body and calls saveSyncTime. saveSyncTime persists the timestamp and
 * emits a stats event only when it changes. reportEvent posts a separate body carrying a config
 * URL and mirrors it as a stats event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter3 extends BaseApi {
    /**
     * Loaded from prefs in the constructor so saveSyncTime can skip the write and the event when
     * the same time is passed again.
     */
    private long lastSyncTime;
    private PrefsStore prefs;

    public StatsReporter3(Context context) {
        super(context);
        this.prefs = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastSyncTime = this.prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs from the RiskBoxManager callback and mutates the body built in uploadDeviceInfo; a JSON
     * failure is only printed, and the request still goes out with whatever fields were added.
     */
    private void sendReport(JSONObject deviceInfo, Set<String> hosts, String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener, long currentTime, String imei) {
        long startTime = System.currentTimeMillis();
        try {
            // A null or empty string from RiskBoxManager is left out instead of being sent as a
            // blank field.
            if (!TextUtils.isEmpty(imei)) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
            }
            // The shared host set is copied as it stands at this moment, so hosts the config-load
            // callback adds later are not sent, and order follows HashSet iteration rather than
            // insertion.
            JSONArray hostArray = new JSONArray();
            Iterator<String> hostIterator = hosts.iterator();
            int index = 0;
            while (hostIterator.hasNext()) {
                hostArray.put(index, hostIterator.next());
                index++;
            }
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hostArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppContext.isDebugEnabled()) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfo.toString());
        }
        // The sync time is saved right after execute is called, not from the success listener, so
        // it is recorded whatever the request outcome.
        JsonApi.newBuilder(this.mContext).url(url).body(deviceInfo).onSuccess(listener).onError(errorListener).timeout(1).build().execute();
        // currentTime is the first-install time passed from uploadDeviceInfo, so the stored value
        // is that install time, not the moment of sending.
        saveSyncTime(currentTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveSyncTime(long timestamp) {
        long startTime = System.currentTimeMillis();
        // Example: with 1000 stored, a later call passing 1000 writes nothing and reports nothing;
        // passing 2000 updates the field and prefs and sends one event.
        if (timestamp != this.lastSyncTime) {
            this.lastSyncTime = timestamp;
            this.prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            JSONObject event = new JSONObject();
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getAppId());
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtils.formatTime(this.lastSyncTime, null));
                StatsReporter5.getInstance().reportData(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String mode) {
        long startTime = System.currentTimeMillis();
        // Joins the base URL, the fixed function name and the caller's mode; each public method
        // passes its own decoded mode.
        String url = UrlBuilder2.buildUrl(UrlBuilder2.getBaseUrl(), getFunName(), mode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void uploadDeviceInfo(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // This value is sent in the body and also becomes the timestamp saveSyncTime stores.
            long installTime = DeviceInfo.getFirstInstallTime(this.mContext);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            String userAgent = DeviceInfo.getUserAgent();
            String oaid = DeviceInfo.getOaid();
            // Empty values are skipped; the one-argument URLEncoder.encode uses the platform
            // default charset.
            if (!TextUtils.isEmpty(userAgent)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(oaid)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(oaid));
            }
            // Location is read only when the config allows it; a null array adds no coordinates,
            // and indexes 0 and 1 go into two separate fields.
            if (AppContext.getConfig().isLocationEnabled()) {
                double[] loc = DeviceInfo.getLocation(this.mContext);
                if (loc != null) {
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loc[0]);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loc[1]);
                }
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(this.mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isDevModeEnabled(this.mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils3.hasNetworkInterface());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSimCardReady());
            String currentUrl = ConfigFetcher.getInstance().getCurrentUrl();
            // A non-empty current URL is sent as a one-element array.
            if (!TextUtils.isEmpty(currentUrl)) {
                JSONArray arr = new JSONArray();
                arr.put(currentUrl);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), arr);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Shared by both callbacks: the config load fills it, and sendReport copies it once
            // RiskBoxManager calls back.
            Set<String> hosts = new HashSet<>();
            ConfigFetcher.getInstance().load(this.mContext, configData -> {
                long loadStart = System.currentTimeMillis();
                hosts.addAll(ConfigFetcher.getInstance().getValidHosts());
                long loadElapsed = System.currentTimeMillis() - loadStart;
                if (loadElapsed > 1710472568300L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Sending waits on RiskBoxManager; if it never calls back, nothing is uploaded and the
            // sync time is not saved.
            RiskBoxManager.requestResult(deviceId -> sendReport(body, hosts, url, listener, errorListener, installTime, deviceId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a small body with a boolean flag and the given config URL, without listeners, then
     * repeats the URL as a stats event; the sync time is not touched.
     */
    public void reportEvent(String configUrl) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configUrl);
            // logDebugChunked is called unconditionally here, whereas sendReport logs only when
            // debug is enabled.
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configUrl);
            JsonApi.newBuilder(this.mContext).url(url).body(body).timeout(1).build().execute();
            JSONObject event = new JSONObject();
            // Building the event has its own catch, so a failure here cannot undo the request that
            // has already been executed.
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getAppId());
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configUrl);
                StatsReporter5.getInstance().reportData(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
