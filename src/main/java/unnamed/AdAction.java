/*
 * Single-method callback type whose run method takes no arguments and returns nothing.
 */
package unnamed;

public interface AdAction {
    void run();
}
