/*
 * Builds and sends report payloads, and keeps a small JSON store of extra fields that is merged
 * into one kind of report. Public entry points funnel into dispatch, which either queues the event
 * in pendingEvents or routes it by name to the request manager. The gate is
 * PrivacyManager.isPrivacyAgreed(): while it returns true, dispatch only queues, and
 * initialize(false) later refreshes the device snapshot and replays the queue. The store is read
 * and written under a lock on jsonStore, and most methods wrap their body in an elapsed-time check
 * that prints only when the cost exceeds a fixed constant.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter5 {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Holds a stored day string that isSameDay compares against today's formatted date.
     */
    private final AdPreferences dayStore;
    /**
     * Backing store for the extra fields that mergeData, removeData and clear edit. Every access
     * in this class locks on this object so the load-edit-save sequences do not interleave.
     */
    private final JsonConfigStore jsonStore;
    /**
     * Created lazily by isSameDay on first use.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Null until the first deferred event, then filled by enqueue and emptied by
     * initialize(false).
     */
    private List<PendingEvent> pendingEvents;
    private String deviceId = null;
    /**
     * Immutable snapshot from collectDeviceInfo. It is set in the constructor only when
     * isPrivacyAgreed() is false there, and otherwise first set by initialize(false).
     */
    private Map<String, Object> deviceInfo;

    /**
     * Routes an event by its name. The first name builds a full payload for sendRequest, two
     * others forward a copy of data with the listeners, and any other name is dropped. Everything
     * is queued instead while isPrivacyAgreed() returns true.
     */
    private void dispatch(String name, String param, JSONObject data, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();
        if (PrivacyManager.getInstance().isPrivacyAgreed()) {
            // Deferred until initialize(false) flushes the queue
            enqueue(name, param, data);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568363L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        try {
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    .equals(name)) {
                // The payload starts from the device snapshot, and copyJsonObject is then called
                // with the stored fields and then with the caller's data, in that order.
                JSONObject json = new JSONObject(deviceInfo);
                synchronized (jsonStore) {
                    ReportUtils.copyJsonObject(jsonStore.loadJson(), json);
                }
                // A null data is passed through as is; whatever copyJsonObject does with it
                // decides the result.
                ReportUtils.copyJsonObject(data, json);
                String network = NetworkUtil.getNetworkName(AppContext.getContext());
                // Stores a boolean for whether the current network name equals a fixed decoded
                // value, then the raw name under a second key.
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), network.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), network);
                long time = System.currentTimeMillis();
                // This is true when no day string has been stored yet, or when the stored one
                // matches today's formatted date.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(time));
                // Copies one value from the device snapshot only when the payload already has a
                // certain key and the snapshot holds the source key; otherwise the payload is left
                // unchanged.
                if (json.has(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    if (deviceInfo.containsKey(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        json.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                ApiManager.getInstance().sendRequest(param, json);
            } else {
                // The other routes ignore deviceInfo and the stored fields; only the caller's data
                // is copied into a fresh object.
                JSONObject report = new JSONObject();
                ReportUtils.copyJsonObject(data, report);
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(name)) {
                    ApiManager.getInstance().sendJson(report, listener, error);
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(name)) {
                    ApiManager.getInstance().sendJsonAsync(report, listener, error);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gathers device, OS, app and screen fields into a map and wraps it so later code cannot
     * change it. Each optional lookup has its own try, so one failure leaves the other fields in
     * place.
     */
    private Map<String, Object> collectDeviceInfo() {
        long start = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // If the config module lookup throws, region and the SDK version are silently left out.
        try {
            AppConfig config = ModuleManager.get(AppConfig.class);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getRegion());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getSDKVersionCode());
            // The same SDK version code is written under a second key.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getSDKVersionCode());
        } catch (Exception e) {
        }
        String release = Build.VERSION.RELEASE;
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                release != null ? release : StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), ReportUtils.getManufacturerBrand());
        String model = Build.MODEL;
        // A null or empty model is replaced by a fixed value; otherwise surrounding whitespace is
        // removed.
        if (TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } else {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    model.trim());
        }
        // The package lookup for this app can throw; the version name is then omitted and the
        // error logged.
        try {
            PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), info.versionName);
        } catch (Exception e) {
            LogUtil.logError(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtil.logThrowable(TAG, e);
        }
        // These metrics values are the fallback. On API 17 and above they are replaced by the real
        // display size.
        DisplayMetrics metrics = AppContext.getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Display disp = wm.getDefaultDisplay();
            int angle = disp.getRotation();
            // Prefer the real screen size, including system decorations
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                disp.getRealSize(size);
                width = size.x;
                height = size.y;
            }
            // The rotation and both sides are passed to two helpers, which choose the values
            // stored under these two keys.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ReportUtils.pickValueUnlessMatch(angle, width, height));
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ReportUtils.pickValue(angle, width, height));
        } catch (Exception e) {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), width);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), height);
        }
        // The id is added only when it is non-empty, so the snapshot may lack it when it is taken
        // before deviceId is set.
        if (!TextUtils.isEmpty(deviceId)) {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceId);
        }
        Map<String, Object> result = Collections.unmodifiableMap(params);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Compares the stored day string with the timestamp formatted by a pattern decoded at first
     * use. An empty or missing stored value counts as the same day.
     */
    private boolean isSameDay(long timestamp) {
        long start = System.currentTimeMillis();
        String saved = dayStore.getStoredValue();
        if (TextUtils.isEmpty(saved)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568363L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Locale.getDefault());
        }
        boolean result = saved.equals(dateFormat.format(timestamp));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Fire-and-forget form of dispatch, with no success or error listener.
     */
    private void reportEvent(String name, String param, JSONObject data) {
        long start = System.currentTimeMillis();
        dispatch(name, param, data, null, null);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the one shared instance, created the first time InstanceHolder is loaded.
     */
    public static StatsReporter5 getInstance() {
        long start = System.currentTimeMillis();
        StatsReporter5 instance = InstanceHolder.get();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * Adds an event for later replay by initialize(false). The list is created on first use, then
     * each add locks on it.
     */
    private void enqueue(String name, String param, JSONObject data) {
        long start = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(name, param, data));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends an event with an empty JSON body, so only param and the sender's own fields reach the
     * request.
     */
    public void trackAction(String param) {
        long start = System.currentTimeMillis();
        reportEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                param, new JSONObject());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Loads the stored fields under the store lock.
     */
    public JSONObject getData() {
        long start = System.currentTimeMillis();
        synchronized (jsonStore) {
            JSONObject json = jsonStore.loadJson();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568363L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return json;
        }
    }

    /**
     * Load, remove and save run under one lock, so a concurrent mergeData cannot restore or lose
     * the key. A key that is absent leaves the stored object unchanged.
     */
    public void removeData(String key) {
        long start = System.currentTimeMillis();
        synchronized (jsonStore) {
            JSONObject json = jsonStore.loadJson();
            json.remove(key);
            jsonStore.saveJson(json);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568363L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Replaces the stored fields with an empty object, so later reports of the first kind carry
     * only device and network fields plus the caller's data.
     */
    public void clear() {
        long start = System.currentTimeMillis();
        synchronized (jsonStore) {
            jsonStore.saveJson(new JSONObject());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568363L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Reports data under the name that dispatch routes to sendRequest with param.
     */
    public void reportData(String param, JSONObject data) {
        long start = System.currentTimeMillis();
        reportEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                param, data);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Folds data into the stored fields using the case-insensitive merge helper, then saves the
     * result. Load, merge and save run under one lock.
     */
    public void mergeData(JSONObject data) {
        long start = System.currentTimeMillis();
        // A null argument leaves the store untouched.
        if (data == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568363L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        synchronized (jsonStore) {
            JSONObject json = jsonStore.loadJson();
            ReportUtils.mergeIgnoreCase(data, json);
            jsonStore.saveJson(json);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * With clear false, it reads the device id first so the new snapshot can include it, then
     * replays queued events in insertion order and empties the list. With clear true it does
     * nothing beyond the timing check.
     */
    public void initialize(boolean clear) {
        long start = System.currentTimeMillis();
        if (!clear) {
            deviceId = DeviceInfo.getAndroidId(AppContext.getContext());
            deviceInfo = collectDeviceInfo();
            // Send everything that was queued while reporting was deferred
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent event : pendingEvents) {
                        reportEvent(event.name, event.param, event.data);
                    }
                    // The list is emptied inside the same lock, so an event added during replay
                    // waits until the loop ends.
                    pendingEvents.clear();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends data under the name that dispatch routes to sendJson, with the given listeners and no
     * param. If sending is deferred the listeners are not kept, since the queue stores only name,
     * param and data.
     */
    public void reportWithCallbacks(JSONObject data, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener fail) {
        long start = System.currentTimeMillis();
        dispatch(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                null, data, success, fail);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends data under a name that dispatch routes to sendJsonAsync. No listeners are passed, so
     * the outcome is not reported back.
     */
    public void reportJson(JSONObject data) {
        long start = System.currentTimeMillis();
        reportEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                null, data);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568363L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Private so that instances come only from InstanceHolder. The privacy state at first
     * getInstance() decides whether the device snapshot is taken here or left for
     * initialize(false).
     */
    private StatsReporter5() {
        if (!PrivacyManager.getInstance().isPrivacyAgreed()) {
            deviceId = DeviceInfo.getAndroidId(AppContext.getContext());
            deviceInfo = collectDeviceInfo();
        }
        jsonStore = new JsonConfigStore();
        dayStore = new AdPreferences();
    }

    public interface Keys {
        String KEY_ONE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Inner class holding a reference to its StatsReporter5. It keeps the data reference, not a
     * copy, so changes made to that object after queuing appear in the replayed event.
     */
    public class PendingEvent {
        public String name;
        public String param;
        public JSONObject data;

        public PendingEvent(String name, String param, JSONObject data) {
            this.name = name;
            this.param = param;
            this.data = data;
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once and thread-safely on the first call to get().
     */
    public static class InstanceHolder {
        private static final StatsReporter5 INSTANCE = new StatsReporter5();

        private InstanceHolder() {
        }

        public static StatsReporter5 get() {
            long start = System.currentTimeMillis();
            StatsReporter5 instance = INSTANCE;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568363L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }
    }
}
