/*
 * Counts displays of ads whose loader reports type 6 or 4 and keeps the total in an MMKV store.
 * The constructor seeds the count from the store. Each qualifying show call raises the count,
 * reports it and writes it back, all under the write lock. start does nothing, and getTimeout
 * returns a constant.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ImpressionCounter implements AdLoadController4 {
    private static final String logTag = StringDecoderNoContext.decode(new byte[]{-24, 103, 28, 42, -87, 65, -14, 53, -59, 49, 92, -9, 109, -93, -114}, new byte[]{-123, 10, 119, 121, -57, 36, -47, 87});
    private static final String storeName = StringDecoderNoContext.decode(new byte[]{3, 11, -111, -43, -17, 96, 78, 94, -61, -41, 82, 43, 107, -88, -52, -111, 99, 49, -120, -59, 80, -81, 28, 10, 92, -29, 115, -24, 3, 96, -25, -96, 62, 110, -85, -98, -16, 125, -17, -42, -4, 39, -120, -23, 1, 75, -83, 34, -87, -58, -72, -29, 54, 63, 63, 74}, new byte[]{86, 21, -13, -25, -39, -63, -65, -38});
    private static final String countKey = StringDecoderNoContext.decode(new byte[]{-38, 55, -69, -114, 104, 46, -24, -86, -65, -52, -87, 53, -95, -78, -99, 121, 104, -100, 91, 86, -22, -19, 120, 105, -45, -81, -72, -75, -33, 50, -5, -65}, new byte[]{-84, 114, -38, -50, 26, 72, -124, -53});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    /**
     * Running total, starting from the stored value, or 0 when none is stored.
     */
    private int count;

    public ImpressionCounter() {
        MMKV mMKV = MmkvHelper.getMmkv(StringDecoderNoContext.decode(new byte[]{-78, -73, 114, -105, -3, 29, -77, -65}, new byte[]{-18, 46, -128, 20, 74, -121, 8, 55}));
        this.store = mMKV;
        this.count = mMKV.getInt(StringDecoderNoContext.decode(new byte[]{45, 39, -122, 64, -69, -65, 6, -37, 17, -7, 86, 106, 29, 108, 98, 93, -9, -48, -26, 25, -66, 17, 127, 41, -41, -47, 15, -123, 8, 50, -67, -44}, new byte[]{97, 86, -91, -86, 16, -96, -110, 125}), 0);
    }

    @Override
    public void start(AdLoadController4.ErrorCallback errorCallback) {
    }

    @Override
    public void show(AdLoader adLoader, AdLoadController4.ErrorCallback errorCallback) {
        // A null loader is ignored, and other ad types leave the count unchanged.
        if (adLoader == null) {
            return;
        }
        int adType = adLoader.getAdType();
        if (adType == 6 || adType == 4) {
            // The write lock makes the increment, the report and the store write one step, so two
            // concurrent shows produce consecutive values, for example 3 then 4, each reported
            // once.
            this.lock.writeLock().lock();
            try {
                this.count++;
                String positionId = adLoader.getPositionId();
                String str = logTag;
                LogUtil.logDebugChunked(str, StringDecoderNoContext.decode(new byte[]{41, -62, -63, -71, -89, -125, -86, 122, 109, 109, 62}, new byte[]{9, -87, -77, -66, -57, -34, -19, 19}) + positionId);
                LogUtil.logDebugChunked(str, StringDecoderNoContext.decode(new byte[]{75, -42, 116, -16, 97, -41, -11, -35, -70, 106, 85, -51, -4, -125, 0, -78}, new byte[]{63, -71, -35, 77, 33, -5, -72, 54}) + this.count);
                // The new total reaches the caller as a string through onError, for example "4"
                // after the fourth counted show starting from 0.
                errorCallback.onError(String.valueOf(this.count));
                // The count is written after the callback; if onError throws, the lock is still
                // released but this write is skipped.
                this.store.encode(countKey, this.count);
            } finally {
                this.lock.writeLock().unlock();
            }
        }
    }

    @Override
    public int getTimeout() {
        return 5;
    }
}
