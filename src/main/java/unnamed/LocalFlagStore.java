/*
 * Singleton ConfigStore that keeps one boolean flag in memory and other values in preferences
 * opened through SpHelper. The flag lives only in flagCache, so it reads as true again each time
 * the process starts. The string set in putAll and removeAll uses the cache preferences, while
 * getValue, setValue, clear and contains2 use the user preferences. Every key is a string decoded
 * at call time.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalFlagStore implements ConfigStore {

    /**
     * Held only in memory; nothing in this class writes it to preferences.
     */
    private Map<String, Boolean> flagCache = new HashMap<>();


    /**
     * Holder idiom: the JVM creates INSTANCE once, when this nested class is first initialised,
     * even if several threads ask at the same time.
     */
    public static class InstanceHolder {
        private static final LocalFlagStore INSTANCE = new LocalFlagStore();

        private InstanceHolder() {
        }

        public static LocalFlagStore getInstance() {
            return INSTANCE;
        }
    }

    public static LocalFlagStore getInstance() {
        return InstanceHolder.getInstance();
    }

    private LocalFlagStore() {
    }

    /**
     * An absent key and a key mapped to null both fall back to defaultVal, which also avoids
     * unboxing a null Boolean.
     */
    private boolean getCachedFlag(String k, boolean defaultVal) {
        if (!flagCache.containsKey(k)) {
            return defaultVal;
        }
        if (flagCache.get(k) == null) {
            return defaultVal;
        }
        return flagCache.get(k);
    }

    @Override
    public boolean isEnabled() {
        return getCachedFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        flagCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public void putAll(Set<String> strings) {
        if (strings == null) {
            return;
        }
        SpHelper sp = SpHelper.openCachePrefs(AppUtils2.getApplication());
        sp.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}),strings );
        sp.apply();
    }

    @Override
    public int removeAll(Set<String> strings) {
        // Removes the stored entries from the caller's set in place and returns how many remain;
        // e.g. argument {a, b, c} with stored {b} leaves {a, c} and returns 2, and a null argument
        // returns 0.
        Set<String> value = SpHelper.openCachePrefs(AppUtils2.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (strings != null) {
            strings.removeAll(value);
            return strings.size();
        }
        return 0;
    }

    @Override
    public String getValue() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setValue(String s) {
        SpHelper sp = SpHelper.openUserPrefs(AppUtils2.getApplication());
        // Read, add, write back: the whole set is rewritten each time, and adding a string already
        // present leaves the set unchanged.
        Set<String> set = sp.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        set.add(s);
        sp.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        sp.apply();
    }

    @Override
    public void clear() {
        SpHelper sp = SpHelper.openUserPrefs(AppUtils2.getApplication());
        // Rather than deleting data, records the current server-clock time, formatted in the
        // YYYY_MM_DD_HH_MM_SS style, as a string preference.
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatDateWithStyle(new Date(ServerTimeClock.getInstance().currentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        sp.apply();
    }

    @Override
    public boolean contains2(String value) {
        // Missing data yields an empty set, so this returns false until a set is stored under this
        // key.
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>()).contains(value);
    }
}
