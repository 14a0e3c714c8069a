/*
 * Holds one AdConfig3 fixed at construction and reports it ready only when the holder and its
 * adReqFreqConfig are both non-null and firstUnshowRecycleStatus equals 1.
 */
package unnamed;

public class HolderStateChecker {
    private final AdConfig3 holder;

    public HolderStateChecker(AdConfig3 holder) {
        this.holder = holder;
    }

    public boolean isHolderReady() {
        long startTime = System.currentTimeMillis();
        // The && chain is evaluated left to right, so a null holder or null config yields false
        // instead of throwing; a status of 0 or 2 also yields false.
        boolean ready = this.getHolder() != null && this.getHolder().adReqFreqConfig != null && this.getHolder().adReqFreqConfig.firstUnshowRecycleStatus == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public AdConfig3 getHolder() {
        long startTime = System.currentTimeMillis();
        // Returns the constructor's reference unchanged, which may be null.
        AdConfig3 result = this.holder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
