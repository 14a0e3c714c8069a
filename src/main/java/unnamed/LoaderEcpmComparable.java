/*
 * Wraps an AdLoader so that loaders sort by eCPM from highest to lowest. compareTo casts the other
 * object to this wrapper and delegates to compareByEcpm. compareByEcpm returns 0 only when both
 * wrappers hold the same loader. Otherwise the higher price ranks first, and a price tie falls
 * back to a creation number drawn from a static counter shared by all instances, so wrappers of
 * distinct loaders never compare equal. toString lists the loader's ad fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

public class LoaderEcpmComparable implements Comparable {

    /**
     * Safe across threads: getAndIncrement gives each new wrapper a distinct number, starting at
     * 0.
     */
    private static final AtomicLong created = new AtomicLong();

    public final AdLoader loader;
    // Of two loaders at one price, the one wrapped first ranks first, whichever side is asked.
    private final long order = created.getAndIncrement();

    public LoaderEcpmComparable(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long timestamp = System.currentTimeMillis();
        // Comparing with any other type throws ClassCastException.
        LoaderEcpmComparable e = (LoaderEcpmComparable) o;
        int result = compareByEcpm(e);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568227L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareByEcpm(LoaderEcpmComparable n) {
        long timestamp = System.currentTimeMillis();

        // This is an identity check, so two wrappers around one loader compare equal even if they
        // were created at different times.
        if (loader == n.loader) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710472568227L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            double selfPrice = loader.getEcpm();
            double otherPrice = n.loader.getEcpm();
            // A negative result means this wrapper sorts first, so with eCPMs of 5.0 and 3.0 the
            // 5.0 loader comes first in an ascending sort.
            if (selfPrice > otherPrice) {
                long duration = System.currentTimeMillis() - timestamp;
                if (duration > 1710472568227L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (selfPrice < otherPrice) {
                long duration = System.currentTimeMillis() - timestamp;
                if (duration > 1710472568227L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710472568227L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Also reached when either eCPM is NaN, because both comparisons above are then false.
            return Long.compare(order, n.order);
        }

    }


    @Override
    public String toString() {
        // Appends the ad id, platform, priority, segment width and weight in that order, then a
        // closing brace.
        long timestamp = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getAdId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getAdPlatform());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getPriority());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getSegment().getWidth());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getWeight());
        sb.append('}');
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472568227L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }



}
