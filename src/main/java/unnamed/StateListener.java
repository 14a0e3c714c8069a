/*
 * Told of connection changes: whether connected and whether over cellular.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(boolean isConnected, boolean isCellular);
}
