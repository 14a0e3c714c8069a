package unnamed;

/** A range of watched reward videos and the ecpm threshold that applies within it. */
public class ValueRange {
    public long min;
    public long max;
    public String threshold;

    @Override
    public String toString() {
        return "ValueRange{min=" + min + ", max=" + max + ", threshold=" + threshold + "}";
    }
}
