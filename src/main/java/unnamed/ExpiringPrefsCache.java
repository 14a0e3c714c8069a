/*
 * Keeps strings and models in a named SharedPreferences file and gives each entry an absolute
 * expiry time. Every value is written as a JSON text holding the payload plus an "expire_ts" key,
 * which is either -1 for no expiry or the current time plus the given lifetime in milliseconds.
 * Reads parse that JSON and check the timestamp. A live entry returns its data, while an expired
 * one is removed on the spot and yields null. Reads swallow every error and return null, while
 * writes let JSONException reach the caller.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存通用工具
 * <p>
 * 内置过期时间
 * </p>
 */
public final class ExpiringPrefsCache {

    /**
     * Public and mutable; every method checks it for null and then does nothing rather than
     * failing.
     */
    public SharedPreferences prefs;
    public ExpiringPrefsCache(@NotNull Application applicationContext, @NotNull String spName) {
        RuntimeChecks.checkParamNotNull(applicationContext, "applicationContext");
        RuntimeChecks.checkParamNotNull(spName, "spName");
        prefs = PrefsUtil.getPreferences(applicationContext, spName, Context.MODE_PRIVATE);
    }

    //字符串类型
    @Nullable
    public final String getCachedString(@NotNull String key) {
        RuntimeChecks.checkParamNotNull(key, "key");
        String result = null;
        try {
            if (prefs != null) {
                final String s = prefs.getString(key, null);
                if (s != null) {
                    // Malformed stored text throws here, so the method returns null and leaves the
                    // entry in place instead of removing it.
                    final JSONObject jsonObject = new JSONObject(s);
                    // A missing expire_ts reads as 0, which the check below treats as expired, so
                    // such entries are removed on first read.
                    final long expirationTime = jsonObject.optLong("expire_ts");
                    boolean isOutOfValidityPeriod; //是否已过期
                    if (expirationTime != -1) {
                        // Stored 1,060,000: a read at 1,059,999 is valid, while a read at
                        // 1,060,000 or later is expired.
                        isOutOfValidityPeriod =  !(expirationTime > 0 && System.currentTimeMillis() < expirationTime);
                    } else {
                        //永久有效
                        isOutOfValidityPeriod = false;
                    }
                    if (!isOutOfValidityPeriod) {
                        // org.json drops a key that is put with a null value, so a string saved as
                        // null comes back as an empty string, not null.
                        result = jsonObject.optString("data");
                    } else {
                        // Expiry is enforced lazily: stale entries stay on disk until a read finds
                        // them.
                        if(prefs != null) {
                            final SharedPreferences.Editor edit = prefs.edit();
                            if (edit != null) {
                                final SharedPreferences.Editor remove = edit.remove(key);
                                if(remove != null) {
                                    remove.apply();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * expirationDateTime is a lifetime in milliseconds, not a date; -1 means permanent, and 0
     * expires at once.
     */
    public final void putString(@NotNull String key, @Nullable String data, long expirationDateTime) throws JSONException {
        RuntimeChecks.checkParamNotNull(key, "key");
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", data);
        // Lifetime 60,000 at time 1,000,000 stores 1,060,000; -1 is stored unchanged as the
        // permanent marker.
        final long value = expirationDateTime == -1 ? -1 : System.currentTimeMillis() + expirationDateTime;
        jsonObject.put("expire_ts", value);
        if (prefs != null) {
            final SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                final SharedPreferences.Editor editor = edit.putString(key, jsonObject.toString());
                if (editor != null) {
                    editor.apply();
                }
            }
        }
    }

    //model类型
    public final void putModel(@NotNull String key, @NotNull BaseModel data, long expirationDateTime) throws JSONException {
        // Same storage format as putString, except that the model's own JSON fields sit beside
        // expire_ts instead of under "data".
        RuntimeChecks.checkParamNotNull(key, "key");
        RuntimeChecks.checkParamNotNull(data, "data");
        final JSONObject jsonObject = data.toJsonObject();
        final long value = expirationDateTime == -1 ? -1 : System.currentTimeMillis() + expirationDateTime;
        // A model field named expire_ts would be replaced by the expiry value here.
        jsonObject.put("expire_ts", value);
        if (prefs != null) {
            final SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                final SharedPreferences.Editor editor = edit.putString(key, jsonObject.toString());
                if (editor != null) {
                    editor.apply();
                }
            }
        }
    }

    /**
     * Uses the same expiry rules as getCachedString and returns null for missing, expired or
     * unparsable entries.
     */
    @Nullable
    public final <T extends BaseModel> T getModel(@NotNull String key, @NotNull Class<T> clazz) {
        RuntimeChecks.checkParamNotNull(key, "key");
        RuntimeChecks.checkParamNotNull(clazz, "clazz");
        BaseModel result = null;
        try {
            if (prefs != null) {
                final String s = prefs.getString(key, null);
                if (s != null) {
                    final JSONObject jsonObject = new JSONObject(s);
                    final long expirationTime = jsonObject.optLong("expire_ts");
                    boolean isOutOfValidityPeriod; //是否已过期
                    if (expirationTime != -1) {
                        isOutOfValidityPeriod =  !(expirationTime > 0 && System.currentTimeMillis() < expirationTime);
                    } else {
                        //永久有效
                        isOutOfValidityPeriod = false;
                    }
                    if (!isOutOfValidityPeriod) {
                        // The whole stored object, expire_ts included, is handed to
                        // BaseModel.Companion.parse.
                        result = BaseModel.Companion.parse(jsonObject, clazz);
                    } else {
                        if(prefs != null) {
                            final SharedPreferences.Editor edit = prefs.edit();
                            if (edit != null) {
                                final SharedPreferences.Editor remove = edit.remove(key);
                                if(remove != null) {
                                    remove.apply();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // The cast is unchecked; the result is typed only by the clazz passed to parse.
        return (T) result;
    }
}
