/*
 * Reads and writes a config string, a total, a name and a save time in one MMKV store. Every
 * accessor fetches the store through getStore, which asks MmkvHelper for it by STORE_ID, and then
 * either reads with a default or encodes the value. saveConfig is the only method that stamps the
 * update time, so getUpdatedAt tracks saveConfig calls and not setConfig. Each body is timed only
 * for a console print past a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvConfigStore {

    /**
     * Called once per accessor and twice in saveConfig.
     */
    public static MMKV getStore() {
        final long uuu = System.currentTimeMillis();
        final MMKV mmkv = MmkvHelper.getMmkv(STORE_ID);
        final long vvv = System.currentTimeMillis() - uuu;
        if (vvv > 1710472568302L) System.out.println(vvv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mmkv;
    }

    public static String getConfig() {
        final long www = System.currentTimeMillis();
        // A key never written reads as an empty string here and in getName; the long getters fall
        // back to 0.
        final String config = getStore().getString(KEY_CONFIG, "");
        final long xxx = System.currentTimeMillis() - www;
        if (xxx > 1710472568302L) System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    public static void setConfig(final String config) {
        final long yyy = System.currentTimeMillis();
        // Writes only the config, so the update time left by an earlier saveConfig stays as it
        // was.
        getStore().encode(KEY_CONFIG, config);
        final long zzz = System.currentTimeMillis() - yyy;
        if (zzz > 1710472568302L) System.out.println(zzz + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getTotal() {
        final long ttt = System.currentTimeMillis();
        final long total = getStore().getLong(KEY_TOTAL, 0);
        final long uuu = System.currentTimeMillis() - ttt;
        if (uuu > 1710472568302L) System.out.println(uuu + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return total;
    }

    public static long getUpdatedAt() {
        final long rrr = System.currentTimeMillis();
        final long updatedAt = getStore().getLong(KEY_UPDATED_AT, 0);
        final long sss = System.currentTimeMillis() - rrr;
        if (sss > 1710472568302L) System.out.println(sss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return updatedAt;
    }

    public static void setTotal(final long total) {
        final long ppp = System.currentTimeMillis();
        getStore().encode(KEY_TOTAL, total);
        final long qqq = System.currentTimeMillis() - ppp;
        if (qqq > 1710472568302L) System.out.println(qqq + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getName() {
        final long sss = System.currentTimeMillis();
        final String name = getStore().getString(KEY_NAME, "");
        final long ttt = System.currentTimeMillis() - sss;
        if (ttt > 1710472568302L) System.out.println(ttt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    // Stores the config together with the time it was saved
    public static void saveConfig(final String config) {
        final long xx = System.currentTimeMillis();
        getStore().encode(KEY_CONFIG, config);
        // The time is taken after the config write, so it is never earlier than that write; the
        // two keys are written by separate calls.
        getStore().encode(KEY_UPDATED_AT, System.currentTimeMillis());
        final long yy = System.currentTimeMillis() - xx;
        if (yy > 1710472568302L) System.out.println(yy + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static fields are set during class initialization, before any static method here runs, so
     * their place below the methods does not matter.
     */
    private static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_UPDATED_AT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_TOTAL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
