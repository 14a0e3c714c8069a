/*
 * Exposes switch values through static mode checks and through a shared instance returned by
 * current(); every field is final, so each check gives the same answer for the life of the
 * process.
 */
package unnamed;

/**
 * Which loading mode and price strategy the ad chains run under: no mode is on
 * and the price strategy is the plain waterfall.
 */
public class AdSwitchConfig {
    public static final int MODE_NONE = 0;
    public static final int MODE_FORCED = 1;
    public static final int MODE_FULL_LOAD = 2;
    public static final int MODE_REQUEST = 3;
    public static final int MODE_CLOSED = 4;

    /**
     * Fixed at MODE_NONE, so isEnabled and every isXxxMode check return false.
     */
    private static final int mode = MODE_NONE;
    private static final AdSwitchConfig CURRENT = new AdSwitchConfig();

    private final boolean biddingEnabled = false;
    private final boolean priceLimitEnabled = false;
    private final boolean minPriceEnabled = false;
    private final Double priceLimit = null;
    private final Double minPrice = null;

    public static AdSwitchConfig current() {
        return CURRENT;
    }

    /**
     * True only for FORCED, FULL_LOAD and REQUEST; NONE and CLOSED both count as off.
     */
    public static boolean isEnabled() {
        return mode != MODE_NONE && mode != MODE_CLOSED;
    }

    public static boolean isForcedMode() {
        return mode == MODE_FORCED;
    }

    public static boolean isFullLoadMode() {
        return mode == MODE_FULL_LOAD;
    }

    public static boolean isRequestMode() {
        return mode == MODE_REQUEST;
    }

    public static boolean isClosedMode() {
        return mode == MODE_CLOSED;
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    public boolean isPriceLimitEnabled() {
        return priceLimitEnabled;
    }

    public boolean isMinPriceEnabled() {
        return minPriceEnabled;
    }

    /**
     * True only when bidding, price limit and minimum price are all off.
     */
    public boolean isWaterfallEnabled() {
        return !biddingEnabled && !priceLimitEnabled && !minPriceEnabled;
    }

    /**
     * May be null, as it is here, so callers must check before unboxing.
     */
    public Double getPriceLimit() {
        return priceLimit;
    }

    public Double getMinPrice() {
        return minPrice;
    }
}
