/*
 * Adds nothing to BaseCallback; it only gives that contract another name.
 */
package unnamed;

public interface Listener2 extends BaseCallback {
}
