/*
 * Converts values read from JSON into typed Java objects leniently, and builds JSONException
 * messages. Each to* method returns the value as-is when it already has the target type, converts
 * other Number types, and parses Strings. It returns null for anything else or for text that does
 * not parse, so callers get null instead of an exception. The typeMismatch helpers always throw,
 * so their JSONException return value is never produced and a caller can write throw
 * typeMismatch(...) to end a branch.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {
    public static Long toLong(Object object) {
        long l;
        if (object instanceof Long) {
            return (Long)object;
        }
        if (object instanceof Number) {
            // Other Number types are narrowed with longValue, so a Double 2.7 becomes 2.
            return ((Number)object).longValue();
        }
        if (object instanceof String) {
            try {
                // Parsing through double accepts text such as "3.9" or "1e3". The cast truncates
                // toward zero, so "3.9" gives 3 and "-3.9" gives -3. Out-of-range values clamp to
                // Long.MAX_VALUE or Long.MIN_VALUE, and "NaN" becomes 0.
                l = (long)Double.parseDouble((String)object);
                return l;
            }
            catch (NumberFormatException numberFormatException) {
                return null;
            }
        }
        return null;
    }

    public static Boolean toBoolean(Object object) {
        if (object instanceof Boolean) {
            return (Boolean)object;
        }
        if (object instanceof String) {
            String string = (String)object;
            // Matching ignores case; text matching neither decoded word falls through to the final
            // null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equalsIgnoreCase(string)) {
                return Boolean.TRUE;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equalsIgnoreCase(string)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    public static String toStringValue(Object object) {
        if (object instanceof String) {
            return (String)object;
        }
        if (object != null) {
            // Non-string values, for example Integer 5, become their String.valueOf text, "5".
            return String.valueOf(object);
        }
        return null;
    }

    public static Integer toInteger(Object object) {
        int n;
        if (object instanceof Integer) {
            return (Integer)object;
        }
        if (object instanceof Number) {
            // intValue keeps only the low 32 bits of a Long, so Long 4294967297 becomes 1.
            return ((Number)object).intValue();
        }
        if (object instanceof String) {
            try {
                // As in toLong, the text is parsed as a double and then truncated: "2.5" gives 2,
                // and out-of-range values clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
                n = (int)Double.parseDouble((String)object);
                return n;
            }
            catch (NumberFormatException numberFormatException) {
                return null;
            }
        }
        return null;
    }

    public static Double toDouble(Object object) {
        if (object instanceof Double) {
            return (Double)object;
        }
        if (object instanceof Number) {
            return ((Number)object).doubleValue();
        }
        if (object instanceof String) {
            try {
                // Double.valueOf accepts "NaN" and "Infinity", so non-finite values come back from
                // here; checkFinite is the method that rejects them.
                return Double.valueOf((String)object);
            }
            catch (NumberFormatException numberFormatException) {
                return null;
            }
        }
        return null;
    }

    public static JSONException typeMismatch(Object object, String type) throws JSONException {
        // A null value gets its own message, because getClass cannot be called on it.
        if (object == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + object
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + object.getClass().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
    }

    public static double checkFinite(double d) throws JSONException {
        // Only NaN and the two infinities throw; any finite double, including 0 and negatives, is
        // returned unchanged.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    public static JSONException typeMismatchWithValue(Object key, Object value, String type) throws JSONException {
        // A null value gets a message built from the key alone, since value.getClass would fail.
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
    }
}
