/*
 * Merges a map of query parameters into a URL string. Keys that already have a non-empty value in
 * the URL have that value rewritten in place by a regular expression over the raw string. All
 * other keys are appended through Uri.Builder. The input map is not modified, and entries are
 * processed in HashMap order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamUtil {
    private static String replaceQueryValue(String url, String key, String newValue) {
        long startTime = System.currentTimeMillis();
        // An empty url or key returns the url unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // 参数名和值按字面量处理，避免被当作正则或分组引用
            String regExp = StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(key) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // String.valueOf turns a null newValue into the text "null" in the result.
            String replacement = Matcher.quoteReplacement(key) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(String.valueOf(newValue));
            // The value is substituted as given, with no URL encoding, unlike appended parameters.
            url = url.replaceAll(regExp, replacement);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String addQueryParams(
      String url,
      Map<String, String> queryParamsMap
    ) {
        long startTime = System.currentTimeMillis();
        // Both url and queryParamsMap must be non-null. Presence checks use this first parse, not
        // the rewritten string.
        Uri uri = Uri.parse(url);
        Map<String, String> appendParamsMap = new HashMap<>();
        Set<Map.Entry<String, String>> entrySet = queryParamsMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String oldValue = uri.getQueryParameter(key);
            // getQueryParameter returns null for an absent key, and a key present with an empty
            // value also lands here. So "?a=" merged with {a:"2"} keeps "a=" and appends "a=2".
            if (TextUtils.isEmpty(oldValue)) {
                appendParamsMap.put(key, entry.getValue());
            } else {
                url = replaceQueryValue(url, key, entry.getValue());
            }
        }

        int size = appendParamsMap.size();
        if (size > 0) {
            // Reparsed because in-place replacements may have changed url since the first parse.
            // appendQueryParameter encodes both key and value.
            Uri trackUri = Uri.parse(url);
            Uri.Builder builder = trackUri.buildUpon();
            Set<Map.Entry<String, String>> entries = appendParamsMap.entrySet();
            for (Map.Entry<String, String> stringEntry : entries) {
                String key = stringEntry.getKey();
                String value = stringEntry.getValue();
                builder.appendQueryParameter(key, value);
            }
            url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
