/*
 * Single-method interface that turns any object into a String.
 */
package unnamed;

public interface ObjectFormatter {
    String format(Object object);
}
