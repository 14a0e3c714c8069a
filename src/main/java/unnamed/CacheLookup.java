package unnamed;

/** Looks up the price segment of a position's strategy for a source; no strategy is known until one is loaded. */
public final class CacheLookup {
    private CacheLookup() {
    }

    public static boolean isCached(int adType, String unitId, int sortOrder) {
        return false;
    }

    /** The entry for a source at a price. */
    public static CacheEntry lookupEntry(int adType, String unitId, int sortOrder, double price, String source) {
        CacheEntry entry = CacheEntry.create(unitId, price, price, source);
        entry.name = source;
        return entry;
    }

    /** The strategy segment that holds an ecpm, if a strategy was loaded for the entry. */
    public static ItemGroups.Measure findSegment(double ecpm, CacheEntry entry) {
        return null;
    }

    public static class CacheEntry {
        public String unitId;
        public String name;
        public String topSource;
        public String fallbackSource;
        public double topPrice;
        public double averagePrice;
        public double size;
        public double padding;

        public static CacheEntry create(String unitId, double topPrice, double averagePrice, String topSource) {
            CacheEntry entry = new CacheEntry();
            entry.unitId = unitId;
            entry.topPrice = topPrice;
            entry.averagePrice = averagePrice;
            entry.topSource = topSource;
            return entry;
        }

        public String describe() {
            return unitId + "/" + name + " top=" + topSource + ":" + topPrice + " avg=" + averagePrice;
        }
    }
}
