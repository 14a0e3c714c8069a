/*
 * Turns a string map into fields. Three map keys give name, payload and label, and the payload is
 * then split into segments whose prefixes select url, deepLink, imageUrl or tag. A null map, or a
 * map without the payload key, leaves the remaining fields null. When isRemoveAngleBracket is
 * true, each segment value also passes through trimValue.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class PayloadInfo {
    private String name;
    private String payload;
    private String label;
    private String url;
    private String deepLink;
    private String imageUrl;
    private String tag;

    public PayloadInfo(Map<String, String> mMap, boolean isRemoveAngleBracket) {
        if (mMap == null) {
            return;
        }
        // Keys that match none of the three decoded names are ignored.
        for (String key : mMap.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                name = mMap.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {},
                    new byte[] {}))) {
                payload = mMap.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {},
                    new byte[] {}))) {
                label = mMap.get(key);
            }
        }
        if (payload == null) {
            return;
        }
        // Each segment is tested against the prefixes in order, so a segment matching several
        // prefixes sets only the first such field; if two segments share a prefix, the later one
        // overwrites the earlier.
        String[] sarr = payload.split(StringDecoder.decode(new byte[] {0x0B}, new byte[] {}));
        for (String s : sarr) {
            if (s.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                url = trimValue(removePrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), s), isRemoveAngleBracket);
            } else if (s.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                deepLink = trimValue(removePrefix(StringDecoder.decode(new byte[] {},
                        new byte[] {}), s), isRemoveAngleBracket);
            } else if (s.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                imageUrl = trimValue(removePrefix(StringDecoder.decode(new byte[] {},
                        new byte[] {}), s), isRemoveAngleBracket);
            } else if (s.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                tag = trimValue(removePrefix(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        s), isRemoveAngleBracket);
            }
        }
    }

    /**
     * Returns the input unchanged when stripping is off or the value is null or empty. Otherwise
     * it removes the first match of the opening marker (replaceFirst reads it as a regular
     * expression) when the value starts with it, then drops exactly one trailing character when
     * the result ends with the closing marker.
     */
    private String trimValue(String arg, boolean isRemoveAngleBracket) {
        if(!isRemoveAngleBracket || TextUtils.isEmpty(arg)) {
            return arg;
        }
        String result = arg;
        if(arg.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            result = result.replaceFirst(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        }
        if(result.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private String removePrefix(String prefix, String arg) {
        // Only called after startsWith has matched, so the prefix always fits; a 4-character
        // prefix on a 10-character segment returns characters 4 through 9.
        return arg.substring(prefix.length(), arg.length());
    }

    public String getTag() {
        return tag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPayload() {
        return payload;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getDeepLink() {
        return deepLink;
    }

    @Override
    public String toString() {
        // Only imageUrl, name, label and payload are included, while url, deepLink and tag are
        // left out; null fields print as "null".
        return StringDecoder.decode(new byte[] {},
                new byte[] {}) + imageUrl +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                name +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                label +
                StringDecoder.decode(new byte[] {},
                        new byte[] {}) + payload +
                StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
