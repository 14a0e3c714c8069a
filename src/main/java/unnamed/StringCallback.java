/*
 * Extends ValueSupplier with a method that receives string content.
 */
package unnamed;

public interface StringCallback extends ValueSupplier {
    void onString(String content);
}
