/*
 * Extends Cancelable with a single dismiss() method.
 */
package unnamed;

public interface Dismissable extends Cancelable {
    void dismiss();
}
