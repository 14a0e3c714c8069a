/*
 * JSON helpers: a pretty-printer that reindents raw JSON text, and a null-tolerant string getter
 * for org.json objects. The pretty-printer walks the input one character at a time. It tracks
 * whether it is inside a quoted string and how deep it is in nested braces or brackets, inserting
 * a newline plus tabs after commas and openers and before closers. The getter maps missing keys
 * and JSON null to a Java null instead of throwing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadEncoder {

    // Pretty-prints JSON by adding line breaks and tab indentation outside of quoted strings
    public static String formatJson(String json) {
        long b = System.currentTimeMillis();
        // Null or empty input returns an empty string without formatting.
        if (json != null && !"".equals(json)) {
            String formatted;
            try {
                StringBuilder result = new StringBuilder();
                int length = json.length();
                // Current nesting depth, which is also the number of tabs written after each
                // inserted newline.
                int number = 0;
                // 1 while inside a quoted string, 0 outside; toggled by each unescaped quote so
                // that structural characters inside string values are copied as they are.
                int inQuote = 0;
                // Holds the previous character on the next loop pass; it is used to tell an
                // escaped quote or comma from a real one.
                char key = 0;

                for (int i = 0; i < length; ++i) {
                    char last = key;
                    key = json.charAt(i);
                    switch (key) {
                        case '"':
                            // A quote preceded by a backslash is part of the string value and does
                            // not end it.
                            if (last != '\\') {
                                inQuote ^= 1;
                            }

                            result.append(key);
                            break;
                        case ',':
                            result.append(key);
                            if (last != '\\' && inQuote == 0) {
                                result.append('\n');
                                appendIndent(result, number);
                            }
                            break;
                        case '[':
                        case '{':
                            result.append(key);
                            if (inQuote == 0) {
                                result.append('\n');
                                ++number;
                                appendIndent(result, number);
                            }
                            break;
                        case ']':
                        case '}':
                            // Depth is decreased before indenting so the closer lines up with its
                            // opener; e.g. {"a":1} becomes {, newline, tab, "a":1, newline, } with
                            // no tab before the closing brace.
                            if (inQuote == 0) {
                                result.append('\n');
                                --number;
                                appendIndent(result, number);
                            }

                            result.append(key);
                            break;
                        // Colons, spaces and existing whitespace are copied unchanged, so input
                        // that is already indented keeps its original spacing as well.
                        default:
                            result.append(key);
                    }
                }

                formatted = result.toString();
            } catch (Exception e) {
                long elapsed = System.currentTimeMillis() - b;
                if (elapsed > 1710472568486L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472568485L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formatted;
        } else {
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472568485L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Returns null both when the key is absent and when it maps to JSON null; only the getString
     * call can throw JSONException.
     */
    public static String getJsonString(JSONObject object, String key) throws JSONException {
        long b = System.currentTimeMillis();
        String value;
        if (object.has(key) && !object.isNull(key)) {
            value = object.getString(key);
        } else {
            value = null;
        }
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472568485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Appends one tab per level; a depth of zero or less appends nothing, so unbalanced closing
     * brackets just lose indentation.
     */
    private static void appendIndent(StringBuilder result, int indent) {
        long b = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; ++i) {
                result.append('\t');
            }
        } catch (Exception e) {
        } finally {
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472568485L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
