/*
 * Extends ValueSupplier with a callback receiving a key and value string pair.
 */
package unnamed;

public interface ResultListener extends ValueSupplier {

    void onResult(String key, String value);
}
