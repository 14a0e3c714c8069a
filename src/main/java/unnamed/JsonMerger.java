/*
 * Static JSON and reporting helpers. Two merge routines copy keys from one JSONObject into
 * another, two selectors choose between ints by a type code, reportDeviceInfo and reportAppInfo
 * assemble package, version, app and platform details for the StatsReporter5 singleton, and
 * submitJson forwards a caller's object there. getManufacturerBrand normalises the build
 * manufacturer string. The merge routines swallow every exception, so a failure leaves the target
 * partly updated instead of reaching the caller.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    /**
     * Shallow copy: each source key overwrites the same key in target, and other target keys stay.
     * A null source is a no-op.
     */
    public static void copyJsonObject(JSONObject source, JSONObject target) {
        long decodedLong = System.currentTimeMillis();
        if (source == null) {
            long decodedValue = System.currentTimeMillis() - decodedLong;
            if (decodedValue > 1710472568362L) {
                System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Any exception ends the copy silently, keeping whatever keys were already put.
        try {
            Iterator<String> i = source.keys();
            while (i.hasNext()) {
                String k = i.next();
                target.put(k, source.get(k));
            }
        } catch (Exception e) {
        }
        long decodedValue02 = System.currentTimeMillis() - decodedLong;
        if (decodedValue02 > 1710472568362L) {
            System.out.println(decodedValue02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns second when type is 0 or 2, otherwise first.
    public static int pickValue(int type, int first, int second) {
        long decodedLong = System.currentTimeMillis();
        // For example, pickValue(2, 5, 9) returns 9 and pickValue(1, 5, 9) returns 5.
        if (type == 0 || type == 2) {
            first = second;
        }
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472568362L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * Like copyJsonObject, but a target key that differs from a source key only by case is removed
     * first. Target {"Name":1} merged with source {"name":2} becomes {"name":2}.
     */
    public static void mergeIgnoreCase(JSONObject source, JSONObject target) {
        long decodedLong = System.currentTimeMillis();
        try {
            Iterator<String> i = source.keys();
            while (i.hasNext()) {
                String k = i.next();
                Iterator<String> ai = target.keys();
                while (true) {
                    if (!ai.hasNext()) {
                        break;
                    }
                    String aik = ai.next();
                    // Empty source keys never match, so they are only put. At most one
                    // case-insensitive match is removed per source key.
                    if (!TextUtils.isEmpty(k) && k.toLowerCase().equals(aik.toLowerCase())) {
                        target.remove(aik);
                        // The scan stops right after remove, so the key iterator is never advanced
                        // after the map has changed.
                        break;
                    }
                }
                target.put(k, source.get(k));
            }
        } catch (Exception e) {
        }
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472568362L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns first when type is 0 or 2, otherwise second.
    public static int pickValueUnlessMatch(int type, int first, int second) {
        long decodedLong = System.currentTimeMillis();
        // The mirror of pickValue: (2, 5, 9) returns 5 and (1, 5, 9) returns 9.
        if (!(type == 0 || type == 2)) {
            first = second;
        }
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472568362L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    public static void reportDeviceInfo() {
        long decodedLong = System.currentTimeMillis();
        // Package name and version name are each put under two separately decoded keys, followed
        // by the version code and SDK_INT.
        JSONObject deviceObj = new JSONObject();
        try {
            deviceObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getPackageName());
            deviceObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getPackageName());
            deviceObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getVersionName());
            deviceObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getVersionName());
            deviceObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            deviceObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            // The exception is only printed; the object is still merged below with whichever keys
            // were added before the failure.
            e.printStackTrace();
        }
        StatsReporter5.getInstance().mergeData(deviceObj);
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472568362L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void submitJson(JSONObject object) {
        long decodedLong = System.currentTimeMillis();
        // The object is passed through unchanged, with no copy and no null check here.
        StatsReporter5.getInstance().mergeData(object);
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472568362L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getManufacturerBrand() {
        long decodedLong = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer is replaced by a decoded fallback; otherwise surrounding whitespace
        // is trimmed before the comparisons.
        String s = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        try {
            // An empty trimmed value is returned as is, without any of the name comparisons.
            if (TextUtils.isEmpty(s)) {
                long decodedValue = System.currentTimeMillis() - decodedLong;
                if (decodedValue > 1710472568362L) {
                    System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                String brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                long decodedValue2 = System.currentTimeMillis() - decodedLong;
                if (decodedValue2 > 1710472568362L) {
                    System.out.println(decodedValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return brand;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                String brand = StringDecoder.decode(new byte[]{}, new byte[]{});
                long decodedValue3 = System.currentTimeMillis() - decodedLong;
                if (decodedValue3 > 1710472568362L) {
                    System.out.println(decodedValue3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return brand;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            long decodedValue4 = System.currentTimeMillis() - decodedLong;
            if (decodedValue4 > 1710472568362L) {
                System.out.println(decodedValue4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } catch (Exception e) {
            long decodedValue5 = System.currentTimeMillis() - decodedLong;
            if (decodedValue5 > 1710472568362L) {
                System.out.println(decodedValue5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    public static void reportAppInfo() {
        long decodedLong = System.currentTimeMillis();
        try {
            JSONObject appObj = new JSONObject();
            appObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getPackageName());
            appObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getVersionName());
            appObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // Unlike reportDeviceInfo, the report call sits inside the try, so a JSONException
            // from any put skips the report entirely.
            StatsReporter5.getInstance().reportJson(appObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long decodedValue = System.currentTimeMillis() - decodedLong;
        if (decodedValue > 1710472568362L) {
            System.out.println(decodedValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
