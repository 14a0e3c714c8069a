/*
 * Captures one ad load's price, unit id, source name, kind and priority, either read from an
 * AdLoader or taken from an AdRequestInfo with an explicit kind and priority. The kind is an int
 * code matching one of four constants. The is-predicates compare against it, and getTypeName maps
 * it to a display string by checking those predicates in turn.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadInfo {

    /**
     * Kind codes stored in type; TYPE_SPLASH is also the fallback when a loader reports none of
     * the other kinds.
     */
    public static final int TYPE_SPLASH = 0;
    public static final int TYPE_INTERSTITIAL = 1;
    public static final int TYPE_FEED = 2;
    public static final int TYPE_UNKNOWN = 3;

    public final double price;
    public final String adUnitId;
    public final String adSource;
    /**
     * Unlike the other fields, type is not final, so callers may reassign it after construction;
     * the predicates and getTypeName read its current value.
     */
    public int type;
    public final int priority;

    /**
     * Classifies the loader by checking interstitial, then feed, then other, so a loader answering
     * true to several checks takes the first match; for example, one that is both interstitial and
     * feed gets TYPE_INTERSTITIAL.
     */
    public AdLoadInfo(AdLoader loader) {
        price = loader.getPrice();
        adUnitId = loader.getAdUnitId();
        adSource = loader.getAdSourceName();
        if (loader.isInterstitial()) {
            type = TYPE_INTERSTITIAL;
        } else if (loader.isFeed()) {
            type = TYPE_FEED;
        } else if (loader.isOtherType()) {
            type = TYPE_UNKNOWN;
        } else {
            type = TYPE_SPLASH;
        }
        priority = loader.getPriority();
    }

    public boolean isSplash() {
        long start = System.currentTimeMillis();
        boolean result = this.type == TYPE_SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isInterstitial() {
        long start = System.currentTimeMillis();
        boolean result = this.type == TYPE_INTERSTITIAL;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isUnknown() {
        long start = System.currentTimeMillis();
        boolean result = this.type == TYPE_UNKNOWN;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isFeed() {
        long start = System.currentTimeMillis();
        boolean result = this.type == TYPE_FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Tests splash, feed, interstitial and unknown in that order; since type is a plain int, a
     * value outside 0..3 set by the second constructor or by direct assignment falls through to
     * the final branch.
     */
    public String getTypeName() {
        long start = System.currentTimeMillis();
        if (isSplash()) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return name;
        } else if (isFeed()) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return name;
        } else if (isInterstitial()) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return name;
        } else if (isUnknown()) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return name;
        } else {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return name;
        }
    }

    /**
     * Maps request fields onto this record: the ad name becomes adUnitId and the app key becomes
     * adSource. The type is stored as given, with no check that it is one of the four codes.
     */
    public AdLoadInfo(AdRequestInfo requestInfo, int type, int loadPri) {
        this.price = requestInfo.getPrice();
        this.adUnitId = requestInfo.getAdName();
        this.adSource = requestInfo.getAppKey();
        this.type = type;
        this.priority = loadPri;
    }
}
