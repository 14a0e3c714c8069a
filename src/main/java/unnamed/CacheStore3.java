package unnamed;

import com.tencent.mmkv.MMKV;

/** Keeps the risk black box, when it was saved, and how long a caller waits for a fresh one. */
public class CacheStore3 {
    private static final String STORE_ID = "risk_box";
    private static final String KEY_BOX = "box";
    private static final String KEY_TIME = "box_time";
    private static final String KEY_WAIT = "wait";

    private static MMKV store() {
        return MmkvHelper.getMmkv(STORE_ID);
    }

    public static void saveBlackBox(String blackBox) {
        store().encode(KEY_BOX, blackBox);
        store().encode(KEY_TIME, System.currentTimeMillis());
    }

    public static String getSavedBlackBox() {
        return store().decodeString(KEY_BOX, "");
    }

    public static long getSavedTime() {
        return store().decodeLong(KEY_TIME, 0L);
    }

    public static void saveTimestamp(long waitMillis) {
        store().encode(KEY_WAIT, waitMillis);
    }

    public static long getWaitDuration() {
        return store().decodeLong(KEY_WAIT, 0L);
    }
}
