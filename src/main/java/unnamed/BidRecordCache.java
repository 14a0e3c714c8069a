/*
 * Keeps one bid record per integer slot in memory, loaded once from an MMKV store when the
 * singleton is built and written back as a single JSON string after each change. saveBid stores a
 * new record when the slot is empty, stale, tied to another session or has a lower ecpm.
 * markShowed flags a record whose source session id matches. getDisplayInfo turns a fresh record
 * into a string map and drops stale ones. Each change schedules persist through HandlerUtils,
 * which writes the whole map, and most methods print their elapsed milliseconds when above a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String recordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A ConcurrentSkipListMap keeps slots sorted by key, and its weakly consistent iteration lets
     * persist serialize while callers change entries.
     */
    private final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap<>();
    /**
     * The store is opened once per instance, and recordsKey holds the whole serialized map.
     */
    private final MMKV storage = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private void saveAsync() {
        var nanoTime = System.currentTimeMillis();
        // persist is handed over as a task rather than called here, so the measured time covers
        // only the executeTask call.
        HandlerUtils.executeTask(this::persist);
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persist() {
        var nanoTime = System.currentTimeMillis();
        // The full map is serialized on every save, so the cost of each write grows with the
        // number of slots.
        var json = JSON.toJSONString(records);
        LogUtil.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        // Each save overwrites the previous snapshot under recordsKey, so there is no incremental
        // update.
        storage.encode(recordsKey, json);
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BidRecordCache getInstance() {
        var nanoTime = System.currentTimeMillis();
        // Going through the holder defers construction, including the loadRecords read, until
        // first use, and the JVM's class initialization makes that happen once.
        var bidRecordCache = InstanceHolder.getInstance();
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRecordCache;
    }

    // A record is stale once it is more than one day old.
    private boolean isExpired(BidRecordBean bidRecordBean) {
        var nanoTime = System.currentTimeMillis();
        // Wall-clock milliseconds since requestTime are compared with 86,400,000. For example, a
        // record requested 25 hours ago gives 90,000,000, so it is expired. A requestTime in the
        // future gives a negative difference and is not expired.
        var moreThanOneDay = System.currentTimeMillis() - bidRecordBean.requestTime > 86400000L;
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return moreThanOneDay;
    }

    private void loadRecords() {
        var nanoTime = System.currentTimeMillis();
        // If the key is absent, the empty default is returned and parsing is skipped.
        var recordsStr = storage.decodeString(recordsKey, "");
        if (!TextUtils.isEmpty(recordsStr)) {
            LogUtil.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordsStr);
            // The TypeReference keeps the generic types, so JSON object keys come back as Integer
            // and values as BidRecordBean.
            var map = JSON.parseObject(recordsStr, new TypeReference<Map<Integer, BidRecordBean>>() {});
            if (map != null && !map.isEmpty()) {
                // A null or empty parse result leaves the map unchanged. This runs from the
                // constructor, so the map is empty beforehand.
                this.records.putAll(map);
            }
        }
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasStoredConfig() {
        var nanoTime = System.currentTimeMillis();
        // Returns true when AdLoaderFactory5.getChannel gives a non-null value for its fixed
        // argument.
        var hasStoredConfig = AdLoaderFactory5.getChannel(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasStoredConfig;
    }

    public void markShowed(String position, String str, int i) {
        var nanoTime = System.currentTimeMillis();
        LogUtil.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        var bidRecordBean = this.records.get(i);
        // The record is flagged only when str equals its sourceSessionId, so a show event carrying
        // any other id, or a null one, leaves the slot untouched.
        if (bidRecordBean != null && str != null && str.equals(bidRecordBean.sourceSessionId)) {
            // The bean is changed in place, and the flag outlives the process only through the
            // saved snapshot.
            bidRecordBean.isShowed = true;
            saveAsync();
        }
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ArrayMap<String, String> getDisplayInfo(int i, boolean z) {
        var nanoTime = System.currentTimeMillis();
        // The result stays null when the slot is empty or its record has expired, so callers must
        // handle null.
        ArrayMap<String, String> arrayMap = null;
        var bidRecordBean = this.records.get(i);
        if (bidRecordBean != null) {
            if (!isExpired(bidRecordBean)) {
                arrayMap = new ArrayMap<>();
                // The first constant that equals sourceType picks the source entry. Any other
                // value, including null, falls through to the else branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The account-wide ecpm offset is added, the sum is multiplied by 100 and cast to
                // int, which truncates toward zero. For example, ecpm 1.234 with offset 0.5 gives
                // about 173.4, stored as "173".
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ((int) ((bidRecordBean.ecpm + AccountManager2.getInstance().getEcpmOffset().doubleValue()) * 100.0d)) + "");
                // z only picks between two constant values and is not stored in the record.
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Expired records are evicted lazily, on read, and the removal is then saved.
                this.records.remove(i);
                saveAsync();
            }
        }
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayMap;
    }

    public void saveBid(boolean z, String position, String str, String str2, String str3, int i, double d, String str4, boolean z2, long j) {
        var nanoTime = System.currentTimeMillis();
        var fromCache = logTag;
        LogUtil.logVerboseChunked(fromCache, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + z + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + z2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
        // A null str or str3 returns before the map is touched, though the elapsed time is still
        // reported.
        if (str == null || str3 == null) {
            var elapsed = System.currentTimeMillis() - nanoTime;
            if (elapsed > 1710472568272L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If a live record already sits in this slot, position must be non-null, because the check
        // below calls position.equals.
        var bidRecordBean = this.records.get(i);
        if (bidRecordBean != null && LogUtil.getLoggable()) {
            LogUtil.logVerboseChunked(fromCache, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecordBean));
        }
        // Replace the stored record when it is missing, stale, from another session or has a lower ecpm.
        if (bidRecordBean == null || isExpired(bidRecordBean) || !position.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < d) {
            // A bid with an equal ecpm keeps the existing record, so within one session a tie
            // favours the earlier bid.
            this.records.put(i, new BidRecordBean(position, str, str2, str3, i, d, str4, z2, j));
            saveAsync();
        }
        var elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1710472568272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private BidRecordCache() {
        // Records are read synchronously during construction, so the first getInstance call pays
        // for the MMKV read and the JSON parse.
        loadRecords();
    }

    public static final class InstanceHolder {
        /**
         * INSTANCE is created when InstanceHolder is first initialized, which happens on its first
         * getInstance call.
         */
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private InstanceHolder() {}

        public static BidRecordCache getInstance() {
            var nanoTime = System.currentTimeMillis();
            var bidRecordCache = INSTANCE;
            var elapsed = System.currentTimeMillis() - nanoTime;
            if (elapsed > 1710472568271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidRecordCache;
        }
    }
}
