/*
 * Singleton that turns app and ad activity into JSON events and either hands them to an
 * EventReporter3 store or forwards ad calls unchanged to StatReporter4. Most report methods build
 * a JSONObject under fixed keys and pass it to submitEvent. While AppConfig reports logging
 * enabled, submitEvent holds events in an in-memory list; otherwise it sends them straight to the
 * store. flushPendingEvents later replays that list through submitEvent and clears it. A user id
 * set through setPendingUserId rides on the next reportUserAction only, and tracking URLs are sent
 * only when their event time falls on today.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built tracker
     * to another thread.
     */
    private static volatile EventTracker instance;
    /**
     * Holds the application context, not the one passed in, so the singleton keeps no Activity
     * alive after it is destroyed.
     */
    private Context appContext;
    private EventReporter3 eventStore;
    /**
     * Static and volatile: read and then cleared by reportUserAction, so a value set once is
     * attached to one action event at most.
     */
    private static volatile String pendingUserId;

    private EventTracker(Context context) {
        this.appContext = context.getApplicationContext();
        this.eventStore = new EventReporter3(appContext);
    }

    /**
     * Compares year and day-of-year of the timestamp with now, in the device's default time zone.
     * A timestamp from 23:59 yesterday returns false even one minute later, while 00:01 today
     * returns true.
     */
    private boolean isSameDay(long timestamp) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);
        Calendar cal2 = Calendar.getInstance();
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A null or empty id is stored too, but reportUserAction ignores it because it checks
     * TextUtils.isEmpty before attaching.
     */
    public static void setPendingUserId(String userId) {
        pendingUserId = userId;
    }

    private UROIAdEnum.ADN parseAdn(String adnStr) {
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(adnStr)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(adnStr)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(adnStr)) {
            return UROIAdEnum.ADN.baidu;
        }
        return UROIAdEnum.ADN.other;
    }

    /**
     * The passed context is used only on the first call; later calls return the existing tracker
     * and ignore it.
     */
    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the list lazily, so pendingEvents stays null until logging mode first holds an
     * event.
     */
    private void addPendingEvent(String event, JSONObject obj) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(event, obj));
    }

    /**
     * Parses jsonStr, finds or creates a nested object under a fixed key, and writes the given key
     * and value as values under two fixed field names, replacing any pair written before. On any
     * failure, such as null or non-JSON input, the input string is returned unchanged.
     */
    public static String putNestedExtras(String jsonStr, String key, String value) {
        try {
            JSONObject root = new JSONObject(jsonStr);
            JSONObject nested = root.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (nested == null) {
                nested = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{},new byte[]{}), nested);
            }
            nested.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            nested.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
            return root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonStr;
        }
    }

    /**
     * Sent through AppConfig.reportEvent rather than submitEvent, so it is never held in the
     * pending list. A JSONException is only printed and the partly filled object is still sent.
     */
    public void reportInit() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.get(AppConfig.class).reportEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
    }

    public void trackAdEvent(ValueHolder priceHolder, String adnCode, String slotId, int positionType,
                                              @Nullable Map<String, Object> ext, Map<String, Object> posInfo) {
        StatReporter4.getInstance(appContext).reportTypeZeroWithExtras(priceHolder, adnCode, slotId, positionType, ext, posInfo);
    }

    /**
     * Only installs a new callback on EventTracker2; it leaves pendingEvents untouched, unlike
     * flushPendingEvents.
     */
    public void flushPendingReports() {
        EventTracker2.getInstance(appContext).setCallback(new AdResultFactory().createResult());
    }

    public void reportEventName(String eventName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same object goes both to submitEvent and to InstanceHolder. The pending user id is
     * attached and cleared here, so a second call without a new setPendingUserId carries no id.
     */
    public void reportUserAction(String action) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), action);
            if (!TextUtils.isEmpty(pendingUserId)) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), pendingUserId);
                pendingUserId = null;
            }
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
            InstanceHolder.getInstance().reportEvent(appContext, StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdTrack(String adnCode, String slotId, String trackUrl, int positionType,
                                                     @Nullable Map<String, Object> extras) {
        StatReporter4.getInstance(appContext).reportTypeThree(adnCode, slotId, trackUrl, positionType, extras);
    }

    public void trackAdExposure(ValueHolder priceHolder, String adnCode, String slotId, int positionType, @Nullable Map<String, Object> ext, Map<String, Object> posInfo) {
        StatReporter4.getInstance(appContext).reportTypeOne(priceHolder, adnCode, slotId, positionType, ext, posInfo);
    }

    /**
     * Drops the report with a warning when the URL is empty, the time is zero or negative, or the
     * time is not today. Otherwise it appends a fixed parameter and the current send time in
     * milliseconds, not eventTime, and fetches the URL through the store.
     */
    public void reportTrackingUrl(final String urlStr, long eventTime) {
        if (TextUtils.isEmpty(urlStr) || eventTime <= 0) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        if (!isSameDay(eventTime)) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        Uri uriObj = Uri.parse(urlStr);
        Uri.Builder builder = uriObj.buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(System.currentTimeMillis()));
        final String finalUrl = builder.build().toString();
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{},new byte[]{}) + finalUrl);
        eventStore.fetchStatus(finalUrl);
    }

    /**
     * Unlike the other builders, submission sits outside the try, so a JSONException still sends
     * whatever was put before it failed.
     */
    public void reportKeyValue(String key, String val) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
    }

    /**
     * Non-static inner class, so each held event keeps a reference to the tracker; the params
     * object is the caller's, not a copy.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;

        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.params = params;
        }
    }

    /**
     * Filled only by submitEvent in logging mode and emptied only by flushPendingEvents with
     * forceFlush false.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * The logging check is made on every call, so events raised while logging is enabled are held
     * in pendingEvents and not sent until a later flush.
     */
    public void submitEvent(String eventName, JSONObject param) {
        if (ModuleManager.get(AppConfig.class).isLogEnabled()) {
            addPendingEvent(eventName, param);
            return;
        }
        eventStore.submitEvent(eventName, param);
    }

    /**
     * Writes into the caller's ext object in place; a null ext is replaced by a fresh object, so
     * the caller's null stays unchanged.
     */
    public void reportStringEventWithExtras(String val, JSONObject ext) {
        try {
            if (ext == null) {
                ext = new JSONObject();
            }
            ext.put(StringDecoder.decode(new byte[]{},new byte[]{}), val);
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdInfo(int eventType, String slotId, String adId, String resId, String uniId) {
        StatReporter4.getInstance(appContext).sendAsync(eventType, slotId, adId, resId, uniId);
    }

    /**
     * Nothing is sent when extra1 is empty. extra2 and val are added only when non-empty, so the
     * event has one to three fields.
     */
    public void reportWithOptionalFields(String val, String extra1, String extra2) {
        if (TextUtils.isEmpty(extra1)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), extra1);
            if (!TextUtils.isEmpty(extra2)) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), extra2);
            }
            if (!TextUtils.isEmpty(val)) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), val);
            }
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackAdShow(ValueHolder priceHolder, String adnCode, String slotId, int positionType, @Nullable Map<String, Object> ext) {
        StatReporter4.getInstance(appContext).reportTypeZero(priceHolder, adnCode, slotId, positionType, ext);
    }

    public void reportEmpty() {

    }

    /**
     * A null map sends null params; any exception while converting the map is printed and the
     * event is dropped.
     */
    public void reportMap(String eventName, Map<?, ?> map) {
        try {
            submitEvent(eventName, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends, or holds in logging mode, an event with null params.
     */
    public void submitNullEvent() {
        submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), null);
    }

    public void reportStringEvent(String val) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), val);
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwraps priceHolder.getValue() here instead of passing the holder, so a null holder throws
     * NullPointerException before StatReporter4 is reached.
     */
    public void trackAdEvent2(ValueHolder priceHolder, String adnCode, String slotId, int positionType, @Nullable Map<String, Object> ext) {
        StatReporter4.getInstance(appContext).reportTypeTwo(priceHolder.getValue(), adnCode, slotId, positionType, ext);
    }

    public void reportLongValue(String key, long val) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), val);
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when forceFlush is false; passing true does nothing at all. Held events are
     * replayed in their original order, the list is cleared, and EventTracker2 is then flushed.
     */
    public void flushPendingEvents(boolean forceFlush) {
        if (!forceFlush) {
            if (pendingEvents != null) {
                for (PendingEvent pe : pendingEvents) {
                    submitEvent(pe.eventName, pe.params);
                }
                pendingEvents.clear();
            }
            EventTracker2.getInstance(appContext).flush();
        }
    }

    /**
     * Fixed fields come first, then extras, so an extra whose key equals a fixed key overwrites
     * it. org.json's put with a null value removes the key, so no city field is sent when
     * UserService has no user. The event time is added only when positive, and a null priceHolder
     * throws NullPointerException, which is not caught.
     */
    public void reportFullAdEvent(int eventType, ValueHolder priceHolder, String adnCode, String slotId, long eventTime, Map<String, Object> extras) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventType);
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), priceHolder.getRawValue());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), adnCode);
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), slotId);
            UserInfo userInfo = ModuleManager.get(UserService.class).getUserInfo();
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), city);
            if (eventTime > 0) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventTime);
            }
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like reportUserAction, this sends one object to both submitEvent and InstanceHolder; the
     * extra field is present only when non-empty.
     */
    public void reportWithOptionalExtra(String eventName, String extra) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            if (!TextUtils.isEmpty(extra)) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), extra);
            }
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
            InstanceHolder.getInstance().reportEvent(appContext, StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportFullEventWithType(int eventType, String slotId, String adId, String extra) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventType);
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), slotId);
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), adId);
            if (!TextUtils.isEmpty(extra)) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), extra);
            }
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the type field to the caller's object in place, overwriting a field already stored
     * under that key.
     */
    public void reportJsonEvent(String eventType, JSONObject obj) {
        try {
            if (obj == null) {
                obj = new JSONObject();
            }
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventType);
            submitEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
