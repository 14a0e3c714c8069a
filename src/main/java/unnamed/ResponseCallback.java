/*
 * Single-method callback taking one string, so a lambda can implement it.
 */
package unnamed;

public interface ResponseCallback {
    void call(String contains);
}
