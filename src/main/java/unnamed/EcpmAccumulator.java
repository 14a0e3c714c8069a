/*
 * Keeps a running ad show count and summed eCPM, derives a scaled value from the sum, and stores
 * all three as one JSON record in an MMKV instance. The constructor restores a stored record and
 * defaults missing totals to zero. Each show passes the loader's ad key and eCPM to recordEcpm,
 * which drops the show when the user's last sync is older than 24 hours and otherwise hands the
 * price to EcpmStatistics. The value that comes back is folded into the totals by applyEcpm under
 * a write lock. When the derived value changes, it is reported as a string through the callback's
 * onError.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ECPM累计上报控制器
 * <p>
 * 负责累计广告展示收益（ECPM）与广告展示次数，持久化到 MMKV，
 * 并在累计值发生变化时通过回调上报。
 */
public class EcpmAccumulator implements AdLoadController4 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock serialises the read-modify-write of showCount, totalRevenue and lastArpu
     * together with the MMKV write in applyEcpm.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int showCount = 0;
    /**
     * Sum of every applied eCPM. lastArpu holds the value derived from this sum after the latest
     * applied show, whether or not that value was reported.
     */
    private BigDecimal totalRevenue;
    private BigDecimal lastArpu;

    /**
     * JSON shape of the persisted record. The totals are kept as BigDecimal strings, so they
     * round-trip without passing through double.
     */
    public static class EcpmRecord {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "currentAdShowCount")
        public int showCount;

        private EcpmRecord() {
        }

        /**
         * Fills a fresh record with the given values and serialises it with fastjson, using the
         * JSONField names as keys.
         */
        public static String toJsonString(int showCount, String ecpm, String arpu) {
            long startTime = System.currentTimeMillis();
            EcpmRecord record = new EcpmRecord();
            record.showCount = showCount;
            record.accumulativeEcpm = ecpm;
            record.accumulativeArpu = arpu;
            String jsonString = JSON.toJSONString(record);
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1710472568265L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonString;
        }
    }

    /**
     * Restores state from MMKV. If nothing is stored or parsing yields null, the counter stays 0
     * and both totals start at zero.
     */
    public EcpmAccumulator() {
        String jsonString = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(jsonString)) {
            EcpmRecord record = JSON.parseObject(jsonString, EcpmRecord.class);
            if (record != null) {
                this.showCount = record.showCount;
                this.totalRevenue = new BigDecimal(record.accumulativeEcpm);
                this.lastArpu = new BigDecimal(record.accumulativeArpu);
            }
        }
        // These null checks cover the no-record case, so the later add and compareTo calls never
        // see a null total.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastArpu == null) {
            this.lastArpu = new BigDecimal(0);
        }
    }

    /**
     * Does nothing beyond timing itself; accumulation happens only through show.
     */
    @Override
    public void start(ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime1 = System.currentTimeMillis();
        long totalTime1 = endTime1 - startTime;
        if (totalTime1 > 1710472568265L) {
            System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(AdLoader data, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        // Only the loader's ad key and eCPM are used, and the loader must be non-null because it
        // is dereferenced directly.
        recordEcpm(data.getAdKey(), data.getEcpm(), callback);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1710472568265L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告ECPM收益，距上次同步超过 24 小时则不处理
     * 
     * @param adKey 广告标识Key，用于标识是哪个广告
     * @param price 广告收益价格（ECPM值）
     * @param callback 回调，累计值变化时上报新值
     */
    private void recordEcpm(String adKey, double price, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        UserService userService = ModuleManager.get(UserService.class);
        // Without a UserService the staleness check is skipped and the price is always dispatched.
        if (userService != null) {
            long lastRequestTime = userService.getLastSyncTime();
            // 86400000 ms is 24 hours. A last sync older than that drops this show entirely, so
            // neither the count nor the total changes.
            if (System.currentTimeMillis() - lastRequestTime > 86400000L) {
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime1 = System.currentTimeMillis();
                long totalTime1 = endTime1 - startTime;
                if (totalTime1 > 1710472568265L) {
                    System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // EcpmStatistics delivers a BigDecimal eCPM to the lambda, which passes it to applyEcpm
        // together with the same userService and callback.
        EcpmStatistics.getInstance()
                .dispatchEcpm(price, ecpm -> this.applyEcpm(adKey, userService, callback, ecpm));
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1710472568265L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用ECPM数据并持久化
     * <p>
     * 将管线查询完成的ECPM应用到累计中，并持久化到MMKV。
     * 当 ARPU 发生变更且距上次同步不超过 24 小时时，调用 {@link ErrorCallback#onError(String)} 上报。
     * <p>
     * 流程：
     * <ol>
     *   <li>增加展示次数和累计 ECPM</li>
     *   <li>计算新的 ARPU</li>
     *   <li>判断是否发生变更并上报</li>
     *   <li>更新 lastArpu 字段并持久化到 MMKV</li>
     * </ol>
     *
     * @param adKey     广告标识 Key
     * @param userService 用户服务（提供上次同步时间）
     * @param callback  回调，ARPU 变化时接收新值
     * @param ecpm      管线查询完成后的 ECPM 值
     */
    private void applyEcpm(String adKey, UserService userService, ErrorCallback callback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        lock.writeLock()
                .lock();
        try {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastArpu.toString());

            // The count and sum are updated before the staleness check below, so a show is still
            // accumulated and persisted even when reporting is skipped.
            showCount++;
            totalRevenue = totalRevenue.add(ecpm);

            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            // Derived value = total × 100 / 1000, rounded up at 3 decimals. For example, a total
            // of 12.3456 gives 1234.56 / 1000 = 1.23456, which becomes 1.235.
            BigDecimal value = totalRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value.toString());
            if (userService != null) {
                long lastSyncTime = userService.getLastSyncTime();
                // The 24-hour window is checked again because time may have passed since
                // recordEcpm; here a stale sync suppresses only the report.
                if (System.currentTimeMillis() - lastSyncTime > 86400000L) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (value.compareTo(lastArpu) != 0) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onError(value.toString());
                    }
                }
            }
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // lastArpu is overwritten on every path, so the next comparison is made against this
            // value even if it was not reported.
            lastArpu = value;

            // The whole record is rewritten under storageKey while the lock is still held, which
            // keeps the stored JSON in step with the fields.
            String jsonString = EcpmRecord.toJsonString(showCount,
                    totalRevenue.toString(),
                    lastArpu.toString());
            storage.encode(storageKey, jsonString);
        } finally {
            // The unlock sits in finally, so a failure in logging, serialisation or the callback
            // does not leave the write lock held.
            lock.writeLock()
                    .unlock();
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1710472568265L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getTimeout() {
        long startTime = System.currentTimeMillis();
        long endTime1 = System.currentTimeMillis();
        long totalTime1 = endTime1 - startTime;
        if (totalTime1 > 1710472568265L) {
            System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a fixed timeout of 10029 regardless of the accumulated state.
        return 10029;
    }
}
