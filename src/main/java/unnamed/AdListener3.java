/*
 * Lets callers register and unregister a BooleanCallback2 listener.
 */
package unnamed;

public interface AdListener3 {

    void addListener(BooleanCallback2 listener);

    void removeListener(BooleanCallback2 listener);
}
