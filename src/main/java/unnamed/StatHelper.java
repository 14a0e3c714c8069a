/*
 * Static helpers for cached statistic records and background message handlers. createStat fills a
 * Stat with a fresh unique id as its session id, the event name, the JSON content as text and the
 * current server time, with both upload flags off; toStatList wraps one such record in a list.
 * buildReportJson later reads each record's content back as JSON, adds a shared id, the given
 * timestamp, the session id and the record's age, and gathers the entries in one array.
 * parseStringList reads one string field from each object of an array, and createHandler and
 * createHandlerThread return a Handler bound to a newly started named thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        // A null input gives null rather than an empty list, so callers must check for null.
        if (jsonObject == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710472567742L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray opts = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty array also gives null, so a returned list always has at least one
        // entry.
        if (opts == null || opts.length() == 0) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710472567742L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The list has one entry per array element, in array order; optString gives an empty
        // string when an element lacks the field.
        List<String> list = new ArrayList<>(opts.length());
        for (int i = 0; i < opts.length(); i++) {
            JSONObject optJSONObject = opts.optJSONObject(i);
            list.add(optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472567742L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }


    @NonNull
    public static Handler createHandlerThread(@NonNull String str, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();

        HandlerThread handlerThread = new HandlerThread(str);
        // start must come before getLooper, because the looper is created on the new thread;
        // getLooper waits until it is ready. The thread keeps running until its looper is quit.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472567742L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

    @Nullable
    public static JSONObject buildReportJson(List<Stat> stats, long timestamp) {
        long startTime = System.currentTimeMillis();

        JSONObject result = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // The server time and the id are read once, so every entry in one report shares the
            // same id and the same reference time.
            long serverTime = ServerClock.getServerTime();
            String generateUniqueId = IdGenerator2.generateUniqueId();
            for (Stat stat : stats) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // Empty content, which createStat stores for null JSON, becomes a fresh object;
                // content that is not valid JSON throws a JSONException, and the catch below then
                // leaves the array out of the report entirely.
                JSONObject jsonObject2 = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), generateUniqueId);
                jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject2);
                // The entry's age is the server time minus the time the record was cached, for
                // example 5000 - 3200 = 1800.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);
                jsonArray.put(jsonObject);
            }
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (JSONException e) {
            logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        // The array key is present only if the loop finished, so any JSON failure makes the method
        // return null, while an empty stats list still gives an object holding an empty array.
        if (result.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710472567742L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472567742L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }


    public static void logDebug(String tag) {
        long startTime = System.currentTimeMillis();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472567742L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static Stat createStat(String str, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        Stat stat = new Stat();
        // Each call draws a new unique id, so two records made from the same event still get
        // different session ids.
        stat.sessionId = IdGenerator2.generateUniqueId();
        stat.eventName = str;
        // Null JSON is stored as an empty string, which buildReportJson turns back into an empty
        // object.
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        stat.statCacheTime = ServerClock.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472567742L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stat;
    }

    @NonNull
    public static Handler createHandler(@NonNull String str) {
        long startTime = System.currentTimeMillis();

        // With no callback, messages sent to this Handler reach only its default handleMessage, so
        // it serves mainly for posting Runnables.
        Handler handlerThread = createHandlerThread(str, null);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710472567742L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handlerThread;
    }

    /** The stats to cache for one reported event: the event itself, its JSON kept as the content. */
    public static List<Stat> toStatList(JSONObject data) {
        List<Stat> stats = new ArrayList<>(1);
        // The event name passed is null; in buildReportJson, JSONObject.put with a null value
        // leaves that key out of the entry.
        stats.add(createStat(null, data));
        return stats;
    }
}
