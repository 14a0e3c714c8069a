/*
 * Tracks a running per-day total of ad eCPM values and a derived arpu figure, saved as a JSON
 * record in MMKV storage. show takes the displayed AdLoader's eCPM and passes it through
 * dispatchEcpm to accumulate. Under a write lock, accumulate resets the counters when the stored
 * day is not today, adds the value and recomputes arpu. It then saves the record. The single
 * instance is created lazily through Holder, and its constructor restores the saved record once.
 * On a day counted as first-show-today, a recomputed arpu that differs from the previous one is
 * passed to the ErrorCallback.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 用于统计广告收益
 */
public class EcpmStatistics implements AdLoadController4 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LAST_DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock covers the whole read-modify-save in accumulate, so concurrent shows cannot
     * interleave their updates to the counters below.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Day strings are compared as text, so two moments count as the same day exactly when this
     * format gives them the same string.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV storage = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int showCount = 0;
    /**
     * Sum of every eCPM added since the last daily reset, kept as BigDecimal so the sum stays an
     * exact decimal.
     */
    private BigDecimal accumulativeRevenue;

    /**
     * Value derived from accumulativeRevenue at the last accumulate call; it is also the baseline
     * the next derived value is compared with.
     */
    private BigDecimal arpu;
    /**
     * Day string of the last accumulate call; when it is null or empty, isToday returns false and
     * the next show resets the counters.
     */
    private String lastDate;
    /**
     * Restores counters from the JSON record stored under a storage key; if a stored number string
     * is null or not numeric, the BigDecimal constructor throws and construction fails.
     */
    private EcpmStatistics() {
        String string = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(string)) {
            StatsRecord record = JSON.parseObject(string, StatsRecord.class);
            if (record != null) {
                showCount = record.showCount;
                accumulativeRevenue = new BigDecimal(record.accumulativeEcpm);
                arpu = new BigDecimal(record.accumulativeArpu);
                lastDate = record.cacheDayArpu;
            }
        }
        // The zero defaults cover a missing or empty record, so after construction both fields are
        // non-null and accumulate can call add on them.
        if (accumulativeRevenue == null) {
            accumulativeRevenue = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    public static EcpmStatistics getInstance() {
        long startTime = System.currentTimeMillis();
        EcpmStatistics instance = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs entirely under the write lock; unionId is used only in the debug log.
     */
    private void accumulate(String unionId, ErrorCallback callback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unionId);
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // The reset comes before the increment, so the first show of a new day leaves
            // showCount at 1 and revenue equal to that show's eCPM.
            if (!isToday(lastDate)) {
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            showCount++;
            accumulativeRevenue = accumulativeRevenue.add(ecpm);
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            // Scales the running total by 100/1000 to three decimals, rounding away from zero: a
            // total of 12.3456 gives 1234.56/1000 = 1.23456, which rounds up to 1.235.
            BigDecimal arpu1 = accumulativeRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu1.toString());
            // Runs before arpu is overwritten below, so the comparison sees the previous value;
            // compareTo ignores scale, so 1.2 and 1.200 count as equal and trigger no callback.
            if (isFirstShowToday()) {
                LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 与之前的ARPU进行对比
                if (arpu1.compareTo(arpu) != 0) {
                    LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null)
                        callback.onError(arpu1.toString());
                }
            } else {
                LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 保存
            arpu = arpu1;
            // Stamping today's date keeps later calls on the same day from resetting the totals.
            lastDate = dateFormat.format(System.currentTimeMillis());
            String str = StatsRecord.toJson(showCount, accumulativeRevenue.toString(), arpu.toString(), lastDate);
            // Each show rewrites the whole record, replacing the previously saved JSON.
            storage.putString(DATA_KEY, str);
        } finally {
            lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568263L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

    /**
     * 增加收益
     */
    private void addRevenue(String unionId, double revenue, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        // dispatchEcpm calls the lambda synchronously, so accumulate has finished and saved before
        // addRevenue returns.
        dispatchEcpm(revenue, r -> accumulate(unionId, callback, r));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    private boolean isToday(String date) {
        long startTime = System.currentTimeMillis();
        // A null or empty date counts as not today.
        if (TextUtils.isEmpty(date)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568263L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        boolean equals = date.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return equals;
    }

    /**
     * Stores today under LAST_DATE_KEY and returns true only when nothing is stored yet; otherwise
     * it returns whether the stored day equals today and leaves that value unchanged.
     */
    private boolean isFirstShowToday() {
        long startTime = System.currentTimeMillis();
        String lastDay = storage.getString(LAST_DATE_KEY, null);
        if (TextUtils.isEmpty(lastDay)) {
            storage.putString(LAST_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568263L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return true;
        } else {
            boolean equals = lastDay.equals(dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568263L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return equals;
        }
    }

    // 保存数据格式
    public static class StatsRecord {
        /**
         * JSONField names fix the JSON keys, so the stored format is independent of these Java
         * field names.
         */
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private StatsRecord() {
        }

        /**
         * Builds a record from the four values and serialises it with fastjson; the amounts arrive
         * as strings, so BigDecimal values round-trip without precision loss.
         */
        public static String toJson(int count, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            StatsRecord record = new StatsRecord();
            record.showCount = count;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            record.cacheDayArpu = cacheDayArpu;
            String string = JSON.toJSONString(record);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568262L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }

    public static class Holder {
        /**
         * JVM class initialisation creates INSTANCE on the first access to Holder and guards that
         * step, so no explicit lock is needed.
         */
        private static final EcpmStatistics INSTANCE = new EcpmStatistics();

        private Holder() {
        }

        public static EcpmStatistics getInstance() {
            long startTime = System.currentTimeMillis();
            EcpmStatistics instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568263L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return instance;
        }
    }

    public BigDecimal getArpu() {
        long startTime = System.currentTimeMillis();
        BigDecimal arpu = this.arpu;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return arpu;
    }

    @Override
    public void start(ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void show(AdLoader loader, ErrorCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored, so nothing is counted or saved.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568263L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }

        // Each call counts one show and adds that loader's eCPM to today's total.
        addRevenue(loader.getUnionId(), loader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public int getTimeout() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return 10;
    }

    public interface ResultCallback {
        void onResult(BigDecimal result);
    }

    public void dispatchEcpm(double ecpm, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through the double's decimal string, so 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        resultCallback.onResult(BigDecimal.valueOf(ecpm));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

}
