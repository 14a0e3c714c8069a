/*
 * A Result specialised to KeyValue items; each constructor passes its type and item straight to
 * Result.
 */
package unnamed;

public class NumberedEntry extends Result<KeyValue> {
    public static final int DEFAULT_TYPE = 0;

    public NumberedEntry() {
    }

    public NumberedEntry(int type) {
        super(type);
    }

    public NumberedEntry(int type, KeyValue item) {
        super(type, item);
    }

}
