/*
 * Keeps the latest bid results in one process-wide instance, as rows in call order, and drops the
 * oldest once 200 are held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录每次出价（竞价结果）
 */
public class BidRecorder {
    private static final int MAX_RECORDS = 200;
    private static final BidRecorder INSTANCE = new BidRecorder();

    private final List<Object[]> records = new ArrayList<>();

    public static BidRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Each row stores the arguments boxed, in parameter order. The lock keeps the size check,
     * removal and add together, so the 201st save drops row 0 first.
     */
    public void saveBid(boolean win, String sourceKey, String sourceName, String adPosition, String name,
                        int slotIndex, double ecpm, String url, boolean bidding, long time) {
        synchronized (records) {
            if (records.size() >= MAX_RECORDS) {
                records.remove(0);
            }
            records.add(new Object[]{win, sourceKey, sourceName, adPosition, name, slotIndex, ecpm, url, bidding, time});
        }
    }
}
