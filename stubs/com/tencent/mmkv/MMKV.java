// Stand-in for MMKV (com.tencent:mmkv): its native key-value store can't load on a JVM.
// Values are kept in memory, one map per id, behind the SharedPreferences-like API the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final Map<String, MMKV> INSTANCES = new ConcurrentHashMap<>();
    private static String rootDir;

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private MMKV() {
    }

    /**
     * Only works out the root path, which nothing in this stub reads. MMKV also loads its native
     * library and sets up its storage here.
     */
    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    /**
     * Ignored, since this stub logs nothing.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /**
     * Works even before initialize is called, unlike MMKV, which throws IllegalStateException in
     * that case.
     */
    public static MMKV mmkvWithID(String mmapID) {
        return INSTANCES.computeIfAbsent(String.valueOf(mmapID), k -> new MMKV());
    }

    private boolean put(String key, Object value) {
        if (key == null) return false;
        if (value == null) values.remove(key); else values.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object v = key == null ? null : values.get(key);
        return type.isInstance(v) ? (T) v : defaultValue;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }

    public boolean decodeBool(String key, boolean defaultValue) { return get(key, Boolean.class, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return get(key, Integer.class, defaultValue); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return get(key, Long.class, defaultValue); }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) { return get(key, String.class, defaultValue); }

    public boolean containsKey(String key) { return key != null && values.containsKey(key); }

    public void clearAll() { values.clear(); }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return get(key, String.class, defValue); }
    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> v = get(key, Set.class, null);
        return v != null ? new HashSet<>(v) : defValues;
    }
    @Override public int getInt(String key, int defValue) { return get(key, Integer.class, defValue); }
    @Override public long getLong(String key, long defValue) { return get(key, Long.class, defValue); }
    @Override public float getFloat(String key, float defValue) { return get(key, Float.class, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return get(key, Boolean.class, defValue); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }
    /**
     * Both listener calls are ignored here, whereas MMKV throws UnsupportedOperationException for
     * register and unregister.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }

    // SharedPreferences.Editor: writes take effect at once
    @Override public Editor putString(String key, String value) { put(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { put(key, values == null ? null : new HashSet<>(values)); return this; }
    @Override public Editor putInt(String key, int value) { put(key, value); return this; }
    @Override public Editor putLong(String key, long value) { put(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { put(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { put(key, value); return this; }
    @Override public Editor remove(String key) { if (key != null) values.remove(key); return this; }
    @Override public Editor clear() { values.clear(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
