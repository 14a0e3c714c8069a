/*
 * Listener type that adds one callback taking a result as a plain Object.
 */
package unnamed;

public interface ResultCallback8 extends AdListener2{
    void onResult(Object object);
}
