/*
 * Sends analytics events through AppContext.trackEvent, each as a JSONObject holding an event name
 * and one value, and logs state through LogUtil. reportDuration feeds reportEvent, logState feeds
 * reportFlag, and getStateLabel maps a debug type to one of two labels. The class holds no state,
 * so its methods can be called in any order. Every key, tag and label is produced by StringDecoder
 * at call time.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter2 {

    /**
     * @param isSuccess fetch status
     * @param duration fetch time
     */
    public static void reportDuration(boolean isSuccess, long duration, int debugType) {
        // Forwards duration to reportEvent under a fixed decoded event name.
        long t0 = System.currentTimeMillis();

        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logState(boolean isSuccess, int debugType, long duration) {
        long t0 = System.currentTimeMillis();

        // The message is built by string concatenation, so isSuccess prints as true or false and
        // duration as its decimal value.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isSuccess +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + debugType +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);

        // After logging, the same success flag is sent as a tracked event through reportFlag.
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String event, long value) {
        long t0 = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        // If a put throws JSONException, the trace is printed and the object is still tracked
        // below, possibly without that key.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppContext.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                jsonObject);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFlag(String event, boolean flag) {
        long t0 = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppContext.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                jsonObject);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getStateLabel(int debugType) {
        long t0 = System.currentTimeMillis();

        // debugType 1 selects the first label, and every other value, such as 0 or 2, selects the
        // second.
        String ret = debugType == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472568360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
