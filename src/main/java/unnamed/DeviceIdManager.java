/*
 * Obtains a device identifier from the imported Main library and pushes it into the app's shared
 * state and user service. init checks the access key, loads any previously stored id, sets up the
 * library and asks for a query id; the reply comes back through handleQueryId. A reply with any
 * character other than '0' goes on to updateDeviceId and possibly an upload; an empty or all-zero
 * reply is retried once per instance before the callback is told of failure. When no user is known
 * yet, the id waits in pendingId until retryPending is called.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Double-checked locking in getInstance relies on this field being volatile so other threads
     * see a fully built instance.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Counts failed query replies over the whole life of the singleton and is never reset, so
     * after two failures later failures are reported without a retry.
     */
    private int callCount = 0;
    private Context context;
    /**
     * Id held back by updateDeviceId while no user info exists; sent and cleared by retryPending.
     */
    private String pendingId;

    public static DeviceIdManager getInstance() {
        long l = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1710472568359L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        DeviceIdManager current = instance;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472568359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void init(Application application, AdConfig adConfig) {
        long l = System.currentTimeMillis();
        String accessKey = adConfig.getAccessKey();
        // Without a key the callback gets (false, null) at once and context stays unset, so the
        // query methods must not run on this path.
        if (TextUtils.isEmpty(accessKey)) {
            DeviceIdCallback callback = adConfig.getDeviceIdCallback();
            if (callback != null) {
                callback.onResult(false, null);
            }
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1710472568359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.context = application;
        String stored = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty stored value leaves the app's current device id unchanged.
        if (!TextUtils.isEmpty(stored)) {
            AppContext.setDeviceId(stored);
        }
        Main.init(application, accessKey);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472568359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestQueryId() {
        long l = System.currentTimeMillis();
        // Asks the library for a query id; handleQueryId runs when the library calls back with the
        // reply.
        Main.getQueryID(context, AppContext.getChannel(), null, 1, queryId -> handleQueryId(queryId));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472568359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleQueryId(String queryId) {
        long l = System.currentTimeMillis();
        boolean isNonZero = false;
        // The id counts as valid only if its trimmed text has a character other than '0': null, ""
        // and " 000 " are invalid, "0a1" is valid.
        if (!TextUtils.isEmpty(queryId)) {
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    isNonZero = true;
                    break;
                }
            }
        }
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        if (!isNonZero) {
            String warn = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), warn);
            if (AppContext.isDebug() && AppUtils4.isAppForeground(context)) {
                MessageNotifier.show(context, warn, true);
            }
            callCount++;
            // The first failure gives callCount 1 and one more request with no callback yet; the
            // second gives 2 and falls through to report failure.
            if (callCount <= 1) {
                requestQueryId();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1710472568359L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateDeviceId(queryId);
        }
        // The callback is read from the app-wide config rather than the one passed to init, and
        // receives the current app device id, which may be an older value when the query failed.
        DeviceIdCallback callback = AppContext.getConfig().getDeviceIdCallback();
        if (callback != null) {
            callback.onResult(isNonZero, AppContext.getDeviceId(context));
        }
        AdStatReporter.logPrivacyState(isNonZero);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472568359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateDeviceId(String deviceId) {
        long l = System.currentTimeMillis();
        // A repeated id is neither stored again nor uploaded.
        if (deviceId.equals(AppContext.getDeviceId(context))) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1710472568359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppContext.setDeviceId(deviceId);
        // Without user info the id is kept for retryPending instead of being uploaded now.
        if (ModuleManager.get(UserService.class).getUserInfo() == null) {
            pendingId = deviceId;
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1710472568359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        uploadDeviceId(deviceId);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472568359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void uploadDeviceId(final String deviceId) {
        long l = System.currentTimeMillis();
        // On success the id, not the response body, is written to preferences; on failure only the
        // network response is logged and the id is not kept for a retry.
        ModuleManager.get(UserService.class).postJson(deviceId, jsonObject -> saveResponse(deviceId, jsonObject), (VolleyError volleyError) -> {
            long l2 = System.currentTimeMillis();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.networkResponse);
            long elapsed2 = System.currentTimeMillis() - l2;
            if (elapsed2 > 1710472568359L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472568359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveResponse(String deviceId, JSONObject jsonObject) {
        long l = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472568359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * pendingId is cleared as soon as the upload is issued, whatever its outcome, so a failed
     * upload is not retried here.
     */
    public void retryPending() {
        long l = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingId)) {
            uploadDeviceId(pendingId);
            pendingId = null;
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1710472568359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
