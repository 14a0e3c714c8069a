/*
 * Single-method contract that maps one string to another string.
 */
package unnamed;

public interface StringTransformer {
    String transform(String string);
}
