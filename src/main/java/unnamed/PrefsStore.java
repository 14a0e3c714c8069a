/*
 * Wraps one SharedPreferences file with typed getters and setters. Every write opens an editor,
 * applies a single change and calls commit, which writes synchronously before returning. Every
 * read returns a fixed default when the key is absent. Each method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds, followed by a decoded suffix, only
 * when that time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    /**
     * Opened once in the constructor and shared by every method, so all reads and writes go to
     * this one file.
     */
    private SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        // MODE_PRIVATE restricts the file to the calling app. Android hands back the same
        // SharedPreferences instance for the same name, so two stores built with one name share
        // data.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        // commit blocks until the change is persisted, and its boolean result is dropped here;
        // remove is the only method that returns it.
        edit.commit();
        // The elapsed time includes the synchronous disk write, so slow storage shows up in this
        // value.
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException rather
     * than returning the default.
     */
    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // A missing key yields 0, which callers cannot tell apart from a stored 0 without calling
        // contains.
        int result = prefs.getInt(key, 0);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        // A missing key yields false; use getBooleanWithDefault when absence should mean true.
        boolean result = prefs.getBoolean(key, false);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        // A missing key yields 0L.
        long result = prefs.getLong(key, 0L);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        // Unlike the put methods, the commit result is returned, so callers learn whether the
        // removal was persisted; removing an absent key still commits.
        boolean result = edit.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        // A missing key yields 0f.
        float result = prefs.getFloat(key, 0f);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat(key, value);
        edit.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same lookup as getBoolean, but the caller picks the fallback; for example, passing true
     * makes a flag that was never written read as enabled.
     */
    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        long start = System.currentTimeMillis();
        boolean result = prefs.getBoolean(key, defaultValue);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        // The only way to tell an absent key from one that stores a default, since getInt returns
        // 0 in both cases.
        boolean result = prefs.contains(key);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        // A missing key yields an empty string rather than null, so callers need no null check but
        // cannot tell absent from stored empty.
        String result = prefs.getString(key, "");
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710472568492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
