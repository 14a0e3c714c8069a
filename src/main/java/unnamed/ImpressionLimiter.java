/*
 * Limits how many ads of one matching type count within a sliding time window and reports through
 * checkStatus whether the limit is reached. trackFailure marks a provider and ad unit pair as
 * pending, a later matching trackEvent moves that pair into a queue of monotonic timestamps, and
 * checkStatus first drops timestamps older than the window, then adds queued and pending entries
 * and compares the sum with the limit. Until configure is given a positive window and a positive
 * limit every reporting call does nothing and checkStatus returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ImpressionLimiter implements EventReporter {
    /**
     * Window length in seconds; evictExpired drops timestamps that are at least windowSeconds *
     * 1000 milliseconds old.
     */
    private int windowSeconds = 0;
    /**
     * Compared with queued plus pending entries in checkStatus, and reaching it, not only passing
     * it, trips the limit.
     */
    private int maxCount = 0;
    /**
     * Keys from buildKey for pairs registered by trackFailure and not yet confirmed by trackEvent;
     * as a set it counts a pair registered twice only once.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Values from elapsedRealtime added only at the tail, so the head is the oldest and
     * evictExpired can stop at the first entry still inside the window.
     */
    private LinkedList<Long> timestamps = new LinkedList();
    private boolean enabled = false;

    /**
     * Replaces the window and limit but keeps the pending keys and timestamps, so entries recorded
     * under the old settings still count; configure(60, 0) turns the limiter off and configure(60,
     * 3) turns it on.
     */
    public void configure(int windowSeconds, int maxCount) {
        long genPlan=System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = (windowSeconds > 0) && (maxCount > 0);
        AdDispatcher dispatcher = AdDispatcher.getInstance();
        String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder()
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(windowSeconds)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(maxCount)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String state;
        // The log line ends with one of two fixed labels, chosen by the new enabled state.
        if (enabled) {
            state = StringDecryptor.decrypt(new byte[]{-56, -120, -71, -43, -95, -103}, new byte[]{});
        } else {
            state = StringDecryptor.decrypt(new byte[]{-56, -79, -118, -39, -90, -101}, new byte[]{});
        }
        dispatcher.logMessage(tag, builder.append(state)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568178L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a reportType equal to a fixed string matters; for it, a pending pair moves from
     * pendingKeys into the timestamp queue, so it keeps counting but now expires with the window.
     */
    @Override
    public void trackEvent(String provider, String adUnitId, String reportType, int i, String payload) {
        long genPlan=System.currentTimeMillis();
        if (!enabled) {
            long dataPlan=System.currentTimeMillis();
            if (dataPlan-genPlan>1710472568178L){
                System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(reportType)) {
            long dataPlan=System.currentTimeMillis();
            if (dataPlan-genPlan>1710472568178L){
                System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String id = buildKey(provider, adUnitId);
        // remove returns false for a key that is not pending, so a second matching event for the
        // same pair adds no second timestamp.
        if (pendingKeys.remove(id)) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568178L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the pair as pending when adType equals a fixed string; pending entries count at
     * once and do not expire with time, only through a matching trackEvent.
     */
    @Override
    public void trackFailure(String provider, String adUnitId, String adType) {
        long genPlan=System.currentTimeMillis();
        if (!enabled) {
            long dataPlan=System.currentTimeMillis();
            if (dataPlan-genPlan>1710472568178L){
                System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(adType)) {
            long dataPlan=System.currentTimeMillis();
            if (dataPlan-genPlan>1710472568178L){
                System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingKeys.add(buildKey(provider, adUnitId));
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568178L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 6 when the limit is reached and 0 otherwise, including when the limiter is off,
     * adType does not match or isVideo is true.
     */
    @Override
    public int checkStatus(String provider, String adType, String adUnitId, boolean isVideo, boolean empty) {
        long genPlan=System.currentTimeMillis();
        if (!enabled) {
            long dataPlan=System.currentTimeMillis();
            if (dataPlan-genPlan>1710472568178L){
                System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(adType)) {
            long dataPlan=System.currentTimeMillis();
            if (dataPlan-genPlan>1710472568178L){
                System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (isVideo) {
            long dataPlan=System.currentTimeMillis();
            if (dataPlan-genPlan>1710472568178L){
                System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Eviction runs before counting so that entries older than the window no longer push the
        // total up to the limit.
        evictExpired();
        // With window 60 and limit 3, timestamps at 0 s and 10 s and one pending key, a check at
        // 65 s drops the 0 s entry (65000 >= 60000), leaving 1 + 1 = 2, which is below 3.
        int total = timestamps.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(provider);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(timestamps.size());
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // With maxCount 3 a total of exactly 3 already returns 6, and the log message gets one
        // extra fragment before it is written.
        if (total >= maxCount) {
            sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            AdDispatcher.getInstance().logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sb.toString());
            long dataPlan=System.currentTimeMillis();
            if (dataPlan-genPlan>1710472568178L){
                System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        AdDispatcher.getInstance().logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sb.toString());
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568178L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Joins provider and ad unit with a fixed separator; string concatenation turns a null part
     * into the text "null", so null inputs still give a usable key.
     */
    private String buildKey(String provider, String adUnitId) {
        long genPlan=System.currentTimeMillis();
        String tmp= provider + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adUnitId;
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568178L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Pops from the head while the oldest entry is at least the window old, so an entry exactly on
     * the boundary is dropped, and an empty queue ends the loop at once.
     */
    private void evictExpired() {
        long genPlan=System.currentTimeMillis();
        Long oldest = timestamps.peekFirst();
        while ((oldest != null) && (SystemClock.elapsedRealtime() - oldest.longValue() >= windowSeconds * 1000)) {
            timestamps.poll();
            oldest = timestamps.peekFirst();
        }
        long dataPlan=System.currentTimeMillis();
        if (dataPlan-genPlan>1710472568178L){
            System.out.println(dataPlan-genPlan+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
